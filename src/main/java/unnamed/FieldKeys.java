/*
 * Holds eight string constants. Each is resolved through StringCipher.decrypt once, when the
 * interface is first initialized, and every reader then shares the same resolved string.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public interface FieldKeys {

    public static final String keyA = StringCipher.decrypt("");
    public static final String keyB = StringCipher.decrypt("");
    public static final String keyC = StringCipher.decrypt("");
    public static final String keyD = StringCipher.decrypt("");
    public static final String keyE = StringCipher.decrypt("");
    public static final String keyF = StringCipher.decrypt("");
    public static final String keyG = StringCipher.decrypt("");
    public static final String keyH = StringCipher.decrypt("");
}
