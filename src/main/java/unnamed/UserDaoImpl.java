/*
 * Stores and reads UserEntity rows through Room. The constructor builds one insertion adapter that
 * binds an entity's eight fields into an INSERT OR REPLACE statement, and insert runs that adapter
 * inside its own transaction. findByWechatId binds its one argument into a pooled query, reads the
 * cursor column by column into new entities, and then closes the cursor and returns the query to
 * its pool. Both entry points first call Room's check against blocking use during a suspending
 * transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xm.bookkeeping.model.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** UserEntity DAO, in the form Room generates for UserDao. */
public final class UserDaoImpl implements UserDao {
    /**
     * The one database behind both the insertion adapter and the query; every call goes through
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and used for every insert, so the SQL and the binding order
     * live in one place.
     */
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of
                // failing. nullif turns a rowId of 0 into NULL, so an entity with rowId 0 gets a
                // key chosen by SQLite, while one with rowId 7 replaces row 7.
                return "INSERT OR REPLACE INTO `UserEntity` (`wechat_id`,`server_user_id`,`user_icon_url`,`name`,`wx_name`,`sex`,`ctime`,`rowId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity entity) {
                // Placeholder indexes are 1-based and follow the column list in the SQL above, so
                // the two must be reordered together.
                bindNullable(statement, 1, entity.getWechatId());
                bindNullable(statement, 2, entity.getServerUserId());
                bindNullable(statement, 3, entity.getIconUrl());
                bindNullable(statement, 4, entity.getName());
                bindNullable(statement, 5, entity.getWxName());
                // sex is a primitive int, so it is bound directly and is never NULL.
                statement.bindLong(6, entity.getSex());
                bindNullable(statement, 7, entity.getCtime());
                // Bound as a long; the value 0 reaches the table as NULL through nullif in the
                // SQL.
                statement.bindLong(8, entity.getRowId());
            }
        };
    }

    /**
     * A null String becomes SQL NULL and is never passed to bindString; any other value is bound
     * as TEXT.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Room asks each DAO for its type converters; none are needed because every column here is a
     * String or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<UserEntity> findByWechatId(String wechatId) {
        // SQL's `= NULL` matches no row, so a null wechatId gives an empty list rather than the
        // rows whose wechat_id is NULL.
        final String _sql = "SELECT * FROM UserEntity WHERE wechat_id = ?";
        // The query comes from Room's pool, sized for one argument; the finally block hands it
        // back with release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (wechatId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, wechatId);
        }
        __db.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor, so it stays open until the finally
        // block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before the loop; a missing column throws
            // here, before any row is read.
            final int _cursorIndexOfWechatId = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_id");
            final int _cursorIndexOfServerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_user_id");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_icon_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, "wx_name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            // Sized from the row count, so the list does not grow while rows are added.
            final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The arguments follow UserEntity's constructor order (wechatId, serverUserId,
                // iconUrl, name, wxName, sex, ctime). Each text column maps SQL NULL to null
                // explicitly.
                final UserEntity _item = new UserEntity(
                        _cursor.isNull(_cursorIndexOfWechatId) ? null : _cursor.getString(_cursorIndexOfWechatId),
                        _cursor.isNull(_cursorIndexOfServerUserId) ? null : _cursor.getString(_cursorIndexOfServerUserId),
                        _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl),
                        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfWxName) ? null : _cursor.getString(_cursorIndexOfWxName),
                        _cursor.getInt(_cursorIndexOfSex),
                        _cursor.isNull(_cursorIndexOfCtime) ? null : _cursor.getString(_cursorIndexOfCtime));
                // rowId is not a constructor parameter, so it is set after construction; it is
                // read with getInt although insert binds it as a long.
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both steps run whether the
            // loop returns or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(UserEntity entity) {
        __db.assertNotSuspendingTransaction();
        // Each insert runs in its own transaction, so a failed bind or write leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserEntity.insert(entity);
            // Marked successful only after the adapter returns; if it throws, endTransaction rolls
            // the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
