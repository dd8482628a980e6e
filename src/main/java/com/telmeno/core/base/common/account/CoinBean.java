package com.telmeno.core.base.common.account;

/** The user's coins (UserInfoManager uses its class as the lock of the user info). */
public class CoinBean {
}
