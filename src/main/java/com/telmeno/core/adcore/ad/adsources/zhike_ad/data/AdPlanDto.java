package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.common.CommonAdDownloadInfo;

import java.io.Serializable;

/** An ad plan: the app it offers and the statistics of the ad that carried it (fastjson bean). */
public class AdPlanDto implements Serializable {

    private CommonAdDownloadInfo commonAdDownloadInfo;
    private StatisticsAdBean statisticsAdBean;

    public CommonAdDownloadInfo getCommonAdDownloadInfo() { return commonAdDownloadInfo; }
    public void setCommonAdDownloadInfo(CommonAdDownloadInfo info) { this.commonAdDownloadInfo = info; }
    public StatisticsAdBean getStatisticsAdBean() { return statisticsAdBean; }
    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) { this.statisticsAdBean = statisticsAdBean; }
}
