package unnamed;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

/** An ad click that should lead to an install: the package, when it was clicked, and the ad's statistics. */
public class InstallTask {

    private final String packageName;
    private final long clickTime;
    public final StatisticsAdBean statisticsBean;

    public InstallTask(String packageName, long clickTime, StatisticsAdBean statisticsBean) {
        this.packageName = packageName;
        this.clickTime = clickTime;
        this.statisticsBean = statisticsBean;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }
}
