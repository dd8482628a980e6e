/*
 * Tells Room's automatic migration that the CategoryEntity column font_color was renamed to
 * icon_bg, so its data is carried over.
 */
package com.xm.bk.model.db

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@RenameColumn(tableName = "CategoryEntity",fromColumnName = "font_color",toColumnName = "icon_bg")
class IAutoMigrationSpec : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
    }
}
