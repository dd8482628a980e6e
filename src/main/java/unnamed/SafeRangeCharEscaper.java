/*
 * Escapes strings using a per-char replacement table plus a safe char range. escape(String) scans
 * for the first char that is in the table or outside safeMin to safeMax. It hands the string to
 * escapeSlow from that index, and returns the input unchanged if no such char is found.
 * escape(char) makes the same decision for a single char, checking the table first, and subclasses
 * supply escapeUnsafe for chars outside the range.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/**
 * 按替换表和安全字符范围对char做转义, 安全范围外的字符交给escapeUnsafe处理
 */
@Beta
@GwtCompatible
public abstract class SafeRangeCharEscaper extends CharEscaper {
    private final char[][] replacementTable;
    private final int replacementTableLength;
    private final char safeMin;
    private final char safeMax;
    
    protected SafeRangeCharEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(ReplacementMap.create(replacementMap), safeMin, safeMax);
    }

    protected SafeRangeCharEscaper(ReplacementMap replacements, char safeMin, char safeMax) {
        com.google.common.base.s.E(replacements);
        this.replacementTable = replacements.getReplacementArray();
        this.replacementTableLength = this.replacementTable.length;
        if (safeMax < safeMin) {
            // If the range is empty then set the range so that we always escape.
            safeMax = 0;
            safeMin = 65535;
        }

        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    @Override
    public final String escape(String s) {
        com.google.common.base.s.E(s);

        char index;
        for(int i = 0; i < s.length(); ++i) {
            index = s.charAt(i);
            // Example with the range 'a' to 'z' and a table entry for '&': "abc" is returned as it
            // is, while "a&b" switches to escapeSlow at index 1.
            if (index < this.replacementTableLength && this.replacementTable[index] != null || index > this.safeMax || index < this.safeMin) {
                s = this.escapeSlow(s, i);
                break;
            }
        }

        return s;
    }

    @Override
    protected final char[] escape(char c) {
        // A table entry wins even for chars that lie inside the safe range.
        if (c < this.replacementTableLength) {
            char[] chars = this.replacementTable[c];
            if (chars != null) {
                return chars;
            }
        }

        if (c >= this.safeMin && c <= this.safeMax) {
            return null;
        } else {
            return this.escapeUnsafe(c);
        }
    }

    protected abstract char[] escapeUnsafe(char c);
}
