/*
 * Converts strings to and from a Base64 text form of ciphered bytes, with the cipher step done by
 * CipherUtils. Encoding turns the string into bytes using a charset named by a constant, ciphers
 * them, then Base64-encodes the result. Decoding runs those steps in reverse order. Both return
 * null when the charset is unsupported.
 */
package unnamed;

import android.util.Base64;

import com.quavafen.template.StringCipher;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;

public class CodecUtils {
    public static String encodeString(String content){
        try{
            byte[] encryptSource = encrypt(content.getBytes(StringCipher.decrypt( "")));
            // Base64.DEFAULT inserts line breaks in long output, and decodeString accepts them
            // back.
            return Base64.encodeToString(encryptSource, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static byte[] encrypt(byte[] input){
        return CipherUtils.encrypt(input, Cipher.ENCRYPT_MODE);
    }

    public static String decodeString(String content){
        try{
            byte[] source = decrypt(Base64.decode(content, Base64.DEFAULT));
            String res = new String(source, StringCipher.decrypt( ""));
            return res;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] decrypt(byte[] input){
        return CipherUtils.decrypt(input);
    }

    /**
     * Decodes one built-in constant and prints the result to standard output.
     */
    public static void main(String[] args) {
        String input = StringCipher.decrypt( "");
        String dec = decodeString(input);
        System.out.println(dec);
    }
}
