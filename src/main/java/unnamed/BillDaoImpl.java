/*
 * Implements the BillDao interface on a Room database: bills are written through three entity
 * adapters and two shared statements, and read back as Bill lists, as CategorySumBean totals, or
 * as joined BillDetailBean rows. Each blocking method first asserts it is not inside a suspending
 * transaction, then acquires a statement and binds parameters by 1-based position in the exact
 * order the SQL expects. Read methods close the cursor and release the statement in a finally
 * block, and writes run in an explicit transaction so a throwing statement is rolled back. Three
 * Flow methods hand a bound statement to CoroutinesRoom.createFlow, which re-runs it when watched
 * tables change. Amount, budget, surplus and summed totals all pass through the one
 * amountConverter, stored as long and surfaced as BigDecimal.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.xm.bk.model.db.bean.BillDetailBean;
import com.xm.bk.model.db.bean.CategorySumBean;
import com.xm.bookkeeping.model.db.entity.BigDecimalConverter;
import com.xm.bookkeeping.model.db.entity.Bill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and set once in the constructor, so every method works only from its own
 * arguments plus these shared adapters, statements and the converter; nothing else is carried
 * between calls.
 */
public final class BillDaoImpl implements BillDao {
    /**
     * One converter used in both directions: toLong when a Bill's amount is bound for insert or
     * update, toBigDecimal when amounts, budgets, surpluses or summed totals are read back.
     * Whatever null handling it has applies everywhere, since every amount path goes through it.
     */
    private final BigDecimalConverter amountConverter = new BigDecimalConverter();

    /**
     * Database every statement, transaction and Flow in this class runs against; it is passed to
     * each adapter and shared statement so they compile against the same connection pool.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insertBill; its bind method fills fifteen positions, with the bill id last.
     */
    private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;

    /**
     * Used only by deleteBill; it binds the bill id alone, so all other fields of the Bill passed
     * in play no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;

    /**
     * Used only by updateBills; it binds the same fifteen values as the insertion adapter and then
     * the bill id again, sixteen parameters in all.
     */
    private final EntityDeletionOrUpdateAdapter<Bill> __updateAdapterOfBill;

