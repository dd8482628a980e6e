/*
 * Maps AssetEntity rows to and from SQLite through Room. Three statement adapters are built once
 * in the constructor, and each binds an entity's fields to positional parameters for insert,
 * update or delete. The two query methods read columns back into new AssetEntity objects. Each
 * write method wraps one adapter call in its own transaction on the shared RoomDatabase.
 * queryAssets returns a Flow that reruns its cursor read whenever Room reports a change to the
 * observed table, while queryAsset reads once on the calling thread.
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

import com.xm.bookkeeping.model.db.entity.AssetEntity;
import com.xm.bookkeeping.model.db.entity.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class AssetDaoImpl implements AssetDao {
    /**
     * Shared database handle; every adapter is bound to it, and every method opens its
     * transactions and cursors on it.
     */
    private final RoomDatabase __db;

    /**
     * Insert helper; its bind fills twelve parameters in a fixed column order that must match the
     * placeholders of the SQL text returned by createQuery.
     */
    private final EntityInsertionAdapter<AssetEntity> __insertionAdapterOfAssetEntity;

    /**
     * Delete helper; it binds only the entity's id, so all other fields of the passed entity play
     * no part in the delete.
     */
    private final EntityDeletionOrUpdateAdapter<AssetEntity> __deletionAdapterOfAssetEntity;

    /**
     * Update helper; it binds the same twelve column values as the insert adapter, then binds the
     * id again as a thirteenth parameter.
     */
    private final EntityDeletionOrUpdateAdapter<AssetEntity> __updateAdapterOfAssetEntity;

    public AssetDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapters are anonymous inner classes so that bind can reach amountConverter through
        // AssetDaoImpl.this; Java runs field initializers before this constructor body, so the
        // converter is already set even though it is declared further down.
        this.__insertionAdapterOfAssetEntity = new EntityInsertionAdapter<AssetEntity>(__db) {
            @Override
            public String createQuery() {
                // The statement text comes from StringCipher.decrypt; its placeholder count must
                // equal the twelve indices bound below.
                return com.quavafen.template.StringCipher.decrypt("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AssetEntity entity) {
                // Primitive fields such as userId, assetType and sort are bound directly. Boxed
                // and object fields are checked for null first, because bindLong takes a primitive
                // long and a null Long would fail on unboxing.
                statement.bindLong(1, entity.getUserId());
                if (entity.getAssetId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getAssetId());
                }
                statement.bindLong(3, entity.getAssetType());
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                // Amount is stored as the long produced by the converter; if the converter yields
                // null, the column is bound as NULL rather than unboxed.
                Long _tmp = AssetDaoImpl.this.amountConverter.toLong(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                // Card limit uses the same long encoding as amount, so both columns must be read
                // back with toBigDecimal.
                Long _tmp_1 = AssetDaoImpl.this.amountConverter.toLong(entity.getCardLimit());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIcon());
                }
                if (entity.getCtime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getCtime());
                }
                if (entity.getUtime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getUtime());
                }
                // SQLite has no boolean type, so sync is stored as 1 for true and 0 for false; the
                // query methods read any nonzero value back as true.
                int _tmp_2 = entity.getSync() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                statement.bindLong(11, entity.getSort());
                // The id is bound last, at index 12, so the insert writes the entity's current id
                // together with its other columns.
                statement.bindLong(12, entity.getId());
            }
        };
        this.__deletionAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(__db) {
            @Override
            public String createQuery() {
                // Delete statement text; it must take exactly one parameter, the id bound below.
                return com.quavafen.template.StringCipher.decrypt("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AssetEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(__db) {
            @Override
            public String createQuery() {
                // Update statement text; it must have thirteen placeholders, with the first twelve
                // in the same order as the insert columns.
                return com.quavafen.template.StringCipher.decrypt("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AssetEntity entity) {
                statement.bindLong(1, entity.getUserId());
                if (entity.getAssetId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getAssetId());
                }
                statement.bindLong(3, entity.getAssetType());
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                Long _tmp = AssetDaoImpl.this.amountConverter.toLong(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                Long _tmp_1 = AssetDaoImpl.this.amountConverter.toLong(entity.getCardLimit());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIcon());
                }
                if (entity.getCtime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getCtime());
                }
                if (entity.getUtime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getUtime());
                }
                int _tmp_2 = entity.getSync() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                statement.bindLong(11, entity.getSort());
                statement.bindLong(12, entity.getId());
                // Index 13 binds the id a second time, after the id already written at index 12,
                // to fill the statement's last placeholder.
                statement.bindLong(13, entity.getId());
            }
        };
    }

    /**
     * A single converter instance is shared by all three adapters and both queries. It turns
     * BigDecimal amounts into stored longs and turns them back.
     */
    private final BigDecimalConverter amountConverter = new BigDecimalConverter();

    /**
     * Reports no extra type converters for Room to supply, since this class creates its own
     * BigDecimalConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAsset(AssetEntity asset) {
        // Room asserts that this blocking write is not running inside a suspending transaction
        // before it opens its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the write back instead of committing it.
        try {
            __insertionAdapterOfAssetEntity.insert(asset);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAsset(AssetEntity asset) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and executes the update statement inside the transaction
            // opened just above.
            __updateAdapterOfAssetEntity.handle(asset);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAsset(AssetEntity asset) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only the id is read from the entity, because the delete adapter binds nothing else.
            __deletionAdapterOfAssetEntity.handle(asset);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<AssetEntity>> queryAssets(int userId) {
        com.quavafen.template.StringCipher.decrypt("");
        final String _sql = com.quavafen.template.StringCipher.decrypt("");
        // The statement is acquired with room for one argument, the user id bound at index 1. It
        // is kept for the life of the Flow and reused on each rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // false means the read is not wrapped in a transaction. The string array names the table
        // Room watches, and each change to that table reruns call() and emits a fresh list.
        return CoroutinesRoom.createFlow(__db, false,
                new String[] {com.quavafen.template.StringCipher.decrypt("")},
                new Callable<List<AssetEntity>>() {
                    @Override
                    public List<AssetEntity> call() throws Exception {
                        int _cursorIndexOfUserId;
                        int _cursorIndexOfAssetId;
                        int _cursorIndexOfAssetType;
                        int _cursorIndexOfName;
                        int _cursorIndexOfAmount;
                        int _cursorIndexOfCardLimit;
                        int _cursorIndexOfIcon;
                        int _cursorIndexOfCtime;
                        int _cursorIndexOfUtime;
                        int _cursorIndexOfSync;
                        int _cursorIndexOfSort;
                        int _cursorIndexOfId;
                        Cursor _cursor = DBUtil.query(__db, _statement, false,
                                null);
                        try {
                            // Column positions are looked up by name once per run; a missing
                            // column makes getColumnIndexOrThrow throw instead of reading a wrong
                            // index.
                            _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
                            // Capacity is preset to the row count so the list does not grow while
                            // it fills; an empty cursor yields an empty list, not null.
                            final List<AssetEntity> _result = new ArrayList<AssetEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpUserId;
                                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                                final Long _tmpAssetId;
                                // Nullable columns are tested with isNull before reading, because
                                // getLong on a NULL column may return 0 and would turn a missing
                                // asset id into 0.
                                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                                    _tmpAssetId = null;
                                } else {
                                    _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                                }
                                final int _tmpAssetType;
                                _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final BigDecimal _tmpAmount;
                                final Long _tmp;
                                // The stored long, or null, is handed to the converter, which
                                // builds the BigDecimal amount; the card limit below goes through
                                // the same path.
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                                }
                                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                                final BigDecimal _tmpCardLimit;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfCardLimit)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfCardLimit);
                                }
                                _tmpCardLimit = amountConverter.toBigDecimal(_tmp_1);
                                final String _tmpIcon;
                                if (_cursor.isNull(_cursorIndexOfIcon)) {
                                    _tmpIcon = null;
                                } else {
                                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
                                final boolean _tmpSync;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                                _tmpSync = _tmp_2 != 0;
                                final int _tmpSort;
                                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                                // The id is not a constructor argument, so it is set on the new
                                // entity afterwards through setId.
                                AssetEntity _item = new AssetEntity(_tmpUserId, _tmpAssetId, _tmpAssetType, _tmpName, _tmpAmount, _tmpCardLimit, _tmpIcon, _tmpCtime, _tmpUtime, _tmpSync, _tmpSort);
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                _result.add(_item);
                            }
                            // The cursor is closed after every run, but the statement is not
                            // released here because the Flow reruns this callable with the same
                            // statement.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Releases the shared statement back to Room only when this callable is
                        // garbage collected, once the Flow no longer holds it.
                        _statement.release();
                    }
                });
    }

    @Override
    public AssetEntity queryAsset(long id) {
        com.quavafen.template.StringCipher.decrypt("");
        final String _sql = com.quavafen.template.StringCipher.decrypt("");
        // Acquired with one argument slot for the id; unlike the Flow query, this statement is
        // released in the finally block below after a single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // This is a blocking read, so Room asserts that it is not called inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        int _cursorIndexOfUserId;
        int _cursorIndexOfAssetId;
        int _cursorIndexOfAssetType;
        int _cursorIndexOfName;
        int _cursorIndexOfAmount;
        int _cursorIndexOfCardLimit;
        int _cursorIndexOfIcon;
        int _cursorIndexOfCtime;
        int _cursorIndexOfUtime;
        int _cursorIndexOfSync;
        int _cursorIndexOfSort;
        int _cursorIndexOfId;
        Cursor _cursor = DBUtil.query(__db, _statement, false,
                null);
        try {
            _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, com.quavafen.template.StringCipher.decrypt(""));
            final AssetEntity _result;
            // Only the first row is used and any further rows are ignored; an empty cursor returns
            // null rather than throwing.
            if (_cursor.moveToFirst()) {
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final Long _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmpAssetId = null;
                } else {
                    _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                }
                final int _tmpAssetType;
                _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final BigDecimal _tmpAmount;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                _tmpAmount = amountConverter.toBigDecimal(_tmp);
                final BigDecimal _tmpCardLimit;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCardLimit)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCardLimit);
                }
                _tmpCardLimit = amountConverter.toBigDecimal(_tmp_1);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
                final boolean _tmpSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_2 != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _result = new AssetEntity(_tmpUserId, _tmpAssetId, _tmpAssetType, _tmpName, _tmpAmount, _tmpCardLimit, _tmpIcon, _tmpCtime, _tmpUtime, _tmpSync, _tmpSort);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The id is applied after construction, as in the list query, because AssetEntity
                // takes it through setId.
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
