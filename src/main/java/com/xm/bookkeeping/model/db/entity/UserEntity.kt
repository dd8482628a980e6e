/*
 * Room entity for one user row: nullable WeChat, server, icon, name, wx-name and creation-time
 * strings plus an integer sex.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringCipher

@Entity
data class UserEntity(
    @ColumnInfo(name = "wechat_id") var wechatId: String?,
    @ColumnInfo(name = "server_user_id") var serverUserId: String?,
    @ColumnInfo(name = "user_icon_url") var iconUrl: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "wx_name") var wxName: String?,
    @ColumnInfo(name = "sex") var sex: Int,
    @ColumnInfo(name = "ctime") var ctime: String?
) {
    /**
     * Declared outside the constructor, so Room fills it on insert and the data class equals and
     * copy ignore it; 0 marks an unsaved row.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    /**
     * Null fields print as null between the decrypted segments.
     */
    override fun toString(): String {
        return StringCipher.decrypt("") + wechatId +
            StringCipher.decrypt("") + serverUserId +
            StringCipher.decrypt("") + iconUrl + StringCipher.decrypt("") + name +
            StringCipher.decrypt("") + wxName + StringCipher.decrypt("") + sex +
            StringCipher.decrypt("") + ctime + ")"
    }
}
