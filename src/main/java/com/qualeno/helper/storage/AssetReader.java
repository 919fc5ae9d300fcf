/*
 * Keeps Java-serialized objects as files under the app's files folder, one file per name, written
 * whole by saveObject and read back by readObject. Both turn any failure into a result, null or
 * false, instead of throwing.
 */
package com.qualeno.helper.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import cn.brirevio.base.ContextManager;

/** Small objects (such as the search history) kept as files in the app's private storage. */
public class AssetReader {

    /**
     * Every name resolves in the same folder, so two callers using one name share one file.
     */
    private static File file(String name) {
        return new File(ContextManager.getInstance().getApplication().getFilesDir(), name);
    }

    /** The object stored under the name, or null when there is none or it can't be read. */
    public static Object readObject(String name) {
        File f = file(name);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores a serializable object under the name; false when it could not be written. */
    public static boolean saveObject(Serializable object, String name) {
        // FileOutputStream truncates an existing file, so saving under a name replaces the object
        // stored there before.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
