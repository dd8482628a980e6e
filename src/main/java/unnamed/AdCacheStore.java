/*
 * Persists ad configuration and ad show counters as fastjson JSON strings in MMKV stores, with
 * each save method paired with a load method that uses the same store id and key. The three
 * counter objects (per position, per source, per type) always load as non-null: the fallback has a
 * fresh creationTime and empty concurrent maps. Counter saves run on a background thread, while
 * the other saves write on the caller's thread. Loaders that fail report an ErrorBean carrying the
 * raw text through CommonStatistics and then return null or the fallback. Save failures and
 * source-ID load failures are dropped without a report, and the source-ID list is stored encoded
 * through CodecUtils rather than as plain JSON.
 */
package unnamed;

import com.telmeno.core.base.utils.MMKVUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.loader.config.ConfigBean;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.adcore.ad.statistics.bean.ErrorBean;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheStore {

    /**
     * MMKV store ids and entry keys, resolved once at class load. positionConfigStore holds one
     * entry per position key, showCountStore holds only the string map, and configStore holds
     * every other entry.
     */
    private static final String positionConfigStore = StringCipher.decrypt("");
    private static final String configStore = StringCipher.decrypt("");
    private static final String configBeanKey = StringCipher.decrypt("");
    private static final String showCountStore = StringCipher.decrypt("");
    private static final String adSourceIdsKey = StringCipher.decrypt("");
    private static final String highEcpmPositionKey = StringCipher.decrypt("");
    private static final String adPositionShowCountKey = StringCipher.decrypt("");
    private static final String typeShowCountKey = StringCipher.decrypt("");
    private static final String sourceShowCountKey = StringCipher.decrypt("");

    /**
     * Never returns null. A missing or empty entry skips parsing, and a parse failure is reported;
     * both cases then build a fresh object stamped with the current time. A parsed object keeps
     * its stored creationTime.
     */
    @NonNull
    public static AdPositionShowCount loadAdPositionShowCount() {
        AdPositionShowCount adPositionShowCount = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            cachedJson = store.decodeString(adPositionShowCountKey);
            // TextUtils.isEmpty covers both an absent key (null) and an empty stored string, so
            // neither reaches the parser.
            if (!TextUtils.isEmpty(cachedJson)) {
                adPositionShowCount = JSON.parseObject(cachedJson, AdPositionShowCount.class);
            }
        } catch (Exception e) {
            // cachedJson stays null if the failure came from opening the store, so the report may
            // carry no payload.
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        if (adPositionShowCount == null) {
            adPositionShowCount = new AdPositionShowCount();
            adPositionShowCount.creationTime = System.currentTimeMillis();
            adPositionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<String, Integer>();
        }
        // Repairs stored JSON that lacks the map field, so callers can put counts without a null
        // check.
        if (adPositionShowCount.adPositionCurrentShowCountMap == null) {
            adPositionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<String, Integer>();
        }


        return adPositionShowCount;
    }

    /**
     * A missing key returns null early without a report. A parse failure is reported with the
     * position id and also returns null.
     */
    public static PositionConfigBean loadPositionConfig(String adPositionKey) {
        PositionConfigBean data = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(positionConfigStore);
            cachedJson = store.decodeString(adPositionKey, null);
            if (cachedJson == null) {
                return null;
            }
            data = JSON.parseObject(cachedJson, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.positionId = adPositionKey;
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        if (data != null) {
            // Marks the bean as read from the cache rather than freshly fetched.
            data.setCache(true);
        }
        return data;
    }

    /**
     * No empty check here: a missing value either parses to null or throws, and both paths end at
     * the fresh-object fallback below.
     */
    public static SourceShowCount loadSourceShowCount() {
        SourceShowCount sourceShowCount = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            cachedJson = store.decodeString(sourceShowCountKey);
            sourceShowCount = JSON.parseObject(cachedJson, SourceShowCount.class);

        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        if (sourceShowCount == null) {
            sourceShowCount = new SourceShowCount();
            sourceShowCount.creationTime = System.currentTimeMillis();
            sourceShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowCount.todaySourcesShowCountMap == null) {
            sourceShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return sourceShowCount;
    }

    /**
     * Each of the three maps is repaired on its own, so stored JSON missing one map keeps the
     * counts in the other two.
     */
    public static TypeShowCount loadTypeShowCount() {
        TypeShowCount typeShowCount = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);

            cachedJson = store.decodeString(typeShowCountKey);
            typeShowCount = JSON.parseObject(cachedJson, TypeShowCount.class);

        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        if (typeShowCount == null) {
            typeShowCount = new TypeShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();

        }
        if (typeShowCount.todayTypeShowCountMap == null) {
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.totalTypeShowCountMap == null) {
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.todayTypeShowCountExcludeBingomobi == null) {
            typeShowCount.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return typeShowCount;
    }


    /**
     * Never returns null. Any exception is swallowed without an ErrorBean, leaving the map empty.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIds() {
        Map<String, AdSourceIDConfig> adSourceMap = new HashMap<>();
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            String cachedJson = store.decodeString(adSourceIdsKey);
            // The stored value was passed through CodecUtils.encodeString in saveAdSourceIds, so
            // it must be decoded before parsing as a JSON array.
            List<AdSourceIDConfig> adSourceIdConfigList = JSON.parseArray(CodecUtils.decodeString(cachedJson), AdSourceIDConfig.class);
            if (adSourceIdConfigList != null) {
                for (AdSourceIDConfig adSourceIDConfig : adSourceIdConfigList) {
                    String adPlatform = adSourceIDConfig.platform;
                    if (adPlatform != null) {
                        // Keys are upper-cased so lookups ignore case. For example, platforms
                        // "abc" then "ABC" collapse to one "ABC" key holding the later entry.
                        // Entries with a null platform are skipped.
                        adSourceMap.put(adPlatform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        return adSourceMap;
    }

    /**
     * Overwrites any earlier entry for the same position key. loadPositionConfig reads it back and
     * flags it as cached.
     */
    public static void savePositionConfig(String adPositionKey, PositionConfigBean positionConfigBean) {
        try {
            String json = JSON.toJSONString(positionConfigBean);
            MMKV store = MMKVUtils.mmkvWithID(positionConfigStore);
            store.encode(adPositionKey, json);

        } catch (Exception e) {
        }
    }

    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            String json = JSON.toJSONString(highEcpmPositionConfigBean);
            store.encode(highEcpmPositionKey, json);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmPositionConfig() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            cachedJson = store.decodeString(highEcpmPositionKey, null);

            highEcpmPositionConfigBean = JSON.parseObject(cachedJson, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        return highEcpmPositionConfigBean;
    }

    public static void saveGlobalConfig(GlobalConfigBean globalConfigBean) {
        // Only a config with a non-empty configs list is written, so an empty result never
        // replaces the last cached one.
        if (globalConfigBean != null && globalConfigBean.configs != null && !globalConfigBean.configs.isEmpty()) {
            try {
                MMKV store = MMKVUtils.mmkvWithID(configStore);
                String json = JSON.toJSONString(globalConfigBean);
                // The entry key is the store id itself, and loadGlobalConfig reads the same key.
                store.encode(configStore, json);
            } catch (Exception e) {
            }
        }
    }

    public static GlobalConfigBean loadGlobalConfig() {
        GlobalConfigBean configBean = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            cachedJson = store.decodeString(configStore, null);
            configBean = JSON.parseObject(cachedJson, GlobalConfigBean.class);

        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        return configBean;
    }

    public static void saveConfigBean(ConfigBean configBean) {
        // A null bean is ignored, which keeps the previous cached ConfigBean.
        if (configBean == null) {
            return;
        }
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            String json = JSON.toJSONString(configBean);
            store.encode(configBeanKey, json);
        } catch (Exception e) {
        }
    }

    public static ConfigBean loadConfigBean() {
        ConfigBean configBean = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            cachedJson = store.decodeString(configBeanKey, null);
            configBean = JSON.parseObject(cachedJson, ConfigBean.class);
        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        return configBean;
    }

    /**
     * Both the store id and the key are showCountStore. The whole map is replaced on each call.
     */
    public static void saveStringMap(Map<String, String> mapData) {
        try {
            MMKV store = MMKVUtils.mmkvWithID(showCountStore);
            String json = JSON.toJSONString(mapData);
            store.encode(showCountStore, json);
        } catch (Exception e) {
        }
    }

    public static Map<String, String> loadStringMap() {
        Map<String, String> mapData = null;
        String cachedJson = null;
        try {
            MMKV store = MMKVUtils.mmkvWithID(showCountStore);
            cachedJson = store.decodeString(showCountStore, null);
            // The anonymous TypeReference subclass keeps the generic type at runtime, so fastjson
            // builds a HashMap of strings. The result is null when nothing is stored.
            mapData = JSON.parseObject(cachedJson, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorBean errorBean = new ErrorBean();
            errorBean.cachedJson = cachedJson;
            errorBean.message = StringCipher.decrypt("");
            CommonStatistics.reportBeanEvent(errorBean);
        }
        return mapData;
    }


    public static class TypeShowCount {
        /**
         * The JSONField names fix the stored JSON keys, so renaming a Java field leaves saved data
         * readable, but changing an annotation name orphans saved counts.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        /**
         * The JSON name differs from the Java field name, and stored data uses the annotation's
         * name.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobi;
        /**
         * Wall-clock millis set when a fallback object is created. A loaded object keeps its
         * stored value.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static class SourceShowCount {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static class AdPositionShowCount {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Returns before the write happens. The object is serialized when the background task runs,
     * not at call time, so changes made in between are included.
     */
    public static void saveAdPositionShowCount(AdPositionShowCount adPositionShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MMKV store = MMKVUtils.mmkvWithID(configStore);
                String json = JSON.toJSONString(adPositionShowCount);
                store.encode(adPositionShowCountKey, json);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Same asynchronous write as saveAdPositionShowCount, under the source counter key.
     */
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MMKV store = MMKVUtils.mmkvWithID(configStore);
                String json = JSON.toJSONString(sourceShowCount);
                store.encode(sourceShowCountKey, json);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Same asynchronous write, covering all three type maps and creationTime in one entry.
     */
    public static void saveTypeShowCount(TypeShowCount typeShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MMKV store = MMKVUtils.mmkvWithID(configStore);
                String json = JSON.toJSONString(typeShowCount);
                store.encode(typeShowCountKey, json);
            } catch (Exception e) {
            }
        });
    }

    public static void saveAdSourceIds(String jsonArray) {
        // Null or empty input is ignored, leaving the previously stored list in place.
        if (TextUtils.isEmpty(jsonArray)) {
            return;
        }
        try {
            MMKV store = MMKVUtils.mmkvWithID(configStore);
            // The raw JSON array text is encoded before storing, and loadAdSourceIds decodes it
            // before parsing.
            String encodeJson = CodecUtils.encodeString(jsonArray);
            store.encode(adSourceIdsKey, encodeJson);
        } catch (Exception e) {
        }
    }


}
