/*
 * Carries a show failure's numeric code and message to IAdListener2.onAdShowFailed; until set they
 * are 0 and null.
 */
package com.telmeno.core.adcore.core.bean;

public class ErrorInfo {

    private int code;
    private String message;

    public ErrorInfo() {
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
