/*
 * BaseEvent subclass that adds a DEFAULT_CODE of zero; each constructor passes its arguments
 * straight to BaseEvent.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class SceneEvent extends BaseEvent {
    public static final int DEFAULT_CODE = 0;

    public SceneEvent() {
        super();
    }

    public SceneEvent(int code) {
        super(code);
    }

    public SceneEvent(int code, String msg) {
        super(code, msg);
    }
}
