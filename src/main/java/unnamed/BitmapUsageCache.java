package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 扩展 BitmapLruCache，记录并持有 Bitmap 被使用的计数，
 * 在需要淘汰 Bitmap 时会淘汰使用计数最少的 Bitmap。
 *
 */
public class BitmapUsageCache extends LimitedMemoryCache {
    /**
     * 保存 Bitmap 使用计数的 Map。
     */
    private final Map<Bitmap, Integer> usageCounts =
            Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    /**
     * 创建 Bitmap 缓存。
     *
     * @param sizeLimit 最大的 Bitmap 缓存字节。
     */
    public BitmapUsageCache(int sizeLimit) {
        super(sizeLimit);
    }

    /**
     * 存入当前 Bitmap，并初始化 Bitmap 的使用计数为 0。
     *
     * @param url   当前 Bitmap 对应的 url。
     * @param bitmap 当前存储的 Bitmap。
     * @return 如果存入成功返回 true，否则返回 false。
     */
    @Override
    public boolean put(String url, Bitmap bitmap) {
        if (super.put(url, bitmap)) {
            usageCounts.put(bitmap, 0);
            return true;
        }
        return false;
    }

    /**
     * 以弱引用形式创建当前 Bitmap 的引用。
     *
     * @param bitmap 当前 Bitmap 对象。
     * @return 当前 Bitmap 对应的 WeakReference 对象。
     */
    @Override
    protected Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<Bitmap>(bitmap);
    }

    /**
     * 计算当前 Bitmap 的大小。
     *
     * @param value 计算大小的 Bitmap。
     * @return Bitmap 的字节大小。
     */
    @Override
    protected int getSize(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    /**
     * 清除所有的 Bitmap 缓存。
     */
    @Override
    public void clear() {
        usageCounts.clear();
        super.clear();
    }

    /**
     * 淘汰并删除使用计数最少的 Bitmap。
     * @return 被淘汰的 Bitmap。
     */
    @Override
    protected Bitmap removeNext() {
        Set<Map.Entry<Bitmap, Integer>> entries = usageCounts.entrySet();
        Bitmap leastUsedBitmap = null;
        int leastUsageCount = 0;

        synchronized (usageCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (leastUsedBitmap == null) {
                    leastUsedBitmap = entry.getKey();
                    leastUsageCount = entry.getValue();
                } else {
                    int currentUsageCount = entry.getValue();
                    if (currentUsageCount < leastUsageCount) {
                        leastUsedBitmap = entry.getKey();
                        leastUsageCount = currentUsageCount;
                    }
                }
            }
        }
        usageCounts.remove(leastUsedBitmap);
        return leastUsedBitmap;
    }

    /**
     * 根据 url 获取对应的 Bitmap，并对使用计数进行累加。
     *
     * @param url 当前 Bitmap 对应的 url。
     * @return 当前 Bitmap，如果不存在则返回 null
     */
    @Override
    public Bitmap get(String url) {
        Bitmap bitmap = super.get(url);
        if (bitmap != null) {
            Integer usageCount = usageCounts.get(bitmap);
            if (usageCount != null) {
                usageCounts.put(bitmap, usageCount + 1);
            }
        }
        return bitmap;
    }

    /**
     * 根据 url 删除已缓存的 Bitmap。
     *
     * @param url 当前 Bitmap 对应的 url。
     * @return 当前 Bitmap，如果不存在则返回 null。
     */
    @Override
    public Bitmap remove(String url) {
        Bitmap bitmap = super.get(url);
        if (bitmap != null) {
            usageCounts.remove(bitmap);
        }
        return super.remove(url);
    }
}
