/*
 * Event type that carries an integer tag to BaseEvent, with three tag constants valued 1 to 3.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class StatusEvent extends BaseEvent {
    static final public int TYPE_FIRST = 1;
    static final public int TYPE_SECOND = 2;
    static final public int TYPE_THIRD = 3;

    public StatusEvent(int tag) {
        super(tag);
    }
}
