/*
 * Keeps one process-wide map from an origin ad code to its StatisticsAdBean, created lazily
 * through double-checked getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class StatisticsAdCache {

    private static volatile StatisticsAdCache instance;

    private LinkedTreeMap<String, StatisticsAdBean> beanMap = new LinkedTreeMap<>();

    public static StatisticsAdCache getInstance(){
        if (instance == null){
            synchronized (StatisticsAdCache.class){
                if (instance == null){
                    instance = new StatisticsAdCache();
                }
            }
        }
        return instance;
    }

    public StatisticsAdBean getBean(String origin_ad_code) {
        // A null or empty code returns null without touching the map.
        if (TextUtils.isEmpty(origin_ad_code))  return null;
        return beanMap.get(origin_ad_code);
    }

    public void putBean(String origin_ad_code, StatisticsAdBean statisticsAdBean) {
        // Stores without a lock or a check for empty codes; a later put with the same code
        // replaces the earlier bean.
        beanMap.put(origin_ad_code, statisticsAdBean);
    }
}
