package com.telmeno.core.base.common.account;

import com.telmeno.core.base.common.BaseEvent;

/** User info progress on EventBus: 1/2/3 refresh, 11/12/13 sign-in fetch, 21/22/23 update (started/done/failed). */
public class UserEvent extends BaseEvent<Object> {

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, Object data) {
        super(what, data);
    }
}
