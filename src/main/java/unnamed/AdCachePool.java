/*
 * Keeps per-key pools of cached ad loaders, each a sorted concurrent set of AdSourceInfo wrappers
 * held in one shared map that subclasses drive through the protected methods. cacheLoader stores a
 * cache copy of a loader and renumbers the impression order of its whole set. takeLoader,
 * pollLoader and hasLoader first prune expired or show-transferred entries, then work on the set's
 * first element. removeLoader, clearLoaders and addLoaders edit a set directly. Static getters
 * hand out lazily built shared strategy instances, while the create methods build fresh ones.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 缓存池（缓存策略）。与@see AdSourceInfo 紧密配合使用。
 */
public abstract class AdCachePool {

    /**
     * Prefix for every log line from this pool; the String constructor appends a separator and the
     * base tag to it.
     */
    protected String logTag = StringCipher.decrypt("");

    /**
     * Maps a cache key to its loader set. The set's sort order, defined by AdSourceInfo, decides
     * which entry first() returns and the order in which impression numbers are handed out. This
     * class creates sets on demand and never removes a key, only empties its set.
     */
    protected final Map<String, ConcurrentSkipListSet<AdSourceInfo>> cachePool = new ConcurrentHashMap<String, ConcurrentSkipListSet<AdSourceInfo>>();

    /**
     * Leaves logTag at its initial value with no base tag appended.
     */
    protected AdCachePool() {
    }

    /**
     * 获取默认的LoaderStrategy。
     */
    public static LoaderStrategy getDefaultStrategy() {
        return Strategies.defaultStrategy;
    }

    public static AdLoaderPoolApi getCacheStrategy() {
        return Strategies.cacheStrategy;
    }

    /**
     * 创建一个默认的LoaderStrategy
     *
     * @param poolName 缓存池名称
     */
    public static LoaderStrategy createStrategy(String poolName) {
        // Each call builds a new, unshared strategy; getDefaultStrategy returns the shared one
        // instead.
        return new DefaultLoaderStrategy(poolName);
    }

    /**
     * 创建一个默认的AdLoaderPoolApi。
     *
     * @param poolName 缓存池名称
     */
    public static AdLoaderPoolApi createCacheStrategy(String poolName) {
        // The pool is named with a fixed decrypted prefix followed by poolName.
        return new AdLoaderPool(StringCipher.decrypt("") + poolName);
    }

    /**
     * 从startOrder开始依次设置队列中loader的展示顺序
     *
     * @param loaders    loader队列
     * @param startOrder 起始顺序
     */
    private void setImpressionOrders(ConcurrentSkipListSet<AdSourceInfo> loaders, int startOrder) {
        // A null set is ignored silently.
        if (loaders == null) return;
        // Numbers follow the set's sorted order, so every loader's order is recomputed on each
        // call, e.g. three entries with startOrder 1 get 1, 2 and 3.
        for (AdSourceInfo tAdPool : loaders) {
            tAdPool.adLoader.setImpressionOrder(startOrder++);
        }
    }

    /**
     * 获取共用的SharedLoaderStrategy。
     */
    public static IAdLoaderPool getSharedStrategy() {
        return Strategies.sharedStrategy;
    }

    /**
     * 查找未失效、未传递展示且会话Id相同的Loader。
     *
     * @param positionId    广告位ID
     * @param sessionId     会话Id
     */
    protected AdLoader findUntransferredLoader(String positionId, String sessionId) {
        // A null session never matches, so the method returns null rather than reaching the equals
        // call below.
        if (sessionId == null)
            return null;

        // positionId is used directly as the map key, so it must be non-null because
        // ConcurrentHashMap rejects null keys; an unknown key gives null.
        if (!cachePool.containsKey(positionId))
            return null;

        ConcurrentSkipListSet<AdSourceInfo> loaders = cachePool.get(positionId);
        if (loaders == null)
            return null;

        // Returns the first match in sorted order; unlike takeLoader it neither removes skipped
        // entries nor counts a quote, so the loader stays cached.
        for (AdSourceInfo tAdPool : loaders) {
            if (tAdPool.isExpired())
                continue;
            AdLoader tLoader = tAdPool.adLoader;
            if (tLoader == null)
                continue;
            if (!tLoader.isHasTransferShow() && sessionId.equals(tLoader.getSessionId())) {
                return tLoader;
            }
        }
        return null;
    }

