/*
 * Event carrying a String payload, where DEFAULT_TYPE is the binary literal for 1.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {
    public static final int DEFAULT_TYPE = 0b0000_00000001;

    public StringEvent(int type, String data) {
        super(type, data);
    }
}
