/*
 * The one-argument constructor leaves data null, which suits the started and failed codes; the
 * two-argument one carries the bean for code 2.
 */
package com.telmeno.core.base.common.events;

import com.telmeno.core.base.common.BaseEvent;
import com.telmeno.core.support.functions.withdraw.data.WithdrawBean;

/** Withdraw progress: 1 started, 2 answered (with the bean), 3 failed. */
public class WithdrawEvent extends BaseEvent<WithdrawBean> {

    public WithdrawEvent(int what) {
        super(what);
    }

    public WithdrawEvent(int what, WithdrawBean data) {
        super(what, data);
    }
}
