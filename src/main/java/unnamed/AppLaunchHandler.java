/*
 * A link of the BaseActionHandler chain that returns true only when it has launched the named
 * installed app. Anything else returns false, so doLaunch passes it on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.utils.device.AppUtils;

import org.json.JSONObject;

/** Opens an installed app named by the action: {"type":"launch_app","package":"..."}. */
public class AppLaunchHandler extends BaseActionHandler {

    static final String KEY_TYPE = "type";
    static final String TYPE_LAUNCH_APP = "launch_app";
    static final String KEY_PACKAGE = "package";

    @Override
    public boolean handle(Context context, String action) {
        // A non-JSON action ends in the catch and counts as not handled.
        try {
            JSONObject json = new JSONObject(action);
            if (!TYPE_LAUNCH_APP.equals(json.optString(KEY_TYPE))) {
                return false;
            }
            String packageName = json.optString(KEY_PACKAGE);
            // The checks run in order, so a launch is tried only for a non-empty, installed
            // package.
            return !TextUtils.isEmpty(packageName) && AppUtils.isAppInstall(context, packageName)
                    && AppUtils.launchApp(context, packageName);
        } catch (Exception e) {
            return false;
        }
    }
}
