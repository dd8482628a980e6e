package unnamed;

import android.os.SystemClock;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * A loader in a cache pool. Pools keep these sorted with the highest eCPM first; two infos are the
 * same entry when they hold the same loader. A cached loader is valid for VALID_MILLIS after it was cached.
 */
public class AdSourceInfo implements Comparable<AdSourceInfo> {

    public static final long VALID_MILLIS = 30 * 60 * 1000L;

    public final AdLoader adLoader;

    private AdSourceInfo(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public static AdSourceInfo wrap(AdLoader loader) {
        return new AdSourceInfo(loader);
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - adLoader.getCacheTime() > VALID_MILLIS;
    }

    @Override
    public int compareTo(AdSourceInfo other) {
        if (adLoader == other.adLoader) {
            return 0;
        }
        int byEcpm = Double.compare(other.adLoader.getEcpm(), adLoader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        int byTime = Long.compare(adLoader.getCacheTime(), other.adLoader.getCacheTime());
        if (byTime != 0) {
            return byTime;
        }
        return Integer.compare(System.identityHashCode(adLoader), System.identityHashCode(other.adLoader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSourceInfo && ((AdSourceInfo) o).adLoader == adLoader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(adLoader);
    }

    @Override
    public String toString() {
        return "AdSourceInfo{position=" + adLoader.getPositionId() + ", ecpm=" + adLoader.getEcpm() + "}";
    }
}
