/*
 * Holds one ad click. Gson serializes the clicked app's package name as adAppPackageName and the
 * click time as clickTime; the extra info string keeps its own field name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.quavafen.template.StringCipher;

/**
 * 点击记录类
 */
public class ClickRecord {
    /**
     * 包名
     */
    @SerializedName("adAppPackageName")
    private String packageName;
    
    /**
     * 点击的时间
     */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * 额外信息
     */
    private String extraInfo;

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * 设置包名
     * 
     * @param packageName
     *            包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 设置APP点击时间
     * @param clickTime
     */
    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return StringCipher.decode("") + packageName + "'"
                + StringCipher.decode("") + clickTime + "}";
    }
    
    /**
     * 点击时间是否已超过三天
     */
    public boolean isExpired() {
        // Expired once at least 259,200,000 ms have passed since clickTime, so a click exactly
        // that old already counts as expired, and a clickTime of 0 counts as expired too.
        return System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000L;
    }
}
