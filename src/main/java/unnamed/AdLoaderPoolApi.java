/*
 * Declares the loader pool's operations, keyed by position id or key, and defines no behaviour
 * itself.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The position and high-eCPM cache pool (AdLoaderPool). */
public interface AdLoaderPoolApi {
    void cacheHighEcpmLoader(String posId, AdLoader adLoader);

    void removeLoaders(String key);

    AdLoader getLoader(String posId);

    void putLoader(String key, AdLoader loader);

    boolean hasLoader2(String posId);

    /**
     * Gives AdSourceInfo entries, which order highest eCPM first and count as equal only when they
     * hold the same loader.
     */
    Set<AdSourceInfo> getLoaderSet2(String key);

    AdLoader getLoaderCopy(String posId);

    void setPositionConfig(String posId, AdLoaderRegistry positionConfig);

    AdLoader findLoader(String key, String sourceCode);

    void cacheLoaderForPosition(String posId, AdLoader adLoader);
}
