/*
 * Returns a device id that is cached in a static field and in a file under external storage. The
 * first call, under a class lock with a second null check, reads the file for a line that starts
 * with the given key. If none gives an id, it asks Machine.getDeviceAndroidId and appends a
 * key-separator-id line to the file.
 */
package com.telmeno.core.base.utils.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class AndroidIdUtils {
    /**
     * volatile lets the unlocked null check see a value written inside the lock; once set, later
     * calls return it whatever key they pass.
     */
    private static volatile String sId;
    private static final String idSpliterator = StringCipher.decrypt("");
    /**
     * Built from the external storage root when the class loads.
     */
    private static final String filePath = Environment.getExternalStorageDirectory().toString() + StringCipher.decrypt("") + StringCipher.decrypt("") + StringCipher.decrypt("");

    public static String getAndroidId(Context context, String key) {
        if (sId == null) {
            synchronized (AndroidIdUtils.class) {
                if (sId == null) {
                    File dstFile = new File(filePath);
                    // Parent directories and an empty file are created when missing; a failure is
                    // ignored, and the read below then fails silently.
                    if (!dstFile.exists()) {
                        dstFile.getParentFile().mkdirs();
                        try {
                            dstFile.createNewFile();
                        } catch (IOException e) {
                            //ignore
                        }
                    }
                    // try to read cached id
                    try (BufferedReader reader = new BufferedReader(new FileReader(dstFile))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // The loop does not stop at a match, so the last line starting with
                            // key wins; for example a line made of key, separator and abc gives
                            // ids[1] as abc.
                            if (line.startsWith(key)) {
                                String[] ids = line.split(idSpliterator);
                                // A matching line with nothing after the separator leaves sId
                                // unchanged.
                                if (ids.length >= 2) {
                                    sId = ids[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    // Only when the file gave no id is a fresh one fetched and appended.
                    if (TextUtils.isEmpty(sId)) {
                        sId = Machine.getDeviceAndroidId(context);
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(dstFile, true))) {
                            // Writing a newline first puts the new record on its own line even
                            // when the file does not end with one.
                            writer.newLine();
                            writer.write(key + idSpliterator + sId);
                            writer.flush();
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }
            }
        }
        return sId;
    }
}
