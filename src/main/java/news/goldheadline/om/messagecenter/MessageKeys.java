/*
 * Holds the start-up message type. Its value, 100, stays clear of MessageType's 1 to 3, since both
 * share MessageCenter's type numbers.
 */
package news.goldheadline.om.messagecenter;

/**
 * Types of the messages about the app's start.
 */
public final class MessageKeys {
    /** The outside services were set up (data: true when every step succeeded). */
    public static final int INIT_RESULT = 100;

    private MessageKeys() {
    }
}
