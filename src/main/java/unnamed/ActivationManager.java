/*
 * Keeps a device's activation flag cached in shared preferences and fills it from a network lookup
 * through ActivationApi when the cache does not say activated. checkActivated answers from the
 * cache first; otherwise it fetches, stores the active flag, new-user flag and activation time
 * through saveActivation, and then reports to the callback. checkLogoutHint puts a separate state
 * query from DeviceActivateOperation in front of checkActivated. It opens LogoutHintActivity only
 * when that first query reports inactive and checkActivated then reports true. One instance is
 * shared across the process.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.logout.LogoutHintActivity;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.deviceActivate.operation.ActivateStateCallback;
import com.telmeno.core.deviceActivate.operation.DeviceActivateOperation;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class ActivationManager {
    private final ActivationApi activationApi;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ActivationManager instance;
    private static final String prefsName = StringCipher.decrypt("");
    public static interface ActivationCallback {
        void onResult(boolean isActivated);
    }
    /**
     * Only the application context is kept, so the long-lived singleton does not hold on to the
     * caller's activity.
     */
    private ActivationManager(Context context) {
        activationApi = new ActivationApi(context.getApplicationContext());
    }

    public static ActivationManager getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (ActivationManager.class) {
                if (instance == null) {
                    instance = new ActivationManager(context);
                }
            }
        }
        return instance;
    }
    /**
     * Missing fields read as false and 0. The activation time is stored as 0 whenever the answer
     * is not active. Saving happens before the callback, so isActivated called from inside the
     * callback already sees the new value.
     */
    private void handleActivationResponse(ActivationCallback callback, JSONObject response) {
        boolean isActive = response.optBoolean(StringCipher.decrypt(""), false);
        boolean newUser = response.optBoolean(StringCipher.decrypt(""), false);
        long activeTime = isActive ? response.optLong(StringCipher.decrypt(""), 0) : 0 ;
        saveActivation(isActive, newUser, activeTime);
        callback.onResult(isActive);
    }
    public void checkLogoutHint(Activity activty){
        DeviceActivateOperation.getInstance().queryActivateState(new ActivateStateCallback() {
            @Override
            public void onResult(boolean isActive) {
                // Nothing follows from an active result or from onFailure, so no hint is shown in
                // either case.
                if(isActive) return;
                checkActivated(needHint -> {
                    if(needHint)
                        LogoutHintActivity.start(activty);
                });
            }

            @Override
            public void onFailure() { }
        });
    }
    /**
     * Only a cached true returns without a request; a cached false or an absent value always goes
     * to the network. The callback is reached only from the success listener.
     */
    public void checkActivated(ActivationCallback callback) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringCipher.decrypt(""));
        boolean isActive = prefs.getBoolean(StringCipher.decrypt(""), false);
        if (isActive) {
            callback.onResult(true);
            return;
        }
        activationApi.fetchActivationStatus(
                response -> handleActivationResponse(callback, response),
                null
        );
    }

    /**
     * Reads the cached flag only and never triggers a network request, so it stays false until
     * checkActivated or saveActivation has stored true.
     */
    public boolean isActivated() {
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringCipher.decrypt(""));
        boolean isActive = prefs.getBoolean(StringCipher.decrypt(""), false);
        return isActive;
    }


    public void requestActivation(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        activationApi.requestActivation(listener, errorListener);
    }

    /**
     * The three values are written with separate put calls on a fresh preferences wrapper each
     * time.
     */
    public void saveActivation(boolean isActive,boolean isNewUser,long activateTime) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(),StringCipher.decrypt(""));
        prefs.putBoolean(StringCipher.decrypt(""), isActive);
        prefs.putBoolean(StringCipher.decrypt(""), isNewUser);
        prefs.putLong(StringCipher.decrypt(""), activateTime);
    }
}
