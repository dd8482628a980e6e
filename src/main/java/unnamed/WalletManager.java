package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's event sink: records (event name, properties) for the statistics upload.
 * The upload server, its path and the event names are hidden strings, so records stay queued here
 * (the last MAX_RECORDS of them); nothing is sent.
 */
public class WalletManager {

    static final int MAX_RECORDS = 500;

    private static volatile WalletManager instance;
    private final List<Object[]> records = new ArrayList<>();

    private WalletManager() {
    }

    public static WalletManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WalletManager.class) {
                if (instance == null) {
                    instance = new WalletManager();
                }
            }
        }
        return instance;
    }

    public synchronized void submitRecord(String event, JSONObject properties) {
        if (records.size() >= MAX_RECORDS) {
            records.remove(0);
        }
        records.add(new Object[]{event, properties});
    }
}
