/*
 * Measures and clears Glide's image cache. getCacheSize walks two directories under the app cache
 * dir and sums their file sizes. clearCacheMemory drops the in-memory cache, and cleanCatchDisk
 * clears Glide's disk cache and deletes the configured directory on a new thread. All of them use
 * the application that ContextManager holds.
 */
package cn.brirevio.base;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import cn.brirevio.base.system.GlideCatchConfig;

import java.io.File;
import java.util.Locale;

/** Glide's picture cache: its size on disk, and clearing it from memory and from disk. */
public class GlideCatchUtil {

    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return ContextManager.getInstance().getApplication();
    }

    private File cacheDir() {
        return new File(context().getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
    }

    /** The cache's size, "0.0B", "12.3KB", "4.5MB" or "1.2GB". */
    public String getCacheSize() {
        // Sums the directory named in GlideCatchConfig and Glide's default
        // image_manager_disk_cache; a missing directory counts as 0.
        double size = sizeOf(cacheDir()) + sizeOf(new File(context().getCacheDir(), "image_manager_disk_cache"));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the size is under 1024 or the unit is GB: 5,000,000 bytes gives
        // 4882.8 KB, then 4.77, shown as "4.8MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal point on every device.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Clears the memory cache; Glide allows it on the main thread only. */
    public void clearCacheMemory() {
        // Off the main thread the call does nothing and raises no error.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context()).clearMemory();
        }
    }

    /** Clears the disk cache on a background thread. */
    public void cleanCatchDisk() {
        // Glide's clearDiskCache must run off the main thread. The thread isn't joined, so a size
        // read right after may still see the old files.
        new Thread(() -> {
            Glide.get(context()).clearDiskCache();
            delete(cacheDir());
        }).start();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete can't remove a non-empty directory; the directory
        // itself is deleted too, and failures are ignored.
        file.delete();
    }
}
