package com.telmeno.core.adcore.ad.data;

/** Which ad products to preload (fastjson bean; no field is read in this tree). */
public class PreLoadBean {
}
