/*
 * Gives AdCachePool a position-keyed API: each method prepends the same StringCipher constant to
 * the caller's id and delegates to the matching inherited cache operation, so reads and writes
 * through this class share one key format. Loaders cached through it are first marked with
 * setHighEcpmPoolCache.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.quavafen.template.StringCipher;

import java.util.Set;

public final class AdLoaderPool extends AdCachePool implements AdLoaderPoolApi {

    /**
     * Only the no-argument form appends to the inherited logTag.
     */
    public AdLoaderPool() {
        logTag += StringCipher.decrypt("");
    }

    public AdLoaderPool(String keyPrefix){
        super(keyPrefix);
    }

    @Override
    public void cacheHighEcpmLoader(String posId, AdLoader adLoader) {
        adLoader.setHighEcpmPoolCache();
        cacheLoader(StringCipher.decrypt("") + posId, adLoader);
    }

    @Override
    public void removeLoaders(String key) {
        clearLoaders(StringCipher.decrypt("") + key);
    }

    @Override
    public AdLoader getLoader(String posId) {
        return pollLoader(StringCipher.decrypt("") + posId);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        removeLoader(StringCipher.decrypt("") + key, loader);
    }

    @Override
    public boolean hasLoader2(String posId) {
        return hasLoader(StringCipher.decrypt("") + posId);
    }

    @Override
    public Set<AdSourceInfo> getLoaderSet2(String key) {
        return getLoaderSet(StringCipher.decrypt("") + key);
    }

    @Override
    public AdLoader getLoaderCopy(String posId) {
        // Delegates to takeLoader with true, whereas getLoader uses pollLoader.
        return takeLoader(StringCipher.decrypt("") + posId, true);
    }

    @Override
    public void setPositionConfig(String posId, AdLoaderRegistry positionConfig) {
        // Fetches the loaders the registry holds for posId and adds them under the prefixed key.
        addLoaders(StringCipher.decrypt("") + posId, positionConfig.getLoaders(posId));
    }

    @Override
    public AdLoader findLoader(String key, String sourceCode) {
        return findUntransferredLoader(StringCipher.decrypt("") + key, sourceCode);
    }

    @Override
    public void cacheLoaderForPosition(String posId, AdLoader adLoader){
        // Same path as cacheHighEcpmLoader, including the marking step.
        cacheHighEcpmLoader(posId, adLoader);
    }
}
