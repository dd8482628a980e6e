/*
 * Keeps per-day running totals of ad eCPM, and an ARPU figure derived from them, in MMKV storage,
 * and answers eCPM lookups from a remotely fetched config. loadAd passes a loader's position type,
 * source, position id and reported eCPM to resolveEcpm. That call gets an eCPM from the report,
 * then from the config maps, then from a fresh fetch, and hands it to accumulateEcpm, which
 * updates the totals under the write lock and saves a JSON snapshot. fetchConfig fills the two
 * lookup maps and, when the request fails, falls back to the last response it cached.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.data.AdDataResponse;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.MMKVUtils;
import com.telmeno.core.base.utils.TimeCompat;
import com.telmeno.core.base.utils.device.Machine;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告数据管理
 */
public class AdRevenueManager implements AdLoadController {
    private static final String TAG = StringCipher.decrypt("");

    private static final String ecpmKey = StringCipher.decrypt("");
    /**
     * Storage key for a day string that ensureDayStamp writes only when none is stored yet.
     */
    private static final String cacheDayArpuKey = StringCipher.decrypt("");
    private static final String accumulativeEcpmKey = StringCipher.decrypt("");
    private static final String accumulativeArpuKey = StringCipher.decrypt("");

    /**
     * JSON shape saved after each accumulation. The JSONField names set the keys, so
     * currentContent is written as "currentAdShowCount". Amounts are held as strings so that
     * BigDecimal values are read back with the same digits.
     */
    private static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentContent;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeARPU;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayARPU;

