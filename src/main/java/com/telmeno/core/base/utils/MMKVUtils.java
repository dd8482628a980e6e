/*
 * Opens MMKV instances whose IDs get a prefix derived once from the current process name, so each
 * process reads and writes its own stores.
 */
package com.telmeno.core.base.utils;

import com.blankj.utilcode.util.ProcessUtils;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;

/**
 * 各个进程都有可能存在各自的MMKV实例
 * 加自动加上进程后缀，避免各个进程的MMKV实例互相覆盖
 */
public class MMKVUtils {
    /**
     * Null means the prefix has not been computed yet; after the first call it holds the value for
     * the whole process lifetime.
     */
    private static String CURRENT_PROCESS_SUFFIX = null;

    private static void checkCurrentProcessSuffix() {
        if (CURRENT_PROCESS_SUFFIX != null) {
            return;
        }
        String currentProcess = ProcessUtils.getCurrentProcessName();
        // Process names without the marker get an empty prefix, so their MMKV IDs are the bare
        // names.
        if (!currentProcess.contains(StringCipher.decrypt(""))) {
            CURRENT_PROCESS_SUFFIX = "";
        } else {
            // Other processes get a prefix built from a substituted process name plus a fixed
            // ending.
            CURRENT_PROCESS_SUFFIX = currentProcess.replaceAll(StringCipher.decrypt(""), StringCipher.decrypt("")) + StringCipher.decrypt("");
        }
    }

    /**
     * 同MMKV.mmkvWithID
     */
    public static MMKV mmkvWithID(String name) {
        checkCurrentProcessSuffix();
        return MMKV.mmkvWithID(CURRENT_PROCESS_SUFFIX + name);
    }
}
