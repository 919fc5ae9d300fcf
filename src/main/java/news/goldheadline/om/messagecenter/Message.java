/*
 * Holds one posted message: an int type that subscribers filter on, and an untyped payload.
 */
package news.goldheadline.om.messagecenter;

/**
 * One message of the message center: its type (a MessageType or MessageKeys value) and its data.
 */
public class Message {
    public final int type;
    /**
     * Any object or null; receivers cast it according to the type.
     */
    public final Object data;

    public Message(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Message{type=" + type + ", data=" + data + "}";
    }
}
