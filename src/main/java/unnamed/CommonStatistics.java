/*
 * Collects ad-lifecycle statistics (request, fill, show, click, close, reward, failure,
 * impression, cache and config results) and turns each one into a JSON event. Each report method
 * copies fields from a StatisticsAdBean or AdPosStatisticsBean into an extra object, mostly
 * through putCommonAdInfo and putPositionInfo, then merges the bean's own event data with
 * putEventData. It hands the object to the lazily created singleton's uploadEvent or saveEvent.
 * Both go through buildEventJson, which starts from a device and app parameter map built once per
 * process, adds per-event device id, city and timestamp, and merges the caller's data. The result
 * is submitted to WalletManager, and uploadEvent also forwards two event names to
 * ThirdPartyUploader.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.AdPosStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.SceneUtil;
import com.obraren.tool.utils.DeviceIdUtils;
import com.telmeno.core.base.utils.device.Machine;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import com.telmeno.core.statistics.third_party.ThirdPartyUploader;
import com.quavafen.template.StringCipher;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers only use the static report and save methods; the single instance is reached through the
 * private getInstance, so nothing outside can build a second parameter map.
 */
public class CommonStatistics {

    /**
     * Log tag used by the debug dumps in buildEventJson and reportAdFailure; they only log when
     * AdCoreConfig.isDebug() is true.
     */
    public static String logTag = StringCipher.decode("");
    /**
     * Filled once in the constructor and wrapped unmodifiable, so every event starts from the same
     * device and app snapshot taken at first use.
     */
    private final Map<String, Object> commonParams;
    /**
     * Lookup table read only by isIgnoredError: a result code maps to the message text, or a
     * separated list of texts, that counts as ignorable for that code.
     */
    private static final Map<Integer, String> resultCodeMessages = new HashMap<>();

    static {
        // The table is filled in a static initializer, so it is complete before any report method
        // can call isIgnoredError.
        resultCodeMessages.put(310001, StringCipher.decode(""));
        resultCodeMessages.put(40021, StringCipher.decode(""));
        resultCodeMessages.put(40006, StringCipher.decode(""));
        resultCodeMessages.put(40004, StringCipher.decode(""));
        resultCodeMessages.put(40003, StringCipher.decode(""));
        resultCodeMessages.put(20001, StringCipher.decode(""));
        resultCodeMessages.put(6000, StringCipher.decode(""));
        resultCodeMessages.put(5004, StringCipher.decode(""));
        resultCodeMessages.put(200, "");
    }

    /**
     * Runs buildCommonParams exactly once through SingletonHolder; AdCoreConfig.getApplication()
     * must already return a usable Application, because the build reads the package manager,
     * resources and system services from it.
     */
    private CommonStatistics() {
        commonParams = buildCommonParams();
    }

