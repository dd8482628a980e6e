/*
 * A Room entity for the sdk_stat table, with one row per cached statistics event, keyed by
 * sessionId.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One cached statistics event waiting for upload. */
@Entity(tableName = "sdk_stat")
public class Stat {

    @PrimaryKey
    @NonNull
    public String sessionId = "";

    public String eventName;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;

    public Stat() {
    }

    @Override
    public String toString() {
        // content and both upload flags are left out of this text.
        return "Stat{sessionId=" + sessionId + ", eventName=" + eventName + ", statCacheTime=" + statCacheTime + "}";
    }
}
