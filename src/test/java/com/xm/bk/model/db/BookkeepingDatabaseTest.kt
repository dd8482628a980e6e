/*
 * Builds the Room database in memory and expects its first DAO query to throw SQLiteException
 * while the tables are being created.
 */
package com.xm.bk.model.db

import android.database.sqlite.SQLiteException
import androidx.room.Room
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookkeepingDatabaseTest {

    @Test
    fun inMemoryDatabaseBuildsAndStopsAtTheHiddenTableSql() {
        // allowMainThreadQueries lets the DAO run on the test thread, where Room would otherwise
        // refuse.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BookkeepingDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            db.bookDao().getById(1, 1L)
            // Reached only if the query succeeds, which fails the test.
            throw AssertionError("the hidden CREATE TABLE statements cannot run")
        } catch (expected: SQLiteException) {
        }
    }
}
