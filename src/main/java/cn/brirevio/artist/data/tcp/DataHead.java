/*
 * Describes the fixed eight-byte packet header; a sender writes toBytes() before the body, and a
 * reader rebuilds it from the two ints.
 */
package cn.brirevio.artist.data.tcp;

import java.nio.ByteBuffer;

/**
 * Head of a packet of the command quote connection: the command and the body length, each a
 * big-endian int (8 bytes), as SocketInputThread reads them.
 */
public class DataHead {

    public static final int LENGTH = 8;

    private final int cmd;
    private final int bodyLength;

    public DataHead(int cmd, int bodyLength) {
        this.cmd = cmd;
        this.bodyLength = bodyLength;
    }

    public byte[] toBytes() {
        // ByteBuffer is big-endian by default, so cmd 2 with bodyLength 30 becomes 00 00 00 02 00
        // 00 00 1E; LENGTH has to stay 8 to hold both ints.
        return ByteBuffer.allocate(LENGTH).putInt(cmd).putInt(bodyLength).array();
    }

    public int getCmd() {
        return cmd;
    }

    public int getBodyLength() {
        return bodyLength;
    }
}
