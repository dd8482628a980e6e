package com.telmeno.core.base.net;

import org.json.JSONObject;

/**
 * Hook on the signed request head before it is sent. The checks the server side expects are not
 * known (its keys are hidden strings), so the head goes out as built.
 */
public class SecureVerifier {

    public static void SecureVerifyAdHead(JSONObject head) {
    }
}
