/*
 * Keeps a disk image cache whose entries expire a set time after they were last saved. Each save
 * stamps the file's modification time and an in-memory map with the current time. get() reads that
 * stamp from the map, or else from the file itself, and deletes the file once its age is past the
 * limit. clear() and remove() keep the map in step with the disk.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AgeLimitedDiskCache extends BaseDiskCache {

    /**
     * The limit is in milliseconds, derived from the constructor's seconds value.
     */
    private final long maxAgeMillis;
    /**
     * Maps each cached File to the time it was last saved or first seen. It is synchronized
     * because save, get and remove may run on different threads.
     */
    private final Map<File, Long> lastUsedMap = Collections.synchronizedMap(new HashMap<>());

    public AgeLimitedDiskCache(File cacheDir, long maxAge) {
        this(cacheDir, (File)null, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public AgeLimitedDiskCache(File cacheDir, File reserveCacheDir, long maxAge) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public AgeLimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAge) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        // maxAge is taken as seconds. For example, 60 becomes 60000 ms.
        this.maxAgeMillis = maxAge * 1000L;
    }

    /**
     * Both the file's modification time and the map entry get the same timestamp, so the age still
     * holds if the map is lost and later rebuilt from the file.
     */
    private void touch(String key) {
        File file = this.getFile(key);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        this.lastUsedMap.put(file, currentTime);
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        // The parent writes the file first, so getFile(key) in touch() refers to the file just
        // saved. Touch runs even when saved is false.
        boolean saved = super.save(key, bitmap);
        this.touch(key);
        return saved;
    }

    @Override
    public boolean save(String key, InputStream stream, IoUtils.CopyListener listener) throws IOException {
        boolean saved = super.save(key, stream, listener);
        this.touch(key);
        return saved;
    }

    @Override
    public void clear() {
        // The map is emptied after the files go, so that no stale timestamps outlive the cache.
        super.clear();
        this.lastUsedMap.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        // A missing or nonexistent file skips the age check and is passed through unchanged.
        if(file != null && file.exists()) {
            Long loadingDate = this.lastUsedMap.get(file);
            boolean cached = true;
            // If the map has no entry, as after a restart, the file's own modification time is
            // used.
            if(loadingDate == null) {
                cached = false;
                loadingDate = file.lastModified();
            }

            long currentTime = System.currentTimeMillis();
            // The comparison is strict. With a 60000 ms limit, a file saved 60000 ms ago survives,
            // while one saved 60001 ms ago is deleted and dropped from the map.
            if(currentTime - loadingDate.longValue() > this.maxAgeMillis) {
                file.delete();
                this.lastUsedMap.remove(file);
            } else if(!cached) {
                this.lastUsedMap.put(file, loadingDate);
            }
        }

        return file;
    }

    @Override
    public boolean remove(String key) {
        // The map is keyed by File, so the same path is computed from the key before the parent
        // deletes it.
        this.lastUsedMap.remove(this.getFile(key));
        return super.remove(key);
    }
}
