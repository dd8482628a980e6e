/*
 * Keeps one process-wide cache of preloaded ad loaders keyed by product id, each stamped with its
 * load time and treated as stale once it reaches the cache duration. doPreload skips ids that have
 * a fresh entry or a load in flight, and queues the request once five loads are in flight.
 * Otherwise it starts an AdWorker, whose callback stores the loader, clears the in-flight mark,
 * starts the next queued request and may trigger a refresh of stale entries. Callers read entries
 * through getCachedAd, takeAd or removeAd, and loadCacheConfig seeds preloading from the remote
 * config's cache position list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.config.AdConfigCenter;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载器
 * <p>
 * 特点:
 * 1. 单例模式
 * 2. ConcurrentHashMap + ReadWriteLock 保证线程安全
 * 3. 支持预加载和缓存管理,限制同时加载的数量
 */
public class AdPreloader {

    private static final String TAG = StringCipher.decrypt("");

    /**
     * Volatile so that the double-checked read in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile AdPreloader INSTANCE;

    /**
     * 预加载的广告 (prodId -> AdLoader)
     */
    private ConcurrentMap<String, AdLoader> mPreloadedAds = new ConcurrentHashMap<>();

    /**
     * 预加载时间记录 (prodId -> timestamp)
     */
    private ConcurrentMap<String, Long> mPreloadTimestamps = new ConcurrentHashMap<>();

    /**
     * 正在加载中的广告请求 (prodId)
     */
    private volatile Set<SceneAdRequest> mLoadingProdIds = new HashSet<>();

    /**
     * 读写锁,用于保护 mLoadingProdIds
     */
    private ReadWriteLock mLock = new ReentrantReadWriteLock();

    /**
     * 待加载队列
     */
    private Queue<SceneAdRequest> mPrepareLoadQueue = new LinkedBlockingQueue<>();

    /**
     * 缓存时长 (毫秒) - 默认 45 分钟
     */
    private static long mCacheDuration = TimeUnit.MINUTES.toMillis(45);

    /**
     * 最大并发加载数
     */
    private static final int MAX_LOADING_COUNT = 5;

    /**
     * 上次刷新时间
     */
    private volatile long lastRefreshAdsTime;

    /**
     * Private, so the single instance comes only from getInstance.
     */
    private AdPreloader() {
    }

    /**
     * Queued requests are started one per finished load by loadNextPending. The queue keeps
     * duplicates, so the same product id can be queued more than once; the extra copies are
     * dropped later by doPreload's cache and in-flight checks.
     */
    private void enqueue(SceneAdRequest request) {
        mPrepareLoadQueue.add(request);
    }

    /**
     * 重新加载已经过期的广告
     */
    private void reloadStaleAds() {
        long nowTs = System.currentTimeMillis();
        // Runs at most once per cache duration and only when nothing is loading or queued. With
        // the default 45 minutes, a call 30 minutes after the last refresh returns at once, and so
        // does any call made while a load is still in flight.
        if (nowTs - lastRefreshAdsTime < mCacheDuration || mLoadingProdIds.size() != 0 || mPrepareLoadQueue.size() != 0) {
            return;
        }
        LogUtils.logi(TAG, StringCipher.decrypt(""));
        // Stamped before the loop because the callbacks of loads started here re-enter this
        // method; stamping first makes those calls stop at the time check.
        lastRefreshAdsTime = nowTs;
        // Only ids still in the map are visited, so an id taken by takeAd or removeAd is not
        // refreshed. Each reload reuses the request stored in the old loader.
        for (String prodId : mPreloadedAds.keySet()) {
            // 如果没有缓存或缓存已过期,重新加载
            if (mPreloadedAds.get(prodId) == null || isExpired(prodId)) {
                // A reload needs a live Activity; without one the expired entry stays until a
                // later refresh.
                Activity activity = AdCoreConfig.getTopActivity();
                if (activity != null) {
                    AdLoader adLoader = mPreloadedAds.get(prodId);
                    if (adLoader != null) {
                        preload(activity, adLoader.getSceneAdRequest());
                    }
                }
            }
        }
    }