    /**
     * Assembles device, OS, app version, screen, Android id and product values; several values are
     * written under two different keys each. Any value missing here stays missing for the whole
     * process, because the map is never rebuilt.
     */
    private Map<String, Object> buildCommonParams() {

        Map<String, Object> common = new HashMap<>();
        common.put(StringCipher.decode(""), StringCipher.decode(""));
        common.put(StringCipher.decode(""), StringCipher.decode(""));
        String osVersion = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE is checked for null and replaced by a fixed fallback so the map
        // never holds null under these keys.
        common.put(StringCipher.decode(""), null == osVersion ? StringCipher.decode("") : osVersion);
        common.put(StringCipher.decode(""), null == osVersion ? StringCipher.decode("") : osVersion);
        common.put(StringCipher.decode(""), StatisticsDataAUtils.getDeviceInfo());
        common.put(StringCipher.decode(""), StatisticsDataAUtils.getDeviceInfo());
        common.put(StringCipher.decode(""), Build.BRAND);
        String phoneModel = Build.MODEL;
        // An empty or null model gets a fixed fallback; otherwise the model is trimmed, so
        // trailing spaces in the device's model string do not reach the events.
        if (TextUtils.isEmpty(phoneModel)) {
            common.put(StringCipher.decode(""), StringCipher.decode(""));
            common.put(StringCipher.decode(""), StringCipher.decode(""));
        } else {
            common.put(StringCipher.decode(""), phoneModel.trim());
            common.put(StringCipher.decode(""), phoneModel.trim());
        }
        // If the package lookup fails, the exception is swallowed and all three version entries
        // are left out rather than written as null.
        try {
            PackageInfo pinfo = AdCoreConfig.getApplication().getPackageManager().getPackageInfo(AdCoreConfig.getApplication().getPackageName(), 0);
            common.put(StringCipher.decode(""), pinfo.versionName);
            common.put(StringCipher.decode(""), pinfo.versionCode);
            common.put(StringCipher.decode(""), pinfo.versionName);
        } catch (Exception e) {

        }
        // DisplayMetrics gives a starting size; on API 17 and newer it is replaced below by
        // Display.getRealSize, which reports the full display size instead of the area left after
        // system decorations.
        DisplayMetrics dm = AdCoreConfig.getApplication().getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) AdCoreConfig.getApplication().getSystemService(StringCipher.decode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize only exists from API 17, so on older devices the DisplayMetrics values
            // are passed on unchanged.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }

            // The rotation is passed with both dimensions so StatisticsDataAUtils can decide which
            // of the two numbers is reported as width and which as height.
            common.put(StringCipher.decode(""), StatisticsDataAUtils.getScreenWidth(rotation, widthPixels, heightPixels));

            common.put(StringCipher.decode(""), StatisticsDataAUtils.getScreenHeight(rotation, widthPixels, heightPixels));

            common.put(StringCipher.decode(""), StatisticsDataAUtils.getScreenWidth(rotation, widthPixels, heightPixels));
            common.put(StringCipher.decode(""), StatisticsDataAUtils.getScreenHeight(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            // Fallback when anything in the try block throws, such as a failed cast of the
            // service. If getRealSize already ran, for example turning 1080x2160 into 1080x2340,
            // the fallback writes 1080 and 2340, not the original metrics.
            common.put(StringCipher.decode(""), widthPixels);
            common.put(StringCipher.decode(""), heightPixels);
            common.put(StringCipher.decode(""), widthPixels);
            common.put(StringCipher.decode(""), heightPixels);
        }

        // The Android id is written only when non-empty; otherwise its two keys are absent from
        // every event.
        String deviceId = Machine.getDeviceAndroidId(AdCoreConfig.getApplication());

        if (!TextUtils.isEmpty(deviceId)) {
            common.put(StringCipher.decode(""), deviceId);
            common.put(StringCipher.decode(""), deviceId);
        }
        common.put(StringCipher.decode(""), AdCoreConfig.getProductCode());

        // A fixed integer constant sits next to the product code and three fixed strings; none of
        // these depend on the device.
        common.put(StringCipher.decode(""), 22500);
        common.put(StringCipher.decode(""), StringCipher.decode(""));
        common.put(StringCipher.decode(""), StringCipher.decode(""));
        common.put(StringCipher.decode(""), StringCipher.decode(""));
        // Returned unmodifiable because buildEventJson copies it into a fresh JSONObject per
        // event; no event may change the shared map.
        return Collections.unmodifiableMap(common);
    }

    /**
     * Initialization-on-demand holder: the JVM runs the constructor, and therefore
     * buildCommonParams, only when getInstance is first called, and class initialization makes
     * that happen once even across threads.
     */
    private static class SingletonHolder {
        private static final CommonStatistics INSTANCE = new CommonStatistics();
    }

    private static CommonStatistics getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the final payload for one event. It copies the shared parameters, adds the device id,
     * the city from ISdkConfigService and a local timestamp, then merges the caller's data. It
     * sets three more fields after the merge, so those puts replace any value the merge left under
     * the same keys. A JSONException goes to the caller.
     */
    private JSONObject buildEventJson(String eventName, JSONObject data) throws JSONException {
        // new JSONObject(Map) builds a separate object from the map's entries, so the puts below
        // never touch commonParams.
        JSONObject jsonObject = new JSONObject(commonParams);

        // Fetched on every event rather than cached in commonParams, so a device id that changes
        // after startup shows up in later events.
        String deviceID = DeviceIdUtils.getDeviceId(AdCoreConfig.getApplication());
        jsonObject.put(StringCipher.decode(""), deviceID);

        jsonObject.put(StringCipher.decode(""), ModuleService.getService(ISdkConfigService.class).getCity());


        // java.sql.Timestamp.toString renders device-local time as yyyy-mm-dd hh:mm:ss with
        // fractional seconds, so the value depends on the device time zone.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        jsonObject.put(StringCipher.decode(""), timestamp.toString());

        // The caller's data is passed first and the event object second, the same argument order
        // putEventData uses for the bean's event data.
        StatisticsDataAUtils.mergeJson(data, jsonObject);
        // A boolean computed by comparing this event's device id with a fixed value; the id itself
        // is then written again under another key.
        jsonObject.put(StringCipher.decode(""), deviceID.equals(StringCipher.decode("")));
        jsonObject.put(StringCipher.decode(""), deviceID);
        jsonObject.put(StringCipher.decode(""), true);
        // In debug builds, events whose name starts with a fixed prefix log only the caller's
        // data; all other events log the whole merged payload.
        if (AdCoreConfig.isDebug()) {
            JSONObject log = new JSONObject();

            if (eventName.startsWith(StringCipher.decode(""))) {
                log.put(eventName, data);
            } else {
                log.put(eventName, jsonObject);
            }
            LogUtils.logd(logTag, JsonUtils.formatJson(log.toString()));
        }

        return jsonObject;
    }

    /**
     * Builds the payload, submits it to WalletManager and, for two specific event names, also
     * passes it to ThirdPartyUploader. A JSONException from the build is swallowed, so that event
     * is silently dropped.
     */
    public void uploadEvent(String eventName, JSONObject data) {
        try {

            JSONObject jsonObject = buildEventJson(eventName, data);
            WalletManager.getInstance(AdCoreConfig.getApplication()).submitRecord(eventName, jsonObject);

            // The third-party upload runs after the WalletManager submission and receives the same
            // JSONObject instance.
            if (eventName.equals(StringCipher.decode("")) || eventName.equals(StringCipher.decode(""))) {
                ThirdPartyUploader.getInstance().execUpload(AdCoreConfig.getApplication(), eventName, jsonObject);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Same as uploadEvent but without the ThirdPartyUploader step; the saveAdPos* methods and
     * saveCustomEvent use this path.
     */
    public void saveEvent(String eventName, JSONObject data) {
        try {

            JSONObject jsonObject = buildEventJson(eventName, data);
            WalletManager.getInstance(AdCoreConfig.getApplication()).submitRecord(eventName, jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Static entry for callers with their own event name and data; it goes through saveEvent, so
     * the common parameters are added but no third-party upload happens.
     */
    public static void saveCustomEvent(String eventName, JSONObject data) {
        getInstance().saveEvent(eventName, data);
    }


    /**
     * Null beans are ignored. Otherwise the common ad fields are combined with request count and
     * type, start and finish times, click duration and the install flag, and uploaded. A
     * JSONException partway stops the remaining puts, and that event is not uploaded.
     */
    public static void reportAdRequest(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getUnitRequestNum());
            extra.put(StringCipher.decode(""), bean.getUnitRequestType());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            // The ad-pool position id is written only when non-null, so the key is absent rather
            // than holding null for ads outside a pool.
            if(bean.getAdpoolAdposId() != null){
                extra.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            extra.put(StringCipher.decode(""), bean.getAdClickTake());
            extra.put(StringCipher.decode(""), bean.isInstall());
            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same request-count and timing fields as reportAdRequest, with the close duration in place of
     * the click fields.
     */
    public static void reportAdCloseEvent(StatisticsAdBean bean){
        if (bean == null){
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getUnitRequestNum());
            extra.put(StringCipher.decode(""), bean.getUnitRequestType());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            extra.put(StringCipher.decode(""), bean.getAdCloseTake());
            putEventData(extra,bean);
            getInstance().uploadEvent(StringCipher.decode(""), extra);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Writes position identity, limits, config group, sub-channel and load mode into the given
     * object, plus the user's current IP and city when a user service and login result exist.
     * JSONException is caught here, so callers never see it, but the fields after the failing put
     * are missing.
     */
    private static void putPositionInfo(StatisticsAdBean bean, JSONObject jsonObject) {

        try {
            jsonObject.put(StringCipher.decode(""), bean.getPositionId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosDbId());

            // When a virtual position id is set, its id and name are reported in the shared pair
            // of keys; otherwise the real id and name fill them. With an empty virtual id and
            // position id 12, both the real-id key and this key hold 12.
            String fakePosId = bean.getvAdPosId();
            if (TextUtils.isEmpty(fakePosId)) {
                jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
                jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
            } else {
                jsonObject.put(StringCipher.decode(""), fakePosId);
                jsonObject.put(StringCipher.decode(""), bean.getvAdPosName());
            }
            // The real position name is written under its own key whatever the branch above chose,
            // so the real name is still there when the virtual name is used.
            jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
            jsonObject.put(StringCipher.decode(""), bean.getAdPositionType());
            jsonObject.put(StringCipher.decode(""), bean.getAdPositionTypeName());
            jsonObject.put(StringCipher.decode(""), bean.getShowLimit());
            jsonObject.put(StringCipher.decode(""), bean.getEcpmLimit());
            jsonObject.put(StringCipher.decode(""), AdLoaderConfig.getInstance().getConfigGroup());
            jsonObject.put(StringCipher.decode(""), AdCoreConfig.getParams().getSubChannel());
            jsonObject.put(StringCipher.decode(""), bean.getLoadMode());
            // Both request ids are optional and written only when non-empty, so their keys appear
            // only for ads that supply them.
            if (! TextUtils.isEmpty(bean.getCsjRequestId())) {
                jsonObject.put(StringCipher.decode(""), bean.getCsjRequestId());
            }
            if (! TextUtils.isEmpty(bean.getPlacementRequestId())) {
                jsonObject.put(StringCipher.decode(""), bean.getPlacementRequestId());
            }

            // The IP and city come from the stored login result, not from the device; if the
            // service or the result is null both keys are left out.
            IUserService wxService= ModuleService.getService(IUserService.class);
            if (wxService != null) {
                WxUserLoginResult result = wxService.getWxUserInfo();
                if (result != null){
                    String userIp = result.getCurrentIp();
                    String city = result.getCurrentCity();
                    jsonObject.put(StringCipher.decode(""), userIp);
                    jsonObject.put(StringCipher.decode(""), city);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Records how long the request took, together with the caller's resultCode; unlike
     * reportAdRequest it has no request count or type.
     */
    public static void reportAdRequestTake(StatisticsAdBean bean, int resultCode) {

        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            extra.put(StringCipher.decode(""), bean.getAdRequestTake());
            extra.put(StringCipher.decode(""), resultCode);
            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * No try block is needed because putCommonAdInfo and putEventData catch their own
     * JSONExceptions; this holds for reportAdFill, reportAdShow and reportAdPrepare too.
     */
    public static void reportAdCache(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();

        putCommonAdInfo(bean, extra);
        putEventData(extra,bean);

        getInstance().uploadEvent(StringCipher.decode(""), extra);
    }
    /**
     * Carries only the common ad fields and event data, the same as reportAdCache, under its own
     * event name.
     */
    public static void reportAdFill(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();

        putCommonAdInfo(bean, extra);
        putEventData(extra,bean);

        getInstance().uploadEvent(StringCipher.decode(""), extra);
    }
    /**
     * Same shape as reportAdCache and reportAdFill: common fields plus event data, nothing
     * event-specific.
     */
    public static void reportAdShow(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();

        putCommonAdInfo(bean, extra);
        putEventData(extra,bean);

        getInstance().uploadEvent(StringCipher.decode(""), extra);
    }

    /**
     * Same common-fields-only payload as the three methods above.
     */
    public static void reportAdPrepare(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();

        putCommonAdInfo(bean, extra);
        putEventData(extra,bean);

        getInstance().uploadEvent(StringCipher.decode(""), extra);
    }


    /**
     * Request-count and timing fields plus the time taken until the rewarded ad was closed.
     */
    public static void reportRewardCloseTake(StatisticsAdBean bean) {

        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getUnitRequestNum());
            extra.put(StringCipher.decode(""), bean.getUnitRequestType());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            extra.put(StringCipher.decode(""), bean.getAdRewardCloseTake());
            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same fields as reportRewardCloseTake, except the reward duration replaces the close
     * duration.
     */
    public static void reportRewardTake(StatisticsAdBean bean) {

        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getUnitRequestNum());
            extra.put(StringCipher.decode(""), bean.getUnitRequestType());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            extra.put(StringCipher.decode(""), bean.getAdRewardTake());
            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the same fields as reportAdRequest, including the optional ad-pool position id and
     * the install flag.
     */
    public static void reportAdClick(StatisticsAdBean bean) {

        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getUnitRequestNum());
            extra.put(StringCipher.decode(""), bean.getUnitRequestType());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null){
                extra.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            extra.put(StringCipher.decode(""), bean.getAdClickTake());
            extra.put(StringCipher.decode(""), bean.isInstall());
            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void ignoreEvent(StatisticsAdBean adOrangeData) {
    }

    /**
     * Decides whether a failure is uploaded. If the bean is not flagged for source-request upload,
     * the failure is only logged in debug and never uploaded. Otherwise it is uploaded unless the
     * strategy type matches a fixed value, the priority differs from a fixed value and the code
     * and message are not in the ignore table; that case is only logged in debug.
     */
    public static void reportAdFailure(StatisticsAdBean bean, int resultCode, String resultMessage) {
        if (bean == null) {
            return;
        }

        // The early return keeps these failures out of both WalletManager and the third-party
        // upload; the debug log is the only trace.
        if (!bean.isSourceRequestUpload()){
            if (AdCoreConfig.isDebug()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    putCommonAdInfo(bean, jsonObject);
                    jsonObject.put(StringCipher.decode(""), resultCode);
                    jsonObject.put(StringCipher.decode(""), resultMessage);
                    jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                    jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                    jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

                    JSONObject jsonUpload = new JSONObject();
                    jsonUpload.put(StringCipher.decode(""), StringCipher.decode(""));
                    jsonUpload.put(StringCipher.decode(""), jsonObject);
                    LogUtils.logd(logTag, JsonUtils.formatJson(jsonUpload.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Only beans of one strategy type get the priority and ignore-list checks; beans of any
        // other type skip straight to the upload below.
        if (bean.getStgType().equals(StringCipher.decode(""))) {
            if (!StringCipher.decode("").equals(bean.getPriority())) {
                // Here an ignorable error is the one that goes on to be uploaded, while a
                // non-ignorable error is only logged. For example, a code found in the table with
                // a matching message falls through to the upload.
                if (!isIgnoredError(resultCode, resultMessage)) {
                    if (AdCoreConfig.isDebug()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            putCommonAdInfo(bean, jsonObject);
                            jsonObject.put(StringCipher.decode(""), resultCode);
                            jsonObject.put(StringCipher.decode(""), resultMessage);
                            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

                            JSONObject jsonUpload = new JSONObject();
                            jsonUpload.put(StringCipher.decode(""), StringCipher.decode(""));
                            jsonUpload.put(StringCipher.decode(""), jsonObject);
                            LogUtils.logd(logTag, JsonUtils.formatJson(jsonUpload.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            }else{
                // A bean with the fixed priority value is logged at info level and then uploaded
                // without consulting the ignore table.
                LogUtils.logi(logTag,StringCipher.decode(""));
            }
        }

        // Upload path shared by all cases that did not return above: common ad fields, result code
        // and message, timing, then the bean's event data.
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), resultCode);
            extra.put(StringCipher.decode(""), resultMessage);
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            extra.put(StringCipher.decode(""), bean.getAdRequestTake());

            putEventData(extra,bean);
            getInstance().uploadEvent(StringCipher.decode(""), extra);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reports a cache comparison for a position. It uses putPositionInfo plus explicit source,
     * strategy and ecpm fields instead of putCommonAdInfo, and adds both the cached and the
     * current placement's id, source, ecpm and priority.
     */
    public static void reportStratifyCache(StatisticsAdBean bean, long stratifyBestWaiting) {
        JSONObject extra = new JSONObject();
        try {
            putPositionInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getSourceId());
            extra.put(StringCipher.decode(""), bean.getPlacementId());
            extra.put(StringCipher.decode(""), bean.getStgId());
            extra.put(StringCipher.decode(""), bean.getStgName());
            extra.put(StringCipher.decode(""), bean.getCrowdId());
            extra.put(StringCipher.decode(""), bean.getAdModule());
            extra.put(StringCipher.decode(""), bean.getAdModuleName());
            extra.put(StringCipher.decode(""), bean.getStgType());

            extra.put(StringCipher.decode(""), bean.getAdEcpm());
            extra.put(StringCipher.decode(""), bean.getAdEcpmReveal());

            extra.put(StringCipher.decode(""), bean.getFillCount());
            extra.put(StringCipher.decode(""), bean.getUnitRequestNum());
            extra.put(StringCipher.decode(""), bean.getUnitRequestType());
            extra.put(StringCipher.decode(""), bean.getPriority());
            extra.put(StringCipher.decode(""), bean.getWeight());
            extra.put(StringCipher.decode(""), bean.getStratifyBestWaiting());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            // The bean's own waiting value is written earlier, and this separate argument is
            // written here as well, so callers can report a value different from the bean's.
            extra.put(StringCipher.decode(""), stratifyBestWaiting);
            extra.put(StringCipher.decode(""), bean.getSessionId());
            extra.put(StringCipher.decode(""), bean.getCachePlacementId());
            extra.put(StringCipher.decode(""), bean.getCacheSourceId());
            // An ecpm of -1 means no value, and the key is left out. The current placement's ecpm
            // below uses the same rule, so a cached ecpm of -1 with a current ecpm of 35 writes
            // only the current one.
            if(bean.getCachePlacementEcpm() != -1){
                extra.put(StringCipher.decode(""), bean.getCachePlacementEcpm());
            }
            extra.put(StringCipher.decode(""), bean.getCachePlacementPriority());
            extra.put(StringCipher.decode(""), bean.getCurrentPlacementId());
            extra.put(StringCipher.decode(""), bean.getCurrentSourceId());
            if(bean.getCurrentPlacementEcpm() != -1){
                extra.put(StringCipher.decode(""), bean.getCurrentPlacementEcpm());
            }
            extra.put(StringCipher.decode(""), bean.getCurrentPlacementPriority());

            // The cache duration is written only when positive, so 0 or negative durations leave
            // the key absent.
            if(bean.getCacheTake() > 0){
                extra.put(StringCipher.decode(""), bean.getCacheTake());
            }
            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // A code maps to one accepted message, several separated ones, or any message when empty.
    private static boolean isIgnoredError(int resultCode, String resultMessage) {
        // Codes not in the table return false right away, so an unknown code such as 12345 is
        // never ignorable whatever its message.
        if (resultCodeMessages.containsKey(resultCode)) {
            String message = resultCodeMessages.get(resultCode);
            if (TextUtils.isEmpty(message)) {
                return true;
            }
            if(message != null){
                if(message.contains(StringCipher.decode("")))
                {
                    // String.split treats the separator as a regular expression. Each piece is
                    // compared with equals, so the result message must match one piece exactly,
                    // including case and spaces.
                    String[] messages = message.split(StringCipher.decode(""));
                    for (String temp:messages) {
                        if (temp.equals(resultMessage)){
                            return true;
                        }
                    }
                }else
                {
                    if (message.equals(resultMessage)) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * A JSONException while filling fields is caught before saving, so the partly filled object is
     * still saved through saveEvent.
     */
    public static void saveAdPosResult(AdPosStatisticsBean bean) {
        JSONObject extra = new JSONObject();
        try {
            putPositionBeanInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getResultCode());
            extra.put(StringCipher.decode(""), bean.getResultMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringCipher.decode(""), extra);
    }

    /**
     * Saves only the position id, session id and position id fields; like saveAdPosResult, a put
     * failure still saves whatever was written.
     */
    public static void saveAdPosSession(AdPosStatisticsBean bean) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringCipher.decode(""), bean.getAdPosId());
            extra.put(StringCipher.decode(""), bean.getSessionId());
            extra.put(StringCipher.decode(""), bean.getPositionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringCipher.decode(""), extra);
    }

    /**
     * Position fields plus start, finish and elapsed time, saved through saveEvent, so there is no
     * third-party upload.
     */
    public static void saveAdPosTiming(AdPosStatisticsBean bean) {
        JSONObject extra = new JSONObject();
        try {
            putPositionBeanInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getStartTime());
            extra.put(StringCipher.decode(""), bean.getFinishTime());
            extra.put(StringCipher.decode(""), bean.getTake());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringCipher.decode(""), extra);
    }

    /**
     * Serializes the whole bean with fastjson, keeping only the fields JsonFieldFilter lets
     * through for the bean's class, then parses the string back into an org.json JSONObject for
     * uploadEvent. A parse failure is printed and nothing is uploaded.
     */
    public static void reportBeanEvent(StatisticsEventBean bean) {
        String json = JSON.toJSONString(bean, new JsonFieldFilter(bean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject extra = new JSONObject(json);
            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike putPositionInfo, this helper does not catch JSONException; it goes to the saveAdPos*
     * caller, which stops adding fields but still saves.
     */
    private static void putPositionBeanInfo(AdPosStatisticsBean bean, JSONObject extra) throws JSONException {
        extra.put(StringCipher.decode(""), bean.getAdPosId());
        extra.put(StringCipher.decode(""), bean.getSessionId());
        extra.put(StringCipher.decode(""), bean.getPositionId());
        extra.put(StringCipher.decode(""), bean.getAdPosName());
        extra.put(StringCipher.decode(""), bean.getAdPositionType());
        extra.put(StringCipher.decode(""), bean.getAdPositionTypeName());
        // Same virtual-position rule as putPositionInfo: a non-empty virtual id replaces the real
        // id and name in the shared pair of keys.
        if (TextUtils.isEmpty(bean.getVAdPosId())) {
            extra.put(StringCipher.decode(""), bean.getAdPosId());
            extra.put(StringCipher.decode(""), bean.getAdPosName());
        } else {
            extra.put(StringCipher.decode(""), bean.getVAdPosId());
            extra.put(StringCipher.decode(""), bean.getVAdPosName());
        }
        extra.put(StringCipher.decode(""), bean.getStgId());
        extra.put(StringCipher.decode(""), bean.getStgName());
        extra.put(StringCipher.decode(""), bean.getAdModule());
        extra.put(StringCipher.decode(""), bean.getAdModuleName());
        extra.put(StringCipher.decode(""), bean.getCrowdId());
        extra.put(StringCipher.decode(""), bean.getStgType());
    }


    /**
     * Common ad fields plus impression type, order, timing, impression duration and the ad-pool
     * position id when non-null.
     */
    public static void reportAdWin(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getImpressionType());
            extra.put(StringCipher.decode(""), bean.getImpressionOrder());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null){
                extra.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            extra.put(StringCipher.decode(""), bean.getAdImpressionTake());
            // The winning ad-pool cache ecpm uses -1 for no value and is written only when it
            // differs from -1.
            if(bean.getWinAdPoolCachePlacementEcpm() != -1){
                extra.put(StringCipher.decode(""), bean.getWinAdPoolCachePlacementEcpm());
            }

            putEventData(extra,bean);

            getInstance().uploadEvent(StringCipher.decode(""), extra);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the impression payload with the caller's code and message, today's and total
     * impression counts and the optional pool fields, then picks the event name from the code.
     */
    public static void reportAdImpression(StatisticsAdBean bean, int code, String msg) {
        if (bean == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {

            putCommonAdInfo(bean, extra);
            extra.put(StringCipher.decode(""), code);
            extra.put(StringCipher.decode(""), msg);
            extra.put(StringCipher.decode(""), bean.getImpressionType());
            extra.put(StringCipher.decode(""), bean.getImpressionOrder());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null){
                extra.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            extra.put(StringCipher.decode(""), bean.getAdImpressionTake());
            if(bean.getAdPoolCachePlacementEcpm() != -1){
                extra.put(StringCipher.decode(""), bean.getAdPoolCachePlacementEcpm());
            }
            extra.put(StringCipher.decode(""), bean.getTodayImpTimes());
            extra.put(StringCipher.decode(""), bean.getTotalImpTimes());
            putEventData(extra,bean);

            // Code 200 selects the first event name and every other code the second. For example,
            // 200 goes to the first and 500 to the second, with the same payload.
            if (code == 200) {
                getInstance().uploadEvent(StringCipher.decode(""), extra);
            } else {
                getInstance().uploadEvent(StringCipher.decode(""), extra);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Position and strategy fields with the config result code, message, timing and session id. A
     * JSONException skips the remaining fields, but event data is still merged and the object is
     * still uploaded.
     */
    public static void reportConfigResult(StatisticsAdBean bean) {
        JSONObject extra = new JSONObject();
        try {
            putPositionInfo(bean, extra);
            extra.put(StringCipher.decode(""), bean.getStgType());
            extra.put(StringCipher.decode(""), bean.getStgId());
            extra.put(StringCipher.decode(""), bean.getStgName());
            extra.put(StringCipher.decode(""), bean.getCrowdId());
            extra.put(StringCipher.decode(""), bean.getAdModule());
            extra.put(StringCipher.decode(""), bean.getAdModuleName());
            extra.put(StringCipher.decode(""), bean.getConfigResultCode());
            extra.put(StringCipher.decode(""), bean.getConfigResultMessage());
            extra.put(StringCipher.decode(""), bean.getStartRequestTime());
            extra.put(StringCipher.decode(""), bean.getFinishRequestTime());
            extra.put(StringCipher.decode(""), bean.getAdRequestTake());
            extra.put(StringCipher.decode(""), bean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Placed outside the try block, so the bean's event data is merged even when a put above
        // failed.
        putEventData(extra,bean);

        getInstance().uploadEvent(StringCipher.decode(""), extra);
    }

    /**
     * Shared by most report methods. It writes position info first, then source, mediation,
     * strategy, ad and session fields. Optional values are added only when present, so events for
     * ads without app, title or SDK details simply lack those keys. JSONException is caught here.
     */
    private static void putCommonAdInfo(StatisticsAdBean bean, JSONObject extra) {
        putPositionInfo(bean, extra);
        try {
            extra.put(StringCipher.decode(""), bean.getSourceId());
            extra.put(StringCipher.decode(""), bean.getPlacementId());
            extra.put(StringCipher.decode(""), bean.getMediation());
            extra.put(StringCipher.decode(""), bean.getMediationId());
            extra.put(StringCipher.decode(""), bean.getStgId());
            extra.put(StringCipher.decode(""), bean.getStgName());
            extra.put(StringCipher.decode(""), bean.getCrowdId());
            extra.put(StringCipher.decode(""), bean.getAdModule());
            extra.put(StringCipher.decode(""), bean.getAdModuleName());
            extra.put(StringCipher.decode(""), bean.getStgType());

            // -1 marks no waiting value, and the key is left out in that case.
            long stratifyBestWaiting = bean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                extra.put(StringCipher.decode(""), stratifyBestWaiting);
            }

            // Each optional string, from the advertiser ids down to the description, is written
            // only when non-empty, so empty strings and nulls both leave the key absent.
            if(!TextUtils.isEmpty(bean.getAderIds())){
                extra.put(StringCipher.decode(""), bean.getAderIds());
            }

            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                extra.put(StringCipher.decode(""), bean.getAdAppName());
            }

            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                extra.put(StringCipher.decode(""), bean.getAdAppPackageName());
            }

            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                extra.put(StringCipher.decode(""), bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                extra.put(StringCipher.decode(""), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                extra.put(StringCipher.decode(""), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                extra.put(StringCipher.decode(""), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                extra.put(StringCipher.decode(""), bean.getAdDesc());
            }
            // The promotion ecpm is an object, and null leaves its key absent; the ecpm, reveal
            // and ad type below are written on every event.
            if(bean.getPromotionPrdEcpm() != null){
                extra.put(StringCipher.decode(""), bean.getPromotionPrdEcpm());
            }
            extra.put(StringCipher.decode(""), bean.getAdEcpm());
            extra.put(StringCipher.decode(""), bean.getAdEcpmReveal());
            extra.put(StringCipher.decode(""), bean.getAdType());

            String adStyleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                extra.put(StringCipher.decode(""), adStyleName);
            }
            extra.put(StringCipher.decode(""), bean.getAdStyle());
            extra.put(StringCipher.decode(""), bean.getAdMode());

            extra.put(StringCipher.decode(""), bean.getPriority());
            extra.put(StringCipher.decode(""), bean.getWeight());
            extra.put(StringCipher.decode(""), bean.getSessionId());
            extra.put(StringCipher.decode(""), bean.getReqSessionId());
            if (! TextUtils.isEmpty(bean.getSourceSessionId())) {
                extra.put(StringCipher.decode(""), bean.getSourceSessionId());
            }


            // The SDK version code is written only when the version name is non-empty, so the code
            // never appears without its name.
            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                extra.put(StringCipher.decode(""), bean.getAdSdkVersionCode());
                extra.put(StringCipher.decode(""), bean.getAdSdkVersionName());
            }

            // The fill type is likewise tied to the fill position: both are written when the
            // position is non-empty, otherwise neither.
            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                extra.put(StringCipher.decode(""), bean.getFillType());
                extra.put(StringCipher.decode(""), bean.getFillAdpos());
            }

            // The A/B debug flag is written on every event, true or false; the debug ecpm is added
            // only when the flag is true and a value is set.
            boolean isAbDebug = AdLoaderConfig.isAbDebug();
            extra.put(StringCipher.decode(""), isAbDebug);

            if (isAbDebug) {
                Double adEcpmDebug = AdLoaderConfig.getDebugEcpm();
                if (adEcpmDebug != null) {
                    extra.put(StringCipher.decode(""), adEcpmDebug.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the bean's event-data object into extra when it exists; each caller invokes it after
     * its fixed fields, so what happens to duplicate keys depends on mergeJson.
     */
    private static void putEventData(JSONObject extra,StatisticsAdBean bean){
        if(bean.getEventDataJsonObject() != null){
            StatisticsDataAUtils.mergeJson(bean.getEventDataJsonObject(), extra);
        }
    }

    /**
     * Minimal session record: position id, session id, config group and sub-channel, plus the
     * bean's event data, uploaded through uploadEvent.
     */
    public static void reportAdPosSession(StatisticsAdBean bean){
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringCipher.decode(""), bean.getAdPosId());
            extra.put(StringCipher.decode(""), bean.getSessionId());
            extra.put(StringCipher.decode(""), AdLoaderConfig.getInstance().getConfigGroup());
            extra.put(StringCipher.decode(""), AdCoreConfig.getParams().getSubChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(extra,bean);
        getInstance().uploadEvent(StringCipher.decode(""), extra);
    }

    /**
     * Delegates to SceneUtil so session ids in statistics come from the same generator as other
     * session ids in the SDK.
     */
    public static String newSessionId() {
        return SceneUtil.newSessionId();
    }


}
