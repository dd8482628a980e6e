/*
 * Lazily builds a single process-wide BookkeepingDatabase and also holds a hand-written version 1
 * to 2 migration. getDatabase creates the instance once under a lock, and later calls return the
 * cached one.
 */
package com.xm.bk.model.db

import android.content.Context
import android.util.Log

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringCipher

object DBManager {
    /**
     * Cached singleton. It stays null until the first getDatabase call and is never reset.
     */
    private var instance: BookkeepingDatabase? = null
    private val databaseName = StringCipher.decrypt("")


    /**
     * Double-checked creation. The fast path reads the cache without locking, and the locked block
     * checks again so two racing threads cannot build two databases.
     */
    fun getDatabase(context: Context = Utils.getApp()): BookkeepingDatabase {
        return instance ?: synchronized(this) {
            // synchronized is inline, so this return leaves getDatabase directly with the instance
            // another thread already stored.
            this.instance?.let { return it }
            // The application context is used so the database never holds an Activity. No
            // migrations are added to this builder.
            val instance = Room.databaseBuilder(
                context.applicationContext,
                BookkeepingDatabase::class.java,
                databaseName
            ).build()
            // Stored before returning so later callers take the unlocked fast path.
            this.instance = instance
            instance
        }
    }

    /**
     * Exposes the manual migration so a caller can register it on a database builder.
     */
    fun getMigration(): Migration {
        return MIGRATION_1_2
    }

    // 数据库迁移策略
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        // Runs five SQL statements in order on the version 1 database. The order can matter if a
        // later statement depends on a table an earlier one changes.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 这里实现从版本1到版本2的数据库变更
            Log.e(StringCipher.decrypt(""), StringCipher.decrypt("") )
            database.execSQL(StringCipher.decrypt(""))


            database.execSQL( StringCipher.decrypt(""))

            database.execSQL(
                StringCipher.decrypt("")
            )
            database.execSQL(StringCipher.decrypt(""))
            database.execSQL(
                StringCipher.decrypt("")
            )
        }
    }
}
