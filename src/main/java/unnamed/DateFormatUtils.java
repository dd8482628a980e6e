/*
 * Formats dates and epoch millis into strings and compares times against a decrypted reference
 * timestamp. Every formatting path goes through getFormatter, which keeps one SimpleDateFormat per
 * thread for each pattern and locale pair, because a SimpleDateFormat instance is not thread-safe.
 * Null or empty patterns fall back to DEFAULT_PATTERN, and formatting failures yield an empty
 * string instead of an exception.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.StringCipher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期工具类
 */
public class DateFormatUtils {

    public static final String FORMAT_SHORT = StringCipher.decrypt("");

    /**
     * 默认时间格式
     */
    public static final String DEFAULT_PATTERN = StringCipher.decrypt("");

    /**
     * Keyed by pattern plus locale; each ThreadLocal lazily builds its thread's own formatter.
     * Access is guarded by the class lock in getFormatter because HashMap itself is
     * unsynchronized.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDefault(Date date) {

        return formatWithPattern(date, DEFAULT_PATTERN);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return formatWithLocale(date, pattern, Locale.getDefault());
    }

    public static String formatWithLocale(Date date, String pattern, final Locale locale) {
        // A null or empty pattern falls back to DEFAULT_PATTERN, so callers may pass null.
        String patternRealize = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        String result = "";
        SimpleDateFormat formatter = getFormatter(patternRealize, locale);
        // getFormatter returns null when no formatter could be built for the pattern, for example
        // one with an invalid pattern letter.
        if (formatter == null) {
            return "";
        }
        try {
            result = formatter.format(date);
        } catch (IllegalArgumentException e) {

        }
        // Stays empty if formatting threw.
        return result;
    }

    public static String formatDefaultLocale(Date date, Locale locale) {
        return formatWithLocale(date, DEFAULT_PATTERN, locale);
    }

    public static String formatMillis(long date, String pattern) {
        String patternRealize = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        SimpleDateFormat formatter = getFormatter(patternRealize, Locale.getDefault());
        if (formatter == null) {
            return "";
        }
        String result = "";
        try {
            // The long is boxed to a Long and goes through Format.format(Object); DateFormat
            // treats a Number as epoch millis, and other arguments are rejected with
            // IllegalArgumentException.
            result = formatter.format(date);
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    /**
     * Synchronized on the class so concurrent first calls cannot race on the shared HashMap.
     */
    private synchronized static SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        // 按格式和语言区域分别缓存
        final String cacheKey = pattern + "|" + locale;
        ThreadLocal<SimpleDateFormat> threadLocal;
        if (null == (threadLocal = formatCache.get(cacheKey))) {
            // initialValue runs once per thread on its first get(); a constructor failure leaves
            // the formatter null instead of throwing.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    SimpleDateFormat formatter = null;
                    try {
                        // A null locale falls back to the device default.
                        if (locale == null) {
                            formatter = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            formatter = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                    }
                    return formatter;
                }
            };
            // The ThreadLocal is cached only when this thread could build a formatter, so an
            // invalid pattern is retried on each call rather than cached as null.
            if (null != threadLocal.get()) {
                formatCache.put(cacheKey, threadLocal);
            }
        }
        // For a cached entry this returns the calling thread's own instance, building it on that
        // thread's first use.
        return threadLocal.get();
    }

    /**
     * 和创建当前fomatter的格式比较  宁可出错返回false
     *
     * @return 基准时间是否早于给定时间
     */
    public static boolean isBeforeMillis(long millis) {
        try {
            // Parses the decrypted reference string with the default pattern and reports whether
            // that moment is strictly earlier than millis.
            SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date date = formatter.parse(StringCipher.decrypt(""));
            if (null == date) {
                return false;
            }
            // Example: a reference parsing to 1000 ms with millis 2000 returns true; equal values
            // return false.
            return date.getTime() < millis;
        } catch (ParseException pEx) {
            return false;
        }
    }

    /**
     * 和创建当前fomatter的格式比较  宁可出错返回false
     */
    public static boolean isAfterReference(Date dateTime) {
        // True only when dateTime lies strictly after the parsed reference time; a ParseException
        // yields false.
        try {
            SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            return dateTime.after(formatter.parse(StringCipher.decrypt("")));
        } catch (ParseException pEx) {
            return false;
        }
    }
}
