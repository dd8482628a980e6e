/*
 * Room data-access implementation that writes BillCategoryEntity rows and streams lists of
 * TemplateDetailBean. Each write method (insert, update, deleteById, updateOrder) opens a blocking
 * transaction on the RoomDatabase. It binds values into a shared statement or entity adapter and
 * marks the transaction successful only after the statement runs, so an exception rolls the change
 * back. Reads go through observeDetails, which binds one template id into a pooled query and wraps
 * a cursor-mapping Callable in a coroutine Flow that re-queries when watched tables change. One
 * BigDecimalConverter translates amounts to and from stored Long values on both paths, and every
 * SQL text and column name is produced by StringCipher.decrypt where it is used.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringCipher;
import com.xm.bk.model.db.bean.TemplateDetailBean;
import com.xm.bookkeeping.model.db.entity.BigDecimalConverter;
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TemplateDetailDao over one RoomDatabase; every field is set once in the constructor,
 * and the adapters and shared statements build their SQL through createQuery when first acquired.
 */
public final class TemplateDetailDaoImpl implements TemplateDetailDao {
   private final RoomDatabase database;
   /**
    * Insert adapter whose bind fills twelve placeholders from a BillCategoryEntity; used only by
    * insert().
    */
   private final EntityInsertionAdapter<BillCategoryEntity> insertionAdapter;
   /**
    * Used by update() through handle(); its bind fills thirteen placeholders, one more than the
    * insert adapter.
    */
   private final EntityDeletionOrUpdateAdapter<BillCategoryEntity> deletionOrUpdateAdapter;
   /**
    * Room's SharedSQLiteStatement reuses one compiled statement across calls, handed out by
    * acquire and given back by release.
    */
   private final SharedSQLiteStatement deleteByIdStatement;
   private final SharedSQLiteStatement updateOrderStatement;

   public TemplateDetailDaoImpl(RoomDatabase __db) {
      // Assigned before the adapters are created so their bind methods, which read converter
      // whenever an entity is written, never see it unset; the field itself is declared further
      // down.
      this.converter = new BigDecimalConverter();
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<BillCategoryEntity>(__db) {
         @Override
         public String createQuery() {
            // The insert SQL comes from StringCipher.decrypt, and its placeholders must line up
            // with the twelve indexes bound below.
            return StringCipher.decrypt("");
         }

         // Binds columns in a fixed order 1 to 12; nullable wrappers (parent id, create and update
         // time, amount, description) bind SQL NULL instead of being unboxed, which would throw
         // NullPointerException.
         public void bind(SupportSQLiteStatement stmt, BillCategoryEntity entity) {
            stmt.bindLong(1, entity.getUserId());
            stmt.bindLong(2, (long)entity.getCategoryType());
            stmt.bindLong(3, (long)entity.getCategoryId());
            if (entity.getCategoryParentId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, entity.getCategoryParentId().longValue());
            }

            stmt.bindLong(5, (long)entity.getAssetId());
            if (entity.getCreateTime() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, entity.getCreateTime().longValue());
            }

            if (entity.getUpdateTime() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, entity.getUpdateTime().longValue());
            }

