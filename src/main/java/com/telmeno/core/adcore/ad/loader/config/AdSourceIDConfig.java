package com.telmeno.core.adcore.ad.loader.config;

/** The app id an ad platform (source) uses (fastjson bean). */
public class AdSourceIDConfig {
    public String platform;
}
