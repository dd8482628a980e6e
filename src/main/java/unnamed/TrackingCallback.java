/*
 * Callbacks for a download task's start, pause, progress (with retry count and bytes downloaded),
 * error and completion, each keyed by task id.
 */
package unnamed;

public interface TrackingCallback {
    public void reportStart(final String taskId);

    public void reportPause(final String taskId);

    public void reportProgress(final String taskId, final int retryCount, final long downloaded);

    public void reportError(final String taskId);

    public void reportComplete(final String taskId);
}
