/*
 * Turns a preload configuration into a flat list of app entries to launch. Each entry carries the
 * download URL, package name and app name, and the list is ordered by each entry's sort value.
 * fromPreloadConfig copies fields from three levels of each config item: the item itself, its
 * launch block and that block's param. Lombok's @Data generates the accessors, and toString is
 * written by hand.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.telmeno.core.common.PreloadConfig;
import com.quavafen.template.StringCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

@Data
public class LaunchAdInfo {

    private int itemId;
    private String downloadUrl;
    private String packageName;
    private String appName;
    private String adSourceId;
    private int typeId;
    private int sort;

    public static List<LaunchAdInfo> fromPreloadConfig(PreloadConfig config) {
        List<LaunchAdInfo> infoList = new ArrayList<>();
        // A null config or a null item list gives an empty list, never null.
        if (config != null && config.getList() != null) {
            List<PreloadConfig.PreloadItem> itemList = config.getList();
            for (int  i = 0; i < itemList.size(); i ++) {
                PreloadConfig.PreloadItem item = itemList.get(i);
                PreloadConfig.Launch l = item.getLaunch();
                // Items with no launch block, or with a launch block that has no param, are
                // skipped silently, so the result can be shorter than the config list.
                if (l != null) {
                    PreloadConfig.LaunchParam param = l.getParam();
                    if (param != null) {
                        LaunchAdInfo info = new LaunchAdInfo();
                        info.setPackageName(param.getPackageName());
                        info.setDownloadUrl(param.getDownloadUrl());
                        info.setAppName(param.getAppName());
                        info.setSort(item.getSort());
                        info.setAdSourceId(item.getAdSourceId());
                        info.setTypeId(l.getTypeId());
                        info.setItemId(item.getId());
                        infoList.add(info);
                    }
                }
            }
        }
        // Sorts ascending by sort, so sorts 3, 1, 2 come out as 1, 2, 3. Collections.sort is
        // stable, so entries with equal sort keep their config order.
        Collections.sort(infoList, (o1, o2) -> o1.getSort() - o2.getSort());
        return infoList;
    }

    @Override
    public String toString() {
        // Places each field, in declaration order, after a deciphered label string, and ends with
        // one more deciphered string.
        return StringCipher.decrypt("") + itemId +
                StringCipher.decrypt("") + downloadUrl +
                StringCipher.decrypt("") + packageName +
                StringCipher.decrypt("") + appName +
                StringCipher.decrypt("") + adSourceId +
                StringCipher.decrypt("") + typeId +
                StringCipher.decrypt("") + sort +
                StringCipher.decrypt("");
    }
}
