/*
 * Hands runnables to a single lazily created executor whose class comes from AdCoreConfig,
 * returning that executor's result, or false when there is no runnable or no executor.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCoreConfig;

public class TaskDispatcher {
    private static TaskExecutor<Runnable> executor;

    public static boolean execute(Runnable run) {
        if (run != null) {
            // 首次调用时按配置中的类创建执行器
            if (executor == null && AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getTaskExecutorClass() != null) {
                // A failed instantiation is swallowed and leaves executor null, so the next call
                // tries again.
                try {
                    executor = (TaskExecutor) AdCoreConfig.getParams().getTaskExecutorClass().newInstance();
                } catch (Exception e) {}
            }
            if (executor != null) {
                return executor.execute(run);
            }
        }
        return false;
    }
}
