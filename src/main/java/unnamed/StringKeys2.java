/*
 * Three constants, each set at class load by passing a short string to StringCipher.decrypt.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public class StringKeys2 {

    public static final String firstKey = StringCipher.decrypt("HA==");
    public static final String secondKey = StringCipher.decrypt("Hw==");
    public static final String thirdKey = StringCipher.decrypt("GA==");

}
