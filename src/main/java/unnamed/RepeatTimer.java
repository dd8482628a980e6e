package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay and then every period; can be paused and resumed. */
public class RepeatTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long period;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (task != null && !paused) {
                task.run();
                handler.postDelayed(this, period);
            }
        }
    };

    public RepeatTimer() {
    }

    public void schedule(Runnable task, long delay, long period) {
        this.task = task;
        this.period = period;
        this.paused = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    /** Starts the periods again from now. */
    public void resume() {
        if (paused && task != null) {
            paused = false;
            handler.postDelayed(tick, period);
        }
    }
}