            // The amount is stored as the Long the shared converter produces; if the converter
            // yields null, NULL is bound.
            Long _tmp = converter.toLong(entity.getAmount());
            if (_tmp == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, _tmp.longValue());
            }

            if (entity.getDescription() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, entity.getDescription());
            }

            // Booleans are stored as integers: true binds 1 and false binds 0.
            stmt.bindLong(10, entity.isAutoGenerateBill() ? 1L : 0L);
            stmt.bindLong(11, (long)entity.getRecordId());
            stmt.bindLong(12, (long)entity.getSequence());
         }
      };
      this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<BillCategoryEntity>(__db) {
         @Override
         public String createQuery() {
            return StringCipher.decrypt("");
         }

         // Binds the same twelve values as the insert adapter, in the same order, before one extra
         // value at index 13.
         public void bind(SupportSQLiteStatement stmt, BillCategoryEntity entity) {
            stmt.bindLong(1, entity.getUserId());
            stmt.bindLong(2, (long)entity.getCategoryType());
            stmt.bindLong(3, (long)entity.getCategoryId());
            if (entity.getCategoryParentId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindLong(4, entity.getCategoryParentId().longValue());
            }

            stmt.bindLong(5, (long)entity.getAssetId());
            if (entity.getCreateTime() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, entity.getCreateTime().longValue());
            }

            if (entity.getUpdateTime() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, entity.getUpdateTime().longValue());
            }

            Long _tmp = converter.toLong(entity.getAmount());
            if (_tmp == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, _tmp.longValue());
            }

            if (entity.getDescription() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, entity.getDescription());
            }

            stmt.bindLong(10, entity.isAutoGenerateBill() ? 1L : 0L);
            stmt.bindLong(11, (long)entity.getRecordId());
            stmt.bindLong(12, (long)entity.getSequence());
            // recordId is bound a second time, so placeholder 13 receives the same value as
            // placeholder 11; the decrypted SQL must expect exactly thirteen arguments.
            stmt.bindLong(13, (long)entity.getRecordId());
         }
      };
      // Shared statement for deleteById, with one placeholder filled by the caller's argument.
      this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            StringCipher.decrypt("");
            return StringCipher.decrypt("");
         }
      };
      // Shared statement for updateOrder, with two placeholders: order first, id second.
      this.updateOrderStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            StringCipher.decrypt("");
            return StringCipher.decrypt("");
         }
      };
   }

   /**
    * Returns no classes, because the only converter this DAO uses is constructed directly in the
    * constructor rather than supplied by Room.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Shared by both adapters and by the observeDetails mapper to translate between BigDecimal
    * amounts and stored Long values.
    */
   private BigDecimalConverter converter;

   @Override
   public void updateOrder(int id, int order) {
      // Room's guard against running this blocking write while a suspending transaction is in
      // progress.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.updateOrderStatement.acquire();
      // Index 1 takes the new order and index 2 the id, so updateOrder(7, 3) binds 3 at index 1
      // and 7 at index 2.
      _stmt.bindLong(1, (long)order);
      _stmt.bindLong(2, (long)id);
      this.database.beginTransaction();

      try {
         // The affected-row count is ignored, so an id that matches no row completes without
         // error.
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         // If executeUpdateDelete threw, setTransactionSuccessful was skipped and endTransaction
         // rolls back; release then returns the statement for the next caller either way.
         this.database.endTransaction();
         this.updateOrderStatement.release(_stmt);
      }
   }

   @Override
   public void deleteById(int assetId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
      // The assetId argument fills the single placeholder; the statement text decides which column
      // it is compared against.
      _stmt.bindLong(1, (long)assetId);
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByIdStatement.release(_stmt);
      }
   }

   @Override
   public void update(BillCategoryEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // handle binds the entity through the adapter's bind and executes the statement; the row
         // count it returns is discarded, so updating a missing row is silent.
         this.deletionOrUpdateAdapter.handle(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void insert(BillCategoryEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Runs the insertion statement once for this entity; how a conflicting row is treated is
         // set by the decrypted SQL text.
         this.insertionAdapter.insert(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public Flow<List<TemplateDetailBean>> observeDetails(int templateId) {
      StringCipher.decrypt("");
      final String _sql = StringCipher.decrypt("");
      // Acquires a pooled query with room for one argument; it stays held for the life of the
      // returned Flow and is released only in finalize below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // The template id is the only bound argument.
      _statement.bindLong(_argIndex, (long)templateId);
      // createFlow runs the Callable, emits its list, and runs it again whenever any of the three
      // named tables is invalidated; false means the query is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt("")}, new Callable<List<TemplateDetailBean>>() {
         @Override
         public List<TemplateDetailBean> call() throws Exception {
            // Every emission opens a new cursor on the same bound query, with no sorting step and
            // no cancellation signal.
            Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Column positions are looked up by name on each run; a missing column throws
               // IllegalArgumentException and fails the Flow instead of reading a wrong column.
               final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnSequence = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnIsAutoGenerateBill = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgText = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgExtraText = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnImgGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnAssetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnAssetInitialBalance = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnAssetTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               final int _cursorIndexOfColumnAssetImgId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(""));
               // Presized to the row count; a query with no rows yields an empty list, never null.
               final List<TemplateDetailBean> _result = new ArrayList<TemplateDetailBean>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfColumnId);
                  final int _tmpRecordId;
                  // The value read from the column found by the second lookup is passed in the
                  // ninth constructor position below.
                  _tmpRecordId = _cursor.getInt(_cursorIndexOfColumnSequence);
                  final boolean _tmpIsSystem;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfColumnIsSystem);
                  // Integer flags become booleans by a nonzero test: 0 gives false, while 1 or any
                  // other value gives true.
                  _tmpIsSystem = _tmp != 0;
                  final int _tmpCategoryType;
                  _tmpCategoryType = _cursor.getInt(_cursorIndexOfColumnCategoryType);
                  final long _tmpUserId;
                  // The user id is read as a long, matching the bindLong used when it is written.
                  _tmpUserId = _cursor.getLong(_cursorIndexOfColumnUserId);
                  final int _tmpCategoryId;
                  _tmpCategoryId = _cursor.getInt(_cursorIndexOfColumnCategoryId);
                  final Long _tmpCategoryParentId;
                  // Nullable columns are checked with isNull first, because getLong on NULL may
                  // return 0 or throw depending on the cursor, and 0 could not be told apart from
                  // a real parent id of 0.
                  if (_cursor.isNull(_cursorIndexOfColumnCategoryParentId)) {
                     _tmpCategoryParentId = null;
                  } else {
                     _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfColumnCategoryParentId);
                  }
                  final BigDecimal _tmpAmount;
                  final Long _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfColumnAmount)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getLong(_cursorIndexOfColumnAmount);
                  }
                  // The stored Long, or null, goes back through the same converter that produced
                  // it on write.
                  _tmpAmount = converter.toBigDecimal(_tmp_1);
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfColumnDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfColumnDescription);
                  }
                  final Long _tmpCreateTime;
                  if (_cursor.isNull(_cursorIndexOfColumnCreateTime)) {
                     _tmpCreateTime = null;
                  } else {
                     _tmpCreateTime = _cursor.getLong(_cursorIndexOfColumnCreateTime);
                  }
                  final boolean _tmpIsHide;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfColumnIsHide);
                  _tmpIsHide = _tmp_2 != 0;
                  final boolean _tmpIsAutoGenerateBill;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(_cursorIndexOfColumnIsAutoGenerateBill);
                  _tmpIsAutoGenerateBill = _tmp_3 != 0;
                  final String _tmpImgName;
                  if (_cursor.isNull(_cursorIndexOfColumnImgName)) {
                     _tmpImgName = null;
                  } else {
                     _tmpImgName = _cursor.getString(_cursorIndexOfColumnImgName);
                  }
                  final String _tmpImgIcon;
                  if (_cursor.isNull(_cursorIndexOfColumnImgIcon)) {
                     _tmpImgIcon = null;
                  } else {
                     _tmpImgIcon = _cursor.getString(_cursorIndexOfColumnImgIcon);
                  }
                  final String _tmpImgColor;
                  if (_cursor.isNull(_cursorIndexOfColumnImgColor)) {
                     _tmpImgColor = null;
                  } else {
                     _tmpImgColor = _cursor.getString(_cursorIndexOfColumnImgColor);
                  }
                  // Image extra and group id are boxed Integers, so a NULL column stays null
                  // instead of becoming 0.
                  final Integer _tmpImgExtra;
                  if (_cursor.isNull(_cursorIndexOfColumnImgExtra)) {
                     _tmpImgExtra = null;
                  } else {
                     _tmpImgExtra = _cursor.getInt(_cursorIndexOfColumnImgExtra);
                  }
                  final String _tmpImgIconUrl;
                  if (_cursor.isNull(_cursorIndexOfColumnImgIconUrl)) {
                     _tmpImgIconUrl = null;
                  } else {
                     _tmpImgIconUrl = _cursor.getString(_cursorIndexOfColumnImgIconUrl);
                  }
                  final String _tmpImgText;
                  if (_cursor.isNull(_cursorIndexOfColumnImgText)) {
                     _tmpImgText = null;
                  } else {
                     _tmpImgText = _cursor.getString(_cursorIndexOfColumnImgText);
                  }
                  final String _tmpImgExtraText;
                  if (_cursor.isNull(_cursorIndexOfColumnImgExtraText)) {
                     _tmpImgExtraText = null;
                  } else {
                     _tmpImgExtraText = _cursor.getString(_cursorIndexOfColumnImgExtraText);
                  }
                  final String _tmpImgGroupName;
                  if (_cursor.isNull(_cursorIndexOfColumnImgGroupName)) {
                     _tmpImgGroupName = null;
                  } else {
                     _tmpImgGroupName = _cursor.getString(_cursorIndexOfColumnImgGroupName);
                  }
                  final Integer _tmpImgGroupId;
                  if (_cursor.isNull(_cursorIndexOfColumnImgGroupId)) {
                     _tmpImgGroupId = null;
                  } else {
                     _tmpImgGroupId = _cursor.getInt(_cursorIndexOfColumnImgGroupId);
                  }
                  final BigDecimal _tmpAssetBalance;
                  final Long _tmp_4;
                  if (_cursor.isNull(_cursorIndexOfColumnAssetBalance)) {
                     _tmp_4 = null;
                  } else {
                     _tmp_4 = _cursor.getLong(_cursorIndexOfColumnAssetBalance);
                  }
                  // Both asset balances follow the same Long-to-BigDecimal path as the amount.
                  _tmpAssetBalance = converter.toBigDecimal(_tmp_4);
                  final BigDecimal _tmpAssetInitialBalance;
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfColumnAssetInitialBalance)) {
                     _tmp_5 = null;
                  } else {
                     _tmp_5 = _cursor.getLong(_cursorIndexOfColumnAssetInitialBalance);
                  }
                  _tmpAssetInitialBalance = converter.toBigDecimal(_tmp_5);
                  final String _tmpAssetTypeName;
                  if (_cursor.isNull(_cursorIndexOfColumnAssetTypeName)) {
                     _tmpAssetTypeName = null;
                  } else {
                     _tmpAssetTypeName = _cursor.getString(_cursorIndexOfColumnAssetTypeName);
                  }
                  final Integer _tmpAssetImgId;
                  if (_cursor.isNull(_cursorIndexOfColumnAssetImgId)) {
                     _tmpAssetImgId = null;
                  } else {
                     _tmpAssetImgId = _cursor.getInt(_cursorIndexOfColumnAssetImgId);
                  }
                  // The argument order differs from the read order and must match
                  // TemplateDetailBean's constructor; for example, categoryType is second and
                  // userId fourth.
                  _result.add(new TemplateDetailBean(_tmpId, _tmpCategoryType, _tmpCategoryId, _tmpUserId, _tmpCategoryParentId, _tmpAmount, _tmpDescription, _tmpIsSystem, _tmpRecordId, _tmpCreateTime, _tmpIsHide, _tmpIsAutoGenerateBill, _tmpImgName, _tmpImgIcon, _tmpImgColor, _tmpImgIconUrl, _tmpImgText, _tmpImgExtraText, _tmpImgExtra, _tmpImgGroupName, _tmpImgGroupId, _tmpAssetBalance, _tmpAssetInitialBalance, _tmpAssetTypeName, _tmpAssetImgId));
               }
               return _result;
            } finally {
               // The cursor is closed on every run, including when a column lookup or a read
               // throws.
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The pooled query is returned only when the Callable is garbage-collected, because
            // the Flow can run it again for as long as it is collected.
            _statement.release();
         }
      });
   }
}
