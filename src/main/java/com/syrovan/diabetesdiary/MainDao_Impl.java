/*
 * Maps MainData objects to and from rows of table_name through the Room library. The constructor
 * builds two entity adapters and two reusable statements once, and the write methods reuse them
 * later. Each write runs inside a transaction on the shared RoomDatabase and binds values by
 * position, in the same column order as its SQL text. Each read runs a fixed SELECT, looks up
 * every column index by name, copies each row into a new MainData, and then closes the cursor and
 * releases the query. The star flag is stored as 1, 0 or NULL, and a null Java value becomes SQL
 * NULL in every column except ID.
 */
package com.syrovan.diabetesdiary;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MainDao_Impl implements MainDao {
  /**
   * Database that every statement and transaction here runs on; it is passed to each adapter and
   * shared statement so that all of them compile against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole MainData row of 18 columns, including spare1 to spare3; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMainData;

  /**
   * Matches rows by ID alone; delete and reset both use it, so every other field of the objects
   * they receive is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMainData;

  /**
   * Full-row update by ID that sets 14 columns; spare1 to spare3 keep whatever insert last wrote.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Update of the star column alone, so toggling the flag leaves every other column as it was.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatestar;

  /**
   * Only builds the adapters and statements; no SQL is compiled or run until a DAO method first
   * uses one of them.
   */
  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainData = new EntityInsertionAdapter<MainData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound ID of 0 into NULL, so a new MainData whose ID is still 0 is not
        // stored with key 0. Any other ID is written as given, and OR REPLACE resolves a conflict
        // on that ID by replacing the old row.
        return "INSERT OR REPLACE INTO `table_name`(`ID`,`value1`,`value2`,`timeofday`,`notes`,`date`,`time`,`priority`,`dateus`,`timeus`,`v1`,`v2`,`datems`,`timems`,`star`,`spare1`,`spare2`,`spare3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainData value) {
        // ID is bound with no null check, unlike the other columns; a value of 0 is then mapped to
        // NULL by the nullif in the SQL above.
        stmt.bindLong(1, value.getID());
        if (value.getValue1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue1());
        }
        if (value.getValue2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue2());
        }
        if (value.getTimeofday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeofday());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotes());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriority());
        }
        if (value.getDateus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateus());
        }
        if (value.getTimeus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeus());
        }
        // v1 and v2 are Float but are bound with bindDouble, which widens them. For example, 5.6f
        // is stored as about 5.599999904632568, and getAll returns it as 5.6f again through
        // getFloat.
        if (value.getV1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getV1());
        }
        if (value.getV2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getV2());
        }
        if (value.getDatems() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDatems());
        }
        if (value.getTimems() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTimems());
        }
        // Boolean star is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // NULL. The read methods reverse this by treating any non-zero value as true.
        final Integer _tmp;
        if (value.getStar() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStar() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        // The spare columns are written only here; neither update nor updatestar binds them.
        if (value.getSpare1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSpare1());
        }
        if (value.getSpare2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSpare2());
        }
        if (value.getSpare3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpare3());
        }
      }
    };
    this.__deletionAdapterOfMainData = new EntityDeletionOrUpdateAdapter<MainData>(__db) {
      @Override
      public String createQuery() {
        // Deletes by ID only. An object whose ID matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `table_name` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainData value) {
        stmt.bindLong(1, value.getID());
      }
    };
    // A shared statement hands out one compiled statement at a time through acquire and takes it
    // back through release. Every caller must release what it acquired, or later calls compile a
    // fresh copy.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_name SET value1 = ?, value2 = ?, timeofday = ?, notes = ?, date = ?, time = ?, priority = ?, dateus = ?, timeus = ?, v1 = ?, v2 = ?, datems = ?, timems = ?, star = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatestar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_name SET star = ?  WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MainData mainData) {
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally then commits, or rolls back after an exception, and the exception still reaches the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainData.insert(mainData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MainData mainData) {
    __db.beginTransaction();
    try {
      // The number of deleted rows that handle returns is discarded, so the caller cannot tell
      // whether a row existed.
      __deletionAdapterOfMainData.handle(mainData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void reset(final List<MainData> notes) {
    __db.beginTransaction();
    try {
      // Deletes only the rows whose IDs appear in the list, all in one transaction. If any delete
      // throws, none of them is kept. An empty list deletes nothing; this does not clear the
      // table.
      __deletionAdapterOfMainData.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(int id, String value1, String value2, String timeofday, String notes,
      String date, String time, String priority, String dateus, String timeus, Float v1, Float v2,
      Long datems, Long timems, Boolean star) {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the pool even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Placeholders 1 to 14 follow the SET list in the SQL and placeholder 15 is the WHERE ID.
      // Reordering either the bindings or the SQL text alone would write values into the wrong
      // columns.
      int _argIndex = 1;
      // A null argument does not skip the column; it overwrites the stored value with NULL. To
      // change one field, a caller must therefore pass every other current value back in.
      if (value1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, value1);
      }
      _argIndex = 2;
      if (value2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, value2);
      }
      _argIndex = 3;
      if (timeofday == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, timeofday);
      }
      _argIndex = 4;
      if (notes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, notes);
      }
      _argIndex = 5;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 6;
      if (time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, time);
      }
      _argIndex = 7;
      if (priority == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, priority);
      }
      _argIndex = 8;
      if (dateus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, dateus);
      }
      _argIndex = 9;
      if (timeus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, timeus);
      }
      // Like the insert adapter, this widens Float to double before binding.
      _argIndex = 10;
      if (v1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindDouble(_argIndex, v1);
      }
      _argIndex = 11;
      if (v2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindDouble(_argIndex, v2);
      }
      _argIndex = 12;
      if (datems == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, datems);
      }
      _argIndex = 13;
      if (timems == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, timems);
      }
      // Uses the same encoding as insert: true is 1, false is 0 and null is NULL.
      _argIndex = 14;
      final Integer _tmp;
      if (star == null) {
        _tmp = null;
      } else {
        _tmp = star ? 1 : 0;
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 15;
      // id is a primitive int and cannot be null; an id that matches no row makes the update
      // change nothing.
      _stmt.bindLong(_argIndex, id);
      // The count of changed rows is ignored, so a missing ID looks the same to the caller as a
      // successful update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void updatestar(int id, Boolean star) {
    // Same acquire, transaction and release pattern as update, with only two placeholders: star
    // first, then ID.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatestar.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Integer _tmp;
      // A null star clears the flag to NULL, which the read methods then return as null rather
      // than false.
      if (star == null) {
        _tmp = null;
      } else {
        _tmp = star ? 1 : 0;
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatestar.release(_stmt);
    }
  }

  @Override
  public List<MainData> getAll() {
    // Reads every column of every row in whatever order SQLite returns them, because there is no
    // ORDER BY.
    final String _sql = "SELECT * FROM table_name";
    // The query has no arguments, hence the count of 0; it is released in finally so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name once, before the loop. A column missing from the result
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("value1");
      final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("value2");
      final int _cursorIndexOfTimeofday = _cursor.getColumnIndexOrThrow("timeofday");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfDateus = _cursor.getColumnIndexOrThrow("dateus");
      final int _cursorIndexOfTimeus = _cursor.getColumnIndexOrThrow("timeus");
      final int _cursorIndexOfV1 = _cursor.getColumnIndexOrThrow("v1");
      final int _cursorIndexOfV2 = _cursor.getColumnIndexOrThrow("v2");
      final int _cursorIndexOfDatems = _cursor.getColumnIndexOrThrow("datems");
      final int _cursorIndexOfTimems = _cursor.getColumnIndexOrThrow("timems");
      final int _cursorIndexOfStar = _cursor.getColumnIndexOrThrow("star");
      final int _cursorIndexOfSpare1 = _cursor.getColumnIndexOrThrow("spare1");
      final int _cursorIndexOfSpare2 = _cursor.getColumnIndexOrThrow("spare2");
      final int _cursorIndexOfSpare3 = _cursor.getColumnIndexOrThrow("spare3");
      // Sized to the row count up front; an empty table returns an empty list, never null.
      final List<MainData> _result = new ArrayList<MainData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainData _item;
        _item = new MainData();
        // ID is read with getInt although it was bound with bindLong, so a stored ID above
        // Integer.MAX_VALUE would not come back unchanged.
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        final String _tmpValue1;
        // getString returns null for a NULL column, so the string fields need no isNull check.
        _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        _item.setValue1(_tmpValue1);
        final String _tmpValue2;
        _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        _item.setValue2(_tmpValue2);
        final String _tmpTimeofday;
        _tmpTimeofday = _cursor.getString(_cursorIndexOfTimeofday);
        _item.setTimeofday(_tmpTimeofday);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpDateus;
        _tmpDateus = _cursor.getString(_cursorIndexOfDateus);
        _item.setDateus(_tmpDateus);
        final String _tmpTimeus;
        _tmpTimeus = _cursor.getString(_cursorIndexOfTimeus);
        _item.setTimeus(_tmpTimeus);
        final Float _tmpV1;
        // Primitive getters such as getFloat cannot return null, so isNull is checked first to
        // keep NULL distinct from 0.
        if (_cursor.isNull(_cursorIndexOfV1)) {
          _tmpV1 = null;
        } else {
          _tmpV1 = _cursor.getFloat(_cursorIndexOfV1);
        }
        _item.setV1(_tmpV1);
        final Float _tmpV2;
        if (_cursor.isNull(_cursorIndexOfV2)) {
          _tmpV2 = null;
        } else {
          _tmpV2 = _cursor.getFloat(_cursorIndexOfV2);
        }
        _item.setV2(_tmpV2);
        final Long _tmpDatems;
        if (_cursor.isNull(_cursorIndexOfDatems)) {
          _tmpDatems = null;
        } else {
          _tmpDatems = _cursor.getLong(_cursorIndexOfDatems);
        }
        _item.setDatems(_tmpDatems);
        final Long _tmpTimems;
        if (_cursor.isNull(_cursorIndexOfTimems)) {
          _tmpTimems = null;
        } else {
          _tmpTimems = _cursor.getLong(_cursorIndexOfTimems);
        }
        _item.setTimems(_tmpTimems);
        final Boolean _tmpStar;
        final Integer _tmp;
        // The star value is first read as an Integer so that NULL stays null; after that any
        // non-zero value, for example 1 or 2, becomes true.
        if (_cursor.isNull(_cursorIndexOfStar)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStar);
        }
        if (_tmp == null) {
          _tmpStar = null;
        } else {
          _tmpStar = _tmp != 0;
        }
        _item.setStar(_tmpStar);
        final String _tmpSpare1;
        _tmpSpare1 = _cursor.getString(_cursorIndexOfSpare1);
        _item.setSpare1(_tmpSpare1);
        final String _tmpSpare2;
        _tmpSpare2 = _cursor.getString(_cursorIndexOfSpare2);
        _item.setSpare2(_tmpSpare2);
        final String _tmpSpare3;
        _tmpSpare3 = _cursor.getString(_cursorIndexOfSpare3);
        _item.setSpare3(_tmpSpare3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception: the cursor is closed and the query goes back to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MainData> pobierzwartosc1() {
    // Selects 11 of the 18 columns, leaving out notes, datems, timems, star and the spares. Those
    // fields keep whatever value a new MainData starts with. Rows are sorted by priority in
    // ascending order. Because priority is written as a string, values stored as text compare
    // character by character, so "10" would come before "9".
    final String _sql = "SELECT ID, value1, value2, timeofday, date, time, priority, dateus, timeus, v1, v2 FROM table_name ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("value1");
      final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("value2");
      final int _cursorIndexOfTimeofday = _cursor.getColumnIndexOrThrow("timeofday");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfDateus = _cursor.getColumnIndexOrThrow("dateus");
      final int _cursorIndexOfTimeus = _cursor.getColumnIndexOrThrow("timeus");
      final int _cursorIndexOfV1 = _cursor.getColumnIndexOrThrow("v1");
      final int _cursorIndexOfV2 = _cursor.getColumnIndexOrThrow("v2");
      // Rows are copied in query order, so the list keeps the ascending priority order.
      final List<MainData> _result = new ArrayList<MainData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainData _item;
        _item = new MainData();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        final String _tmpValue1;
        _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        _item.setValue1(_tmpValue1);
        final String _tmpValue2;
        _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        _item.setValue2(_tmpValue2);
        final String _tmpTimeofday;
        _tmpTimeofday = _cursor.getString(_cursorIndexOfTimeofday);
        _item.setTimeofday(_tmpTimeofday);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpDateus;
        _tmpDateus = _cursor.getString(_cursorIndexOfDateus);
        _item.setDateus(_tmpDateus);
        final String _tmpTimeus;
        _tmpTimeus = _cursor.getString(_cursorIndexOfTimeus);
        _item.setTimeus(_tmpTimeus);
        // Same isNull guard as getAll, so a missing reading stays null instead of turning into 0.
        final Float _tmpV1;
        if (_cursor.isNull(_cursorIndexOfV1)) {
          _tmpV1 = null;
        } else {
          _tmpV1 = _cursor.getFloat(_cursorIndexOfV1);
        }
        _item.setV1(_tmpV1);
        final Float _tmpV2;
        if (_cursor.isNull(_cursorIndexOfV2)) {
          _tmpV2 = null;
        } else {
          _tmpV2 = _cursor.getFloat(_cursorIndexOfV2);
        }
        _item.setV2(_tmpV2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MainData> pobierzwartosc2() {
    // Selects the same columns as pobierzwartosc1 except timeofday, which is also left at its
    // initial value. Rows are sorted by priority in descending order, with the same text
    // comparison rules.
    final String _sql = "SELECT ID, value1, value2, date, time, priority, dateus, timeus, v1, v2 FROM table_name ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("value1");
      final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("value2");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfDateus = _cursor.getColumnIndexOrThrow("dateus");
      final int _cursorIndexOfTimeus = _cursor.getColumnIndexOrThrow("timeus");
      final int _cursorIndexOfV1 = _cursor.getColumnIndexOrThrow("v1");
      final int _cursorIndexOfV2 = _cursor.getColumnIndexOrThrow("v2");
      // Indices are resolved by name, so the different column order of this SELECT does not affect
      // which setter receives which value.
      final List<MainData> _result = new ArrayList<MainData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainData _item;
        _item = new MainData();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        final String _tmpValue1;
        _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
        _item.setValue1(_tmpValue1);
        final String _tmpValue2;
        _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
        _item.setValue2(_tmpValue2);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpDateus;
        _tmpDateus = _cursor.getString(_cursorIndexOfDateus);
        _item.setDateus(_tmpDateus);
        final String _tmpTimeus;
        _tmpTimeus = _cursor.getString(_cursorIndexOfTimeus);
        _item.setTimeus(_tmpTimeus);
        final Float _tmpV1;
        if (_cursor.isNull(_cursorIndexOfV1)) {
          _tmpV1 = null;
        } else {
          _tmpV1 = _cursor.getFloat(_cursorIndexOfV1);
        }
        _item.setV1(_tmpV1);
        final Float _tmpV2;
        if (_cursor.isNull(_cursorIndexOfV2)) {
          _tmpV2 = null;
        } else {
          _tmpV2 = _cursor.getFloat(_cursorIndexOfV2);
        }
        _item.setV2(_tmpV2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MainData> pobierzstar() {
    // Reads only ID and star, so every other field of the returned objects is left unset. There is
    // no ORDER BY, and each row appears once, whatever its star value.
    final String _sql = "SELECT ID, star FROM table_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfStar = _cursor.getColumnIndexOrThrow("star");
      final List<MainData> _result = new ArrayList<MainData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainData _item;
        _item = new MainData();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        final Boolean _tmpStar;
        final Integer _tmp;
        // A NULL star becomes a null Boolean and a non-zero value becomes true, the same decoding
        // that getAll uses.
        if (_cursor.isNull(_cursorIndexOfStar)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStar);
        }
        if (_tmp == null) {
          _tmpStar = null;
        } else {
          _tmpStar = _tmp != 0;
        }
        _item.setStar(_tmpStar);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
