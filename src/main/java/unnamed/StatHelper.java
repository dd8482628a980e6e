/*
 * Static helpers for a statistics pipeline. They create Handlers on new HandlerThreads, build
 * cached Stat records, read a tag list from a header object, and pack cached Stats into an upload
 * JSON. createStat stamps each record with a fresh session id and a cache time and sets both
 * upload flags to false. buildUploadPayload later reads those fields to add each item's age and a
 * session id shared by the whole upload.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.base.utils.SceneUtil;
import com.telmeno.core.base.utils.TimeCompat;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.quavafen.template.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        // Each call starts a new HandlerThread, which runs until its looper is quit.
        return createHandlerThread(name, null);
    }

    @NonNull
    public static Handler createHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper waits until the started thread has prepared its looper, so the returned
        // Handler can be used at once.
        return new Handler(thread.getLooper(), callback);
    }

    public static void logError(String msg) {
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = eventName;
        // A null content is stored as an empty string, which buildUploadPayload turns back into an
        // empty JSON object.
        if (content == null) {
            stat.content = "";
        } else {
            stat.content = content.toString();
        }

        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    @Nullable
    public static List<String> parseTags(JSONObject header) {
        // Returns null for a null header and also for a missing or empty array, never an empty
        // list, so callers must check for null.
        if (header == null) {
            return null;
        }
        List<String> tags = null;
        JSONArray tagsJson = header.optJSONArray(StringCipher.decrypt(""));
        if (tagsJson != null && tagsJson.length() != 0) {
            tags = new ArrayList<>(tagsJson.length());
            for (int i = 0; i < tagsJson.length(); i++) {
                String accept = tagsJson.optJSONObject(i).optString(StringCipher.decrypt(""));
                tags.add(accept);
            }
        }
        return tags;
    }

    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> stats, long uploadStartTime) {
        JSONObject stats2Json = new JSONObject();
        JSONArray statsJson = new JSONArray();
        try {
            long nowTime = TimeCompat.currentTimeMillis();
            String sessionIdForUpload = SceneUtil.newSessionId();
            for (Stat stat1 : stats) {
                JSONObject item = new JSONObject();
                item.put(StringCipher.decrypt(""), stat1.eventName);
                item.put(StringCipher.decrypt(""), stat1.sessionId);
                // Malformed stored content throws JSONException, which ends the whole loop before
                // the outer array is put, so one bad Stat makes the method return null for the
                // batch.
                JSONObject content = TextUtils.isEmpty(stat1.content) ? new JSONObject() : new JSONObject(stat1.content);
                content.put(StringCipher.decrypt(""), sessionIdForUpload);
                content.put(StringCipher.decrypt(""), uploadStartTime);
                content.put(StringCipher.decrypt(""), stat1.sessionId);
                item.put(StringCipher.decrypt(""), content);
                item.put(StringCipher.decrypt(""), nowTime - stat1.statCacheTime);
                statsJson.put(item);
            }
            stats2Json.put(StringCipher.decrypt(""), statsJson);
        } catch (JSONException e) {
            logError(StringCipher.decrypt("") + e);
        }
        // The array key is present only if the loop finished; an empty stats list still yields a
        // payload with an empty array.
        if (stats2Json.has(StringCipher.decrypt(""))) {
            return stats2Json;
        }
        return null;
    }
}
