/*
 * Routes tagged messages to Android's Log at debug, verbose, info, warn and error levels, gated by
 * one static debug switch and a per-tag disable check in LogManagement. Each printing method first
 * checks the raw tag, then rewrites it with fixTag, then silently drops a null message. The info
 * and error variants can also append a line to a fixed log path through FileUtil. That line is a
 * deciphered prefix, the tag, a deciphered separator, the message and CRLF. saveLocal hands out a
 * WriteLogger for separate file logging, and nothing prints until setDebug(true) has been called.
 */
package com.telmeno.core.base.utils.log;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.telmeno.core.base.common.BaseConstants;
import com.telmeno.core.base.log.LogManagement;
import com.telmeno.core.base.utils.FileUtil;
import com.quavafen.template.StringCipher;

public class LogUtils {

    private static final String DEFAULT_LOG_TAG = StringCipher.decrypt("");
    private static boolean sDebug = false;

    /**
     * A tag that already starts with DEFAULT_LOG_TAG passes unchanged, so its prefix is not
     * doubled. A null or empty tag becomes a fixed deciphered tag, and any other tag gets a
     * deciphered prefix in front.
     */
    private static String fixTag(String aTag) {
        if (TextUtils.isEmpty(aTag)) {
            return StringCipher.decrypt("");
        }
        if (aTag.startsWith(DEFAULT_LOG_TAG)) {
            return aTag;
        }
        return StringCipher.decrypt("") + aTag;
    }

    /**
     * Logging stays off while sDebug is false, whatever LogManagement says. The per-tag lookup
     * uses the tag exactly as the caller passed it, before fixTag rewrites it.
     */
    private static boolean isEnablePrintLog(String aTag) {
        if (sDebug) {
            return !LogManagement.getInstance().isDisEnable(aTag);
        } else {
            return false;
        }
    }

    /**
     * 是否已启用日志打印
     *
     * @return
     */
    public static boolean isLogEnable() {
        return sDebug;
    }

    /**
     * 打印DEBUG日志
     *
     * @param aTag
     * @param aMessage
     */
    public static void logd(String aTag, String aMessage) {
        if (isEnablePrintLog(aTag)) {
            aTag = fixTag(aTag);
            if (aMessage == null) {
                return;
            }
            Log.d(aTag, aMessage);
        }
    }

    /**
     * 打印ERROR日志
     *
     * @param aTag
     * @param aException
     */
    public static void loge(String aTag, Throwable aException) {
        if (isEnablePrintLog(aTag)) {
        	// aException must not be null, since its message is read directly. A null message
        	// falls back to printStackTrace, which writes to standard error rather than to Log.
        	// Otherwise the text goes through loge(String, String), which checks the tag again and
        	// adds the prefix.
        	String msg = aException.getMessage();
        	if (msg == null) {
        		aException.printStackTrace();
        	} else {
        		loge(aTag, msg);
        	}
        }
    }

    /**
     * 打印INFO日志（并可以选择将消息输出到外部存储空间）
     *
     * @param aTag       日志TAG
     * @param aMessage   输出的信息（不可以是null）
     * @param aWriteFile 是否输出到文件
     */
    public static void logi(String aTag, String aMessage, boolean aWriteFile) {
        if (isEnablePrintLog(aTag)) {
            aTag = fixTag(aTag);
            if (aMessage == null) {
                return;
            }
            Log.i(aTag, aMessage);
            if (aWriteFile) {
            	// The file line uses the tag as already rewritten by fixTag, not the caller's raw
            	// tag.
            	FileUtil.writeStringToSDInBackground(
            			BaseConstants.Path.LOG_TEST_FILE,
            			StringCipher.decrypt("") + aTag + StringCipher.decrypt("")
                                + aMessage + "\r\n");
            }
        }
    }

    /**
     * 保存日志到本地文件
     *
     * @param fileName
     * @return
     */
    public static WriteLogger saveLocal(@Nullable String fileName) {
        // Each call returns a new WriteLogger, and the constructor replaces a null or empty name
        // with a default one.
        return new WriteLogger(fileName);
    }

    /**
     * 打印VERBOSE日志
     *
     * @param aTag
     * @param aMessage
     */
    public static void logv(String aTag, String aMessage) {
        if (isEnablePrintLog(aTag)) {
            aTag = fixTag(aTag);
            if (aMessage == null) {
                return;
            }
            Log.v(aTag, aMessage);
        }
    }

    /**
     * 打印WARN日志
     *
     * @param aTag
     * @param aMessage
     */
    public static void logw(String aTag, String aMessage) {
        if (isEnablePrintLog(aTag)) {
            aTag = fixTag(aTag);
            if (aMessage == null) {
                return;
            }
            Log.w(aTag, aMessage);
        }
    }

    /**
     * 是否打印
     * @param aDebuggable
     */
    public static void setDebug(boolean aDebuggable) {
        // Shared by every log method in this class; false, the initial value, silences all of
        // them.
        sDebug = aDebuggable;
    }

    /**
     * 打印错误日志（并可以选择将消息输出到外部存储空间）
     *
     * @param aTag       日志TAG
     * @param aMessage   输出的信息（不可以是null）
     * @param aWriteFile 是否输出到文件
     */
    public static void loge(String aTag, String aMessage, boolean aWriteFile) {
        if (isEnablePrintLog(aTag)) {
            aTag = fixTag(aTag);
            if (aMessage == null) {
                return;
            }
            Log.e(aTag, aMessage);
            if (aWriteFile) {
            	FileUtil.writeStringToSDInBackground(
            			BaseConstants.Path.LOG_TEST_FILE,
            			StringCipher.decrypt("") + aTag + StringCipher.decrypt("")
                                + aMessage + "\r\n");
            }
        }
    }

    /**
     * 打印INFO日志
     *
     * @param aTag
     * @param aMessage
     */
    public static void logi(String aTag, String aMessage) {
        // Convenience form that never writes to the file.
        logi(aTag, aMessage, false);
    }

    /**
     * 打印ERROR日志
     *
     * @param aTag
     * @param aMessage
     */
    public static void loge(String aTag, String aMessage) {
        loge(aTag, aMessage, false);
    }
}
