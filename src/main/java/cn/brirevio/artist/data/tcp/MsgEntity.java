/*
 * Couples a packet's bytes with the Handler to notify; both are fixed at construction.
 */
package cn.brirevio.artist.data.tcp;

import android.os.Handler;

/**
 * One packet waiting to be sent on the quote connection, with the handler told of the outcome.
 */
public class MsgEntity {

    private final byte[] bytes;
    private final Handler handler;

    public MsgEntity(byte[] bytes, Handler handler) {
        // The array is kept as given, not copied, so a change to it before sending changes what is
        // sent.
        this.bytes = bytes;
        this.handler = handler;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public Handler getHandler() {
        return handler;
    }
}
