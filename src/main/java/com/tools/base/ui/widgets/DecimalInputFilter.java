/*
 * Input filter that limits an edit field to a decimal made of digits and at most one point, with
 * at most two digits after the point and no value above Integer.MAX_VALUE. Returning "" drops the
 * insertion, returning the replaced slice of dest keeps the old text, and returning source accepts
 * it.
 */
package com.tools.base.ui.widgets;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制小数输入的过滤器
 */
public class DecimalInputFilter implements InputFilter {
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");
    /**
     * 小数位数
     */
    private static final int MAX_DECIMAL_DIGITS = 2;
    /**
     * 最大值
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final String DOT = ".";
    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();
        // Empty source is a deletion, which is let through by returning "".
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        if (destStr.contains(DOT)) {//已经输入过.
            if(!matcher.matches()){
                //不匹配
                return "";
            }else{
                if (sourceStr.contains(DOT)) {
                    return "";
                } else {
                    // dend minus the point's index counts the characters after the point, up to
                    // the edit end. Given "1.2" with the edit at 3, 3-1=2 is allowed, so the
                    // result is "1.23". At 4 in "1.23", 4-1=3 exceeds 2 and the insertion is
                    // refused.
                    if (dend - destStr.indexOf(DOT) > MAX_DECIMAL_DIGITS) {
                        return dest.subSequence(dstart, dend);
                    }
                }
            }
        } else {
            //未输入过.
            if(!matcher.matches()){
                //不匹配
                return "";
            }else{
                if (DOT.equals(source.toString()) && TextUtils.isEmpty(destStr)) {//只输入一个.
                    return "";
                } else if (sourceStr.indexOf(DOT) != sourceStr.lastIndexOf(DOT)) {//粘贴的多个.
                    return "";
                } else if (!DOT.equals(source.toString()) && ZERO.equals(destStr)) {//0后面只能输入.
                    return "";
                }
            }
        }
        if (Double.parseDouble(destStr + sourceStr) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceStr;
    }
}
