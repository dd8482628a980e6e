/*
 * Static file helpers: gunzipping bytes into text, reading a file's extension, adding a .nomedia
 * marker, appending lines on a worker thread, summing and deleting directory trees recursively,
 * and formatting byte counts.
 */
package com.telmeno.core.base.utils;

import com.telmeno.core.base.utils.thread.ThreadUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

public class FileUtil {

    /** Gunzips a response body into UTF-8 text. */
    public static String getUnZipString(byte[] data) throws IOException {
        // Try-with-resources closes both streams. Data without a valid gzip header throws an
        // IOException to the caller.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only once all of them are gathered, so a UTF-8 character split
            // across two 4096-byte reads comes out whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The part after the last dot, or "" when there is none. */
    public static String getExtensionName(String fileName) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            // For "a.txt", dot is 1 and the result is "txt". For "archive.", the dot is the last
            // character, so "" comes back. For ".nomedia", dot is 0 and the result is "nomedia".
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return "";
    }

    /** Puts a .nomedia file in the folder so galleries skip it. */
    public static void hideMedia(String dirPath) {
        File dir = new File(dirPath);
        // The folder is created only when it is missing. createNewFile just returns false when the
        // marker exists, and failures are dropped.
        if (dir.exists() || dir.mkdirs()) {
            try {
                new File(dir, ".nomedia").createNewFile();
            } catch (IOException ignored) {
            }
        }
    }

    public static void writeStringToSDInBackground(final String path, final String content) {
        // Returns before anything is written. The write runs later on ThreadUtils' global work
        // thread, and its errors are dropped.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // Opened in append mode with the platform's default charset, so each call adds one
                // line to the end of the file.
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(content);
                    writer.write('\n');
                } catch (IOException ignored) {
                }
            }
        });
    }

    /**
     * A missing file or null gives 0. A directory is the recursive sum of its children, and one
     * that can't be listed (listFiles null) adds 0.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Children go first because File.delete fails on a non-empty directory. The result reports
        // only whether the top path itself was deleted, so a missing path gives false.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child.getPath());
                }
            }
        }
        return file.delete();
    }

    /** A byte count as B, KB, MB or GB. */
    public static String convertStorage(long size) {
        // Example: 1536 gives "2 KB" because %.0f rounds 1.5 half up, 1310720 gives "1.3 MB", and
        // 500 gives "500 B". The default locale can turn the decimal point into a comma, and a
        // negative size falls through to the byte branch.
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.getDefault(), "%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.getDefault(), "%.0f KB", (float) size / kb);
        }
        return String.format(Locale.getDefault(), "%d B", size);
    }
}
