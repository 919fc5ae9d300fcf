/*
 * Formats a Unix timestamp given in seconds with the supplied formatter, scaling it to
 * milliseconds for Date.
 */
package com.qualeno.helper.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @see '时间戳转指定格式时间'
 */
public class DateFormatUtils {

	public static String formatTimestamp(long timestampSecondes, SimpleDateFormat format) {
		Date date = new Date(timestampSecondes * 1000);
		return format.format(date);
	}

}
