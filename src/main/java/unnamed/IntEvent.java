/*
 * Integer-valued event built on BaseEvent, with two predefined type codes.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class IntEvent extends BaseEvent<Integer> {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public IntEvent(int what) {
        super(what);
    }
}
