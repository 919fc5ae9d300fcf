/*
 * Opens files from the app's bundled assets through the application held by ContextManager, and
 * reads a stream into a string; open and openAsset are the same call.
 */
package com.qualeno.helper.assets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import cn.brirevio.base.ContextManager;

/** Reading the files bundled in the app's assets. */
public class AssetReader {

    public static InputStream openAsset(String name) throws IOException {
        return ContextManager.getInstance().getApplication().getAssets().open(name);
    }

    public static InputStream open(String name) throws IOException {
        return openAsset(name);
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies up to 4096 bytes at a time into the buffer until read stops giving bytes; the
            // finally closes the stream even when a read throws.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
