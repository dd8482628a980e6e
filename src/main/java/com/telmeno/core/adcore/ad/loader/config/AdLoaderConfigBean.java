package com.telmeno.core.adcore.ad.loader.config;

/** The ad loaders' server config (fastjson bean; no field is read in this tree). */
public class AdLoaderConfigBean {
}
