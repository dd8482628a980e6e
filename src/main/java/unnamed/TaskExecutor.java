package unnamed;

/** Runs a task the SDK hands over (TaskDispatcher); false when it did not take it. */
public interface TaskExecutor<T> {
    boolean execute(T task);
}
