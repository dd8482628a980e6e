package com.telmeno.core.encode;

import android.util.Base64;

import com.telmeno.core.adcore.core.AdCoreConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5) of UTF-8 text, Base64 without wrapping. The 128-bit key is the MD5 of the
 * product code the app sets on its AdCoreConfig (the package name when it sets none).
 * The server's own key and mode are not known: this is the project's own cipher.
 */
public class AESUtils {

    private static SecretKeySpec key() throws Exception {
        String seed = AdCoreConfig.getProductCode();
        if (seed == null && AdCoreConfig.getApplication() != null) {
            seed = AdCoreConfig.getApplication().getPackageName();
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(md5, "AES");
    }

    /** The bytes through the cipher; mode is Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. */
    public static byte[] crypt(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, key());
        return cipher.doFinal(input);
    }

    public static String encrypt(String plain) throws Exception {
        return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String encoded) throws Exception {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(encoded, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
