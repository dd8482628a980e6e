/*
 * Event for ad loading that carries an optional KeyValuePair payload and an int type through
 * BaseEvent; DEFAULT_TYPE is 0.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class AdLoadEvent extends BaseEvent<KeyValuePair> {
    public static final int DEFAULT_TYPE = 0;

    public AdLoadEvent() {
        super();
    }

    public AdLoadEvent(int type){
        super(type);
    }

    public AdLoadEvent(int type, KeyValuePair data){
        super(type, data);
    }
}
