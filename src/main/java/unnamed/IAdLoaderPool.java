/*
 * A cache contract for AdLoader objects keyed by ad code id. Each code also has a separate shared
 * loader slot and a set of ad sources, and a loader can be found by its source and code pair.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The shared ad-code cache pool (AdLoaderPool2), also AdCachePool's shared strategy. */
public interface IAdLoaderPool {
    AdLoader getAdLoader(String adCodeId);

    boolean hasAdLoader(String adCodeId);

    void putAdLoader(String adCodeId, AdLoader adLoader);

    boolean containsWorker(String adSource, String adCodeId);

    void putSharedAdLoader(String adCodeId, AdLoader adLoader);

    AdLoader getSharedAdLoader(String adCodeId);

    Set<AdSourceInfo> getWorkerSet(String adCodeId);

    void refreshWorkers(String adCodeId, AdLoaderRegistry adLoaderRegistry);

    AdLoader getAdLoaderByWorker(String adCodeId, String adSource);

    void setAdLoader(String adCode, AdLoader adLoader);

    void removeAdLoader(String adCode);
}
