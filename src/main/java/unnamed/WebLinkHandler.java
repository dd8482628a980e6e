/*
 * Turns a JSON command into a launch of an in-app web page activity. It parses the string, checks
 * for a matching action and a data object, and copies data fields into Intent extras, using fixed
 * defaults for missing keys. It then picks one of two WebView activity classes by the style value
 * and starts it. It returns true only after startActivity runs. Parse or launch exceptions are
 * printed and yield false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.launch.AdLaunchHelper;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsHelper;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

/**
 * 内部网页跳转处理器
 */
public class WebLinkHandler extends BaseActionHandler {
    @Override
    public boolean handle(Context context, String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.optString(StringCipher.decrypt(""));
            JSONObject data = jsonObject.optJSONObject(StringCipher.decrypt(""));
            // Rejects an empty action, an action not equal to the decrypted expected name, or a
            // missing data object, returning false without starting anything.
            if (TextUtils.isEmpty(action) || !action.equals(StringCipher.decrypt("")) || data == null) {
                return false;
            }
            // optInt yields 0 when the key is missing, so such data falls into the else branch and
            // opens CommonWebViewActivity.
            int style = data.optInt(StringCipher.decrypt(""));
            Intent intent = new Intent();
            intent.putExtra(StringCipher.decrypt(""), style);
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            String title = data.optString(StringCipher.decrypt(""));
            intent.putExtra(StringCipher.decrypt(""), title);
            // optBoolean returns the given fallback when the key is absent or not convertible, so
            // missing fields in these extras default to true.
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), true));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), false));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), false));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), false));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), false));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), false));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), true));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), false ));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optString(StringCipher.decrypt("")));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), true));
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt(""), true ));
            String sceneId = data.optString(StringCipher.decrypt(""));
            String sceneName = data.optString(StringCipher.decrypt(""));
            intent.putExtra(StringCipher.decrypt(""), sceneId);
            intent.putExtra(StringCipher.decrypt(""), sceneName);
            // The event label is derived from the same title, scene id and scene name put into
            // extras just above.
            String eventLabel = StatisticsHelper.buildEventLabel(title, new SceneAdPath(sceneId, sceneName));
            intent.putExtra(StringCipher.decrypt(""), eventLabel);
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as
            // an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No fallback is given, so a missing key yields false.
            intent.putExtra(StringCipher.decrypt(""), data.optBoolean(StringCipher.decrypt("")));
            AdLaunchHelper.putJsonExtra(intent, data);
            AdLaunchHelper.putStringExtras(intent, StringCipher.decrypt(""), title);

            // Only style 1 selects CommonWebViewStyle1Activity and adds two more boolean extras
            // set to false.
            if(style == 1){
                intent.setClass(context, CommonWebViewStyle1Activity.class);
                intent.putExtra(StringCipher.decrypt(""), false);
                intent.putExtra(StringCipher.decrypt(""), false);
            }else{
                data.optString(StringCipher.decrypt(""));
                intent.setClass(context, CommonWebViewActivity.class);
            }
            // Exceptions thrown here, such as ActivityNotFoundException, are caught below, and the
            // method returns false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
