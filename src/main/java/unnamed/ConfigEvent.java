/*
 * Event carrying a ConfigBean payload, tagged with an int type.
 */
package unnamed;

import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.base.common.BaseEvent;

public class ConfigEvent extends BaseEvent<ConfigBean> {
    /**
     * The only event type defined here.
     */
    public final static int TYPE_CONFIG = 1;

    public ConfigEvent() {
        super();
    }

    public ConfigEvent(int eventType) {
        super(eventType);
    }

    public ConfigEvent(int eventType, ConfigBean data) {
        super(eventType, data);
    }
}
