package com.telmeno.core.support.functions.withdraw.data;

/** The server's answer to a withdraw request (fastjson bean). */
public class WithdrawBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
