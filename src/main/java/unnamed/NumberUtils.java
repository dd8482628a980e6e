/*
 * Static number helpers: the largest int in an array, a byte count scaled to a larger unit with a
 * decrypted suffix, three formatters using decrypted patterns, a digits-only test, and rounding to
 * one decimal.
 */
package unnamed;

import com.quavafen.template.StringCipher;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * The first element seeds the maximum, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int max(int[] array) {
        int max = array[0];
        for (int value : array) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * Divides by 1024 until the value falls below 1 in the next unit. For example, 1536 bytes at
     * scale 2 gives kb 1.5, rounded half up to "1.50" before the suffix. Below 1024 bytes the raw
     * double, such as 512.0, is used unrounded.
     */
    public static String formatSize(double bytes, int scale) {
        double kb = bytes / 1024;
        if (kb < 1) {
            return bytes + StringCipher.decrypt("");
        }

        double mb = kb / 1024;
        if (mb < 1) {
            // Double.toString keeps the short decimal form, so 2.345 rounds half up to 2.35 at
            // scale 2.
            BigDecimal result = new BigDecimal(Double.toString(kb));
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decrypt("");
        }

        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal result = new BigDecimal(Double.toString(mb));
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decrypt("");
        }

        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gb));
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decrypt("");
        }

        BigDecimal result = new BigDecimal(tb);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decrypt("");
    }

    public static String formatPrimary(double value) {
        return String.format(StringCipher.decrypt(""), value);
    }


    public static String formatSecondary(double value) {
        return String.format(StringCipher.decrypt(""), value);
    }

    public static String formatTertiary(double value) {
        return String.format(StringCipher.decrypt(""), value);
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // An empty string has nothing to reject and returns true, while signs and decimal points
        // return false.
        if (str == null) {
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static double roundToOneDecimal(double value) {

        // new BigDecimal(double) takes the exact binary value, so 0.25 becomes 0.3, but 0.35,
        // stored slightly below 0.35, also becomes 0.3.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
