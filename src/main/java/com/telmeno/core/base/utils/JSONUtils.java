/*
 * Pretty-prints JSON text with a single character scan that tracks string state and tab
 * indentation without parsing, and reads optional string fields from a JSONObject.
 */
package com.telmeno.core.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * 添加tab
     */
    private static void addIndentBlank(StringBuilder stringBuilder, int tabs) {
        // Appends one tab per level; a zero or negative count appends nothing.
        try {
            for (int i = 0; i < tabs; i++) {
                stringBuilder.append('\t');
            }
        } catch (Exception e) {
        }
    }

    /**
     * 格式化json
     */
    public static String formatJson(String sourceJson) {
        try {
            // Null or empty input skips formatting and ends at the empty-string return.
            if (sourceJson != null && !"".equals(sourceJson)) {
                char last = '\0';
                char current;

                int indent = 0;
                //是否处于字符串中
                boolean isInQuotationMarks = false;
                final StringBuilder fjson = new StringBuilder();
                for (int i = 0; i < sourceJson.length(); i++) {
                    current = sourceJson.charAt(i);
                    switch (current) {
                        case '"':
                            // A quote toggles string state unless the previous character is a
                            // backslash, so brackets and commas inside string values are copied
                            // unchanged.
                            if (last != '\\') {
                                isInQuotationMarks = !isInQuotationMarks;
                            }
                            fjson.append(current);
                            break;
                        case '{':
                        case '[':
                            fjson.append(current);
                            // Outside strings, an opening bracket ends the line and indents the
                            // next one a level deeper; for example {"a":1} becomes {, then a line
                            // with one tab and "a":1, then } on its own line.
                            if (!isInQuotationMarks) {
                                fjson.append('\n');
                                indent++;
                                addIndentBlank(fjson, indent);
                            }
                            break;
                        case '}':
                        case ']':
                            // A closing bracket goes on a new line at the outer level before being
                            // written.
                            if (!isInQuotationMarks) {
                                fjson.append('\n');
                                indent--;
                                addIndentBlank(fjson, indent);
                            }
                            fjson.append(current);
                            break;
                        case ',':
                            fjson.append(current);
                            // A comma outside strings starts a new line at the current indent;
                            // spaces and newlines already in the input are copied as they are.
                            if (last != '\\' && !isInQuotationMarks) {
                                fjson.append('\n');
                                addIndentBlank(fjson, indent);
                            }
                            break;

                        default:
                            fjson.append(current);
                    }
                    last = current;
                }

                return fjson.toString();
            }
        } catch (Exception e) {

        }
        // Also returned when any exception is caught during formatting.
        return "";
    }

    public static String optionalStringKey(JSONObject json, String key) throws JSONException {
        String ret = null;
        // Returns null both when the key is missing and when its value is JSON null; json must not
        // be null.
        if (json.has(key) && !json.isNull(key)) {
            ret = json.getString(key);
        }
        return ret;
    }
}
