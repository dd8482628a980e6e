/*
 * Implements the CategoryDao operations against a RoomDatabase. It turns CategoryEntity objects
 * into positional statement parameters, and it turns cursor rows back into CategoryEntity or
 * CategoryChildCountBean objects. Writes go through three entity adapters and two shared
 * statements that the constructor builds once, and each write runs inside its own database
 * transaction. One-shot reads acquire a pooled RoomSQLiteQuery, bind arguments by position, map
 * the cursor, and then close the cursor and release the query in a finally block. The three
 * observe methods instead return a coroutine Flow whose callable re-runs one bound query when the
 * named tables change. Every SQL text, column name and table name comes from StringCipher.decrypt,
 * so the placeholder order used by the bind code must match those texts exactly.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringCipher;
import com.xm.bk.model.db.bean.CategoryChildCountBean;
import com.xm.bookkeeping.model.db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and set once in the constructor, so one instance can serve every call for
 * the lifetime of its database.
 */
public final class CategoryDaoImpl implements CategoryDao {
  /**
   * The database that every adapter, shared statement and query runs against; it also supplies the
   * begin, commit and end transaction calls each write method uses.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for the insert statement; its bind method fills 14 positional parameters for each
   * entity passed to insert.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * Adapter for deletion; it binds only the entity's id, so the other field values of the entity
   * passed to delete play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  /**
   * Adapter for updates; it binds 15 parameters, the 13 data fields followed by the id twice.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  /**
   * Shared statement behind deleteById; every acquire must be paired with a release so that later
   * calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement behind removeById, used with the same acquire, bind, execute and release
   * pattern as the deleteById statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRow;

  /**
   * The constructor executes no SQL; it only creates the adapter and statement objects whose
   * createQuery methods supply their statement text.
   */
  public CategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Text of the insert statement; the bind method below must cover exactly its placeholders,
        // in the same order.
        return StringCipher.decrypt("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CategoryEntity entity) {
        // Fixed parameter order: 1 userId, 2 booksId, 3 categoryId, 4 categoryParentId, 5
        // categoryType, 6 levelFirst, 7 isDefault, 8 name, 9 icon, 10 iconBg, 11 ctime, 12 utime,
        // 13 sort, 14 id. Boxed getters are checked for null first, so a null binds SQL NULL
        // instead of failing on unboxing.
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
        // categoryId and categoryType are bound directly, without a null check, unlike the boxed
        // fields around them.
        statement.bindLong(3, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryParentId());
        }
        statement.bindLong(5, entity.getCategoryType());
        // Booleans are stored as the integers 1 or 0; the readers in this class treat any non-zero
        // value as true.
        final int _tmp = entity.getLevelFirst() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIcon());
        }
        if (entity.getIconBg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIconBg());
        }
        if (entity.getCtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCtime());
        }
        if (entity.getUtime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUtime());
        }
        if (entity.getSort() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSort());
        }
        // The id goes in last, at position 14, and is bound without a null check; an id of 0 is
        // written as the number 0, not as NULL.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Text of the delete statement; it needs exactly one placeholder, which receives the
        // entity's id.
        return StringCipher.decrypt("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CategoryEntity entity) {
        // Only the id identifies the row to delete.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Text of the update statement; it needs 15 placeholders, in the order bound below.
        return StringCipher.decrypt("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CategoryEntity entity) {
        // Positions 1 to 13 use the same order and null handling as the insert binding, so a
        // column added to one binding must be added to the other at the same position.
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
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryParentId());
        }
        statement.bindLong(5, entity.getCategoryType());
        final int _tmp = entity.getLevelFirst() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIcon());
        }
        if (entity.getIconBg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIconBg());
        }
        if (entity.getCtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCtime());
        }
        if (entity.getUtime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUtime());
        }
        if (entity.getSort() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSort());
        }
        // The id is bound twice, at 14 and then at 15. For an entity with id 7, both placeholders
        // receive 7, so the statement's last two placeholders must both stand for the id.
        statement.bindLong(14, entity.getId());
        statement.bindLong(15, entity.getId());
      }
    };
    // Statement text for deleteById; it has one placeholder, which is bound with the row id on
    // each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCipher.decrypt("");
        final String _query = StringCipher.decrypt("");
        return _query;
      }
    };
    // Statement text for removeById; it has the same shape as the deleteById statement but its own
    // text, so the two methods differ only through what their texts select.
    this.__preparedStmtOfDeleteRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCipher.decrypt("");
        final String _query = StringCipher.decrypt("");
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no type converters are involved: every column maps directly to a
   * primitive, a boxed number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CategoryEntity t) {
    // Room's guard that throws when this blocking method is called from inside a suspending
    // transaction.
    this.__db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back before the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoryEntity t) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it returns to reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound on every call because the shared statement may still hold the previous
    // call's value.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored; an id with no matching row completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getAll() {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // Acquires a pooled query with zero bind arguments; it must be released, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The false and null arguments return the cursor as Room produces it, with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so the query must return all 14
      // mapped columns.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      // The list is presized to the row count; an empty result gives an empty list, never null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item;
        final Integer _tmpUserId;
        // Nullable columns are checked with isNull first, because getInt on a NULL would return 0
        // and make a stored zero indistinguishable from a missing value.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        // categoryId is read without a null check, so a NULL in that column comes back as 0.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        // Any non-zero integer becomes true: a stored 2 reads as true and a stored 0 reads as
        // false.
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        // The constructor takes the 13 data fields in column order; the id is not one of its
        // parameters and is set right after.
        _item = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        // The id is read with getInt, so values beyond the int range would not survive this read.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws partway through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryChildCountBean> getCategoryCounts(final int type, final long userId) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // Four arguments are bound in the order type, userId, type, userId, so the query text must use
    // that pair twice, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final List<CategoryChildCountBean> _result = new ArrayList<CategoryChildCountBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryChildCountBean _item;
        final long _tmpCategoryId;
        // The parent-id column becomes the bean's first constructor argument, held in a local
        // named _tmpCategoryId. Neither column is null-checked, so a NULL reads as 0.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        final int _tmpChildCount;
        _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        _item = new CategoryChildCountBean(_tmpCategoryId,_tmpChildCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<CategoryEntity>> observeByIds(final List<Integer> ids, final int type,
      final long parentId) {
    // The SQL is built at call time because the number of id placeholders depends on the size of
    // the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringCipher.decrypt(""));
    final int _inputSize = ids.size();
    // StringUtil.appendPlaceholders writes one "?" per id, separated by commas. With three ids it
    // writes "?,?,?"; with zero ids it appends nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The fragments after the id placeholders complete the statement. Together with the prefix,
    // they must hold exactly the four trailing placeholders bound below.
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    _stringBuilder.append(StringCipher.decrypt(""));
    final String _sql = _stringBuilder.toString();
    // The argument count is the id count plus four; with three ids it is 1 + 3 + 3 = 7.
    final int _argCount = 1 + _inputSize + 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids fill positions 1 through size, in list order; a null element is bound as SQL NULL
    // rather than unboxed.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Resets the index to the first slot after the ids. With three ids, type goes to 4, parentId
    // to 5, type to 6 and parentId to 7, so the last index equals the argument count.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    _statement.bindLong(_argIndex, parentId);
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    _statement.bindLong(_argIndex, parentId);
    // The values are bound now, so later changes to the ids list do not affect this flow.
    // createFlow runs the callable, outside a transaction, each time the flow is collected and
    // again whenever either named table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCipher.decrypt(""),StringCipher.decrypt("")}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // Each run opens a fresh cursor over the same bound query and closes it in the finally
        // block, keeping the query for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          // Each emission is a new list presized to the row count; an empty match emits an empty
          // list.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item_1;
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Long _tmpBooksId;
            if (_cursor.isNull(_cursorIndexOfBooksId)) {
              _tmpBooksId = null;
            } else {
              _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconBg;
            if (_cursor.isNull(_cursorIndexOfIconBg)) {
              _tmpIconBg = null;
            } else {
              _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
            }
            final Long _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            }
            final Long _tmpUtime;
            if (_cursor.isNull(_cursorIndexOfUtime)) {
              _tmpUtime = null;
            } else {
              _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            // Mapping matches getAll: the 13 data fields go to the constructor in column order,
            // and the id is set afterwards from an int read.
            _item_1 = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released when this callable is finalized rather than after each run, because
      // the flow may re-run it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateAll(final CategoryEntity... t) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each entity through the update adapter in turn; the total count it
      // returns is discarded.
      __updateAdapterOfCategoryEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRow.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in the finally block, so the statement is handed back for
      // reuse whether or not execution succeeded.
      __preparedStmtOfDeleteRow.release(_stmt);
    }
  }

  @Override
  public CategoryEntity getById(final long id) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // Acquires a pooled query with one argument, which receives the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final CategoryEntity _result;
      // Only the first row is read; moveToFirst is false on an empty result, which yields null,
      // and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        // The same field mapping as getAll, applied to the first row only.
        _result = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countMatching(final int type, final long userId) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds userId first and type second, which is the reverse of the parameter list, so the
    // query's first placeholder must expect the user id.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The value is read from column 0 by position, not by name; if the query returns no row,
        // the method returns 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryEntity findByTypeAndName(final int type, final long userId, final String name) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in the order type, userId, name.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null name is bound as SQL NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final CategoryEntity _result;
      // Only the first matching row is mapped; an empty result returns null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<CategoryEntity>> observeByTypeAndParent(final int type, final int parentId,
      final long userId) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // parentId is an int here but is bound with bindLong, which widens it without changing its
    // value.
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    // Arguments are bound once when the flow is created; the callable below re-runs the same bound
    // query whenever either named table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCipher.decrypt(""),StringCipher.decrypt("")}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // Each emission opens and closes its own cursor; the pooled query stays acquired until the
        // callable is finalized.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          // An empty match emits an empty list, not null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Long _tmpBooksId;
            if (_cursor.isNull(_cursorIndexOfBooksId)) {
              _tmpBooksId = null;
            } else {
              _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconBg;
            if (_cursor.isNull(_cursorIndexOfIconBg)) {
              _tmpIconBg = null;
            } else {
              _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
            }
            final Long _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            }
            final Long _tmpUtime;
            if (_cursor.isNull(_cursorIndexOfUtime)) {
              _tmpUtime = null;
            } else {
              _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            // The same mapping as the other list readers: constructor for the 13 data fields, then
            // setId from an int read.
            _item = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is garbage-collected, because the flow may
      // invoke it repeatedly.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<CategoryEntity>> observeByUserId(final long userId) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // Acquires a pooled query with a single argument, which receives the user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Only one table name is watched, so only invalidations of that table trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCipher.decrypt("")}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // A fresh cursor is opened for each emission and closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          // The list is presized to the row count, and a new list is built on every emission.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Long _tmpBooksId;
            if (_cursor.isNull(_cursorIndexOfBooksId)) {
              _tmpBooksId = null;
            } else {
              _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconBg;
            if (_cursor.isNull(_cursorIndexOfIconBg)) {
              _tmpIconBg = null;
            } else {
              _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
            }
            final Long _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            }
            final Long _tmpUtime;
            if (_cursor.isNull(_cursorIndexOfUtime)) {
              _tmpUtime = null;
            } else {
              _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            // The same mapping as the other readers: 13 fields in column order, then the id set
            // separately.
            _item = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release is tied to finalization of the callable, not to the end of collection, for the
      // same reason as in the other observe methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