    public static AdPreloader getInstance() {
        if (INSTANCE == null) {
            synchronized (AdPreloader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdPreloader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 判断广告是否过期
     */
    private boolean isExpired(String prodId) {
        Long timestamp = mPreloadTimestamps.get(prodId);
        // A missing timestamp counts as expired; otherwise the entry expires as soon as its age
        // reaches the duration. For example, an entry loaded at t and checked at t + 45 min
        // returns true with the default.
        return timestamp == null || System.currentTimeMillis() - timestamp >= mCacheDuration;
    }

    /**
     * 检查广告是否正在加载
     */
    private boolean isLoading(SceneAdRequest request) {
        mLock.readLock().lock();
        try {
            // Matching is by product id rather than by request object, so two different requests
            // for the same id count as one load.
            for (SceneAdRequest item : mLoadingProdIds) {
                if (item.getAdProductId().equals(request.getAdProductId())) {
                    return true;
                }
            }
            return false;
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * 添加到加载队列
     */
    private void addLoading(SceneAdRequest sceneAdRequest) {
        // The write lock keeps the add from overlapping the iterations in isLoading and
        // removeLoading over the plain HashSet.
        mLock.writeLock().lock();
        try {
            mLoadingProdIds.add(sceneAdRequest);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * 从加载队列移除
     */
    private void removeLoading(String prodId) {
        mLock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing during the
            // iteration would throw ConcurrentModificationException. Every request with the id is
            // dropped, not just the first.
            List<SceneAdRequest> toRemove = new ArrayList<>();
            for (SceneAdRequest item : mLoadingProdIds) {
                if (item.getAdProductId().equals(prodId)) {
                    toRemove.add(item);
                }
            }
            mLoadingProdIds.removeAll(toRemove);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * 开始加载下一个请求
     */
    private void loadNextPending() {
        // Without a top Activity nothing is polled, so queued requests wait for a later callback.
        // A request with an empty product id is polled and discarded.
        Activity activity = AdCoreConfig.getTopActivity();
        if (activity != null) {
            SceneAdRequest request = mPrepareLoadQueue.poll();
            if (request == null || TextUtils.isEmpty(request.getAdProductId())) {
                return;
            }
            preload(activity, request);
        }
    }

    /**
     * 预加载指定广告
     *
     * @param activity 当前 Activity
     * @param request  广告请求
     */
    public void preload(Activity activity, SceneAdRequest request) {
        // Never forces cache use; callers that want it call doPreload with true.
        doPreload(activity, request, false);
    }

    /**
     * 预加载指定广告
     *
     * @param activity   当前 Activity
     * @param request    广告请求
     * @param forceCache 是否强制使用缓存
     */
    public void doPreload(Activity activity, SceneAdRequest request, boolean forceCache) {
        // A missing activity or context stops the method before anything is recorded, so the
        // request is neither loaded nor queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logw(null, StringCipher.decrypt(""));
            return;
        }
        String prodId = request.getAdProductId();
        // 检查是否已有有效缓存
        AdLoader existing = mPreloadedAds.get(prodId);
        // A fresh entry ends the call here. An expired entry falls through and is replaced only
        // when the new load succeeds.
        if (existing != null && !isExpired(prodId)) {
            LogUtils.logv(TAG, StringCipher.decrypt("") + prodId);
            return;
        }

        // 检查是否正在加载
        if (isLoading(request)) {
            LogUtils.logv(TAG, StringCipher.decrypt("") + prodId);
            return;
        }

        // With five requests in flight, a sixth is queued and started later by loadNextPending
        // from a completion callback.
        if (mLoadingProdIds.size() >= MAX_LOADING_COUNT) {
            enqueue(request);
            LogUtils.logv(TAG, StringCipher.decrypt("") + prodId);
            return;
        }

        LogUtils.logv(TAG, StringCipher.decrypt("") + prodId);

        AdWorkerParams params = new AdWorkerParams();

        // Every preload enables cache use; only the forceCache flag varies between callers.
        params.setUseCache(true);
        params.setForceCache(forceCache);

        // 创建 AdWorker
        final AdWorker adWorker = new AdWorker(activity, request, params);

        // 设置加载回调
        adWorker.setAdListener(new AdLoadCallback() {

            @Override
            public void onAdLoaded() {
                // The loader is stored in the form returned by toCache, and the timestamp written
                // next to it is what isExpired and getCachedAd measure against.
                AdLoader adLoader = adWorker.getAdLoader();

                if (adLoader != null) {
                    // 缓存 AdLoader
                    mPreloadedAds.put(prodId, adLoader.toCache());
                    mPreloadTimestamps.put(prodId, System.currentTimeMillis());
                    LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + prodId);
                }
                // The order matters: the in-flight mark is cleared first so a slot is free for the
                // next queued request, and the stale refresh runs last because it returns early
                // while any load is in flight or queued.
                removeLoading(prodId);
                loadNextPending();
                reloadStaleAds();
            }

            @Override
            public void onAdFailed(String error) {
                // 加载失败,移除加载状态
                removeLoading(prodId);
                loadNextPending();
                LogUtils.loge(StringCipher.decrypt(""), StringCipher.decrypt("") + prodId);
                reloadStaleAds();
            }
        });

        // 添加到加载中集合
        addLoading(request);

        // 开始加载
        adWorker.load();
    }

    /**
     * 预加载多个广告
     *
     * @param activity 当前 Activity
     * @param prodIds  广告产品ID列表
     */
    public void preloadProductIds(Activity activity, List<String> prodIds) {
        // A null or empty list does nothing. Each id becomes a new SceneAdRequest and passes the
        // same cache, in-flight and limit checks, so ids past the fifth concurrent load are
        // queued.
        if (prodIds == null || prodIds.isEmpty()) {
            return;
        }

        for (String prodId : prodIds) {
            preload(activity, new SceneAdRequest(prodId));
        }
    }

    /**
     * 获取预加载的广告(如果未过期)
     *
     * @param prodId 广告产品ID
     * @return 预加载的 AdLoader,如果无缓存或已过期则返回 null
     */
    public AdLoader getCachedAd(String prodId) {
        AdLoader adLoader = mPreloadedAds.get(prodId);

        // An expired entry is reported as null but left in the map, so reloadStaleAds can still
        // find its request.
        if (adLoader != null && !isExpired(prodId)) {
            return adLoader;
        }

        // 已过期,不主动移除
        return null;
    }

    /**
     * 加载缓存配置
     */
    public void loadCacheConfig(Context context) {
        // Resets the refresh clock, so reloadStaleAds waits a full cache duration after config
        // loading begins.
        lastRefreshAdsTime = System.currentTimeMillis();
        AdConfigCenter.getInstance(context).requestConfig(new ICommonRequestListener<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean bean) {
                if (bean != null) {
                    List<String> cachePositionList = bean.getCachePositionList();
                    if (cachePositionList != null && !cachePositionList.isEmpty()) {
                        // The configured positions are preloaded on a worker thread. onFail is
                        // empty, so a failed config request preloads nothing.
                        ThreadUtils.runInGlobalWorkThread(() -> {
                            loadCachePositions(cachePositionList);
                        });
                    }
                }
            }

            @Override
            public void onFail(String s) {

            }

            private void loadCachePositions(List<String> cachePositionList) {
                // If no Activity is on top when the worker runs, the whole list is skipped.
                Activity activity = AdCoreConfig.getTopActivity();
                if (activity != null) {
                    AdPreloader.this.preloadProductIds(activity, cachePositionList);
                }
            }
        });

    }

    /**
     * 提取广告(取出后从缓存中移除)
     */
    public AdLoader takeAd(String prodId) {
        if (prodId == null) return null;
        // Only a fresh entry is removed and returned; an expired one yields null and stays cached.
        // After a take, the next preload for the id starts a new load.
        if (getCachedAd(prodId) != null) {
            return mPreloadedAds.remove(prodId);
        }
        return null;
    }

    /**
     * 移除指定prodId的AdLoader
     */
    public void removeAd(String prodId, AdLoader adLoader) {
        AdLoader el = mPreloadedAds.get(prodId);
        // Compares by reference, so the entry is removed only if it is still that exact loader; a
        // newer loader stored by a later preload is kept.
        if (el == adLoader) {
            mPreloadedAds.remove(prodId);
        }
    }

    /**
     * 设置缓存时长（分钟）
     */
    public void setCacheDurationMinutes(int minutes) {
        // The duration is static and applies to entries already cached, because expiry is computed
        // at check time. For example, lowering it to 10 minutes makes a 20-minute-old entry expire
        // at once.
        mCacheDuration = TimeUnit.MINUTES.toMillis(minutes);
    }
}
