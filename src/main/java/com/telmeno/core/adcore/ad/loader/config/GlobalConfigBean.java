package com.telmeno.core.adcore.ad.loader.config;

import java.util.List;

/** The SDK's global config entries (fastjson bean). */
public class GlobalConfigBean {
    public List<Object> configs;
}
