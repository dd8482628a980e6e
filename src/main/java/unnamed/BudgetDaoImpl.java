/*
 * Implements BudgetDao on a RoomDatabase, taking every SQL statement, observed table name and
 * result column name from StringCipher.decrypt at the point of use. The constructor builds the
 * insert, delete and update adapters and two shared one-argument delete statements once. Each
 * write method asserts that it is not inside a suspending transaction, runs one write in its own
 * transaction and commits only if that write returns. Each read binds its arguments to a pooled
 * RoomSQLiteQuery and maps rows field by field into BudgetEntity, or BudgetBean for summaries. It
 * releases the query when finished, or, for LiveData and Flow, when the callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringCipher;
import com.xm.bk.model.db.bean.BudgetBean;
import com.xm.bookkeeping.model.db.entity.BigDecimalConverter;
import com.xm.bookkeeping.model.db.entity.BudgetEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Each public method serves one BudgetDao method, and no state is kept between calls besides the
 * adapters, the shared statements and the converter.
 */
public final class BudgetDaoImpl implements BudgetDao {
  /**
   * Every transaction, cursor query and invalidation subscription in this class goes through this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert, its bind fills ten parameters in the order userId, bookId,
   * budgetParentId, budgetId, levelFirst, categoryId, categoryParentId, budgetDate, amount,
   * recordId.
   */
  private final EntityInsertionAdapter<BudgetEntity> __insertionAdapterOfBudgetEntity;

  /**
   * Used only by deleteEntity, it binds the entity's record id and nothing else.
   */
  private final EntityDeletionOrUpdateAdapter<BudgetEntity> __deletionAdapterOfBudgetEntity;

  /**
   * Used only by update, it binds the same ten values as the insert adapter, then the record id
   * again as an eleventh.
   */
  private final EntityDeletionOrUpdateAdapter<BudgetEntity> __updateAdapterOfBudgetEntity;

