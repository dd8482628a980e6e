package com.xm.bk.model.db

import android.database.sqlite.SQLiteException
import androidx.room.Room
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BillDaoImpl
import unnamed.CategoryDaoImpl2
import unnamed.RecordDaoImpl

@RunWith(RobolectricTestRunner::class)
class BookkeepingDatabaseTest {

    @Test(expected = IllegalArgumentException::class)
    fun openingStopsAtTheHiddenDatabaseName() {
        DBManager.getDatabase(RuntimeEnvironment.getApplication())
    }

    @Test
    fun inMemoryDatabaseBuildsAndStopsAtTheHiddenTableSql() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BookkeepingDatabase::class.java)
            .allowMainThreadQueries().build()
        assertTrue(db.billDao() is BillDaoImpl)
        assertTrue(db.bookDao() is CategoryDaoImpl2)
        assertTrue(db.itemDao() is RecordDaoImpl)
        try {
            db.bookDao().getById(1, 1L)
            throw AssertionError("the hidden CREATE TABLE statements cannot run")
        } catch (expected: SQLiteException) {
        }
    }
}
