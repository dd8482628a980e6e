package com.telmeno.core.adcore.ad.loader.config;

/** One ad product id to ad position id mapping (fastjson bean; no field is read in this tree). */
public class AdProdID2PosAdIDBean {
}
