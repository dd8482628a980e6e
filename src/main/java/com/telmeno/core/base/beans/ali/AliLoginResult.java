/*
 * Carries the aliUserId handed to IAliCallback.onLoginSuccessful; it stays null until set.
 */
package com.telmeno.core.base.beans.ali;

public class AliLoginResult {

    private String aliUserId;

    public AliLoginResult() {
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
