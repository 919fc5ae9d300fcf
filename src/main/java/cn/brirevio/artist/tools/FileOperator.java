/*
 * Keeps app files under a "gold" folder at the root of external storage, with subfolders created
 * on demand per resource name. saveImage writes a bitmap as a timestamp-named JPEG into the
 * "image" subfolder and broadcasts a media-scan request, and deleteAllCache walks the whole root
 * tree.
 */
package cn.brirevio.artist.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileOperator {
    public static final String ROOT_FOLDER_NAME = "gold";
    public static final String IMAGE_RES_FOLDER_NAME = "image";

    public static File getRootFolder() {
        File ret;
        String escFolderPath = Environment.getExternalStorageDirectory() + File.separator + ROOT_FOLDER_NAME;
        ret = new File(escFolderPath);
        if (!ret.exists()) {
            // The result of mkdirs is not checked, so the returned File may name a folder that
            // does not exist.
            ret.mkdirs();
        }
        return ret;
    }

    public static File getCacheParentFile(String fileName) {
        File rootFolder = getRootFolder();
        File cacheParentFile = new File(rootFolder, fileName);
        if (!cacheParentFile.exists()) {
            cacheParentFile.mkdirs();
        }
        return cacheParentFile;
    }

    public static void deleteAllCache() {
        String escFolderPath = Environment.getExternalStorageDirectory() + File.separator + ROOT_FOLDER_NAME;
        File file = new File(escFolderPath);
        deleteCache(file);
    }

    /**
     * Only plain files are deleted; directories are recursed into but left in place, so the folder
     * tree survives.
     */
    private static void deleteCache(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            }
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteCache(files[i]);
                }
            }
        }

    }

    public static File getFileByUrl(String url, String resName) {
        File file = null;
        if (url != null && resName != null) {
            File cacheFile = getCacheParentFile(resName);
            // The name is the text after the last slash: "a/b/c.png" with resName "image" gives
            // gold/image/c.png; with no slash, lastIndexOf gives -1 and the whole url is used.
            // Only the parent folder is created, not the file.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            file = new File(cacheFile, fileName);
        }
        return file;
    }

    public static File getFileByFileName(String FileName) {
        File rootFolder = getRootFolder();
        // Same folder as getCacheParentFile(IMAGE_RES_FOLDER_NAME).
        File cacheParentFile = new File(rootFolder, IMAGE_RES_FOLDER_NAME);
        if (!cacheParentFile.exists()) {
            cacheParentFile.mkdirs();
        }
        return new File(cacheParentFile, FileName);
    }

    /** Where a screen's picture is kept for the screenshot share screen. */
    public static File getScreenShotFile() {
        // The name is fixed, so every call returns the same path in the "image" folder.
        return getFileByFileName("screenshot.png");
    }

    public static String saveImage(Context context, Bitmap bmp) {
        File cacheParentFile = getCacheParentFile(FileOperator.IMAGE_RES_FOLDER_NAME);
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(cacheParentFile, fileName);
        String absolutePath = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 其次通知系统扫描该文件
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it shows up in media apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
            absolutePath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                fos.close();
            }catch (Exception e){

            }
        }
        // Null unless the write, flush and broadcast all succeeded.
        return absolutePath;
    }
}
