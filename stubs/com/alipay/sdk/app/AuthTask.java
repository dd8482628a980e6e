// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), the Alipay sign-in that no Maven
// registry here serves. There is no Alipay app to ask: authV2 answers with an empty result, i.e. not signed in.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return Collections.emptyMap();
    }
}
