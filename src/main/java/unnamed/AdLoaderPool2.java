/*
 * Adapts AdCachePool's keyed loader cache to IAdLoaderPool by turning each ad code id into a cache
 * key with the same decrypted prefix, so every method addresses the same entries. Storing marks
 * the loader as shared-pool cached before caching it, while lookups poll, take, test or search the
 * key's set of AdSourceInfo entries. containsWorker also prunes invalid loaders from that set as a
 * side effect. Two methods behave differently from their names: putSharedAdLoader removes a
 * loader, and setAdLoader is the same as putAdLoader.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderPool2 extends AdCachePool implements IAdLoaderPool {

    /**
     * Only the no-argument constructor extends the inherited log tag; the task-id constructor
     * leaves it as the parent sets it.
     */
    public AdLoaderPool2() {
        logTag = logTag + StringCipher.decrypt("");
    }

    public AdLoaderPool2(String taskId) {
        super(taskId);
    }

    @Override
    public AdLoader getAdLoader(String adCodeId) {
        return pollLoader(StringCipher.decrypt("") + adCodeId);
    }

    @Override
    public boolean hasAdLoader(String adCodeId) {
        return hasLoader(StringCipher.decrypt("") + adCodeId);
    }

    @Override
    public void putAdLoader(String adCodeId, AdLoader mAdLoader) {
        // The flag is set before caching, so the loader already carries it once it is in the pool.
        mAdLoader.setAdCodeSharePoolCache();
        cacheLoader(StringCipher.decrypt("") + adCodeId, mAdLoader);
    }

    @Override
    public boolean containsWorker(String adSource, String adCodeId) {
        // A null id returns false before it is concatenated, which would otherwise build a key
        // ending in the text "null".
        if (adCodeId == null) {
            return false;
        }
        String adCodeKey = StringCipher.decrypt("") + adCodeId;
        if (cachePool.containsKey(adCodeKey)) {
            ConcurrentSkipListSet<AdSourceInfo> loaderSet = cachePool.get(adCodeKey);
            // Invalid loaders are pruned before the scan so they cannot make this return true; the
            // pruning changes the shared set even when nothing matches.
            removeInvalidLoaders(loaderSet);
            if (AdCoreConfig.isDebug()) {
                LogUtils.logi(logTag, StringCipher.decrypt("") + adCodeKey + StringCipher.decrypt("") + loaderSet.toString());
            }
            for(AdSourceInfo info: loaderSet){
                AdWorker mAdWorker = info.adLoader.getTargetWorker();
                // Only a loader whose target worker exists and whose ad source equals the argument
                // counts; the first such match ends the search.
                if(mAdWorker!=null && mAdWorker.getAdSource().equals(adSource)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void putSharedAdLoader(String adCodeId, AdLoader mAdLoader) {
        // Removes the given loader from this code's entry rather than adding it.
        removeLoader(StringCipher.decrypt("") + adCodeId, mAdLoader);
    }

    @Override
    public AdLoader getSharedAdLoader(String adCodeId) {
        // Takes from the same prefixed entry that putAdLoader fills.
        return takeLoader(StringCipher.decrypt("") + adCodeId,true);
    }

    @Override
    public Set<AdSourceInfo> getWorkerSet(String adCodeId) {
        return getLoaderSet(StringCipher.decrypt("") + adCodeId);
    }

    @Override
    public void refreshWorkers(String adCodeId, AdLoaderRegistry adLoaderRegistry) {
        // The registry is queried with the raw id, while the pool stores the result under the
        // prefixed key.
        addLoaders(StringCipher.decrypt("") + adCodeId, adLoaderRegistry.getLoaders(adCodeId));
    }

    @Override
    public AdLoader getAdLoaderByWorker(String adCodeId, String adSource) {
        return findUntransferredLoader(StringCipher.decrypt("") + adCodeId, adSource);
    }
    
    
    @Override
    public void setAdLoader(String adCode, AdLoader adLoader){
        // Goes through putAdLoader, so the shared-pool flag is set here as well.
        putAdLoader(adCode,adLoader);
    }

    @Override
    public void removeAdLoader(String adCode){
        // Drops every loader held under this code's key.
        clearLoaders(StringCipher.decrypt("") + adCode);
    }

}
