package unnamed;

import com.telmeno.core.encode.AESUtils;

import javax.crypto.Cipher;

/**
 * The byte cipher under CodecUtils: AES (ECB, PKCS5) with the key of AESUtils.
 * encrypt's int is the javax.crypto.Cipher mode (1 encrypt, 2 decrypt). Null when the bytes can't be processed.
 */
public class CipherUtils {

    public static byte[] encrypt(byte[] input, int mode) {
        try {
            return AESUtils.crypt(mode, input);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] input) {
        return encrypt(input, Cipher.DECRYPT_MODE);
    }
}