  /**
   * Shared statement behind deleteByKey, taking one long; it is borrowed and returned on each call
   * so the compiled statement is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Same shape as the statement above but behind deleteById, with its own text and its own
   * borrowed instance.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * One converter instance, shared by every bind and read in this DAO, turns amounts between
   * BigDecimal and the Long bound to the column.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Only builds the adapters and statements; createQuery produces their SQL text when Room first
   * needs a compiled statement.
   */
  public BudgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudgetEntity = new EntityInsertionAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The insert text comes from StringCipher.decrypt, so its placeholders must appear in the
        // order that bind below fills them.
        return StringCipher.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final BudgetEntity entity) {
        // Positions 1 and 2 are primitives and always bound; every nullable id below is bound as
        // SQL NULL when absent, so the column stays empty rather than 0.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getBudgetParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBudgetParentId());
        }
        if (entity.getBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBudgetId());
        }
        // SQLite has no boolean type, so levelFirst is stored as 1 or 0, and the readers treat any
        // nonzero value as true.
        final int _tmp = entity.isLevelFirst() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        // A missing budget date is stored as NULL, not as an empty string.
        if (entity.getBudgetDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBudgetDate());
        }
        // The converter may return null for the amount, which is then bound as NULL at position 9.
        final Long _tmp_1 = __bigDecimalConverter.toLong(entity.getBudgetAmount());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // The record id is bound as a plain long, with no null branch.
        statement.bindLong(10, entity.getRecordId());
      }
    };
    this.__deletionAdapterOfBudgetEntity = new EntityDeletionOrUpdateAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        return StringCipher.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final BudgetEntity entity) {
        // Only the record id is bound, at position 1; no other field of the entity is passed to
        // the statement.
        statement.bindLong(1, entity.getRecordId());
      }
    };
    this.__updateAdapterOfBudgetEntity = new EntityDeletionOrUpdateAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        return StringCipher.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final BudgetEntity entity) {
        // Positions 1 to 10 repeat the insert binding exactly, so a change to one bind block must
        // be mirrored in the other.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getBudgetParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBudgetParentId());
        }
        if (entity.getBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBudgetId());
        }
        final int _tmp = entity.isLevelFirst() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        if (entity.getBudgetDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBudgetDate());
        }
        final Long _tmp_1 = __bigDecimalConverter.toLong(entity.getBudgetAmount());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        statement.bindLong(10, entity.getRecordId());
        // The record id is bound twice: once at position 10 with the other column values, and
        // again at position 11 as the final parameter of the update text.
        statement.bindLong(11, entity.getRecordId());
      }
    };
    // Room asks createQuery for text only when it builds a new compiled statement, so the text is
    // not recomputed on every acquire.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCipher.decrypt("");
        final String _query = StringCipher.decrypt("");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCipher.decrypt("");
        final String _query = StringCipher.decrypt("");
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list of classes.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }


  /**
   * Inserts one entity through the insertion adapter inside its own transaction; if the insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
   */
  @Override
  public void insert(final BudgetEntity record) {
    __db.assertNotSuspendingTransaction();
    // The transaction begins after the assertion, so a call from a suspending transaction fails
    // before anything is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBudgetEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the record id of the given entity and runs the delete in its own transaction,
   * with the same rollback on failure as insert.
   */
  @Override
  public void deleteEntity(final BudgetEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBudgetEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the entity's fields back in one transaction; the affected-row count from handle is not
   * checked, so an update that touches no row still returns normally.
   */
  @Override
  public void update(final BudgetEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBudgetEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by one record id using the shared statement, which is acquired, bound, executed in a
   * transaction and released in finally so the next call can reuse it even after a failure.
   */
  @Override
  public void deleteByKey(final long recordId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when it is free, or builds a new one when
    // another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release returns the statement to the cache only if it is the cached one; a one-off
      // statement is simply dropped.
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  /**
   * Same steps as deleteByKey, but through the other shared statement, whose text is separate.
   */
  @Override
  public void deleteById(final long recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Looks up one record by id: the first row becomes a BudgetEntity, and null is returned when
   * there is none.
   */
  @Override
  public BudgetEntity findById(final long recordId) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // The second argument is the number of bind parameters the query will carry, here just the
    // record id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    // The false flag returns the live cursor instead of a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before the cursor moves, so a name the result set lacks raises an
      // exception even when no row matches.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfAmountValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final BudgetEntity _result;
      // Only the first row is read; further matches are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Long _tmpBudgetParentId;
        // Nullable columns are checked with isNull first, because getLong returns a primitive and
        // cannot yield null.
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final Long _tmpBudgetId;
        if (_cursor.isNull(_cursorIndexOfBudgetId)) {
          _tmpBudgetId = null;
        } else {
          _tmpBudgetId = _cursor.getLong(_cursorIndexOfBudgetId);
        }
        final boolean _tmpLevelFirst;
        final int _tmp;
        // levelFirst is true for any nonzero stored value, matching the 1 or 0 written at bind
        // time.
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final String _tmpBudgetDate;
        if (_cursor.isNull(_cursorIndexOfBudgetDate)) {
          _tmpBudgetDate = null;
        } else {
          _tmpBudgetDate = _cursor.getString(_cursorIndexOfBudgetDate);
        }
        // A NULL amount reaches the converter as a null Long, and whatever the converter returns
        // is stored on the entity.
        final Long _tmpAmountValue;
        if (_cursor.isNull(_cursorIndexOfAmountValue)) {
          _tmpAmountValue = null;
        } else {
          _tmpAmountValue = _cursor.getLong(_cursorIndexOfAmountValue);
        }
        final BigDecimal _tmpAmount;
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmpAmountValue);
        // The constructor takes nine fields and no record id, so that id is set afterwards from
        // its own column.
        _result = new BudgetEntity(_tmpUserId,_tmpBookId,_tmpBudgetParentId,_tmpBudgetId,_tmpLevelFirst,_tmpCategoryId,_tmpCategoryParentId,_tmpBudgetDate,_tmpAmount);
        _result.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released on every path, including a throw while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as findById, keyed on user, book and budget date, and the first matching row
   * wins.
   */
  @Override
  public BudgetEntity findByCompositeKey(final int userId, final long bookId,
      final String budgetDate) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // Three bind parameters, filled at indexes 1 to 3 in the order the method receives them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    // A null budgetDate is bound as SQL NULL rather than skipped, so the third parameter is always
    // set.
    if (budgetDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, budgetDate);
    }
    __db.assertNotSuspendingTransaction();
    // Runs after all three parameters are bound, and the cursor is the live one, not a copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfAmountValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final BudgetEntity _result;
      // From here the mapping matches findById line for line, and only the first row is turned
      // into an entity.
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Long _tmpBudgetParentId;
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final Long _tmpBudgetId;
        if (_cursor.isNull(_cursorIndexOfBudgetId)) {
          _tmpBudgetId = null;
        } else {
          _tmpBudgetId = _cursor.getLong(_cursorIndexOfBudgetId);
        }
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final String _tmpBudgetDate;
        if (_cursor.isNull(_cursorIndexOfBudgetDate)) {
          _tmpBudgetDate = null;
        } else {
          _tmpBudgetDate = _cursor.getString(_cursorIndexOfBudgetDate);
        }
        final Long _tmpAmountValue;
        if (_cursor.isNull(_cursorIndexOfAmountValue)) {
          _tmpAmountValue = null;
        } else {
          _tmpAmountValue = _cursor.getLong(_cursorIndexOfAmountValue);
        }
        final BigDecimal _tmpAmount;
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmpAmountValue);
        _result = new BudgetEntity(_tmpUserId,_tmpBookId,_tmpBudgetParentId,_tmpBudgetId,_tmpLevelFirst,_tmpCategoryId,_tmpCategoryParentId,_tmpBudgetDate,_tmpAmount);
        _result.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      // Null when the cursor is empty, so callers must handle a missing budget for that date.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findByCompositeKey, with a fourth long argument bound at index 4; it returns the first
   * matching row or null.
   */
  @Override
  public BudgetEntity findByCompositeKeyAndTime(final int userId, final long bookId,
      final String budgetDate, final long time) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (budgetDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, budgetDate);
    }
    _argIndex = 4;
    // The fourth value is bound with bindLong after the date and is never bound as NULL.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfBudgetDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfAmountValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
      final BudgetEntity _result;
      // The row mapping is the same ten-column mapping used by findById.
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Long _tmpBudgetParentId;
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final Long _tmpBudgetId;
        if (_cursor.isNull(_cursorIndexOfBudgetId)) {
          _tmpBudgetId = null;
        } else {
          _tmpBudgetId = _cursor.getLong(_cursorIndexOfBudgetId);
        }
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final String _tmpBudgetDate;
        if (_cursor.isNull(_cursorIndexOfBudgetDate)) {
          _tmpBudgetDate = null;
        } else {
          _tmpBudgetDate = _cursor.getString(_cursorIndexOfBudgetDate);
        }
        final Long _tmpAmountValue;
        if (_cursor.isNull(_cursorIndexOfAmountValue)) {
          _tmpAmountValue = null;
        } else {
          _tmpAmountValue = _cursor.getLong(_cursorIndexOfAmountValue);
        }
        final BigDecimal _tmpAmount;
        _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmpAmountValue);
        _result = new BudgetEntity(_tmpUserId,_tmpBookId,_tmpBudgetParentId,_tmpBudgetId,_tmpLevelFirst,_tmpCategoryId,_tmpCategoryParentId,_tmpBudgetDate,_tmpAmount);
        _result.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
      } else {
        _result = null;
      }
      // Returns the first matching entity or null, after which finally closes the cursor and frees
      // the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only column 0 of the first row, so the amount must be the query's first column. An empty
   * result returns null directly, while a NULL value is handed to the converter as a null Long.
   */
  @Override
  public BigDecimal findAmountById(final long recordId) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BigDecimal _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = __bigDecimalConverter.toBigDecimal(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData driven by Room's invalidation tracker: while observed, the callable re-runs
   * whenever the table named by the decrypted string is written, and each run maps every row into
   * a new list.
   */
  @Override
  public LiveData<List<BudgetEntity>> observeAll() {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    // The statement is acquired once and reused by every re-run of the callable below, which is
    // why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {StringCipher.decrypt("")}, false, new Callable<List<BudgetEntity>>() {
      @Override
      public List<BudgetEntity> call() throws Exception {
        // Each run opens a new cursor on the shared query and closes it before returning, so no
        // cursor outlives a run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfAmountValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          // Presized from the row count; an empty result yields an empty list, not null.
          final List<BudgetEntity> _result = new ArrayList<BudgetEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext in the loop reads every row
          // exactly once.
          while (_cursor.moveToNext()) {
            final BudgetEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final Long _tmpBudgetParentId;
            if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
              _tmpBudgetParentId = null;
            } else {
              _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
            }
            final Long _tmpBudgetId;
            if (_cursor.isNull(_cursorIndexOfBudgetId)) {
              _tmpBudgetId = null;
            } else {
              _tmpBudgetId = _cursor.getLong(_cursorIndexOfBudgetId);
            }
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final String _tmpBudgetDate;
            if (_cursor.isNull(_cursorIndexOfBudgetDate)) {
              _tmpBudgetDate = null;
            } else {
              _tmpBudgetDate = _cursor.getString(_cursorIndexOfBudgetDate);
            }
            final Long _tmpAmountValue;
            if (_cursor.isNull(_cursorIndexOfAmountValue)) {
              _tmpAmountValue = null;
            } else {
              _tmpAmountValue = _cursor.getLong(_cursorIndexOfAmountValue);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmpAmountValue);
            _item = new BudgetEntity(_tmpUserId,_tmpBookId,_tmpBudgetParentId,_tmpBudgetId,_tmpLevelFirst,_tmpCategoryId,_tmpCategoryParentId,_tmpBudgetDate,_tmpAmount);
            // As in the single-row reads, the record id is set after construction.
            _item.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the shared query only once the callable is garbage-collected, since live observers
      // may still need it for another run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Flow that re-queries whenever the observed table is invalidated and emits the first matching
   * entity each time.
   */
  @Override
  public Flow<BudgetEntity> observeByCompositeKey(final int userId, final long bookId,
      final String budgetDate) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (budgetDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, budgetDate);
    }
    // createFlow runs the callable when collection starts and again after each invalidation of the
    // observed table; the false flag keeps each run outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCipher.decrypt("")}, new Callable<BudgetEntity>() {
      @Override
      public BudgetEntity call() throws Exception {
        // Each run opens and closes its own cursor, while the bound arguments stay fixed for the
        // Flow's lifetime.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfAmountValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final BudgetEntity _result;
          // Only the first row is mapped, so if the query returns several rows, the later ones
          // never reach collectors.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final Long _tmpBudgetParentId;
            if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
              _tmpBudgetParentId = null;
            } else {
              _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
            }
            final Long _tmpBudgetId;
            if (_cursor.isNull(_cursorIndexOfBudgetId)) {
              _tmpBudgetId = null;
            } else {
              _tmpBudgetId = _cursor.getLong(_cursorIndexOfBudgetId);
            }
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final String _tmpBudgetDate;
            if (_cursor.isNull(_cursorIndexOfBudgetDate)) {
              _tmpBudgetDate = null;
            } else {
              _tmpBudgetDate = _cursor.getString(_cursorIndexOfBudgetDate);
            }
            final Long _tmpAmountValue;
            if (_cursor.isNull(_cursorIndexOfAmountValue)) {
              _tmpAmountValue = null;
            } else {
              _tmpAmountValue = _cursor.getLong(_cursorIndexOfAmountValue);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmpAmountValue);
            _result = new BudgetEntity(_tmpUserId,_tmpBookId,_tmpBudgetParentId,_tmpBudgetId,_tmpLevelFirst,_tmpCategoryId,_tmpCategoryParentId,_tmpBudgetDate,_tmpAmount);
            _result.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in observeAll, because the query outlives each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams summary rows for a user, book and budget date as BudgetBean lists, re-queried whenever
   * either of two observed tables changes.
   */
  @Override
  public Flow<List<BudgetBean>> observeSummariesByCompositeKey(final int userId, final long bookId,
      final String budgetDate) {
    StringCipher.decrypt("");
    final String _sql = StringCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (budgetDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, budgetDate);
    }
    // Two table names are observed here, so a write to either one triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCipher.decrypt(""),StringCipher.decrypt("")}, new Callable<List<BudgetBean>>() {
      @Override
      public List<BudgetBean> call() throws Exception {
        // Each run opens a fresh cursor over the shared, already bound query and closes it in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfBudgetDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfAmountValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          // Besides the budget's own fields, the summary reads category fields: a level flag, a
          // default flag, name, icon, icon background and type.
          final int _cursorIndexOfCategoryLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
          // One BudgetBean is added per row, and an empty result emits an empty list.
          final List<BudgetBean> _result = new ArrayList<BudgetBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BudgetBean _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final Long _tmpBudgetParentId;
            if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
              _tmpBudgetParentId = null;
            } else {
              _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
            }
            final Long _tmpBudgetId;
            if (_cursor.isNull(_cursorIndexOfBudgetId)) {
              _tmpBudgetId = null;
            } else {
              _tmpBudgetId = _cursor.getLong(_cursorIndexOfBudgetId);
            }
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            // Unlike the entity reads, categoryId is taken as a primitive long with no null check.
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final String _tmpBudgetDate;
            if (_cursor.isNull(_cursorIndexOfBudgetDate)) {
              _tmpBudgetDate = null;
            } else {
              _tmpBudgetDate = _cursor.getString(_cursorIndexOfBudgetDate);
            }
            final Long _tmpAmountValue;
            if (_cursor.isNull(_cursorIndexOfAmountValue)) {
              _tmpAmountValue = null;
            } else {
              _tmpAmountValue = _cursor.getLong(_cursorIndexOfAmountValue);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmpAmountValue);
            // Both category flags follow the 1 or 0 storage rule, with any nonzero value read as
            // true.
            final boolean _tmpCategoryLevelFirst;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCategoryLevelFirst);
            _tmpCategoryLevelFirst = _tmp_1 != 0;
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryIcon;
            if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
              _tmpCategoryIcon = null;
            } else {
              _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
            }
            final String _tmpCategoryIconBg;
            if (_cursor.isNull(_cursorIndexOfCategoryIconBg)) {
              _tmpCategoryIconBg = null;
            } else {
              _tmpCategoryIconBg = _cursor.getString(_cursorIndexOfCategoryIconBg);
            }
            // The category type may be NULL and is then passed on as a null Integer.
            final Integer _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            }
            // The record id column is read but not handed to the bean.
            if (!_cursor.isNull(_cursorIndexOfRecordId)) {
              _cursor.getLong(_cursorIndexOfRecordId);
            }
            // The bean takes fifteen fields in constructor order, and categoryId is the primitive
            // read above.
            _item =  new BudgetBean(_tmpUserId,_tmpBookId,_tmpBudgetParentId,_tmpBudgetId,_tmpLevelFirst,_tmpCategoryId,_tmpCategoryParentId,_tmpBudgetDate,_tmpAmount,_tmpCategoryLevelFirst,_tmpIsDefault,_tmpCategoryName,_tmpCategoryIcon,_tmpCategoryIconBg,_tmpCategoryType);
            _result.add(_item);
          }
          // The whole list is emitted at once after the loop, never partially.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the callable is finalized, as in the other streams.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
