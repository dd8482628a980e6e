package com.telmeno.core.base.utils;

import java.util.UUID;

public class SceneUtil {

    /** A new random session id (32 hex digits). */
    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
