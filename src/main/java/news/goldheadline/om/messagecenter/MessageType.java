/*
 * Holds the message type numbers for theme switching. Posters pass them to MessageCenter.post and
 * subscribers list them in subscribe, and they must not collide with the MessageKeys values.
 */
package news.goldheadline.om.messagecenter;

/**
 * Types of the messages between the screens.
 */
public final class MessageType {
    /** The day/night theme was switched (data: true for night). */
    public static final int THEME_CHANGED = 1;
    /** The picture that hides the switch covers the screen. */
    public static final int THEME_OVERLAY_SHOWN = 2;
    /** The main screen should be built again (for the new theme). */
    public static final int RECREATE = 3;

    private MessageType() {
    }
}
