/*
 * Room database implementation for a bookkeeping model: it builds the SQLite open helper that
 * creates, drops, opens and validates the schema at version 2, registers nine tables with an
 * invalidation tracker, and hands out lazily created DAO instances. Every SQL statement, table
 * name and column name is produced at run time by StringCipher.decrypt. Room calls
 * createOpenHelper and createInvalidationTracker while it initialises. The open helper then drives
 * createAllTables on first creation, dropAllTables on destructive migration, onValidateSchema
 * after migrations, and onOpen once a connection is ready. Each DAO getter passes this same
 * instance to its implementation and may be called from any thread.
 */
package com.xm.bk.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavafen.template.StringCipher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AssetDao;
import unnamed.AssetDaoImpl;
import unnamed.BillDao;
import unnamed.BillDaoImpl;
import unnamed.CategoryDao;
import unnamed.BookDao;
import unnamed.CategoryDaoImpl;
import unnamed.BookDaoImpl;
import unnamed.TemplateDetailDao;
import unnamed.BookCategoryDao;
import unnamed.UserDao;
import unnamed.BudgetDao;
import unnamed.BudgetDaoImpl;
import unnamed.BookCategoryDaoImpl;
import unnamed.ReminderDao;
import unnamed.ReminderDaoImpl;
import unnamed.TemplateDetailDaoImpl;
import unnamed.UserDaoImpl;

