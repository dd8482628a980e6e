// Stand-in for Umeng Share's entry point (com.umeng.socialize.UMShareAPI), the WeChat sign-in service.
// Plain: no platform app is installed and nobody is signed in, so isInstall answers false and
// getPlatformInfo reports an error. Only a test's own call to setSignedIn gives a platform a
// signed-in profile (then the platform counts as installed and getPlatformInfo hands the profile back).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Map<SHARE_MEDIA, Map<String, String>> profiles = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test hook: a signed-in profile for the platform (null signs it out). */
    public void setSignedIn(SHARE_MEDIA media, Map<String, String> profile) {
        if (profile == null) {
            profiles.remove(media);
        } else {
            profiles.put(media, new HashMap<>(profile));
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return profiles.containsKey(media);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        Map<String, String> profile = profiles.get(media);
        if (profile == null) {
            listener.onError(media, ACTION_GET_PROFILE, new IllegalStateException("not signed in"));
        } else {
            listener.onComplete(media, ACTION_GET_PROFILE, new HashMap<>(profile));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        profiles.remove(media);
        listener.onComplete(media, ACTION_DELETE, null);
    }
}
