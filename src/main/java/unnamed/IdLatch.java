/*
 * Wraps a CountDownLatch so that each distinct integer id counts down at most once and repeated
 * ids are ignored. Waiters are released once count distinct ids have arrived: with count 2, the
 * ids 5, 5, 7 release the latch at 7.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IdLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray seenIds;

    public IdLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.seenIds = new SparseBooleanArray();
    }

    private boolean isSeen(int id) {
        return this.seenIds.get(id);
    }

    private void markSeen(int id) {
        this.seenIds.put(id, true);
    }

    public void await() throws Exception {
        this.latch.await();
    }

    public boolean await(long timeout, TimeUnit timeUnit) throws Exception {
        return this.latch.await(timeout, timeUnit);
    }

    /**
     * Synchronized so that the seen check and the mark happen as one step across threads;
     * SparseBooleanArray has no locking of its own. Ids beyond the count have no effect because
     * the latch stays at zero.
     */
    public synchronized void countDownOnce(int id) {
        if (!isSeen(id)) {
            markSeen(id);
            this.latch.countDown();
        }
    }
}
