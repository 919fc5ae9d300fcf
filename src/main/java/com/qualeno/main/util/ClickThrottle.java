/*
 * A process-wide throttle: isThrottlePassed returns true at most once per second and records the
 * time of each pass.
 */
package com.qualeno.main.util;

public class ClickThrottle {
  public static long lastClickTime;

  /**
   * 限流
   */
  public static boolean isThrottlePassed() {
    // Math.abs also lets a call pass once the clock is more than 1000 ms away in either direction.
    // A call 999 ms after a pass fails.
    long diff = Math.abs(lastClickTime - System.currentTimeMillis());
    boolean throttlePassed = false;
    if (diff > 1000) {
      lastClickTime = System.currentTimeMillis();
      throttlePassed = true;
    }
    return throttlePassed;
  }
}
