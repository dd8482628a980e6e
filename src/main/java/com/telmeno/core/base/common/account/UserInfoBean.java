package com.telmeno.core.base.common.account;

/** The signed-in user's info from the server (fastjson bean; no field is read in this tree). */
public class UserInfoBean {
}
