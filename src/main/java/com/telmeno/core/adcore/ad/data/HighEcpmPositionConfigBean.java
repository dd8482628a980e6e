package com.telmeno.core.adcore.ad.data;

import java.util.List;

/** The high-eCPM pool config: the positions to fill on success and on error (fastjson bean). */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> successConfigs;
    public List<ErrorPositionConfigItem> errorConfigs;

    public static class SuccessPositionConfigItem extends PositionConfigBean {
    }

    public static class ErrorPositionConfigItem extends PositionConfigBean {
    }
}
