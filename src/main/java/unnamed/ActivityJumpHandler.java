/*
 * Treats an action string as JSON and, when one key holds an expected value, opens the activity
 * class set in AdCoreConfig as a new task. It returns whether this handler claimed the action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class ActivityJumpHandler extends BaseActionHandler {
    @Override
    public boolean handle(Context context, String action) {
        try {
            JSONObject jsonObject = new JSONObject(action);
            // optString yields an empty string for a missing key, which the isEmpty test then
            // rejects.
            String value = jsonObject.optString(StringCipher.decrypt(""));
            if (!TextUtils.isEmpty(value) && value.equals(StringCipher.decrypt("")) ) {
                // The action is claimed even when no activity class is configured; nothing is
                // launched in that case.
                if (AdCoreConfig.getParams()!=null && AdCoreConfig.getParams().getActivityClass()!=null) {
                    Intent intent = new Intent(context, AdCoreConfig.getParams().getActivityClass());
                    // Needed because the context passed in may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
        }

        // Reached for malformed JSON, a non-matching value, or any exception from starting the
        // activity.
        return false;

    }

}