    /**
     * Reusable one-parameter statement for deleteByRemark; each call acquires it and must release
     * it in finally so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByRemark;

    /**
     * Reusable three-parameter statement for removeBillsByKey, acquired and released per call like
     * the remark statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveBillsByKey;

    /**
     * Only builds the adapter and statement objects; each one's createQuery supplies SQL when Room
     * first needs to compile that statement, so constructing the DAO does no database work.
     */
    public BillDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBill = new EntityInsertionAdapter<Bill>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Bill entity) {
                // Positions 1 to 15 must follow the column order of the insert SQL exactly; moving
                // one bind without changing the query would silently write values into the wrong
                // columns.
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getBookId());
                // Nullable fields are checked first because bindLong takes a primitive: passing a
                // null Long would throw on unboxing, so null goes through bindNull and the column
                // keeps SQL NULL.
                if (entity.getClientBillId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getClientBillId());
                }
                if (entity.getServerBillId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getServerBillId());
                }
                statement.bindLong(5, entity.getCategoryType());
                statement.bindLong(6, entity.getCategoryId());
                if (entity.getCategoryParentId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getCategoryParentId());
                }
                statement.bindLong(8, entity.getAssetId());
                // Bill date is bound without a null check because Bill exposes it as a primitive
                // here, unlike the create and update times that follow.
                statement.bindLong(9, entity.getBillDate());
                if (entity.getCreateTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCreateTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getUpdateTime());
                }
                // The amount is converted before binding; whenever toLong returns null the column
                // gets SQL NULL instead of a number.
                final Long _tmp = amountConverter.toLong(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDescription());
                }
                // Booleans are stored as 1 or 0; every reader in this class turns them back with
                // != 0, so any nonzero stored value reads as true.
                final int _tmp_1 = entity.isSync() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
                // The bill id comes last, at 15, after all the other columns.
                statement.bindLong(15, entity.getBillId());
            }

            @Override
            @NonNull
            public String createQuery() {
                // Supplies the insert SQL; the insertion adapter compiles it on first use and
                // reuses the statement for later inserts while it is not held by another call.
                return StringCipher.decrypt("");
            }
        };
        this.__deletionAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Bill entity) {
                // The single parameter is the bill id, so a Bill with a stale or unset id deletes
                // nothing rather than a different row.
                statement.bindLong(1, entity.getBillId());
            }

            @Override
            @NonNull
            public String createQuery() {
                return StringCipher.decrypt("");
            }
        };
        this.__updateAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Bill entity) {
                // Positions 1 to 14 mirror the insertion binder; when a column is added or moved,
                // both binders and both SQL strings have to change together.
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getBookId());
                if (entity.getClientBillId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getClientBillId());
                }
                if (entity.getServerBillId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getServerBillId());
                }
                statement.bindLong(5, entity.getCategoryType());
                statement.bindLong(6, entity.getCategoryId());
                if (entity.getCategoryParentId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getCategoryParentId());
                }
                statement.bindLong(8, entity.getAssetId());
                statement.bindLong(9, entity.getBillDate());
                if (entity.getCreateTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCreateTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getUpdateTime());
                }
                // Same conversion as the insert path, so an amount written by updateBills is
                // stored in the same long form insertBill produces.
                final Long _tmp = amountConverter.toLong(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDescription());
                }
                final int _tmp_1 = entity.isSync() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
                // The bill id is bound twice: at 15 as a column value and at 16 as the trailing
                // key Room's update adapter uses to find the row, so with equal values the key
                // itself never changes.
                statement.bindLong(15, entity.getBillId());
                statement.bindLong(16, entity.getBillId());
            }

            @Override
            @NonNull
            public String createQuery() {
                // Supplies the update SQL, which must declare exactly sixteen parameters in the
                // order bound above.
                return StringCipher.decrypt("");
            }
        };
        // Compiled lazily on the first acquire and then reused by deleteByRemark.
        this.__preparedStmtOfDeleteByRemark = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                StringCipher.decrypt("");
                final String _query = StringCipher.decrypt("");
                return _query;
            }
        };
        // Compiled lazily on the first acquire and then reused by removeBillsByKey.
        this.__preparedStmtOfRemoveBillsByKey = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                StringCipher.decrypt("");
                final String _query = StringCipher.decrypt("");
                return _query;
            }
        };
    }

    /**
     * Always returns the same immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Deletes by key in its own transaction; the affected-row count from executeUpdateDelete is
     * not returned to the caller.
     */
    @Override
    public void removeBillsByKey(final int userKey, final long bookKey) {
        // This is a blocking write, so Room's check throws if it is called while a suspending
        // transaction is active on this database.
        __db.assertNotSuspendingTransaction();
        // The shared statement is held until the release in finally; skipping that release would
        // leave it locked so later calls compile a fresh copy each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBillsByKey.acquire();
        int _argIndex = 1;
        // bookKey fills both the first and second parameters and userKey the third; for example
        // removeBillsByKey(7, 42) binds 42, 42, 7 in that order.
        _stmt.bindLong(_argIndex, bookKey);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userKey);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back before the exception leaves the method.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is not handed to another caller while
            // this transaction is still open.
            __preparedStmtOfRemoveBillsByKey.release(_stmt);
        }
    }

    /**
     * Blocking aggregate query that maps each result row to a CategorySumBean of category id,
     * nullable parent id and a summed amount; the categoryType list is bound twice, once into each
     * of two placeholder groups in the SQL.
     */
    @NonNull
    @Override
    public List<CategorySumBean> queryBillSummaries(final int userKey, final long bookKey,
            final long startTime, final long endTime, @NonNull final List<Long> categoryType) {
        // The SQL is assembled from fixed fragments around two runs of placeholders, so its text
        // and its parameter count both depend on categoryType's size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        final int _inputSize = categoryType.size();
        // appendPlaceholders writes one ? per element separated by commas; with an empty list it
        // writes nothing, leaving that group without placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringCipher.decrypt(""));
        final int _inputSize_1 = categoryType.size();
        // The second group is sized from the same list, so both groups always hold the same number
        // of placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(StringCipher.decrypt(""));
        final String _sql = _stringBuilder.toString();
        // Worked example: categoryType [1, 2] gives _inputSize 2 and _inputSize_1 2, so 4 + 2 + 2
        // = 8 parameters: four scalars, then 1 and 2, then 1 and 2 again.
        final int _argCount = 4 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The scalars take positions 1 to 4 in a fixed order, userKey, bookKey, startTime,
        // endTime, and the fragments ahead of the placeholder groups must use them in that order.
        _statement.bindLong(_argIndex, userKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 4 + 1;
        // The first copy of the list starts at position 5; a null element is bound as SQL NULL
        // instead of throwing on unboxing.
        for (Long _item : categoryType) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Reset to 5 + size so the second copy starts right after the first: with two elements it
        // begins at 7 and fills 7 and 8.
        _argIndex = 5 + _inputSize;
        for (Long _item_1 : categoryType) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // Checked only after building and binding; the query itself is blocking, so it must not
        // run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal and no cursor copy; the cursor is read to the end and closed in
        // this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so if the query's result columns are renamed this throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            // Sized to the row count; an empty result gives an empty list, never null.
            final List<CategorySumBean> _result = new ArrayList<CategorySumBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final Long _tmpParentId;
                // A NULL parent id stays null in the bean instead of becoming 0, so callers can
                // tell a row with no parent apart.
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTotalAmount);
                }
                final BigDecimal _tmpTotalAmount;
                // The summed total is read as a nullable Long and handed to the converter, which
                // decides what a NULL total becomes.
                _tmpTotalAmount = amountConverter.toBigDecimal(_tmp);
                final CategorySumBean _item_2 = new CategorySumBean(_tmpCategoryId,_tmpParentId,_tmpTotalAmount);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled RoomSQLiteQuery is released back for reuse;
            // both happen even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Flow carrying one aggregate value: column 0 of the first row, converted to
     * BigDecimal, or null when the query yields no row.
     */
    @NonNull
    @Override
    public Flow<BigDecimal> observeTotalAmount(final int userKey, final long bookKey,
            final long startTime, final long endTime, @NonNull final List<Integer> categoryType) {
        // The SQL is built and bound once per call; that one statement then serves every emission
        // of the returned Flow.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        final int _inputSize = categoryType.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringCipher.decrypt(""));
        final String _sql = _stringBuilder.toString();
        // Worked example: categoryType [3, 5, 9] gives 4 + 3 = 7 parameters, with the list at
        // positions 5, 6 and 7.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 5;
        // Integer elements are widened to long for binding; null elements become SQL NULL.
        for (Integer _item : categoryType) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // createFlow re-runs call() whenever the single table named here is invalidated, so writes
        // to other tables do not cause a new emission; false means each run is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{StringCipher.decrypt("")}, new Callable<BigDecimal>() {
            @Override
            public BigDecimal call() throws Exception {
                // Each re-run reuses the same bound statement, so the arguments given to the outer
                // call hold for every emission; to change a filter, collect a new Flow.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final BigDecimal _result;
                    // Only the first row and column 0 are read, by position, so the query's first
                    // result column must be the total.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = amountConverter.toBigDecimal(_tmp);
                    } else {
                        // With no row the Flow emits null, so collectors of this Flow must handle
                        // a null value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement has to outlive every re-run of the Flow, so it goes back to the
                // pool only when the Callable itself is garbage-collected, not after each query.
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of joined detail rows filtered by bookKey and the categoryParentId values,
     * emitting a new list each time any watched table changes.
     */
    @NonNull
    @Override
    public Flow<List<BillDetailBean>> observeBillDetails(final long bookKey,
            @NonNull final List<Integer> categoryParentId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        final int _inputSize = categoryParentId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringCipher.decrypt(""));
        final String _sql = _stringBuilder.toString();
        // Worked example: two parent ids give 1 + 2 = 3 parameters: bookKey at 1, then the ids at
        // 2 and 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 2;
        // The list starts at position 2 because bookKey is the only scalar before it.
        for (Integer _item : categoryParentId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Four tables are watched; a write to any one of them re-runs the query and emits a whole
        // new list rather than a change set.
        return CoroutinesRoom.createFlow(__db, false, new String[]{StringCipher.decrypt(""),StringCipher.decrypt(""),StringCipher.decrypt(""),StringCipher.decrypt("")}, new Callable<List<BillDetailBean>>() {
            @Override
            public List<BillDetailBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Twenty-eight columns are looked up by name on every run, so all of them must
                    // be present in the query result or the run throws before reading rows.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCurrentSurplus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBudgetDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    // A fresh list per emission, sized to the row count; an empty result emits an
                    // empty list.
                    final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpUserId;
                        // User id and book id are read as int for BillDetailBean, while the
                        // Bill-returning queries read book id as a long.
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final int _tmpBookId;
                        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                        final long _tmpBillId;
                        _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
                        final String _tmpClientBillId;
                        if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                            _tmpClientBillId = null;
                        } else {
                            _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                        }
                        final Long _tmpServerBillId;
                        if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                            _tmpServerBillId = null;
                        } else {
                            _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                        }
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final int _tmpCategoryType;
                        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                        final Long _tmpCategoryParentId;
                        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                            _tmpCategoryParentId = null;
                        } else {
                            _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                        }
                        final long _tmpAssetId;
                        _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfAmount);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = amountConverter.toBigDecimal(_tmp);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        // Bill date is nullable here, unlike the primitive long used when Bill
                        // rows are built, so a NULL date reaches the bean as null.
                        final Long _tmpBillDate;
                        if (_cursor.isNull(_cursorIndexOfBillDate)) {
                            _tmpBillDate = null;
                        } else {
                            _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                        }
                        final boolean _tmpSync;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                        // Any nonzero stored value counts as true, matching how the binders write
                        // 1 or 0.
                        _tmpSync = _tmp_1 != 0;
                        final boolean _tmpStatus;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = _tmp_2 != 0;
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
                        final String _tmpCategoryColor;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmpCategoryColor = null;
                        } else {
                            _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
                        }
                        final Integer _tmpAssetType;
                        if (_cursor.isNull(_cursorIndexOfAssetType)) {
                            _tmpAssetType = null;
                        } else {
                            _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
                        }
                        final String _tmpAssetName;
                        if (_cursor.isNull(_cursorIndexOfAssetName)) {
                            _tmpAssetName = null;
                        } else {
                            _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
                        }
                        final String _tmpAssetIcon;
                        if (_cursor.isNull(_cursorIndexOfAssetIcon)) {
                            _tmpAssetIcon = null;
                        } else {
                            _tmpAssetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
                        }
                        final String _tmpBookName;
                        if (_cursor.isNull(_cursorIndexOfBookName)) {
                            _tmpBookName = null;
                        } else {
                            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                        }
                        final String _tmpBookIcon;
                        if (_cursor.isNull(_cursorIndexOfBookIcon)) {
                            _tmpBookIcon = null;
                        } else {
                            _tmpBookIcon = _cursor.getString(_cursorIndexOfBookIcon);
                        }
                        final Integer _tmpBookType;
                        if (_cursor.isNull(_cursorIndexOfBookType)) {
                            _tmpBookType = null;
                        } else {
                            _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfTotalBudget);
                        }
                        final BigDecimal _tmpTotalBudget;
                        // Budget and surplus go through the same converter as the bill amount, so
                        // all three values share its conversion.
                        _tmpTotalBudget = amountConverter.toBigDecimal(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentSurplus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCurrentSurplus);
                        }
                        final BigDecimal _tmpCurrentSurplus;
                        _tmpCurrentSurplus = amountConverter.toBigDecimal(_tmp_4);
                        final String _tmpBudgetDescription;
                        if (_cursor.isNull(_cursorIndexOfBudgetDescription)) {
                            _tmpBudgetDescription = null;
                        } else {
                            _tmpBudgetDescription = _cursor.getString(_cursorIndexOfBudgetDescription);
                        }
                        final Integer _tmpReminderType;
                        if (_cursor.isNull(_cursorIndexOfReminderType)) {
                            _tmpReminderType = null;
                        } else {
                            _tmpReminderType = _cursor.getInt(_cursorIndexOfReminderType);
                        }
                        final String _tmpReminderTime;
                        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                            _tmpReminderTime = null;
                        } else {
                            _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                        }
                        // Arguments are passed positionally in the constructor's order, not the
                        // order the columns were read, so adding a column means editing both the
                        // read block and this call.
                        final BillDetailBean _item_1 = new BillDetailBean(_tmpUserId,_tmpBookId,_tmpBillId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpAmount,_tmpDescription,_tmpBillDate,_tmpSync,_tmpStatus,_tmpCategoryName,_tmpCategoryIcon,_tmpCategoryColor,_tmpAssetName,_tmpAssetIcon,_tmpBookName,_tmpAssetType,_tmpBookIcon,_tmpBookType,_tmpTotalBudget,_tmpCurrentSurplus,_tmpBudgetDescription,_tmpReminderType,_tmpReminderTime);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to the pool once the Flow's Callable is collected; until
                // then it stays reserved for this Flow.
                _statement.release();
            }
        });
    }

    /**
     * Blocking query that maps every matching row to a Bill, filtered by bookKey, startTime and
     * endTime.
     */
    @NonNull
    @Override
    public List<Bill> queryBillsBetween(final int bookKey, final long startTime,
            final long endTime) {
        StringCipher.decrypt("");
        final String _sql = StringCipher.decrypt("");
        // Four parameters though the method receives three values: endTime is bound at both the
        // third and fourth positions, so the SQL must use the end bound twice.
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // bookKey is an int widened to long for binding.
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fifteen columns are looked up by name; a missing one throws IllegalArgumentException
            // before any row is mapped.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Bill _item;
                final int _tmpUserId;
                // Unlike BillDetailBean, Bill takes book id as a long and bill date as a primitive
                // long.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpServerBillId;
                if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                    _tmpServerBillId = null;
                } else {
                    _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                }
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final Long _tmpCategoryParentId;
                if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                    _tmpCategoryParentId = null;
                } else {
                    _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                }
                final long _tmpAssetId;
                _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                final BigDecimal _tmpAmount;
                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Stored integer flag turned back into a boolean; zero is false and any other
                // value is true.
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                // Bill's constructor takes fourteen values; the bill id is not among them and is
                // assigned on the object afterwards.
                _item = new Bill(_tmpUserId,_tmpBookId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpBillDate,_tmpCreateTime,_tmpUpdateTime,_tmpAmount,_tmpDescription,_tmpSync);
                final int _tmpDeleteStatus;
                _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setBillId(_tmpDeleteStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed and statement released even if mapping throws, so the pooled query is
            // never leaked.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates all given bills in one transaction: if any update throws, none of them are kept. An
     * empty argument list opens and commits a transaction that changes nothing.
     */
    @Override
    public void updateBills(@NonNull final Bill... bill) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each bill is located by its bill id through the adapter's sixteenth parameter; a
            // bill with no matching row changes nothing and raises no error, and the total count
            // is not returned.
            __updateAdapterOfBill.handleMultiple(bill);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same mapping as observeBillDetails, but the filter is userKey, bookKey, startTime, endTime
     * and a typeId list, with the four scalars bound ahead of the list.
     */
    @NonNull
    @Override
    public Flow<List<BillDetailBean>> observeBillDetailsByCategory(final int userKey,
            final long bookKey, final long startTime, final long endTime,
            @NonNull final List<Integer> typeId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        _stringBuilder.append(StringCipher.decrypt(""));
        final int _inputSize = typeId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringCipher.decrypt(""));
        final String _sql = _stringBuilder.toString();
        // Worked example: typeId [0, 1] gives 4 + 2 = 6 parameters, the two ids landing at
        // positions 5 and 6.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Scalars go in the fixed order userKey, bookKey, startTime, endTime at positions 1 to 4.
        _statement.bindLong(_argIndex, userKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 5;
        for (Integer _item : typeId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Four tables are watched and each re-run reuses the same bound statement, so the time
        // window stays fixed for the life of the Flow.
        return CoroutinesRoom.createFlow(__db, false, new String[]{StringCipher.decrypt(""),StringCipher.decrypt(""),StringCipher.decrypt(""),StringCipher.decrypt("")}, new Callable<List<BillDetailBean>>() {
            @Override
            public List<BillDetailBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The column lookups and mapping below match observeBillDetails field for
                    // field; a change to BillDetailBean needs the same edit in both, and in
                    // findBillDetailById.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfCurrentSurplus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfBudgetDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
                    // A new list is emitted on every invalidation, even when the rows are
                    // unchanged.
                    final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final int _tmpBookId;
                        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                        final long _tmpBillId;
                        _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
                        final String _tmpClientBillId;
                        if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                            _tmpClientBillId = null;
                        } else {
                            _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                        }
                        final Long _tmpServerBillId;
                        if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                            _tmpServerBillId = null;
                        } else {
                            _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                        }
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        final int _tmpCategoryType;
                        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                        final Long _tmpCategoryParentId;
                        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                            _tmpCategoryParentId = null;
                        } else {
                            _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                        }
                        final long _tmpAssetId;
                        _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfAmount);
                        }
                        final BigDecimal _tmpAmount;
                        _tmpAmount = amountConverter.toBigDecimal(_tmp);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Long _tmpBillDate;
                        if (_cursor.isNull(_cursorIndexOfBillDate)) {
                            _tmpBillDate = null;
                        } else {
                            _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                        }
                        final boolean _tmpSync;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                        _tmpSync = _tmp_1 != 0;
                        final boolean _tmpStatus;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = _tmp_2 != 0;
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
                        final String _tmpCategoryColor;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmpCategoryColor = null;
                        } else {
                            _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
                        }
                        final Integer _tmpAssetType;
                        if (_cursor.isNull(_cursorIndexOfAssetType)) {
                            _tmpAssetType = null;
                        } else {
                            _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
                        }
                        final String _tmpAssetName;
                        if (_cursor.isNull(_cursorIndexOfAssetName)) {
                            _tmpAssetName = null;
                        } else {
                            _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
                        }
                        final String _tmpAssetIcon;
                        if (_cursor.isNull(_cursorIndexOfAssetIcon)) {
                            _tmpAssetIcon = null;
                        } else {
                            _tmpAssetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
                        }
                        final String _tmpBookName;
                        if (_cursor.isNull(_cursorIndexOfBookName)) {
                            _tmpBookName = null;
                        } else {
                            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                        }
                        final String _tmpBookIcon;
                        if (_cursor.isNull(_cursorIndexOfBookIcon)) {
                            _tmpBookIcon = null;
                        } else {
                            _tmpBookIcon = _cursor.getString(_cursorIndexOfBookIcon);
                        }
                        final Integer _tmpBookType;
                        if (_cursor.isNull(_cursorIndexOfBookType)) {
                            _tmpBookType = null;
                        } else {
                            _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfTotalBudget);
                        }
                        final BigDecimal _tmpTotalBudget;
                        _tmpTotalBudget = amountConverter.toBigDecimal(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentSurplus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCurrentSurplus);
                        }
                        final BigDecimal _tmpCurrentSurplus;
                        _tmpCurrentSurplus = amountConverter.toBigDecimal(_tmp_4);
                        final String _tmpBudgetDescription;
                        if (_cursor.isNull(_cursorIndexOfBudgetDescription)) {
                            _tmpBudgetDescription = null;
                        } else {
                            _tmpBudgetDescription = _cursor.getString(_cursorIndexOfBudgetDescription);
                        }
                        final Integer _tmpReminderType;
                        if (_cursor.isNull(_cursorIndexOfReminderType)) {
                            _tmpReminderType = null;
                        } else {
                            _tmpReminderType = _cursor.getInt(_cursorIndexOfReminderType);
                        }
                        final String _tmpReminderTime;
                        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                            _tmpReminderTime = null;
                        } else {
                            _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                        }
                        // Constructor arguments follow BillDetailBean's parameter order, not the
                        // column read order above.
                        final BillDetailBean _item_1 = new BillDetailBean(_tmpUserId,_tmpBookId,_tmpBillId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpAmount,_tmpDescription,_tmpBillDate,_tmpSync,_tmpStatus,_tmpCategoryName,_tmpCategoryIcon,_tmpCategoryColor,_tmpAssetName,_tmpAssetIcon,_tmpBookName,_tmpAssetType,_tmpBookIcon,_tmpBookType,_tmpTotalBudget,_tmpCurrentSurplus,_tmpBudgetDescription,_tmpReminderType,_tmpReminderTime);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Reserved for the Flow's lifetime and released only when this Callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * Deletes by remark through the shared one-parameter statement in its own transaction; the
     * number of deleted rows is discarded.
     */
    @Override
    public void deleteByRemark(final String remark) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRemark.acquire();
        int _argIndex = 1;
        // A null remark is bound as SQL NULL rather than rejected, so the outcome for null depends
        // on how the SQL compares that parameter.
        if (remark == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remark);
        }
        // The transaction is opened after binding; a failure inside it rolls back, and the
        // statement is released either way.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByRemark.release(_stmt);
        }
    }

    /**
     * Binds two filters, bookKey then maxBillDate, and maps each row to a Bill in the same way as
     * queryBillsBetween.
     */
    @NonNull
    @Override
    public List<Bill> queryBillsByUser(final int bookKey, final long maxBillDate) {
        StringCipher.decrypt("");
        final String _sql = StringCipher.decrypt("");
        // Worked example: queryBillsByUser(3, 1000L) binds 3 at position 1 and 1000 at position 2.
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, maxBillDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fifteen columns looked up by name; the query must return all of them, even if the
            // caller uses only a few.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            // Sized to the row count; no match gives an empty list.
            final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Bill _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpServerBillId;
                if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                    _tmpServerBillId = null;
                } else {
                    _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                }
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final Long _tmpCategoryParentId;
                if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                    _tmpCategoryParentId = null;
                } else {
                    _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                }
                final long _tmpAssetId;
                _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                final BigDecimal _tmpAmount;
                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                // Fourteen values in Bill's constructor order; the bill id is set separately after
                // construction.
                _item = new Bill(_tmpUserId,_tmpBookId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpBillDate,_tmpCreateTime,_tmpUpdateTime,_tmpAmount,_tmpDescription,_tmpSync);
                final int _tmpDeleteStatus;
                _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setBillId(_tmpDeleteStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed before the statement is released, on both normal return and exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds bookKey, startMillis and endMillis at positions 1, 2 and 3; unlike queryBillsBetween,
     * the end bound is used once, so the SQL takes exactly three parameters.
     */
    @NonNull
    @Override
    public List<Bill> queryBillsByMonth(final int bookKey, final long startMillis,
            final long endMillis) {
        StringCipher.decrypt("");
        final String _sql = StringCipher.decrypt("");
        // Worked example: queryBillsByMonth(2, 100L, 200L) binds 2, 100, 200 in that order.
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endMillis);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same fifteen-column lookup as the other Bill queries; all four Bill queries must
            // keep returning identically named columns.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            // An empty month gives an empty list, not null.
            final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Bill _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpServerBillId;
                if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                    _tmpServerBillId = null;
                } else {
                    _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                }
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final Long _tmpCategoryParentId;
                if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                    _tmpCategoryParentId = null;
                } else {
                    _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                }
                final long _tmpAssetId;
                _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                final BigDecimal _tmpAmount;
                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                // Built from fourteen values, with the bill id assigned afterwards through its
                // setter.
                _item = new Bill(_tmpUserId,_tmpBookId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpBillDate,_tmpCreateTime,_tmpUpdateTime,_tmpAmount,_tmpDescription,_tmpSync);
                final int _tmpDeleteStatus;
                _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setBillId(_tmpDeleteStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes one bill matched only by its bill id, in its own transaction; a bill whose id
     * matches no row deletes nothing and does not throw.
     */
    @Override
    public void deleteBill(@NonNull final Bill bill) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Acquires the deletion statement, binds the single id, executes it and releases it;
            // the affected count is not returned.
            __deletionAdapterOfBill.handle(bill);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up one BillDetailBean by client bill id; returns null when no row matches, and when
     * several match only the first in cursor order is used.
     */
    @Nullable
    @Override
    public BillDetailBean findBillDetailById(final String clientBillId) {
        StringCipher.decrypt("");
        final String _sql = StringCipher.decrypt("");
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null id is bound as SQL NULL instead of throwing, so a null lookup runs the query
        // rather than failing early.
        if (clientBillId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientBillId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All twenty-eight columns are looked up even when the result is empty, so a missing
            // column throws even for an id that matches nothing.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCurrentSurplus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBudgetDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final BillDetailBean _result;
            // moveToFirst reads at most one row; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final long _tmpBillId;
                _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpServerBillId;
                if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                    _tmpServerBillId = null;
                } else {
                    _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                }
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final Long _tmpCategoryParentId;
                if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                    _tmpCategoryParentId = null;
                } else {
                    _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                }
                final long _tmpAssetId;
                _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                final BigDecimal _tmpAmount;
                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpBillDate;
                if (_cursor.isNull(_cursorIndexOfBillDate)) {
                    _tmpBillDate = null;
                } else {
                    _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                }
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                final boolean _tmpStatus;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = _tmp_2 != 0;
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
                final String _tmpCategoryColor;
                if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                    _tmpCategoryColor = null;
                } else {
                    _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
                }
                final Integer _tmpAssetType;
                if (_cursor.isNull(_cursorIndexOfAssetType)) {
                    _tmpAssetType = null;
                } else {
                    _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
                }
                final String _tmpAssetName;
                if (_cursor.isNull(_cursorIndexOfAssetName)) {
                    _tmpAssetName = null;
                } else {
                    _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
                }
                final String _tmpAssetIcon;
                if (_cursor.isNull(_cursorIndexOfAssetIcon)) {
                    _tmpAssetIcon = null;
                } else {
                    _tmpAssetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpBookIcon;
                if (_cursor.isNull(_cursorIndexOfBookIcon)) {
                    _tmpBookIcon = null;
                } else {
                    _tmpBookIcon = _cursor.getString(_cursorIndexOfBookIcon);
                }
                final Integer _tmpBookType;
                if (_cursor.isNull(_cursorIndexOfBookType)) {
                    _tmpBookType = null;
                } else {
                    _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
                }
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfTotalBudget);
                }
                final BigDecimal _tmpTotalBudget;
                _tmpTotalBudget = amountConverter.toBigDecimal(_tmp_3);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCurrentSurplus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfCurrentSurplus);
                }
                final BigDecimal _tmpCurrentSurplus;
                _tmpCurrentSurplus = amountConverter.toBigDecimal(_tmp_4);
                final String _tmpBudgetDescription;
                if (_cursor.isNull(_cursorIndexOfBudgetDescription)) {
                    _tmpBudgetDescription = null;
                } else {
                    _tmpBudgetDescription = _cursor.getString(_cursorIndexOfBudgetDescription);
                }
                final Integer _tmpReminderType;
                if (_cursor.isNull(_cursorIndexOfReminderType)) {
                    _tmpReminderType = null;
                } else {
                    _tmpReminderType = _cursor.getInt(_cursorIndexOfReminderType);
                }
                final String _tmpReminderTime;
                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                    _tmpReminderTime = null;
                } else {
                    _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                }
                // Built positionally in the constructor's order, the same call used by the two
                // detail Flows.
                _result = new BillDetailBean(_tmpUserId,_tmpBookId,_tmpBillId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpAmount,_tmpDescription,_tmpBillDate,_tmpSync,_tmpStatus,_tmpCategoryName,_tmpCategoryIcon,_tmpCategoryColor,_tmpAssetName,_tmpAssetIcon,_tmpBookName,_tmpAssetType,_tmpBookIcon,_tmpBookType,_tmpTotalBudget,_tmpCurrentSurplus,_tmpBudgetDescription,_tmpReminderType,_tmpReminderTime);
            } else {
                // No row means a null result, matching the @Nullable return type.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one bill in its own transaction; the new row id is not returned, and conflict
     * handling is whatever the insert SQL specifies.
     */
    @Override
    public void insertBill(@NonNull final Bill bill) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Acquires the insertion statement, binds the fifteen values through the adapter's
            // bind, executes it and releases it back for reuse.
            __insertionAdapterOfBill.insert(bill);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds bookKey, endMillis and pageSize at positions 1, 2 and 3; pageSize is an ordinary bound
     * parameter, so each call picks its own page length.
     */
    @NonNull
    @Override
    public List<Bill> queryRecentBills(final int bookKey, final long endMillis,
            final long pageSize) {
        StringCipher.decrypt("");
        final String _sql = StringCipher.decrypt("");
        // Worked example: queryRecentBills(4, 5000L, 20L) binds 4, 5000, 20 in that order.
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookKey);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pageSize);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same fifteen-column lookup as the other Bill queries; a renamed column throws
            // here before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfServerBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
            // Sized to the rows actually returned, which can be fewer than pageSize.
            final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Bill _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpServerBillId;
                if (_cursor.isNull(_cursorIndexOfServerBillId)) {
                    _tmpServerBillId = null;
                } else {
                    _tmpServerBillId = _cursor.getLong(_cursorIndexOfServerBillId);
                }
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final Long _tmpCategoryParentId;
                if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
                    _tmpCategoryParentId = null;
                } else {
                    _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
                }
                final long _tmpAssetId;
                _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                final BigDecimal _tmpAmount;
                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                // Bill built from fourteen column values; the bill id is assigned just after.
                _item = new Bill(_tmpUserId,_tmpBookId,_tmpClientBillId,_tmpServerBillId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryParentId,_tmpAssetId,_tmpBillDate,_tmpCreateTime,_tmpUpdateTime,_tmpAmount,_tmpDescription,_tmpSync);
                final int _tmpDeleteStatus;
                _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setBillId(_tmpDeleteStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed and pooled statement released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
