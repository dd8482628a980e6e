/*
 * Handles an action string that is a JSON object whose "type" is "withdraw" by asking
 * WithdrawManager for a withdraw. Returning false lets the caller pass the action on to other
 * handlers.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Starts a withdraw for the action {"type":"withdraw"} (WithdrawManager). */
public class WithdrawSchemeHandler extends BaseActionHandler {

    static final String KEY_TYPE = "type";
    static final String TYPE_WITHDRAW = "withdraw";

    @Override
    public boolean handle(Context context, String action) {
        try {
            // Text that is not JSON throws and returns false below; a missing "type" gives
            // optString's empty string, which is not "withdraw", so that also returns false.
            if (!TYPE_WITHDRAW.equals(new JSONObject(action).optString(KEY_TYPE))) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        WithdrawManager.getInstance(context).requestWithdraw();
        return true;
    }
}