        /**
         * Fills a fresh snapshot and serialises it with fastjson.
         */
        public static String toJson(int currentContent, String accumulativeEcpm, String accumulativeARPU, String cacheDayARPU) {
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentContent = currentContent;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeARPU = accumulativeARPU;
            snapshot.cacheDayARPU = cacheDayARPU;
            return JSON.toJSONString(snapshot);
        }
    }

    /**
     * Maps source type to a map from position id to eCPM string. fetchConfig fills it and
     * getEcpmInternal reads it first. Nothing in this class removes entries, so sources from
     * earlier fetches stay.
     */
    private final Map<String, Map<String, String>> sourceEcpmMap;
    private final ReadWriteLock lock;
    /**
     * Maps position type to eCPM string. getEcpmInternal uses it only when the source map has no
     * value for the position id.
     */
    private final Map<Integer, String> positionEcpmMap;

    /**
     * Stays -1 until the first successful fetch, and getEcpmInternal skips its staleness check
     * while it is -1. A success sets it to 0, or to the fetch time when the success comes at or
     * after minute 12 of an hour from 12 onward.
     */
    private long fetchTime = -1L;
    /**
     * Set by refreshConfig and cleared in both callbacks of fetchConfig, so refreshConfig starts
     * at most one fetch at a time.
     */
    private final AtomicBoolean requesting;

    /**
     * Formats timestamps into the day strings that isDateToday, ensureDayStamp and cacheDayArpu
     * compare by plain string equality.
     */
    private final SimpleDateFormat sdf;

    private final MMKV storage;
    /**
     * Number of eCPM values added since the last day reset.
     */
    private int currentContent;

    private AdRevenueManager() {
        this.sourceEcpmMap = new HashMap<>();
        this.lock = new ReentrantReadWriteLock();
        this.positionEcpmMap = new HashMap<>();
        this.requesting = new AtomicBoolean(false);
        this.sdf = new SimpleDateFormat(StringCipher.decrypt(""), Locale.getDefault());
        this.storage = MMKVUtils.mmkvWithID(StringCipher.decrypt(""));
        this.currentContent = 0;
        RevenueSnapshot snapshot = null;
        String json = this.storage.getString(StringCipher.decrypt(""), null);
        // An empty or missing value leaves the totals null, and the defaults below set them to
        // zero.
        if (!TextUtils.isEmpty(json)) {
            snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                currentContent = snapshot.currentContent;
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(snapshot.accumulativeARPU);
                cacheDayArpu = snapshot.cacheDayARPU;
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        // Gives a per-device minute from 12 to 21. The hash modulo 10 falls in -9..9, abs makes it
        // 0..9, and 12 is added. For example, a remainder of -7 gives 7 + 12 = 19.
        this.cutoffMinute = Math.abs(Machine.getAndroidId(AdCoreConfig.getApplication()).hashCode() % 10) + 12;
    }

    /**
     * Holder class idiom: the JVM runs this static initialiser once, on the first getInstance
     * call, and class initialisation is thread-safe.
     */
    private static class Holder {
        private static final AdRevenueManager INSTANCE;

        static {
            INSTANCE = new AdRevenueManager();
        }
    }

    public static AdRevenueManager getInstance() {
        return AdRevenueManager.Holder.INSTANCE;
    }

    private BigDecimal accumulativeEcpm; //累计eCPM
    private BigDecimal accumulativeArpu; //累计ARPU
    /**
     * Day string of the last accumulation. When it is not today's date, accumulateEcpm resets the
     * count and both totals before adding.
     */
    private String cacheDayArpu;

    public BigDecimal getAccumulativeArpu() {
        return accumulativeArpu;
    }

    public interface EcpmCallback {
        void onEcpmReady(BigDecimal ecpm);
    }

    /**
     * Uses fetch=true, so while both maps are empty it returns null and starts a refresh instead
     * of looking anything up.
     */
    public BigDecimal getEcpm(int positionType, String source, String positionId) {
        return getEcpmInternal(positionType, source, positionId, true);
    }

    /**
     * A reported eCPM other than 0.0 is used as is. For zero it looks in the config and, on a
     * miss, calls fetchConfig directly, bypassing the requesting flag, then looks again. If the
     * value is still missing or the fetch fails, the callback gets 0. The callback runs exactly
     * once on every path.
     */
    public void obtainEcpm(int positionType, String source, String positionId, double ecpm, EcpmCallback cb) {
        if (ecpm == 0.0D) {
            final BigDecimal e = getEcpmInternal(positionType, source, positionId, false);
            if (e != null) {
                cb.onEcpmReady(e);
                return;
            }
            final String src = source;
            fetchConfig(new ICommonRequestListener<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    BigDecimal e = getEcpmInternal(positionType, src, positionId, false);
                    if (e != null) {
                        cb.onEcpmReady(e);
                    } else {
                        cb.onEcpmReady(BigDecimal.valueOf(0L));
                    }

                }

                @Override
                public void onFail(String msg) {
                    cb.onEcpmReady(BigDecimal.valueOf(0L));
                }
            });
        } else {
            cb.onEcpmReady(BigDecimal.valueOf(ecpm));
        }
    }

    /**
     * compareAndSet lets only the caller that flips false to true start a fetch. fetchConfig's
     * callbacks reset the flag.
     */
    public void refreshConfig() {
        if (this.requesting.compareAndSet(false, true)) {
            fetchConfig(null);
        }

    }

    /**
     * Minute within hour 12 from which a config fetched on an earlier day is refreshed.
     */
    private final int cutoffMinute;

    /**
     * Looks up by source and position id first, then by position type, and returns null when
     * neither holds a value. Stored strings go through new BigDecimal, which throws
     * NumberFormatException for text that is not a number.
     */
    private BigDecimal getEcpmInternal(int positionType, String source, String positionId, boolean fetch) {
        if (fetch && sourceEcpmMap.isEmpty() && positionEcpmMap.isEmpty()) {
            refreshConfig();
            return null;
        }

        // When the last fetch was on another day, this refreshes from 13:00 onward at any minute,
        // or during 12:xx once the minute reaches cutoffMinute. Before noon it keeps the old
        // values. With cutoffMinute 17, 12:16 does not refresh and 12:17 does. The lookup below
        // still uses the current maps while the refresh runs.
        if (fetchTime != -1 && !TimeCompat.isSameDay(this.fetchTime, System.currentTimeMillis())) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 12) {
                if (hour > 12) {
                    refreshConfig();
                } else if (Calendar.getInstance().get(Calendar.MINUTE) >= cutoffMinute) {
                    refreshConfig();
                }
            }
        }

        Map<String, String> map;
        String value;
        if (!this.sourceEcpmMap.isEmpty() && this.sourceEcpmMap.containsKey(source)) {
            map = this.sourceEcpmMap.get(source);
            if (map != null) {
                value = map.get(positionId);
                if (value != null) {
                    return new BigDecimal(value);
                }
            }
        }

        if (!this.positionEcpmMap.isEmpty() && this.positionEcpmMap.containsKey(positionType)) {
            value = this.positionEcpmMap.get(positionType);
            if (value != null) {
                return new BigDecimal(value);
            }
        }

        return null;
    }

    /**
     * Runs entirely under the write lock, so concurrent callbacks update the count, the totals and
     * the snapshot one at a time.
     */
    private void accumulateEcpm(final String posId, LoadListener listener, BigDecimal ecpm) {
        this.lock.writeLock().lock();

        try {
            LogUtils.logd(TAG, StringCipher.decrypt("") + posId);
            LogUtils.logd(TAG, StringCipher.decrypt("") + ecpm);
            // A null cacheDayArpu, as on first use, also counts as not today and resets the
            // totals.
            if (!this.isDateToday(this.cacheDayArpu)) {
                this.currentContent = 0;
                this.accumulativeEcpm = new BigDecimal(0);
                this.accumulativeArpu = new BigDecimal(0);
            }

            LogUtils.logd(TAG, StringCipher.decrypt("") + this.currentContent);
            LogUtils.logd(TAG, StringCipher.decrypt("") + this.accumulativeEcpm.toString());
            LogUtils.logd(TAG, StringCipher.decrypt("") + this.accumulativeArpu.toString());
            ++this.currentContent;
            this.accumulativeEcpm = this.accumulativeEcpm.add(ecpm);
            LogUtils.logd(TAG, StringCipher.decrypt("") + this.currentContent);
            LogUtils.logd(TAG, StringCipher.decrypt("") + this.accumulativeEcpm.toString());
            // ARPU is total eCPM times 100 divided by 1000, kept to 3 decimals and rounded up. A
            // total of 25.5 gives 2550 / 1000 = 2.550. A total of 1.2345 gives 0.12345, which
            // becomes 0.124.
            BigDecimal arpu = this.accumulativeEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtils.logd(TAG, StringCipher.decrypt("") + arpu.toString());

            // The listener is told only when the stored day stamp is today and the new ARPU
            // differs from the previous one. It receives the new ARPU as a string through
            // onLoadFailed. A zero eCPM, or a rise too small to change the rounded value, leaves
            // ARPU equal, so the listener is not called.
            if (this.ensureDayStamp()) {
                LogUtils.logd(TAG, StringCipher.decrypt(""));
                if (arpu.compareTo(this.accumulativeArpu) != 0) {
                    LogUtils.logd(TAG, StringCipher.decrypt(""));
                    if (listener != null) {
                        listener.onLoadFailed(arpu.toString());
                    }
                }
            } else {
                LogUtils.logd(TAG, StringCipher.decrypt(""));
            }

            LogUtils.logd(TAG, StringCipher.decrypt(""));
            // Saved on every call, whichever branch ran above.
            this.accumulativeArpu = arpu;
            this.cacheDayArpu = this.sdf.format(System.currentTimeMillis());
            String snapshot = RevenueSnapshot.toJson(currentContent, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDayArpu);
            this.storage.putString(accumulativeEcpmKey, snapshot);
        } finally {
            this.lock.writeLock().unlock();
        }

    }


    /**
     * Writes today's date only when no stamp is stored and then returns true. This class never
     * rewrites an existing stamp, so after that day it returns false.
     */
    private boolean ensureDayStamp() {
        String currentDay = this.storage.getString(cacheDayArpuKey, null);
        if (TextUtils.isEmpty(currentDay)) {
            this.storage.putString(cacheDayArpuKey, this.sdf.format(System.currentTimeMillis()));
            return true;
        }
        return currentDay.equals(this.sdf.format(System.currentTimeMillis()));
    }

    /**
     * Null or empty input counts as not today.
     */
    private boolean isDateToday(String create) {
        if (TextUtils.isEmpty(create)) {
            return false;
        } else {
            return create.equals(this.sdf.format(System.currentTimeMillis()));
        }
    }

    /**
     * Forwards the eCPM obtained by obtainEcpm to accumulateEcpm. That may happen later, on a
     * network callback thread.
     */
    private void resolveEcpm(int positionType, String source, final String positionId, double ecpm, LoadListener listener) {
        obtainEcpm(positionType, source, positionId, ecpm, new EcpmCallback() {
            @Override
            public void onEcpmReady(BigDecimal ecpm) {
                accumulateEcpm(positionId, listener, ecpm);
            }
        });
    }


    /**
     * callback may be null, as when called from refreshConfig. handleResp then only fills the
     * maps.
     */
    private void fetchConfig(final ICommonRequestListener<Integer> callback) {
        final ICommonRequestListener<AdDataResponse> requestListener = new ICommonRequestListener<AdDataResponse>() {
            private void handleResp(AdDataResponse resp) {
                if (resp == null) {
                    if (callback != null) {
                        callback.onFail(StringCipher.decrypt(""));
                    }
                    return;
                }
                if (resp.ecpmItems != null) {
                    // Iterating a ConcurrentSkipListSet copy visits the items in their natural
                    // order and keeps one of any items that compare equal. This requires the item
                    // type to be Comparable.
                    for (AdDataResponse.EcpmItem item : new ConcurrentSkipListSet<>(resp.ecpmItems)) {
                        if (item != null) {
                            String sourceType = item.sourceType;
                            if (sourceType != null) {
                                Map<String, String> temp;
                                // Whichever branch runs, the put after it stores this item's
                                // value. A later item for the same source and position id
                                // therefore replaces an earlier one, including values from earlier
                                // fetches.
                                if (sourceEcpmMap.containsKey(sourceType)) {
                                    temp = sourceEcpmMap.get(sourceType);
                                    if (temp == null) {
                                        temp = new HashMap<>();
                                        sourceEcpmMap.put(sourceType, temp);
                                    }
                                    if (!temp.containsKey(item.positionId)) {
                                        temp.put(item.positionId, item.ecpm);
                                    }
                                } else {
                                    temp = new HashMap<>();
                                    sourceEcpmMap.put(sourceType, temp);
                                }
                                temp.put(item.positionId, item.ecpm);
                            }
                        }
                    }
                }
                if (resp.positionItems != null) {
                    for (AdDataResponse.PositionItem positionItem : new ConcurrentSkipListSet<>(resp.positionItems)) {
                        // Here the first value for a position type is kept. Later items and later
                        // fetches never replace it.
                        if (!positionEcpmMap.containsKey(positionItem.positionType)) {
                            positionEcpmMap.put(positionItem.positionType, positionItem.ecpm);
                        }
                    }
                }

                if (callback != null) {
                    // Reports success with 200 and with the maps already filled, so obtainEcpm's
                    // retry can find values.
                    callback.onSuccess(200);
                }
            }

            @Override
            public void onSuccess(AdDataResponse response) {
                handleResp(response);
                // Caches the raw response so that onFail can rebuild the maps from it.
                storage.putString(StringCipher.decrypt(""), JSON.toJSONString(response));
                fetchTime = 0L;
                // Both checks must pass. At 13:05 the minute test fails and fetchTime stays 0,
                // which isSameDay then treats as a different day.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12 && Calendar.getInstance().get(Calendar.MINUTE) >= 12) {
                    fetchTime = System.currentTimeMillis();
                }

                requesting.set(false);
            }

            @Override
            public void onFail(String msg) {
                // On failure the cached response is used if it parses. The callback then gets
                // onSuccess, and fetchTime is left unchanged. Otherwise handleResp(null) reports
                // onFail.
                String cached = storage.getString(StringCipher.decrypt(""), null);
                if (!TextUtils.isEmpty(cached)) {
                    AdDataResponse response = JSON.parseObject(cached, AdDataResponse.class);
                    if (response != null) {
                        handleResp(response);
                        requesting.set(false);
                        return;
                    }
                }
                handleResp(null);
                requesting.set(false);
            }
        };
        ConfigRepository repo = ConfigRepository.getInstance(AdCoreConfig.getApplication());
        repo.fetchAdInfo(requestListener);
    }

    @Override
    public int getAdType() {
        return 10;
    }

    /**
     * Intentionally empty: loadAd receives its listener as an argument and passes it along.
     */
    @Override
    public void setLoadListener(LoadListener listener) {

    }

    @Override
    public void loadAd(AdLoader loader, LoadListener listener) {
        // A null loader is ignored, and no listener is called.
        if (loader == null) {
            return;
        }
        resolveEcpm(loader.getPositionType(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(), listener);
    }
}