    /**
     * 输出缓存池内容
     */
    public String dumpCachedLoaders() {
        // Only keys starting with the fixed decrypted prefix are included; dumpOtherCachedLoaders
        // lists the complement, so the two together cover every key with a non-null set.
        StringBuffer sb = new StringBuffer(StringCipher.decrypt(""));
        Set<String> keys = cachePool.keySet();
        for (String tKey : keys) {
            if (!tKey.startsWith(StringCipher.decrypt("")))
                continue;

            ConcurrentSkipListSet<AdSourceInfo> tSet = cachePool.get(tKey);
            if (tSet != null) {
                sb.append(tKey);
                sb.append(StringCipher.decrypt(""));
                sb.append(tSet.toString());
                // The second newline leaves a blank line between pool entries.
                sb.append("\n");
                sb.append("\n");
            }
        }
        return sb.toString();
    }
    /**
     * 输出缓存池中其余的内容
     */
    public String dumpOtherCachedLoaders() {
        StringBuffer sb = new StringBuffer(StringCipher.decrypt(""));
        Set<String> keys = cachePool.keySet();
        for (String tKey : keys) {
            // Complement of dumpCachedLoaders: keys that carry the prefix are skipped here.
            if (tKey.startsWith(StringCipher.decrypt("")))
                continue;

            ConcurrentSkipListSet<AdSourceInfo> tSet = cachePool.get(tKey);
            if (tSet != null) {
                sb.append(tKey);
                sb.append(StringCipher.decrypt(""));
                sb.append(tSet.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 用于子类移植。获取指定申请广告位对应的loader队列.
     *
     * @param cacheKey 广告位对应的唯一标示
     */
    protected Set<AdSourceInfo> getLoaderSet(String cacheKey) {
        // Returns the live set held in the map, so changes made through it act on the pool; null
        // for a null or unknown key.
        if (cacheKey == null) {
            return null;
        }
        if (!cachePool.containsKey(cacheKey)) {
            return null;
        }
        return cachePool.get(cacheKey);
    }

    /**
     * 用于子类移植。添加loaders，添加后清空传入的队列。
     *
     * @param cacheKey 广告位对应的key
     * @param addLoaderSet 广告位对应的loader队列
     */
    protected void addLoaders(String cacheKey, Set<AdSourceInfo> addLoaderSet) {
        LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt(""));
        // A null or empty input only logs and leaves the pool unchanged, creating no set for the
        // key.
        if (addLoaderSet == null || addLoaderSet.isEmpty()) {
            LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt(""));
        } else {
            LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + addLoaderSet.toString());

            // cacheKey goes straight to the map here, so it must be non-null.
            ConcurrentSkipListSet<AdSourceInfo> loaderSet = cachePool.get(cacheKey);
            if (loaderSet == null) {
                loaderSet = new ConcurrentSkipListSet<>();
                cachePool.put(cacheKey, loaderSet);
            }
            loaderSet.addAll(addLoaderSet);
            LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loaderSet.toString());
            // The caller's set is emptied after the merge, so it must be mutable and its entries
            // now live in the pool; the next log line shows it empty.
            addLoaderSet.clear();
            LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + addLoaderSet.toString());
        }
    }


    /**
     * 用于子类移植。清空指定广告位对应loader池的所有loader。
     */
    protected void clearLoaders(String cacheKey) {
        if (cacheKey == null) {
            return;
        }
        LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt(""));
        if (cachePool.containsKey(cacheKey)) {
            ConcurrentSkipListSet<AdSourceInfo> loaderSet = cachePool.get(cacheKey);
            if (loaderSet != null) {
                // Empties the set but keeps the key mapped, so later cacheLoader calls reuse the
                // same set instance.
                loaderSet.clear();
                if (AdCoreConfig.isDebug()) {
                    LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loaderSet.toString());
                }
            }
        }
    }

    /**
     * Same as takeLoader without peek, so the returned loader's cache quote count is incremented.
     */
    protected AdLoader pollLoader(String cacheKey) {
        return takeLoader(cacheKey, false);
    }

    /**
     * 用于子类移植。获取一个可用广告位。
     *
     * @param cacheKey 广告位对应的key
     * @param peek     为true时不增加缓存引用计数
     */
    protected AdLoader takeLoader(String cacheKey, boolean peek) {
        // There is no null check here; a null cacheKey makes ConcurrentHashMap.containsKey throw
        // NullPointerException.
        if (!cachePool.containsKey(cacheKey)) {
            return null;
        }
        ConcurrentSkipListSet<AdSourceInfo> loaderSet = cachePool.get(cacheKey);
        if (loaderSet == null || loaderSet.isEmpty()) {
            return null;
        } else {
            // Prunes before reading first(); the expiry and transfer checks below still guard the
            // chosen head and retry after removing it.
            removeInvalidLoaders(loaderSet);
            if (loaderSet.isEmpty()) {
                return null;
            }
            AdSourceInfo info = loaderSet.first();
            AdLoader loader = info.adLoader;
            //只能获取有效的Loader，已失效的Loader先移除再重新获取
            if (info.isExpired()) {
                if (AdCoreConfig.isDebug()) {
                    if (peek)
                        LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
                    else
                        LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
                }
                // Drops the stale head and retries; each retry removes one entry, so the recursion
                // depth is bounded by the set size and ends with null once the set is empty.
                loaderSet.remove(info);
                return takeLoader(cacheKey, peek);
            }
            if (loader.isHasTransferShow()) {//已传递展示的Loader不再复用
                if (AdCoreConfig.isDebug()) {
                    if (peek)
                        LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
                    else
                        LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
                }
                loaderSet.remove(info);
                return takeLoader(cacheKey, peek);
            }

            if (AdCoreConfig.isDebug()) {
                if (peek)
                    LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
                else
                    LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
            }

            if (AdCoreConfig.isDebug()) {
                LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loaderSet.toString());
            }
            // Peek leaves the quote count unchanged, while both modes still reset the statistics
            // ECPM below.
            if (!peek) {
                loader.addCacheQuoteCount();
            }
            // Sets the placement ECPM on the returned loader's statistics bean to -1.0 in both
            // peek and poll modes.
            loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
            return loader;
        }
    }

    /**
     * 用于子类移植。判断是否有可用广告位。
     *
     * @param cacheKey 广告位对应的key
     */
    protected boolean hasLoader(String cacheKey) {
        if (cacheKey == null) {
            return false;
        }
        if (cachePool.containsKey(cacheKey)) {
            ConcurrentSkipListSet<AdSourceInfo> loaderSet = cachePool.get(cacheKey);
            // The check also prunes expired and show-transferred entries, so hasLoader changes the
            // pool; true means at least one entry remained after pruning.
            removeInvalidLoaders(loaderSet);
            if (loaderSet != null && !loaderSet.isEmpty()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 用于子类移植。缓存loader
     *
     * @param cacheKey 广告位对应的key
     * @param loader 待缓存的loader
     */
    protected void cacheLoader(String cacheKey, AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Loaders that don't support caching, or that have already transferred a show, are
        // rejected and only logged in debug builds.
        if (!loader.isSupportCache()) {
            if (AdCoreConfig.isDebug()) {
                LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
            }
            return;
        }
        if (loader.isHasTransferShow()) {//已传递展示的loader不缓存
            if (AdCoreConfig.isDebug()) {
                LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
            }
            return;
        }
        AdWorker worker = loader.getTargetWorker();
        if (worker != null) {
            // The VAD flag takes precedence: a worker matching isVADPosId or isVADRequest gets
            // setVADPosIdRequest even if isHighEcpmPoolCache is also true.
            if (worker.isVADPosId() || worker.isVADRequest()) {
                loader.setVADPosIdRequest();
            } else if (worker.isHighEcpmPoolCache()) {
                loader.setHighEcpmPoolCache();
            }
        }
        // The stored entry wraps the toCache() result, not the loader passed in; the flags set
        // above are applied before that conversion.
        AdLoader cachedLoader = loader.toCache();

        ConcurrentSkipListSet<AdSourceInfo> loaderSet;
        // A key mapped to a null set gets a fresh set here, which the put further down stores.
        if (cachePool.containsKey(cacheKey)) {
            loaderSet = cachePool.get(cacheKey);
            if (loaderSet == null) {
                loaderSet = new ConcurrentSkipListSet<>();
            }
        } else {
            loaderSet = new ConcurrentSkipListSet<>();
            cachePool.put(cacheKey, loaderSet);
        }
        loaderSet.add(AdSourceInfo.wrap(cachedLoader));
        // Numbering starts at 1 only when the worker is update-locked and the loader has a
        // succeeded loader, otherwise at 0; e.g. two cached loaders get 1,2 or 0,1.
        final boolean updateLock = worker != null && worker.isUpdateLock() && loader.getSucceedLoader() != null;
        final int start = updateLock ? 1 : 0;// 展示顺序从1开始，否则从0开始
        // Renumbers the whole set, including entries cached earlier, so each insert can shift
        // existing orders.
        setImpressionOrders(loaderSet, start);
        if (AdCoreConfig.isDebug()) {
            LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + cachedLoader.getPositionId() + StringCipher.decrypt("") + (cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getWorkerName() : "") + StringCipher.decrypt(""));
        }

        // Stores the set again, which is what registers a set created above for a null mapping.
        cachePool.put(cacheKey, loaderSet);
        if (AdCoreConfig.isDebug()) {
            LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loaderSet.toString());
        }
    }

    /**
     * 用于子类移植。移除调用的loader
     *
     * @param cacheKey 广告位对应的key
     * @param loader 待移除的loader
     */
    protected void removeLoader(String cacheKey, final AdLoader loader) {
        if (cacheKey == null) {
            return;
        }
        if (cachePool.containsKey(cacheKey)) {
            ConcurrentSkipListSet<AdSourceInfo> loaderSet = cachePool.get(cacheKey);
            // ConcurrentSkipListSet.remove matches by comparison, so an entry is removed only if
            // it compares equal to AdSourceInfo.wrap(loader).
            if (!loaderSet.isEmpty()) {
                boolean r = loaderSet.remove(AdSourceInfo.wrap(loader));
                if (r) {
                    // Logged only when an entry was actually removed.
                    LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loader.getPositionId() + StringCipher.decrypt("") + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getWorkerName()) + StringCipher.decrypt(""));
                }

                if (AdCoreConfig.isDebug()) {
                    LogUtils.logi(logTag, StringCipher.decrypt("") + cacheKey + StringCipher.decrypt("") + loaderSet.toString());
                }
            }
        }
    }

    /**
     * 移除已失效或已传递展示的loader
     */
    protected void removeInvalidLoaders(ConcurrentSkipListSet<AdSourceInfo> wait2removeLoaders) {
        if (wait2removeLoaders == null) {
            return;
        }

        // Removing while iterating works because ConcurrentSkipListSet iterators are weakly
        // consistent and never throw ConcurrentModificationException.
        for (AdSourceInfo info : wait2removeLoaders) {
            if (info.isExpired()) {
                wait2removeLoaders.remove(info);
            } else if (info.adLoader.isHasTransferShow()) {
                wait2removeLoaders.remove(info);
            }
        }
    }

    /**
     * Holder class: its fields are built when the class is first initialized, which the JVM does
     * once, on the first call to any of the three getters, so all three instances are created
     * together.
     */
    private static class Strategies {
        private final static AdLoaderPoolApi cacheStrategy = new AdLoaderPool();
        private final static LoaderStrategy defaultStrategy = new DefaultLoaderStrategy();
        private static final IAdLoaderPool sharedStrategy = new AdLoaderPool2();
    }

    /**
     * Appends a decrypted separator and baseLogTag to the prefix already in logTag, so subclass
     * logs carry both.
     */
    protected AdCachePool(String baseLogTag) {
        this.logTag += StringCipher.decrypt("") + baseLogTag;
    }
}
