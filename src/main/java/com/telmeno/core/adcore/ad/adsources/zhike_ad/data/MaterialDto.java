package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import java.io.Serializable;

/** One creative (material) of an ad plan. */
public class MaterialDto implements Serializable {
}
