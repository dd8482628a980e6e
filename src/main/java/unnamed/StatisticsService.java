/*
 * Serves statistics identity values under the ARouter path "/toolstatistics/statistics". init does
 * nothing, and each getter reads the matching value from ToolBootstrap.getConfig() at call time.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.StringCipher;
import com.obraren.tool.bucket.ToolBootstrap;
import com.obraren.tool.utils.LogUtil;

@Route(path = "/toolstatistics/statistics")
public class StatisticsService implements StatisticsProvider {


    @Override
    public void init(Context context) {

    }

    @Override
    public String getAppKey() {
        return ToolBootstrap.getConfig().getAppKey();
    }

    @Override
    public String getDeviceId() {
        return ToolBootstrap.getConfig().getDeviceId();
    }

    @Override
    public String getSessionId() {
        return ToolBootstrap.getConfig().getSessionId();
    }

    @Override
    public String getUserKey() {
        return ToolBootstrap.getConfig().getUserKey();
    }

    @Override
    public String getChannelCode() {
        return ToolBootstrap.getConfig().getChannelCode();
    }

    @Override
    public String getAccountId() {
        return ToolBootstrap.getConfig().getAccountId();
    }

    /**
     * LookupTable.find runs on the source id up to three times. getFirst picks the branch, and
     * getSecond is logged and, when getFirst is true, returned. Otherwise the source id joined
     * with a decrypted suffix is returned.
     */
    @Override
    public String getResolvedTag() {
        boolean find = LookupTable.find(ToolBootstrap.getConfig().getSourceId()).getFirst();
        LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt("")+ToolBootstrap.getConfig().getSourceId() + StringCipher.decrypt("")+ find +StringCipher.decrypt("")+LookupTable.find(ToolBootstrap.getConfig().getSourceId()).getSecond());
        if (find) {
            return LookupTable.find(ToolBootstrap.getConfig().getSourceId()).getSecond();
        }
        LogUtil.log(StringCipher.decrypt(""),
                StringCipher.decrypt("") + ToolBootstrap.getConfig().getSourceId() + StringCipher.decrypt("")+ToolBootstrap.getConfig().getSourceId() + StringCipher.decrypt(""));
        return ToolBootstrap.getConfig().getSourceId() + StringCipher.decrypt("");
    }
}
