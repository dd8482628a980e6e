package com.telmeno.core.encode;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The SDK's request encoders: a/b decode and encode bodies (AESUtils), c encodes a device id,
 * d/e sign a request head (SHA-256 hex of its text, URL-encoded for d), encode names a file (MD5 hex).
 */
public class EncodeUtils {

    /** Decodes a response body; null when it can't be decoded. */
    public static String a(String body) {
        try {
            return AESUtils.decrypt(body);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encodes a request body; null when it can't be encoded. */
    public static String b(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            return null;
        }
    }

    public static String c(String id) {
        return b(id);
    }

    public static String d(JSONObject head) {
        try {
            return hex("SHA-256", URLEncoder.encode(head.toString(), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String e(JSONObject head) {
        return hex("SHA-256", head.toString());
    }

    public static String encode(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
