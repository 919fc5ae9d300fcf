/*
 * Turns second-based timestamps into display strings. It offers fixed-pattern formatting of a
 * timestamp or a Calendar, and a relative description that chooses minutes, hours, days or an
 * absolute date by how long ago the timestamp is.
 */
package com.qualeno.helper.utils.time;

import com.qualeno.helper.utils.text.StringFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	/**
	 * 时间戳转指定格式时间
	 * @param timestampSecondes    时间戳秒值
	 * @param format			指定时间格式解析器
	 * @return 格式化后的时间
	 */
	public static String formatTimestamp(long timestampSecondes, SimpleDateFormat format) {
		// Seconds are multiplied by 1000 because Date takes milliseconds.
		Date date = new Date(timestampSecondes * 1000);
		return format.format(date);
	}

	/**
	 * 时间转指定格式时间
	 * @param calendar
	 * @param format		指定时间格式解析器
	 * @return 格式化后的时间
	 */
	public static String formatCalendar(Calendar calendar, SimpleDateFormat format) {
		return format.format(calendar.getTime());
	}

	/**
	 * 获得相对时间
	 * @param timestampSecondes 时间戳秒值
	 * @return 相对时间描述，出错时为空串
	 */
	public static String getRelativeTime(long timestampSecondes) {
		String result = "";

		try {
			// Elapsed seconds. A future timestamp makes this negative, which falls through to
			// "刚刚".
			long time = System.currentTimeMillis() / 1000 - timestampSecondes;
			int threeDays = 60 * 60 * 24 * 3;
			int oneDay = 60 * 60 * 24;
			int oneHour = 60 * 60;
			int oneMinute = 60;

			// Boundaries are strict and division truncates. Exactly 60 seconds still gives "刚刚",
			// 90 seconds gives "1分前", and 2.5 days gives "2天前".
			if (time > threeDays) {
				Calendar now = Calendar.getInstance();
				Calendar then = Calendar.getInstance();
				// Only the year is compared, so any timestamp from the current year older than
				// three days is shown as month and day without the year.
				then.setTime(new Date(timestampSecondes * 1000));
				// 不同年
				if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
					result = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)
							.format(new Date(timestampSecondes * 1000));
				} else {
					result = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
							.format(new Date(timestampSecondes * 1000));

				}
			} else if (time > oneDay) {
				result = StringFormatUtils.format("%d天前", (int) (time / oneDay));
			} else if (time > oneHour) {
				result = String.format("%s小时前", time / oneHour);
			} else if (time > oneMinute) {
				result = String.format("%s分前", time / oneMinute);
			} else {
				result = "刚刚";
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return result;
	}

}
