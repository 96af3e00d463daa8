/*
 * Supplies the concrete Room database behind RoomDB: it builds the SQLite open helper, tracks
 * changes to the single `table_name` table, clears that table on request and hands out one shared
 * MainDao. RoomOpenHelper drives the inner Delegate. On a new file it calls createAllTables and
 * onCreate. On each open it calls validateMigration to compare the live schema with the expected
 * one, then onOpen, which stores the database and starts the invalidation tracker. mainDao()
 * creates its DAO lazily, only once, and every caller gets that same instance.
 */
package com.syrovan.diabetesdiary;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class RoomDB_Impl extends RoomDB {
  /**
   * Volatile so that a thread taking the unlocked fast path in mainDao() sees a fully constructed
   * DAO.
   */
  private volatile MainDao _mainDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the first hash passed after the delegate is the same string
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ID is the only NOT NULL column; every other column accepts null. Any change here must
        // also be made in validateMigration, or opening the database throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_name` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value1` TEXT, `value2` TEXT, `timeofday` TEXT, `notes` TEXT, `date` TEXT, `time` TEXT, `priority` TEXT, `dateus` TEXT, `timeus` TEXT, `v1` REAL, `v2` REAL, `datems` INTEGER, `timems` INTEGER, `star` INTEGER, `spare1` TEXT, `spare2` TEXT, `spare3` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single row in room_master_table, so
        // re-running this statement overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ea1c5b17f6a0737de6aaaabbb9427d8b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `table_name`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped; otherwise
        // callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker starts and before the callbacks run, so both
        // of them work against the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of `table_name`; each Column takes name, type, not-null flag and
        // primary-key position, so ID is (INTEGER, not null, position 1) and the rest are
        // (nullable, 0).
        final HashMap<String, TableInfo.Column> _columnsTableName = new HashMap<String, TableInfo.Column>(18);
        _columnsTableName.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTableName.put("value1", new TableInfo.Column("value1", "TEXT", false, 0));
        _columnsTableName.put("value2", new TableInfo.Column("value2", "TEXT", false, 0));
        _columnsTableName.put("timeofday", new TableInfo.Column("timeofday", "TEXT", false, 0));
        _columnsTableName.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTableName.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTableName.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTableName.put("priority", new TableInfo.Column("priority", "TEXT", false, 0));
        _columnsTableName.put("dateus", new TableInfo.Column("dateus", "TEXT", false, 0));
        _columnsTableName.put("timeus", new TableInfo.Column("timeus", "TEXT", false, 0));
        _columnsTableName.put("v1", new TableInfo.Column("v1", "REAL", false, 0));
        _columnsTableName.put("v2", new TableInfo.Column("v2", "REAL", false, 0));
        _columnsTableName.put("datems", new TableInfo.Column("datems", "INTEGER", false, 0));
        _columnsTableName.put("timems", new TableInfo.Column("timems", "INTEGER", false, 0));
        _columnsTableName.put("star", new TableInfo.Column("star", "INTEGER", false, 0));
        _columnsTableName.put("spare1", new TableInfo.Column("spare1", "TEXT", false, 0));
        _columnsTableName.put("spare2", new TableInfo.Column("spare2", "TEXT", false, 0));
        _columnsTableName.put("spare3", new TableInfo.Column("spare3", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableName = new TableInfo("table_name", _columnsTableName, _foreignKeysTableName, _indicesTableName);
        final TableInfo _existingTableName = TableInfo.read(_db, "table_name");
        // Any difference in columns, types, nullability, primary key, foreign keys or indices
        // throws, and the message prints the expected and found descriptions, so the app stops
        // instead of using a mismatched table.
        if (! _infoTableName.equals(_existingTableName)) {
          throw new IllegalStateException("Migration didn't properly handle table_name(com.syrovan.diabetesdiary.MainData).\n"
                  + " Expected:\n" + _infoTableName + "\n"
                  + " Found:\n" + _existingTableName);
        }
      }
    }, "ea1c5b17f6a0737de6aaaabbb9427d8b", "3cb1b3fc2d92b20c6a38dd8d2ede6191");
    // The helper gets the database name, the context and the callback above; the factory in the
    // Room configuration decides which SQLite implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `table_name` is observed, so change notifications cover that table alone.
    return new InvalidationTracker(this, "table_name");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than straight to _db, so the invalidation
      // tracker is told about the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_name`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, even if the delete failed, and VACUUM runs only outside a
      // transaction because SQLite refuses to VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MainDao mainDao() {
    // The fast path takes no lock. The second null check inside the lock stops two racing threads
    // from each creating a MainDao_Impl.
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }
}
