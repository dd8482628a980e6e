/*
 * Splits an Alipay authorization result into its status, memo, auth code and user id, which are
 * read back through the getters.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map Alipay's AuthTask.authV2 answers: resultStatus, memo and result, where result is
 * "key=value&..." holding auth_code and user_id. With removeBrackets, values lose surrounding quotes/braces.
 */
public class AliAuthResult {

    private String resultStatus;
    private String memo;
    private String authCode;
    private String userId;

    /**
     * A null map leaves all four fields null, and an empty result string keeps only the status and
     * the memo.
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each &-separated pair splits at its first '=', so a value may itself hold '='. Pairs
        // without '=' and other keys are skipped, and a repeated key overwrites the earlier value.
        // For example, auth_code="A1"&user_id=20 with removeBrackets gives authCode A1 and userId
        // 20.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = strip(value);
            }
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    private static String strip(String value) {
        // Only one outer pair is removed, and only when both ends match, so "{x}" gives x while
        // "{x" and a lone quote stay as they are.
        if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"") || value.startsWith("{") && value.endsWith("}"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() { return resultStatus; }
    public String getMemo() { return memo; }
    public String getAuthCode() { return authCode; }
    public String getUserId() { return userId; }
}
