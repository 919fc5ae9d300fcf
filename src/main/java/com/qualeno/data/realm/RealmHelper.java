/*
 * Static helper that exports the app's database files by copying them from internal to external
 * app storage.
 */
package com.qualeno.data.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The app's Realm database files. */
public class RealmHelper {

    /**
     * Copies every file of the app's files folder whose name holds "realm" into the app's external
     * files folder (readable from a computer), replacing older copies. Returns how many were copied.
     */
    public static int copyRealmFile(Context context) {
        File target = context.getExternalFilesDir(null);
        File[] files = context.getFilesDir().listFiles();
        // getExternalFilesDir is null when external storage is unavailable, and listFiles is null
        // on an I/O error; either way nothing is copied.
        if (target == null || files == null) {
            return 0;
        }
        target.mkdirs();
        int copied = 0;
        for (File file : files) {
            // Only plain files directly in the folder are taken; the name test is case-sensitive
            // and matches anywhere in the name.
            if (!file.isFile() || !file.getName().contains("realm")) {
                continue;
            }
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new FileOutputStream(new File(target, file.getName()))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                copied++;
            } catch (IOException e) {
                // A failed file is logged and not counted, and the loop goes on with the next.
                e.printStackTrace();
            }
        }
        return copied;
    }
}
