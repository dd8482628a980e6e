/*
 * Both nested item types order themselves field by field, in declaration order, comparing strings
 * through a helper that puts null first. Because ecpm is kept as text it orders lexically, so "9"
 * sorts after "10".
 */
package com.telmeno.core.adcore.ad.data;

import java.util.Collection;

/** The server's eCPM table: eCPM by ad source and position, and eCPM by position type (fastjson bean). */
public class AdDataResponse {

    public Collection<EcpmItem> ecpmItems;
    public Collection<PositionItem> positionItems;

    public static class EcpmItem implements Comparable<EcpmItem> {
        public String sourceType;
        public String positionId;
        public String ecpm;

        @Override
        public int compareTo(EcpmItem o) {
            int c = compare(sourceType, o.sourceType);
            if (c == 0) c = compare(positionId, o.positionId);
            if (c == 0) c = compare(ecpm, o.ecpm);
            return c;
        }
    }

    public static class PositionItem implements Comparable<PositionItem> {
        public int positionType;
        public String ecpm;

        @Override
        public int compareTo(PositionItem o) {
            int c = Integer.compare(positionType, o.positionType);
            return c != 0 ? c : compare(ecpm, o.ecpm);
        }
    }

    /**
     * Null sorts before any string and two nulls are equal: compare(null, "a") is -1, compare("a",
     * null) is 1, compare(null, null) is 0.
     */
    static int compare(String a, String b) {
        if (a == null) return b == null ? 0 : -1;
        return b == null ? 1 : a.compareTo(b);
    }
}
