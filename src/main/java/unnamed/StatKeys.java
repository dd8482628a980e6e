/*
 * Groups four string constants under a nested interface. Each is resolved once, when ConstantKeys
 * is first initialized.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public interface StatKeys {
    public interface ConstantKeys{
        public static final String keyOne = StringCipher.decrypt( "");
        public static final String keyTwo = StringCipher.decrypt( "");
        public static final String keyThree = StringCipher.decrypt( "");
        public static final String keyFour = StringCipher.decrypt( "");
    }
}
