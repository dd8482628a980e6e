/*
 * Holds tag and key strings, each one produced by StringCipher.decrypt when the interface is first
 * initialized.
 */
package com.telmeno.core.adcore.core.launch;

import com.quavafen.template.StringCipher;

public interface LaunchConstants {
    String TAG = StringCipher.decrypt("");
    String TAG_ALT = StringCipher.decrypt("");

    /**
     * Interface fields are implicitly public static final, so all keys are decrypted together the
     * first time any of them is read. The numbered names carry no meaning in this code; only the
     * decrypted values matter to the handlers that read them.
     */
    interface LaunchKeys {
        String KEY_1 = StringCipher.decrypt("");
        String KEY_2 = StringCipher.decrypt("");
        String KEY_3 = StringCipher.decrypt("");
        String KEY_4 = StringCipher.decrypt("");
        String KEY_5 = StringCipher.decrypt("");
        String KEY_6 = StringCipher.decrypt("");
        String KEY_7 = StringCipher.decrypt("");
        String KEY_8 = StringCipher.decrypt("");
        String KEY_9 = StringCipher.decrypt("");
        String KEY_10 = StringCipher.decrypt("");
        String KEY_11 = StringCipher.decrypt("");
        String KEY_12 = StringCipher.decrypt("");
        String KEY_13 = StringCipher.decrypt("");

        String KEY_14 = StringCipher.decrypt("");

        String KEY_15 = StringCipher.decrypt("");
        String KEY_16 = StringCipher.decrypt("");
        String KEY_17 = StringCipher.decrypt("");
        String KEY_18 = StringCipher.decrypt("");

        String KEY_19 = StringCipher.decrypt("");
        String KEY_20 = StringCipher.decrypt("");
        String KEY_21 = StringCipher.decrypt("");
        String KEY_22 = StringCipher.decrypt("");
        String KEY_23 = StringCipher.decrypt("");
        String KEY_24 = StringCipher.decrypt("");
        String KEY_25 = StringCipher.decrypt("");
        String KEY_26 = StringCipher.decrypt("");



        String KEY_27 = StringCipher.decrypt("");
        String KEY_28 = StringCipher.decrypt("");
    }

    /**
     * Separate nested group, so this TAG does not clash with LaunchConstants.TAG.
     */
    interface ExtraKeys {
        String TAG = StringCipher.decrypt("");
    }
}
