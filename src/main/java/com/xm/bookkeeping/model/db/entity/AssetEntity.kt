/*
 * Room entity for one fund account of a user, with its type, name, BigDecimal balance, optional
 * card limit, icon, timestamps, sync flag and sort order; it implements Serializable.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

/**
 * 用户资金类型
 */
@Entity
data class AssetEntity(

    @ColumnInfo(name = "user_id")
    val userId:Int,

    @ColumnInfo(name = "asset_id")
    var assetId:Long ?= null,

    @ColumnInfo(name = "asset_type")
    var assetType:Int,

    var name:String,

    var amount:BigDecimal,

    @ColumnInfo(name = "card_limit")
    var cardLimit:BigDecimal ?= null,

    var icon:String,

    var ctime:Long ?= null,

    var utime:Long ?= null,

    var sync:Boolean = false,

    var sort:Int = 1,

    ):Serializable {

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore id; Room generates it
     * on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
}
