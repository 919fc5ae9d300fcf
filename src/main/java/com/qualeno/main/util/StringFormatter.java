/*
 * format pins Locale.CHINA, so output does not vary with the device locale. firstNonEmpty returns
 * the first argument that is neither null nor empty.
 */
package com.qualeno.main.util;

import android.text.TextUtils;

import java.util.Locale;

public class StringFormatter {
  public static String format(String format, Object... args) {
    return String.format(Locale.CHINA, format, args);
  }

  /**
   * 从一组字符串中获取第一个非空字符串，如果全为空则返回空字符串
   */
  public static String firstNonEmpty(String... str) {
    for (String item : str) {
      if (!TextUtils.isEmpty(item)) {
        return item;
      }
    }
    return "";
  }
}
