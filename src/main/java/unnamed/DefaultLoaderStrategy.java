package unnamed;

/** The default loader strategy: a plain cache pool, optionally named. */
public class DefaultLoaderStrategy extends AdCachePool implements LoaderStrategy {

    public DefaultLoaderStrategy() {
    }

    public DefaultLoaderStrategy(String poolName) {
        super(poolName);
    }
}
