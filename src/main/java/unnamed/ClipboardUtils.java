/*
 * Reads and writes plain text on the system clipboard through the service looked up from the given
 * context. Reading returns null when the service, the primary clip, its first item or that item's
 * text is absent. Writing does nothing when the service is unavailable.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quavafen.template.StringCipher;

public class ClipboardUtils {
    public static String getClipboardText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(StringCipher.decrypt( ""));
        if (manager == null) {
            return null;
        }

        ClipData clipData = manager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) {
            return null;
        }

        // Only the first item is read, so later items of a multi-item clip are ignored.
        ClipData.Item item = clipData.getItemAt(0);
        if (item != null && item.getText() != null) {
            return item.getText().toString();
        }

        return null;
    }

    public static void setClipboardText(Context context, String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(StringCipher.decrypt( ""));
        // The clip, with its label, is built before the manager is checked, so it is created even
        // when nothing gets written.
        ClipData clipData = ClipData.newPlainText(StringCipher.decrypt( ""), content);
        if (manager != null) {
            manager.setPrimaryClip(clipData);
        }
    }
}
