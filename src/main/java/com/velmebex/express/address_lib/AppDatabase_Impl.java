/*
 * Room database implementation that creates, validates and clears the two tables tb_address and
 * tb_speed_post_code, and hands out one lazily built DAO per table. createOpenHelper wires a
 * RoomOpenHelper delegate into the SQLite open helper named in the configuration. That delegate
 * creates the tables on first open and checks the on-disk schema against the expected column sets.
 * On every open it also records the database and starts the invalidation tracker, which watches
 * the same two tables. The DAO getters and clearAllTables all work through this instance and its
 * open helper.
 */
package com.velmebex.express.address_lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import androidx.room.RoomDatabase.Callback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once under the instance lock in addressDao; volatile so a thread reading it outside
  // the lock sees a fully built DAO.
  private volatile AddressDao _addressDao;

  private volatile SpeedPostCodeDao _speedPostCodeDao;

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps stay empty and only the two named
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_address","tb_speed_post_code");
  }

  @Override
  public void clearAllTables() {
    // Deletes and VACUUM block on disk I/O, so calling this on the main thread fails here rather
    // than stalling the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_address`");
      _db.execSQL("DELETE FROM `tb_speed_post_code`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs whether or not the deletes succeeded, copying logged pages
      // into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction,
      // such as one the caller began, is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 4; a database file stored at another version goes through RoomOpenHelper's
    // upgrade or downgrade handling rather than createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // id is an autoincrement primary key, so inserting with a null id assigns a new value; the
        // three English-name columns are the only nullable text fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_address` (`country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `province_name` TEXT NOT NULL, `province_code` TEXT NOT NULL, `city_name` TEXT NOT NULL, `city_code` TEXT NOT NULL, `district_name` TEXT NOT NULL, `district_code` TEXT NOT NULL, `postal_code` TEXT NOT NULL, `province_en_name` TEXT, `city_en_name` TEXT, `district_en_name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_speed_post_code` (`zone` TEXT NOT NULL, `postal_code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must equal the first hash passed to RoomOpenHelper
        // below; on later opens a mismatch signals the schema changed without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ca4e3fdb184fbc8d341b7f2c0b9a5c2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_address`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_speed_post_code`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before any callback's onOpen runs, so
        // callbacks can already query and observe through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Any full-text-search sync triggers are removed before migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Each Column takes name, type, notNull, primary key position, default value and origin;
        // id is the only primary key column, at position 1, and is not marked NOT NULL, matching
        // the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsTbAddress = new HashMap<String, TableInfo.Column>(13);
        _columnsTbAddress.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("province_name", new TableInfo.Column("province_name", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("province_code", new TableInfo.Column("province_code", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("city_code", new TableInfo.Column("city_code", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("district_name", new TableInfo.Column("district_name", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("district_code", new TableInfo.Column("district_code", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("postal_code", new TableInfo.Column("postal_code", "TEXT", true, 0, null, 1));
        _columnsTbAddress.put("province_en_name", new TableInfo.Column("province_en_name", "TEXT", false, 0, null, 1));
        _columnsTbAddress.put("city_en_name", new TableInfo.Column("city_en_name", "TEXT", false, 0, null, 1));
        _columnsTbAddress.put("district_en_name", new TableInfo.Column("district_en_name", "TEXT", false, 0, null, 1));
        _columnsTbAddress.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysTbAddress = new HashSet(0);
        final HashSet _indicesTbAddress = new HashSet(0);
        final TableInfo _infoTbAddress = new TableInfo("tb_address", _columnsTbAddress, _foreignKeysTbAddress, _indicesTbAddress);
        final TableInfo _existingTbAddress = TableInfo.read(_db, "tb_address");
        // Columns, foreign keys and indices are compared with those read from the live table; any
        // difference, such as a missing postal_code column, stops validation here with both
        // layouts in the message, and tb_speed_post_code is then not checked.
        if (!_infoTbAddress.equals(_existingTbAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_address(com.velmebex.express.address_lib.AddressTableItem).\n"
                  + " Expected:\n" + _infoTbAddress + "\n"
                  + " Found:\n" + _existingTbAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsTbSpeedPostCode = new HashMap<String, TableInfo.Column>(3);
        _columnsTbSpeedPostCode.put("zone", new TableInfo.Column("zone", "TEXT", true, 0, null, 1));
        _columnsTbSpeedPostCode.put("postal_code", new TableInfo.Column("postal_code", "TEXT", true, 0, null, 1));
        _columnsTbSpeedPostCode.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysTbSpeedPostCode = new HashSet(0);
        final HashSet _indicesTbSpeedPostCode = new HashSet(0);
        final TableInfo _infoTbSpeedPostCode = new TableInfo("tb_speed_post_code", _columnsTbSpeedPostCode, _foreignKeysTbSpeedPostCode, _indicesTbSpeedPostCode);
        final TableInfo _existingTbSpeedPostCode = TableInfo.read(_db, "tb_speed_post_code");
        if (!_infoTbSpeedPostCode.equals(_existingTbSpeedPostCode)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_speed_post_code(com.velmebex.express.address_lib.SpeedPostCodeItem).\n"
                  + " Expected:\n" + _infoTbSpeedPostCode + "\n"
                  + " Found:\n" + _existingTbSpeedPostCode);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7ca4e3fdb184fbc8d341b7f2c0b9a5c2", "2192f0665e3c1ec1e77c6184384835da");
    final Context _context = config.context;
    final String _name = config.name;
    // Without a context the SQLite helper cannot locate the database file, so configuration fails
    // fast with this exception.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper is installed as the SQLite callback, so its create, upgrade and open
    // hooks run whenever the factory's helper opens the file.
    final Configuration _sqliteConfig = Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, each value lists the converter classes that DAO needs, letting Room
    // check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeedPostCodeDao.class, SpeedPostCodeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AddressDao addressDao() {
    // Double-checked locking: the unlocked read avoids synchronising once the DAO exists, and the
    // second check inside the lock stops two threads from each building one.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public SpeedPostCodeDao speedPostcodeDao() {
    // Same double-checked pattern as addressDao, also locking on this instance.
    if (_speedPostCodeDao != null) {
      return _speedPostCodeDao;
    } else {
      synchronized(this) {
        if(_speedPostCodeDao == null) {
          _speedPostCodeDao = new SpeedPostCodeDao_Impl(this);
        }
        return _speedPostCodeDao;
      }
    }
  }
}