/**
 * Final subclass of BookkeepingDatabase that supplies the abstract Room hooks (open helper,
 * invalidation tracker, migrations, type converters) and one accessor for each of nine DAOs;
 * unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookkeepingDatabase_Impl extends BookkeepingDatabase {
  // Each DAO field starts null and is assigned at most once, by its getter, while holding the lock
  // on this instance; volatile makes that assignment visible to threads that read the field
  // without taking the lock, which the fast path in every getter depends on.
  private volatile AssetDao assetDao;

  private volatile BillDao billDao;

  private volatile BookDao bookDao;

  private volatile BudgetDao budgetDao;

  private volatile CategoryDao categoryDao;

  private volatile UserDao userDao;

  private volatile ReminderDao reminderDao;

  private volatile BookCategoryDao bookCategoryDao;

  private volatile TemplateDetailDao templateDetailDao;

  // Runs nine statements against the writable database inside one Room transaction, so they either
  // all commit or, if any throws, are all rolled back. assertNotMainThread throws when called on
  // the main thread unless the configuration allows main-thread queries, so callers must run this
  // on a background thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the transaction begins because the same connection
    // is needed twice: for the statements inside the transaction and again in the finally block
    // after it has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      _db.execSQL(StringCipher.decrypt(""));
      // Marking the transaction successful is the last step in the try block; if any execSQL above
      // throws, this line is skipped and endTransaction rolls back every statement already run.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, committing when the success flag was set and rolling back
      // otherwise; any exception from the try block still propagates once the finally block
      // finishes.
      super.endTransaction();
      // This query runs only after the transaction has ended, whether it committed or rolled back.
      // Its cursor is closed at once because only the effect of running the query is wanted, and
      // an open cursor would keep holding resources on the connection.
      _db.query(StringCipher.decrypt("")).close();
      // inTransaction is still true when clearAllTables was called inside an outer transaction,
      // since endTransaction closed only the nested level; the final statement is then skipped, so
      // it runs only when this call was the outermost transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(StringCipher.decrypt(""));
      }
    }
  }

  // Builds the tracker Room uses to notify observers when tables change. The nine decrypted
  // strings passed as varargs are the table names it tracks; both maps are empty, so no
  // shadow-table or view-to-table mapping is registered.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Initial capacity 0 suffices because nothing is ever put into either map before it is handed
    // to the tracker.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""));
  }

  // Wraps the schema delegate in a RoomOpenHelper and asks the factory from the configuration to
  // build the real helper. Nothing is opened here; the delegate's callbacks run later, when a
  // connection is first requested from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) fixes the schema version at 2. The two decrypted strings passed after the
    // delegate are the identity hash and legacy hash that RoomOpenHelper compares with the value
    // stored in the database when it opens, so they must change whenever the schema does.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Called by RoomOpenHelper when the database has no schema yet; it runs eleven statements in
      // order, and nothing here catches a failure, so an exception aborts creation and propagates
      // to whoever asked for the connection.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements run in the listed order on the connection RoomOpenHelper passes in, so a
        // statement that depends on an object created by an earlier one must stay after it.
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
      }

      // Runs nine statements, then tells each registered callback about the destructive migration.
      // Callbacks are notified only after every statement has succeeded; if one throws, none are
      // notified. A null mCallbacks means no callbacks were registered and the loop is skipped.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        _db.execSQL(StringCipher.decrypt(""));
        if (mCallbacks != null) {
          // Size is read once before the loop, so the list must not change while the callbacks
          // run; indexing with get walks it without allocating an iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh database and only forwards to the registered
      // callbacks in registration order, so any rows they insert go into the newly created tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: mDatabase is set first so the base class holds the live connection, then
      // the invalidation tracker is initialised on that connection, and only then do user
      // callbacks run, so the tracker is ready before any callback touches the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, DBUtil drops the full-text-search sync triggers Room maintains,
      // so migration statements run without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks nine tables one after another: for each it builds the expected TableInfo from
      // entity metadata, reads the actual one with TableInfo.read, and returns an invalid result
      // at the first mismatch, so later tables are not checked. The failure message joins two
      // decrypted strings with the expected and found TableInfo placed after each.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin. Position 0 means the column is not in the primary key; exactly one column here
        // has position 1, giving a single-column key. Capacity 12 matches the twelve puts: eight
        // not-null and four nullable columns.
        final HashMap<String, TableInfo.Column> _columnsBill = new HashMap<String, TableInfo.Column>(12);
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBill.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys and no indices, so both sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBill = new TableInfo(StringCipher.decrypt(""), _columnsBill, _foreignKeysBill, _indicesBill);
        // TableInfo.read inspects the live database; if the table is missing, the result has no
        // columns, so the equality check below fails rather than throwing here.
        final TableInfo _existingBill = TableInfo.read(_db, StringCipher.decrypt(""));
        // Equality compares table name, columns, foreign keys and indices; any difference yields
        // an invalid result, and Room then refuses to open the database, using the message built
        // on the next line.
        if (!_infoBill.equals(_existingBill)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoBill + StringCipher.decrypt("") + _existingBill);
        }
        // Second table, same pattern: fifteen columns, eleven not-null and four nullable, with the
        // primary key in the last column put. Because columns are stored in a HashMap keyed by
        // name, two equal decrypted names would collapse into one entry and the expected column
        // count would drop.
        final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(15);
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplate = new TableInfo(StringCipher.decrypt(""), _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
        final TableInfo _existingTemplate = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoTemplate.equals(_existingTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoTemplate + StringCipher.decrypt("") + _existingTemplate);
        }
        // Third table: nine columns, six not-null and three nullable; the primary-key column is
        // declared not null, as in every table checked here.
        final HashMap<String, TableInfo.Column> _columnsRemind = new HashMap<String, TableInfo.Column>(9);
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemind.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemind = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemind = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemind = new TableInfo(StringCipher.decrypt(""), _columnsRemind, _foreignKeysRemind, _indicesRemind);
        final TableInfo _existingRemind = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoRemind.equals(_existingRemind)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoRemind + StringCipher.decrypt("") + _existingRemind);
        }
        // Fourth table: ten columns, six not-null and four nullable, again with a single
        // primary-key column put last.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(10);
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo(StringCipher.decrypt(""), _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoTag + StringCipher.decrypt("") + _existingTag);
        }
        // Fifth table: fourteen columns with the most nullable ones of any table here, six
        // nullable and eight not-null, including its first two columns.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(14);
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo(StringCipher.decrypt(""), _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoReminder + StringCipher.decrypt("") + _existingReminder);
        }
        // Sixth table: eight columns, of which only two are not null, and one of those two is the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsReimburse = new HashMap<String, TableInfo.Column>(8);
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReimburse.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReimburse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReimburse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReimburse = new TableInfo(StringCipher.decrypt(""), _columnsReimburse, _foreignKeysReimburse, _indicesReimburse);
        final TableInfo _existingReimburse = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoReimburse.equals(_existingReimburse)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoReimburse + StringCipher.decrypt("") + _existingReimburse);
        }
        // Seventh and smallest table: four columns, two nullable and two not-null, one of which is
        // the primary key.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo(StringCipher.decrypt(""), _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoCategory + StringCipher.decrypt("") + _existingCategory);
        }
        // Eighth table: all nine columns are not null, so an existing column that allows nulls
        // fails validation for this table.
        final HashMap<String, TableInfo.Column> _columnsLending = new HashMap<String, TableInfo.Column>(9);
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLending.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLending = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLending = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLending = new TableInfo(StringCipher.decrypt(""), _columnsLending, _foreignKeysLending, _indicesLending);
        final TableInfo _existingLending = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoLending.equals(_existingLending)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoLending + StringCipher.decrypt("") + _existingLending);
        }
        // Ninth table: twelve columns, eight not-null and four nullable. Here the primary-key
        // column is the eleventh put, not the last; the order of puts does not matter because
        // columns are compared as a map keyed by name.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(12);
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put(StringCipher.decrypt(""), new TableInfo.Column(StringCipher.decrypt(""), StringCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo(StringCipher.decrypt(""), _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, StringCipher.decrypt(""));
        if (!_infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt("") + _infoNote + StringCipher.decrypt("") + _existingNote);
        }
        // Reached only after all nine comparisons succeed; the message can be null because Room
        // reads it only for an invalid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no extra work follows a migration beyond what RoomOpenHelper itself does.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, StringCipher.decrypt(""), StringCipher.decrypt(""));
    // The helper configuration takes context and name from Room's configuration; under the
    // SupportSQLiteOpenHelper contract a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chooses the concrete SQLite implementation; this class supplies only the
    // configuration and callback, so a different factory changes the backing driver without
    // touching the schema code.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Double-checked lazy initialisation: the unsynchronised read returns the cached DAO once set;
  // otherwise the lock on this instance makes sure only one AssetDaoImpl is built even when
  // several threads arrive at once. Every DAO getter shares this lock, so first calls to different
  // getters briefly wait on each other.
  @Override
  public AssetDao assetDao() {
    if (assetDao != null) {
      return assetDao;
    } else {
      synchronized(this) {
        // Checking again inside the lock stops a thread that saw null before another thread
        // assigned the field from building a second instance.
        if(assetDao == null) {
          assetDao = new AssetDaoImpl(this);
        }
        return assetDao;
      }
    }
  }

  // Same lazy pattern as assetDao; BillDaoImpl is given this database instance when it is first
  // built.
  @Override
  public BillDao billDao() {
    if (billDao != null) {
      return billDao;
    } else {
      synchronized(this) {
        if(billDao == null) {
          billDao = new BillDaoImpl(this);
        }
        return billDao;
      }
    }
  }

  // Same lazy pattern; the BookDaoImpl built here is returned to every later caller.
  @Override
  public BookDao bookDao() {
    if (bookDao != null) {
      return bookDao;
    } else {
      synchronized(this) {
        if(bookDao == null) {
          bookDao = new BookDaoImpl(this);
        }
        return bookDao;
      }
    }
  }

  // Returns exactly one migration, DatabaseMigration1To2, and never reads the spec map it is
  // given. A new instance is created on every call, and the list from Arrays.asList has fixed
  // size, so callers cannot add to or remove from it.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new DatabaseMigration1To2());
  }

  // Returns a new empty set on each call, so Room requires no AutoMigrationSpec instances to be
  // supplied, which matches getAutoMigrations ignoring its spec map.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each of the nine DAO interfaces to the converter classes its implementation reports, for
  // Room to check against the converters supplied in the configuration. Seven entries come from
  // getRequiredConverters, while BillDaoImpl and BudgetDaoImpl supply theirs through
  // emptyClassList.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssetDao.class, AssetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BillDao.class, BillDaoImpl.emptyClassList());
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BudgetDao.class, BudgetDaoImpl.emptyClassList());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookCategoryDao.class, BookCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDetailDao.class, TemplateDetailDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Same lazy pattern; BudgetDaoImpl is built on first use under the shared lock.
  @Override
  public BudgetDao budgetDao() {
    if (budgetDao != null) {
      return budgetDao;
    } else {
      synchronized(this) {
        if(budgetDao == null) {
          budgetDao = new BudgetDaoImpl(this);
        }
        return budgetDao;
      }
    }
  }

  // Same lazy pattern; ReminderDaoImpl is built at most once and cached in the volatile field.
  @Override
  public ReminderDao reminderDao() {
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        if(reminderDao == null) {
          reminderDao = new ReminderDaoImpl(this);
        }
        return reminderDao;
      }
    }
  }

  // Same lazy pattern; CategoryDaoImpl is built on first use.
  @Override
  public CategoryDao categoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  // Same lazy pattern; BookCategoryDaoImpl is built at most once.
  @Override
  public BookCategoryDao bookCategoryDao() {
    if (bookCategoryDao != null) {
      return bookCategoryDao;
    } else {
      synchronized(this) {
        if(bookCategoryDao == null) {
          bookCategoryDao = new BookCategoryDaoImpl(this);
        }
        return bookCategoryDao;
      }
    }
  }

  // Same lazy pattern; TemplateDetailDaoImpl is built on first use.
  @Override
  public TemplateDetailDao templateDetailDao() {
    if (templateDetailDao != null) {
      return templateDetailDao;
    } else {
      synchronized(this) {
        if(templateDetailDao == null) {
          templateDetailDao = new TemplateDetailDaoImpl(this);
        }
        return templateDetailDao;
      }
    }
  }

  // Same lazy pattern; UserDaoImpl is built on first use, and later calls return it without
  // locking.
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
