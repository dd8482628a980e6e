/*
 * Implements BookDao on a RoomDatabase. Insert, update and delete go through adapters built once
 * in the constructor, and insert and update share bindBook for their first nine parameters. Each
 * write runs in its own transaction and commits only if the adapter call returns. Reads bind a
 * RoomSQLiteQuery and turn rows into Book objects with readBook, which getById and observeAll
 * share. The book_id column carries the entity's group id, while the bookId column carries its
 * book id and is the key that delete and update match on.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xm.bookkeeping.model.db.entity.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/** Book table DAO, in the form Room generates for BookDao. */
public final class BookDaoImpl implements BookDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

    private final EntityDeletionOrUpdateAdapter<Book> __deletionAdapterOfBook;

    private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

    public BookDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row with a clashing unique key, and nullif(?, 0)
                // turns a bookId of 0 into NULL.
                return "INSERT OR REPLACE INTO `Book` (`user_id`,`book_id`,`name`,`desc`,`cover`,`ctime`,`utime`,`is_default`,`bookId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Book entity) {
                bindBook(statement, entity);
            }
        };
        this.__deletionAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Book` WHERE `bookId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Book entity) {
                statement.bindLong(1, entity.getBookId());
            }
        };
        this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Book` SET `user_id` = ?,`book_id` = ?,`name` = ?,`desc` = ?,`cover` = ?,`ctime` = ?,`utime` = ?,`is_default` = ?,`bookId` = ? WHERE `bookId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Book entity) {
                bindBook(statement, entity);
                // Parameter 10 fills the WHERE clause, so the row is matched on its current
                // bookId, which position 9 also rewrites unchanged.
                statement.bindLong(10, entity.getBookId());
            }
        };
    }

    /**
     * Binds positions 1 to 9 in the column order of the insert and update statements. A null group
     * id, create time or update time becomes SQL NULL, while name, description and cover are bound
     * as strings with no null branch.
     */
    private static void bindBook(SupportSQLiteStatement statement, Book entity) {
        statement.bindLong(1, entity.getUserId());
        if (entity.getGroupId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getGroupId());
        }
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getCover());
        if (entity.getCreateTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getCreateTime());
        }
        if (entity.getUtime() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getUtime());
        }
        // SQLite has no boolean type, so isDefault is stored as 1 or 0, and readBook turns any
        // nonzero value back into true.
        statement.bindLong(8, entity.isDefault() ? 1 : 0);
        statement.bindLong(9, entity.getBookId());
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Book getById(int userId, long bookId) {
        // Returns the first matching row, or null when none matches; any further matches are
        // ignored.
        final String _sql = "SELECT * FROM Book WHERE user_id = ? AND book_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, userId);
        _statement.bindLong(2, bookId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readBook(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<Book>> observeAll(int userId) {
        final String _sql = "SELECT * FROM Book WHERE user_id = ? ORDER BY ctime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        // createFlow runs the callable again each time a write invalidates the Book table, so
        // collectors receive a fresh, ordered list after every change; the false argument keeps
        // the query outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Book"}, new Callable<List<Book>>() {
            @Override
            public List<Book> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sizing the list by the row count avoids regrowth; a user with no books
                    // yields an empty list, never null.
                    final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readBook(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every re-run of the callable reuses the bound query, so it is released only when the
            // callable itself is finalized, not after each run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up all nine column indexes by name on every call, so observeAll repeats the lookup for
     * each row; a column missing from the result throws.
     */
    private static Book readBook(Cursor _cursor) {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
        final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, "utime");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
        final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
        // The constructor takes eight fields and no bookId, so the key is set afterwards with
        // setBookId.
        final Book _item = new Book(
                _cursor.getInt(_cursorIndexOfUserId),
                _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getLong(_cursorIndexOfGroupId),
                _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfDescription),
                _cursor.getString(_cursorIndexOfCover),
                _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getLong(_cursorIndexOfCreateTime),
                _cursor.isNull(_cursorIndexOfUtime) ? null : _cursor.getLong(_cursorIndexOfUtime),
                _cursor.getInt(_cursorIndexOfIsDefault) != 0);
        _item.setBookId(_cursor.getInt(_cursorIndexOfBookId));
        return _item;
    }

    @Override
    public void insert(Book book) {
        // Each write asserts that no suspending transaction is open, then wraps the adapter call
        // so that an exception skips setTransactionSuccessful and endTransaction rolls the write
        // back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBook.insert(book);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Book book) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's bookId and runs the delete; a bookId that matches no row
            // changes nothing.
            __deletionAdapterOfBook.handle(book);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Book book) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // UPDATE OR ABORT means a constraint conflict throws out of handle, and the finally
            // block then rolls the transaction back.
            __updateAdapterOfBook.handle(book);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
