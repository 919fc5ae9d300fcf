/*
 * Returns the device UTDID from one of two sources, the loader's info or the provider instance,
 * and falls back to a fixed placeholder string when that source yields nothing.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.common.utils.StringUtil;

/**
 * 提供读取当前设备的UTDID号
 *
 */
public class UTDevice {
	/**
	 * 读取已加载的设备UTDID，读取不到时返回全为 'f' 的默认值.
	 * 
	 * @param context
	 * @return 设备的UTDID
	 */
	public static String getUtdid(Context context) {
		UtdidInfo utdidInfo = UtdidLoader.loadUtdidInfo(context);
		// A null info object and an empty id both fall through to the placeholder.
		if (utdidInfo != null
				&& !StringUtil.isEmpty(utdidInfo.getUtdid())) {
			return utdidInfo.getUtdid();
		}

		return "ffffffffffffffffffffffff";

	}

	/**
	 * 通过UtdidProvider实例读取设备的utdid，读取不到时返回全为 'f' 的默认值.
	 * 
	 * @param context
	 * @return 设备的utdid
	 */
	public static String getUtdidForUpdate(Context context) {
		UtdidProvider utdid = UtdidProvider.getInstance(context);
		String umidstr = utdid.getUtdid();
		// A null or empty id gets the same placeholder.
		if (umidstr == null || StringUtil.isEmpty(umidstr)) {
			return "ffffffffffffffffffffffff";
		}
		return umidstr;

	}

}
