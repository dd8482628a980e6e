/*
 * Maps one query row pairing a parent category id (pid) with its child_count.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo

class CategoryChildCountBean(
    @ColumnInfo(name = "pid")
    val categoryParentId: Long,
    @ColumnInfo(name = "child_count")
    val childCount: Int,
)
