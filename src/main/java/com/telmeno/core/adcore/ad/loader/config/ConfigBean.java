package com.telmeno.core.adcore.ad.loader.config;

/** The ad loaders' cached config (fastjson bean). */
public class ConfigBean {
}
