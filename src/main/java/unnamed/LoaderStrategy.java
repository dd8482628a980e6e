package unnamed;

/** A cache pool used as the loading strategy of a position (AdCachePool.getDefaultStrategy/createStrategy). */
public interface LoaderStrategy {
}
