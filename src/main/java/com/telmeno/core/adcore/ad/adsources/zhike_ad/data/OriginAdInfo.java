/*
 * Serializable bean for an ad's source, source id, placement, style and type. Lombok generates the
 * accessors, and toString puts placement first, with each field following a deciphered label.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.quavafen.template.StringCipher;

import java.io.Serializable;

import lombok.Data;

@Data
public class OriginAdInfo implements Serializable {
    private String adSource;
    private String ad_source_id;
    private int adPlacement;
    private int ad_style;
    private String adType;

    @Override
    public String toString() {
        return StringCipher.decrypt("") + adPlacement +
                StringCipher.decrypt("") + adSource +
                StringCipher.decrypt("") + ad_source_id +
                StringCipher.decrypt("") + ad_style +
                StringCipher.decrypt("") + adType +
                StringCipher.decrypt("");
    }
}
