/*
 * Runnable wrapper that runs its task at most once after a success and swallows any throwable,
 * printing all except NoClassDefFoundError. startTime only records the flag passed in.
 */
package unnamed;

public class SafeRunnable implements Runnable{
    private Runnable mTask;
    public long startTime;
    public SafeRunnable(Runnable task, long flag) {
        mTask = task;
        startTime = flag;
    }

    @Override
    public void run() {
        try {
            if (mTask != null) {
                mTask.run();
                // Clearing the task after a normal finish makes any later run a no-op. If the task
                // throws, the field stays set, and a later run tries it again.
                mTask = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
