package unnamed;

/**
 * A rule that can hold back a statistics event (FrequencyFilter, SlidingWindowLimiter).
 * Written from its implementers: shouldBlock answers 0 to let the event through, else the
 * filter's own block code; onIgnored marks an event as on its way, onEvent reports its result.
 */
public interface EventFilter {

    int shouldBlock(String eventName, String target, String eId, boolean isSpFlag, boolean isLocalFlag);

    void onEvent(String eventName, String key, String target, int type, String tag);

    void onIgnored(String eventName, String key, String target);
}
