/*
 * Checks whether the app may post notifications and opens the matching system settings screen.
 * isNotificationEnabled picks its check by API level, using reflection on AppOpsManager for levels
 * 19 to 23. The method and field names for that reflection are stored as ciphered constants.
 * openNotificationSettings builds one of four intents, testing one device model first and then the
 * API level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.quavafen.template.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {
    /**
     * Name of the AppOpsManager check method called through reflection. It must accept (int, int,
     * String).
     */
    private static final String methodName = StringCipher.decrypt("");
    /**
     * Name of the AppOpsManager field whose value is the op code passed to that check.
     */
    private static final String fieldName = StringCipher.decrypt("");
    public static boolean isTargetModel() {
        return StringCipher.decrypt("").equals(Build.MODEL);
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        // Below API 19 there is nothing to query, so notifications count as enabled.
        if (Build.VERSION.SDK_INT < 19) return true;
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            // From API 24 the support library answers directly, with no reflection.
            return notification.areNotificationsEnabled();
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringCipher.decrypt(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;

            // Older APIs: query the op mode through reflection on AppOpsManager
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(methodName, int.class, int.class, String.class);
                Field opField = appOpsClass.getDeclaredField(fieldName);

                int value = (Integer)opField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled. Any other mode yields false.
                return ((Integer)checkMethod.invoke(appOpsManager, value, Integer.valueOf(uid), pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when any reflective step throws, so a failed lookup reports notifications as
            // disabled.
            return false;
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model test comes before any API test, so that device always gets the package-URI
        // form whatever its API level.
        if(isTargetModel()) {
            intent.setAction(StringCipher.decrypt(""));
            Uri uri = Uri.fromParts(StringCipher.decrypt(""), context.getPackageName(), null);
            intent.setData(uri);

        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringCipher.decrypt(""));
            intent.putExtra(StringCipher.decrypt(""), context.getPackageName());
            intent.putExtra(StringCipher.decrypt(""), context.getApplicationInfo().uid);
        } else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            intent.setAction(StringCipher.decrypt(""));
            intent.putExtra(StringCipher.decrypt(""), context.getPackageName());
            intent.putExtra(StringCipher.decrypt(""), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringCipher.decrypt(""));
            Uri uri = Uri.fromParts(StringCipher.decrypt(""), context.getPackageName(), null);
            intent.setData(uri);
        }
        context.startActivity(intent);

    }
}
