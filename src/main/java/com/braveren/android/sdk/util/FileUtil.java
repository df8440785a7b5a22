/*
 * Static helpers over java.io files: a mounted external storage check, existence, deletion,
 * creation, whole-file write and read, listing and folder creation. Failures come back as false
 * from createFile and writeFile, or as null from readFile, instead of being thrown; createFile and
 * writeFile also log them.
 */
package com.braveren.android.sdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for the SD card data kept by UserDataStore.
 */
public class FileUtil {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean exists(String path) {
        // A null path counts as missing instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Creates an empty file; a non-zero withParents first makes its missing folders.
     */
    public static boolean createFile(String path, int withParents) {
        File file = new File(path);
        if (withParents != 0) {
            // The mkdirs result is ignored. If the folders cannot be made, createNewFile throws
            // and false is returned, and it also returns false when the file already exists.
            file.getParentFile().mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            LogUtil.logException("FileUtil", path, e);
            return false;
        }
    }

    /**
     * Replaces the file's content.
     */
    public static boolean writeFile(String path, byte[] content) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file when it opens, so a failed write can
            // leave the file empty or partial.
            out = new FileOutputStream(path);
            out.write(content);
            return true;
        } catch (IOException e) {
            LogUtil.logException("FileUtil", path, e);
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static byte[] readFile(String path) {
        FileInputStream in = null;
        try {
            File file = new File(path);
            // The buffer is sized from the length at that moment; a missing file reports 0, but
            // opening it throws, so null is returned.
            byte[] content = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int read = 0;
            // read may return fewer bytes than asked, so the loop runs until the buffer is full or
            // the stream ends; if the file shrank meanwhile, the tail stays zero.
            while (read < content.length) {
                int n = in.read(content, read, content.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return content;
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static File[] listFiles(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        // listFiles returns null for a missing path or a non-folder, and this turns that into an
        // empty array.
        return files == null ? new File[0] : files;
    }

    /**
     * Makes the folder and its parents; the mode is not used.
     */
    public static boolean ensurePath(String dirPath, int mode) {
        File dir = new File(dirPath);
        // An existing folder returns true without calling mkdirs.
        return dir.isDirectory() || dir.mkdirs();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                LogUtil.logException("FileUtil", e.getLocalizedMessage(), e);
            }
        }
    }
}
