/*
 * Keeps a process-wide counter mirrored to MMKV. The constructor loads the stored value,
 * defaulting to 0, and each increment raises the in-memory AtomicLong and writes the new value
 * back, so the count survives restarts. The holder class creates the instance lazily on the first
 * getInstance call.
 */
package unnamed;

import com.telmeno.core.base.utils.MMKVUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.concurrent.atomic.AtomicLong;

public final class PersistentCounter {
  private final AtomicLong count = new AtomicLong(0);
  private static final String COUNT_KEY = StringCipher.decrypt("");

  private static class Holder {
    private static final PersistentCounter INSTANCE = new PersistentCounter();
  }

  public static PersistentCounter getInstance() {
    return Holder.INSTANCE;
  }

  public void increment() {
    // The value returned by incrementAndGet is what gets written, so each write stores the number
    // produced by that increment.
    long current = count.incrementAndGet();
    MMKVUtils.mmkvWithID(StringCipher.decrypt("")).encode(COUNT_KEY, current);
    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt("")+current);
  }

  public long getCount() {
    LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt("")+count);
    return count.get();
  }

  private PersistentCounter() {
    // Runs once, when Holder is first loaded; until then nothing is read from storage.
    count.set(MMKVUtils.mmkvWithID(StringCipher.decrypt("")).decodeLong(StringCipher.decrypt(""), 0));
  }
}
