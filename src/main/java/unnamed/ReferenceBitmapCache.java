package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Base memory cache. Implements common functionality for memory cache. Provides object references (
 * {@linkplain Reference not strong}) storing.
 */
public abstract class ReferenceBitmapCache implements MemoryCache {

    private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());
    /**
     * {@inheritDoc}
     * <p>
     * Calls {@link #createReference(Bitmap)} for creating {@link Reference reference} for
     * {@link Bitmap}.
     */
    @Override
    public boolean put(String key, Bitmap value) {
        cache.put(key, createReference(value));
        return true;
    }

    /** Creates {@linkplain Reference not strong} reference of value */
    protected abstract Reference<Bitmap> createReference(Bitmap value);

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap result = null;
        Reference<Bitmap> reference = cache.get(key);
        if (reference != null) {
            result = reference.get();
        }
        return result;
    }

    @Override
    public Collection<String> keys() {
        synchronized (cache) {
            return new HashSet<String>(cache.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bmpRef = cache.remove(key);
        return bmpRef == null ? null : bmpRef.get();
    }

}
