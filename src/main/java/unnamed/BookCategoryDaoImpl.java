/*
 * Implements BookCategoryDao on a RoomDatabase. The constructor builds one insertion adapter and
 * one shared delete statement once. Each DAO method then checks that it is not inside a suspending
 * transaction, binds its arguments and runs a single write in its own transaction, committing only
 * if that write returns.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xm.bookkeeping.model.db.entity.BookCategoryEntity;

import java.util.Collections;
import java.util.List;

/** BookCategoryEntity (hidden default categories) DAO, in the form Room generates for BookCategoryDao. */
public final class BookCategoryDaoImpl implements BookCategoryDao {
    /**
     * Every statement and transaction of this DAO runs on this database, and both the adapter and
     * the shared statement are built against it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BookCategoryEntity> __insertionAdapterOfBookCategoryEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BookCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookCategoryEntity = new EntityInsertionAdapter<BookCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that collides on a unique key instead of
                // failing, and nullif(?, 0) writes NULL when recordId is 0.
                return "INSERT OR REPLACE INTO `BookCategoryEntity` (`user_id`,`book_id`,`category_id`,`recordId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookCategoryEntity entity) {
                // Positions follow the column list above: a null user or book id is bound as SQL
                // NULL, while category and record ids are always bound as longs.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUserId());
                }
                if (entity.getBooksId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getBooksId());
                }
                statement.bindLong(3, entity.getCategoryId());
                statement.bindLong(4, entity.getRecordId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BookCategoryEntity WHERE user_id = ? AND book_id = ? AND category_id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteById(int userId, long bookId, long categoryId) {
        __db.assertNotSuspendingTransaction();
        // The statement is shared and reused, so it is borrowed here and must go back through
        // release in the finally block, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, bookId);
        _stmt.bindLong(3, categoryId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void insert(BookCategoryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookCategoryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
