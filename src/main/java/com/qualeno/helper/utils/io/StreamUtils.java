/*
 * Copies 8192-byte reads into an in-memory buffer until the stream reports its end with -1, so the
 * whole content is held in memory at once.
 */
package com.qualeno.helper.utils.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a stream to its end. */
public class StreamUtils {

    /** All bytes of the stream, which is closed afterwards. */
    public static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closed in finally, so a read that throws still releases the stream.
            in.close();
        }
    }
}
