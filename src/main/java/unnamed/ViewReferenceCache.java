package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 持有 View 弱引用的缓存。
 *
 */
public class ViewReferenceCache {
    // 保存所有对 View 弱引用的 Map
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap<String, WeakReference<? extends View>>();

    /**
     * 把指定 key 的 View 添加入弱引用缓存中，
     * 如果缓存中相同 key 的引用已失效或指向其他 View，则覆盖原有的引用。
     *
     * @param key 要添加 View 引用的 key。
     * @param view 要添加的 View
     * @param <T>  View 的子类型
     */
    public <T extends View> void putView(final String key, final T view) {
        if (viewRefs == null) return;

        WeakReference<T> viewRef = (WeakReference<T>) viewRefs.get(key);
        if (viewRef == null || viewRef.get() == null || viewRef.get() != view) {
            viewRef = new WeakReference<>(view);
            viewRefs.put(key, viewRef);
        }
    }

    /**
     * 回收所有引用对象，清空缓存中所有的 View。
     */
    public void release() {
        if (viewRefs != null && !viewRefs.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : viewRefs.entrySet()) {
                WeakReference<? extends View> viewRef = entry.getValue();
                if (viewRef != null) {
                    viewRef.clear();
                }
            }
            viewRefs.clear();
            viewRefs = null;
        }
    }

    /**
     * 根据 key 获取存储在弱引用缓存中的 View 引用。
     *
     * @param key 要获取 View 引用的 key。
     * @return 要获取的 View 引用，不存在时返回 null。
     */
    public View getView(final String key) {
        if (viewRefs == null) return null;

        WeakReference<? extends View> viewRef = viewRefs.get(key);
        View view = null;
        if (viewRef != null) {
            view = viewRef.get();
        }
        return view;
    }
}
