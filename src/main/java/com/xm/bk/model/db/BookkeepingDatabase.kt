/*
 * Declares the app's Room database: nine entity tables at schema version 2, BigDecimal columns
 * stored through BigDecimalConverter, and an automatic migration from version 1. Room generates
 * the concrete class. Callers get DAOs from the instance that DBManager builds.
 */
package com.xm.bk.model.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BigDecimalConverter
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity
import com.xm.bookkeeping.model.db.entity.BookCategoryEntity
import com.xm.bookkeeping.model.db.entity.Book
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import com.xm.bookkeeping.model.db.entity.UserEntity

import unnamed.AssetDao
import unnamed.BillDao
import unnamed.CategoryDao
import unnamed.BookDao
import unnamed.TemplateDetailDao
import unnamed.BookCategoryDao
import unnamed.UserDao
import unnamed.BudgetDao
import unnamed.ReminderDao

/**
 * Every entity class listed here becomes a table. Raising version requires a new migration path.
 * exportSchema keeps the schema history that auto-migrations are computed from.
 */
@Database(
    entities = [AssetEntity::class, Bill::class, Book::class, BudgetEntity::class, CategoryEntity::class,
        UserEntity::class, BookCategoryEntity::class, ReminderEntity::class, BillCategoryEntity::class, ],
    version = 2,
    exportSchema = true,
    autoMigrations = [
        AutoMigration (from = 1, to = 2)
    ]
)
/**
 * Applies to every entity and DAO in this database, so any BigDecimal field can be stored without
 * per-field annotations.
 */
@TypeConverters(BigDecimalConverter::class)
abstract class BookkeepingDatabase : RoomDatabase() {
    /**
     * Each accessor is implemented by Room and is backed by this database instance.
     */
    abstract fun billDao(): BillDao
    abstract fun bookDao(): BookDao
    abstract fun budgetDao(): BudgetDao
    abstract fun reminderDao(): ReminderDao
    abstract fun categoryDao(): CategoryDao
    abstract fun assetDao(): AssetDao
    abstract fun bookCategoryDao(): BookCategoryDao
    abstract fun userDao(): UserDao
    abstract fun templateDetailDao(): TemplateDetailDao
}
