/*
 * Implements ReminderDao on a RoomDatabase. Statement adapters for insert, update and delete are
 * built once in the constructor and share one column binder. Each write runs in a transaction that
 * commits only if its statement does not throw. Reads turn cursor rows back into entities through
 * one reader.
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

import com.xm.bookkeeping.model.db.entity.ReminderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/** ReminderEntity DAO, in the form Room generates for ReminderDao. */
public final class ReminderDaoImpl implements ReminderDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ReminderEntity> __insertionAdapterOfReminderEntity;

    private final EntityDeletionOrUpdateAdapter<ReminderEntity> __deletionAdapterOfReminderEntity;

    private final EntityDeletionOrUpdateAdapter<ReminderEntity> __updateAdapterOfReminderEntity;

    public ReminderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReminderEntity = new EntityInsertionAdapter<ReminderEntity>(__db) {
            @Override
            public String createQuery() {
                // The nullif makes a reminderId of 0 be written as NULL rather than 0, while a
                // nonzero id such as 7 replaces any existing row 7 under OR REPLACE.
                return "INSERT OR REPLACE INTO `ReminderEntity` (`eventId`,`title`,`remind_time`,`freq`,`byDay`,`time_desc`,`is_open`,`is_custom_period`,`reminderId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReminderEntity entity) {
                bindReminder(statement, entity);
            }
        };
        this.__deletionAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ReminderEntity` WHERE `reminderId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReminderEntity entity) {
                statement.bindLong(1, entity.getReminderId());
            }
        };
        this.__updateAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash throw from handle, so update() skips
                // setTransactionSuccessful and the transaction rolls back.
                return "UPDATE OR ABORT `ReminderEntity` SET `eventId` = ?,`title` = ?,`remind_time` = ?,`freq` = ?,`byDay` = ?,`time_desc` = ?,`is_open` = ?,`is_custom_period` = ?,`reminderId` = ? WHERE `reminderId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReminderEntity entity) {
                bindReminder(statement, entity);
                // The WHERE key goes after the nine SET values, and both come from getReminderId,
                // so an update keeps the row's id.
                statement.bindLong(10, entity.getReminderId());
            }
        };
    }

    /**
     * Positions 1 to 9 must follow the column order in the INSERT and UPDATE texts; booleans are
     * stored as 1 for true and 0 for false.
     */
    private static void bindReminder(SupportSQLiteStatement statement, ReminderEntity entity) {
        statement.bindLong(1, entity.getEventId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getRemindTime());
        statement.bindString(4, entity.getFreq());
        statement.bindString(5, entity.getByDay());
        statement.bindString(6, entity.getTimeDesc());
        statement.bindLong(7, entity.isOpen() ? 1 : 0);
        statement.bindLong(8, entity.isCustomPeriod() ? 1 : 0);
        statement.bindLong(9, entity.getReminderId());
    }

    /**
     * No type converters are needed, because every column is bound as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(ReminderEntity entity) {
        // Fails fast when called from inside a suspending Room transaction, which blocking DAO
        // calls may not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the statement throws, setTransactionSuccessful is skipped and the finally block
            // ends the transaction without committing.
            final long _result = __insertionAdapterOfReminderEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<ReminderEntity>> observeAll() {
        final String _sql = "SELECT * FROM ReminderEntity ORDER BY reminderId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room's invalidation tracker which table's changes re-run the
        // Callable to emit a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ReminderEntity"}, new Callable<List<ReminderEntity>>() {
            @Override
            public List<ReminderEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized from the row count, and an empty table gives an empty list
                    // rather than null.
                    final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readReminder(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is shared by every emission of the Flow, so it goes back to Room's
                // pool only when the Callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public ReminderEntity findById(long reminderId) {
        final String _sql = "SELECT * FROM ReminderEntity WHERE reminderId = ?";
        // The statement comes from Room's pool with one argument slot, and the finally block
        // releases it even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, reminderId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first matching row is read; no match gives null.
            return _cursor.moveToFirst() ? readReminder(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static ReminderEntity readReminder(Cursor _cursor) {
        // Columns are found by name, so their order in the table does not matter; any nonzero flag
        // value reads as true.
        final ReminderEntity _item = new ReminderEntity(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "eventId")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "remind_time")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "freq")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "byDay")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "time_desc")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_open")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_period")) != 0);
        // The key is not a constructor argument, so it is set after construction.
        _item.setReminderId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId")));
        return _item;
    }

    @Override
    public void update(ReminderEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no row has this reminderId, nothing changes and no error is raised; the same
            // holds for delete.
            __updateAdapterOfReminderEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(ReminderEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfReminderEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
