package cn.brirevio.reflect;

/**
 * Switches of the trade module: whether the day/night toggle is offered, and a guard against a
 * second tap within half a second of the last allowed one.
 */
public class FeatureToggles {
    private static final long CLICK_INTERVAL = 500L;

    /** Time of the last allowed click. */
    public static long timestamp = 0L;

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - timestamp < CLICK_INTERVAL) {
            return false;
        }
        timestamp = now;
        return true;
    }
}
