/*
 * Rewrites user-facing text by swapping placeholder tokens for the app's label and a resolved
 * channel name, and sorts numeric channel codes into range labels. The app name and the channel
 * name are each looked up once and kept in static fields, so later calls reuse them. The channel
 * comes from AdCoreConfig, and a configured custom channel name takes priority over it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.utils.device.AppUtils;
import com.quavafen.template.StringCipher;

/**
 *
 * 替换文案中渠道的名字以及应用的名字
 */
public class ChannelUtils {

    /**
     * Holds the result of getChannel. An empty value counts as not cached, so an empty result is
     * recomputed on every call.
     */
    public static String cachedChannel;
    public static final String appNamePlaceholder = StringCipher.decrypt("");
    public static final String channelPlaceholder = StringCipher.decrypt("");
    private static String cachedAppName;

    /**
     * Returns the input unchanged when context is null or the text is empty. replaceAll treats the
     * placeholder as a regular expression and the app name as a replacement string, where dollar
     * signs and backslashes have special meaning.
     */
    public static String replaceAppName(Context context, String originMsg) {
        if(context!=null&&!TextUtils.isEmpty(originMsg)) {
            if(TextUtils.isEmpty(cachedAppName)){
                cachedAppName = AppUtils.getAppName(context, context.getPackageName());
            }
            return originMsg.replaceAll(appNamePlaceholder, cachedAppName);
        }
        return originMsg;
    }


    public static String channelRangeA = StringCipher.decrypt("");
    public static String channelRangeB = StringCipher.decrypt("");
    public static String channelRangeC = StringCipher.decrypt("");
    public static String channelRangeD = StringCipher.decrypt("");
    public static String channelRangeE = StringCipher.decrypt("");


    /**
     * Maps a numeric channel code to one of five range labels; the ranges don't overlap, so the
     * order of the checks doesn't matter. For example "14200" becomes channelRangeB and "15050"
     * becomes channelRangeC. "16000", a blank string and a non-number such as "abc" come back
     * unchanged; the NumberFormatException from "abc" is caught and printed.
     */
    public static String mapChannelCode(String channelCode){
        if(!StringUtils.isTrimEmpty(channelCode)){
            try{
                int code = Integer.parseInt(channelCode);
                if(14000<=code&&code<=14499){
                    channelCode = channelRangeB;
                } else if(15100<=code&&code<=15999){
                    channelCode = channelRangeA;
                } else if(-1<=code&&code<=1499){
                    channelCode = channelRangeD;
                } else if(15000<=code&&code<=15099){
                    channelCode = channelRangeC;
                } else if(17400<=code&&code<=17499){
                    channelCode = channelRangeE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channelCode;
    }

    public static String getChannel() {
        if(!TextUtils.isEmpty(cachedChannel)){
            return cachedChannel;
        }
        String channel = AdCoreConfig.getChannelCode();
        String result = StringCipher.decrypt("");
        String backup = AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().getCustomChannelName() : "";
        if(!TextUtils.isEmpty(backup)){
            result = backup;
        } else if(StringCipher.decrypt("").equals(channel)){
            result = StringCipher.decrypt("");
        }
        cachedChannel = result;
        return result;
    }

    /**
     * 是否为需要的渠道
     */
    public static boolean isTargetChannel(){
        // Uses the same range as the channelRangeB bucket in mapChannelCode. A null or non-numeric
        // code throws NumberFormatException and gives false.
        try {
            int channel = Integer.valueOf(AdCoreConfig.getChannelCode());
            return 14000<=channel&&channel<=14499;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String replaceChannel(String originMsg) {
        if(TextUtils.isEmpty(originMsg)){
            return originMsg;
        }
        return originMsg.replaceAll(channelPlaceholder, getChannel());

    }

    public static void replaceChannelInView(TextView textView) {
        if(textView==null){
            return;
        }
        CharSequence text = textView.getText();
        if(text instanceof String) {
            textView.setText(((String) text).replaceAll(channelPlaceholder, getChannel()));
        }

    }
}
