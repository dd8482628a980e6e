package com.telmeno.core.support.functions.withdraw.data;

/** Why a withdraw request failed: a code and a message. */
public class WithdrawError {

    private final int code;
    private final String msg;

    public WithdrawError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
