/*
 * Wraps the ad config network controller in a process-wide singleton. Each JSON response is parsed
 * with fastjson into a config bean and handed to the caller's listener, and most fetches pass
 * Volley errors on as their message. Position configs take a longer path: a successful response is
 * dispatched and then saved through AdCacheStore, and on a network error the saved copy is
 * dispatched instead, marked as local. Before the listener sees a position config, dispatchResult
 * copies the position's shared fields into every ad and bid item. High-eCPM configs get the same
 * copying, with the pool id standing in for the position ids.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.data.AdDataResponse;
import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PreLoadBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.QuavafenServerError;
import com.quavafen.template.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRepository {
    
    private static final String TAG = StringCipher.decrypt("");
    
    /** 单例实例 */
    private static volatile ConfigRepository instance;
    
    /** 应用上下文 */
    private Context context;
    
    /** 网络 API */
    private AdConfigNetController api;
    
    /**
     * 私有构造器，防止外部直接创建
     * 
     * @param context 上下文
     */
    private ConfigRepository(Context context) {
        // 使用 ApplicationContext 避免内存泄漏
        this.context = context.getApplicationContext();
        // 初始化 API
        this.api = new AdConfigNetController(this.context);
        // Runs once, when getInstance first builds the singleton, after the application context
        // and controller are set.
        setup();
    }
    
    /**
     * 获取单例实例（双重检查锁定）
     * 
     * @param context 上下文
     * @return ConfigRepository 实例
     */
    public static ConfigRepository getInstance(Context context) {
        // The context is used only on the first call; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取广告信息
     * 
     * @param listener 回调监听器
     */
    public void fetchAdInfo(ICommonRequestListener<AdDataResponse> listener) {
        // The parsed bean goes straight to onSuccess with no null check, and a Volley error
        // reaches onFail only as its message.
        api.requestConfig(
            (JSONObject response) -> {
                AdDataResponse config = JSON.parseObject(response.toString(), AdDataResponse.class);
                listener.onSuccess(config);
            },
            (VolleyError error) -> {
                listener.onFail(error.getMessage());
            }
        );
    }
    
    /**
     * 获取广告全局配置
     * 
     * @param listener 回调监听器
     */
    public void fetchGlobalConfig(ICommonRequestListener<GlobalConfigBean> listener) {
        // Same shape as fetchAdInfo, but through requestNewConfig and parsed as GlobalConfigBean.
        api.requestNewConfig(
            (JSONObject response) -> {
                GlobalConfigBean config = JSON.parseObject(response.toString(), GlobalConfigBean.class);
                listener.onSuccess(config);
            },
            (VolleyError error) -> {
                listener.onFail(error.getMessage());
            }
        );
    }
    
    /**
     * 获取广告加载配置
     * 
     * @param listener 回调监听器
     */
    public void fetchAdLoaderConfig(ICommonRequestListener<AdLoaderConfigBean> listener) {
        // Same shape again, through requestWithDeviceInfo and parsed as AdLoaderConfigBean.
        api.requestWithDeviceInfo(
            (JSONObject response) -> {
                AdLoaderConfigBean config = JSON.parseObject(response.toString(), AdLoaderConfigBean.class);
                listener.onSuccess(config);
            },
            (VolleyError error) -> {
                listener.onFail(error.getMessage());
            }
        );
    }
    
    /**
     * 获取预加载配置
     * 
     * @param listener 回调监听器
     */
    public void fetchPreLoadConfig(ICommonRequestListener<PreLoadBean> listener) {
        api.requestSync(
            (JSONObject response) -> {
                PreLoadBean config = JSON.parseObject(response.toString(), PreLoadBean.class);
                // Unlike the fetches above, a null parse result here is reported through onFail
                // with a fixed message.
                if (config != null) {
                    listener.onSuccess(config);
                } else {
                    listener.onFail(StringCipher.decrypt(""));
                }
            },
            (VolleyError error) -> {
                listener.onFail(error.getMessage());
            }
        );
    }

    /**
     * 获取高价库广告配置
     * 
     * @param listener 回调监听器
     */
    public void fetchHighEcpmConfig(ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        api.requestReport(
            (JSONObject response) -> {
                // The raw response is post-processed in handleHighEcpmResponse before the listener
                // is called.
                handleHighEcpmResponse(listener, response);
            },
            (VolleyError error) -> {
                listener.onFail(error.getMessage());
            }
        );
    }
    
    /**
     * 处理高价库广告配置的响应
     * 
     * @param listener 回调监听器
     * @param response 配置对象
     */
    private void handleHighEcpmResponse(ICommonRequestListener listener, JSONObject response) {
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> success = config.successConfigs;
            if (success != null) {
                // For each item, the pool id becomes both the CP and V position ids and the pool
                // name becomes the position name; those values are then copied into the item's ad
                // and bid configs.
                for (PositionConfigBean item : success) {
                    item.setCpAdPosId(item.getAdPoolId());
                    item.setVAdPosId(item.getAdPoolId());
                    item.setAdPosName(item.getAdPoolName());
                    // The product id is passed as null, so items in high-eCPM configs carry no
                    // product id.
                    applyPositionDefaults(null, item.getAdPoolId(), item, item.getAdConfig());
                    applyPositionDefaults(null, item.getAdPoolId(), item, item.getBidConfigs());

                }
            }
            List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> failure = config.errorConfigs;
            if (failure != null) {
                // Error items get exactly the same treatment as success items.
                for (PositionConfigBean item : failure) {
                    item.setCpAdPosId(item.getAdPoolId());
                    item.setVAdPosId(item.getAdPoolId());
                    item.setAdPosName(item.getAdPoolName());
                    applyPositionDefaults(null, item.getAdPoolId(), item, item.getAdConfig());
                    applyPositionDefaults(null, item.getAdPoolId(), item, item.getBidConfigs());
                }
            }
        }
        // Called even when parsing gave null, so the listener can receive a null config.
        listener.onSuccess(config);

    }

    /**
     * 获取广告位配置
     * 
     * @param adProductID 广告产品 ID
     * @param adPositionId 广告位 ID
     * @param listener 回调监听器
     */
    public void fetchPositionConfig(String adProductID, String adPositionId , PositionConfigCallback listener) {
        // adPositionId is both the request parameter and the AdCacheStore key that the error path
        // reads back.
        api.requestWithParam(
            adPositionId,
            (JSONObject response) -> {
                handleConfigResponse(adProductID, adPositionId, listener, response);
            },
            (VolleyError error) -> {
                handleConfigError(adPositionId, adProductID, listener, error);
            }
        );
    }

    /**
     * 获取广告产品 ID 与广告位 ID 的对应关系
     * 
     * @param listener 回调监听器
     */
    public void fetchAdProdIdMapping(ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        api.requestUpdate(
            (JSONObject response) -> {
                // A response without the expected array is reported as a failure with a null
                // message, and so is every network error, so the caller gets no error detail.
                JSONArray array = response.optJSONArray(StringCipher.decrypt(""));
                if (array == null) {
                    listener.onFail(null);
                } else {
                    listener.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
                }
            },
            (VolleyError error) -> {
                listener.onFail(null);
            }
        );
    }
    
    /**
     * 处理广告位配置的响应
     * 
     * @param listener 回调监听器
     * @param response 配置对象
     */
    private void handleConfigResponse(String adProductId, String adPositionId, PositionConfigCallback listener, JSONObject response) {
        PositionConfigBean config = null;
        if (response != null) {
            config = JSON.parseObject(response.toString(), PositionConfigBean.class);
            // A config built from a network response is flagged as not coming from the local
            // cache.
            config.setLocalCacheConfig(false);
        }
        dispatchResult(adProductId, adPositionId, listener, config);
        // Runs after dispatch, so the object passed here is the same one dispatchResult has
        // already filled with position defaults.
        AdCacheStore.savePositionConfig(adPositionId, config);
    }

    /**
     * 将广告位的公共字段写入每个配置项。
     */
    private void applyPositionDefaults(String adProductId, String adPositionId, PositionConfigBean config,
                                       ArrayList<PositionConfigBean.PositionConfigItem> adConfigList) {
        // A missing list is skipped, so a config with ad items but no bid items still gets its ad
        // items filled.
        if (adConfigList == null) {
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : adConfigList) {
            // Each item is overwritten with the position-level values. The position's show limit
            // becomes the item's max show count, and the product and position ids come from the
            // arguments.
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(adProductId);
            item.setAdPositionID(adPositionId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
        }
    }

    /**
     * 统一的结果分发逻辑，方便在缓存读取和网络刷新时复用。
     */
    private void dispatchResult(String adProductId, String adPositionId, PositionConfigCallback listener, PositionConfigBean config) {
        // With no listener the method returns before any defaults are applied to the items.
        if (listener == null) {
            return;
        }
        if (config == null) {
            // A null config fails with code -1.
            listener.onLoadFailed(-1, StringCipher.decrypt(""));
            return;
        }

        // An empty config still counts as success if it has a stg id, and it is passed on without
        // defaults applied; without a stg id it fails with code -1.
        if (config.isEmpty()) {
            boolean hasStgId = !TextUtils.isEmpty(config.getStgId());
            if (hasStgId) {
                listener.onConfigLoaded(config);
            } else {
                listener.onLoadFailed(-1, StringCipher.decrypt(""));
            }
            return;
        }
        // 设置公共默认值
        applyPositionDefaults(adProductId, adPositionId, config, config.getAdConfig());
        applyPositionDefaults(adProductId, adPositionId, config, config.getBidConfigs());
        listener.onConfigLoaded(config);
    }
    
    /**
     * 处理广告位配置的错误
     * 
     * @param listener 回调监听器
     * @param error 错误对象
     */
    private void handleConfigError(String adPositionId, String adProductId, PositionConfigCallback listener, VolleyError error) {
        // The copy saved from the last successful response takes precedence over the error. It is
        // flagged as local and goes through the same dispatch, so the listener sees a success.
        PositionConfigBean cached = AdCacheStore.loadPositionConfig(adPositionId);
        if (cached != null) {
            cached.setLocalCacheConfig(true);
            dispatchResult(adProductId, adPositionId, listener, cached);
            return;
        }

        String errorMsg = error.getMessage();
        // Without a saved copy the error is reported. The code stays -1 except for server errors,
        // which supply their own code, and parse errors get their stack trace appended to the
        // message.
        int errorCode = -1;
        
        if (error instanceof QuavafenServerError) {
            errorMsg = StringCipher.decrypt("") + errorMsg;
            QuavafenServerError serverError = (QuavafenServerError) error;
            errorCode = serverError.getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            // Each stack frame is appended after a prefix, building one long message string.
            for (StackTraceElement se : error.getStackTrace()) {
                sb.append(StringCipher.decrypt("")).append(se.toString());
            }
            errorMsg = errorMsg + sb.toString();
        }

        // The listener is checked for null only here, after the cache lookup has already run.
        if (listener != null) {
            listener.onLoadFailed(errorCode, errorMsg);
        }
    }
    
    /**
     * 执行 setup 操作
     */
    private void setup() {
    }
}
