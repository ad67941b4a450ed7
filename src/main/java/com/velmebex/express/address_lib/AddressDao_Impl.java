/*
 * Implements AddressDao over a Room database holding one table, tb_address, whose rows carry
 * country, province, city and district names and codes, a postal code, three English names and an
 * id. Writes use two reusable statement holders built in the constructor: an insertion adapter
 * that binds all thirteen columns for batch inserts, and a shared delete statement that empties
 * the table. Each read method acquires a pooled RoomSQLiteQuery, binds its arguments in
 * placeholder order, runs it on the shared database, and turns the cursor into AddressTableItem
 * objects, province code and name pairs, a count or a single code. It then closes the cursor and
 * releases the query in a finally block. Searches match a keyword inside concatenated name
 * columns, prefix-match district codes, filter by exact codes, or page with SQLite's LIMIT
 * offset,count.
 */
package com.velmebex.express.address_lib;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state beyond the three final fields set in the constructor. Per-call objects
 * are the pooled queries and cursors, and each method frees these before returning, whether it
 * returns or throws.
 */
public final class AddressDao_Impl implements AddressDao {
  /**
   * Database that every method runs against. It opens and ends the transactions of the two write
   * methods and executes every read, and it is handed to both statement holders so they prepare
   * their SQL against it.
   */
  private final RoomDatabase db;

  /**
   * Created once in the constructor and used only by insertAll. Its createQuery and bind methods
   * below define the column list and the positional binding, and the two must stay in step with
   * each other.
   */
  private final EntityInsertionAdapter<AddressTableItem> insertionAdapterOfAddressTableItem;

  /**
   * Holds the delete used by clearAll. Each acquire must be matched by a release, which clearAll
   * does in its finally block so the statement goes back to the holder even when the delete
   * throws.
   */
  private final SharedSQLiteStatement preparedStmtOfClearAll;

  /**
   * Only stores the database and defines the SQL of the two statement holders. Nothing is executed
   * here; the holders ask createQuery for their SQL when a statement is first acquired.
   */
  public AddressDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAddressTableItem = new EntityInsertionAdapter<AddressTableItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation undo the failing statement and raise an
        // error. In insertAll that error escapes before setTransactionSuccessful, so the whole
        // batch is rolled back. The column list ends with id, which fixes placeholder 13 as the id
        // slot in bind.
        return "INSERT OR ABORT INTO `tb_address` (`country_name`,`country_code`,`province_name`,`province_code`,`city_name`,`city_code`,`district_name`,`district_code`,`postal_code`,`province_en_name`,`city_en_name`,`district_en_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the thirteen placeholders in the column order of createQuery. Positions 1 to 12 take
      // the string fields and bind SQL NULL when a getter returns null, because the framework's
      // bindString rejects a null value. Position 13 takes the id. Reordering the column list
      // without reordering these calls would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, AddressTableItem value) {
        if (value.getCountry_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountry_name());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry_code());
        }
        if (value.getProvince_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvince_name());
        }
        if (value.getProvince_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince_code());
        }
        if (value.getCity_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity_name());
        }
        if (value.getCity_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity_code());
        }
        if (value.getDistrict_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistrict_name());
        }
        if (value.getDistrict_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistrict_code());
        }
        if (value.getPostal_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPostal_code());
        }
        if (value.getProvince_en_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProvince_en_name());
        }
        if (value.getCity_en_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity_en_name());
        }
        if (value.getDistrict_en_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistrict_en_name());
        }
        // The id is a boxed Integer. A null id is bound as SQL NULL instead of being unboxed,
        // which would throw NullPointerException, and a present id widens to long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    // The delete has no WHERE clause and no placeholders. One prepared statement can therefore be
    // reused for every clearAll call without rebinding anything between uses.
    this.preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_address";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because each column of tb_address maps to a String or an Integer, and
   * neither type needs a TypeConverter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list inside one transaction. setTransactionSuccessful is reached only after
   * every row has been written. If any insert throws, endTransaction in the finally block rolls
   * back the rows already written and the table is left as it was. An empty list opens and commits
   * a transaction that writes nothing.
   */
  @Override
  public void insertAll(List<AddressTableItem> addressTableItems) {
    // Room's guard that throws when this blocking call is made while a suspending transaction is
    // running on the database. It is checked first so that no transaction is opened in that case.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfAddressTableItem.insert(addressTableItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes every row of tb_address in one transaction. The statement is acquired before the
   * transaction begins and released in the finally block after endTransaction, so it returns to
   * its holder whether the delete commits or throws. The row count from executeUpdateDelete is
   * discarded.
   */
  @Override
  public void clearAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfClearAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Counts all rows with count(*). In SQLite count(*) always produces exactly one row, so the
   * moveToFirst branch supplies the result and an empty table gives 0. The else branch only
   * applies if the cursor unexpectedly comes back with no row.
   */
  @Override
  public int count() {
    final String _sql = "select count(*) from tb_address";
    // acquire takes the number of placeholders, here 0. The query object comes from a shared pool
    // and goes back to it through release in the finally block, so it must not be touched after
    // that call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Passing null as the cancellation signal runs the query with no way to cancel it. The
    // returned cursor holds database resources until it is closed, which the finally block does.
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released. Release puts the query back in the
      // pool, where another call may acquire and rebind it.
      _statement.release();
    }
  }

  /**
   * Finds rows whose combined text 'district city province postal' contains str, by testing
   * whether replacing str with nothing changes that text. Example: district 'North', city 'Lake',
   * province 'East' and postal '100080' give 'North Lake East 100080'. str 'Lake' removes four
   * characters, so the row matches. 'lake' does not match, because this query does no lower-casing
   * and replace is case-sensitive. A str that spans a separator, such as 'Lake East', also
   * matches.
   */
  @Override
  public List<AddressTableItem> queryByCondition(String str) {
    // These edge cases follow from SQLite rules. A NULL in any of the four columns makes the
    // concatenation NULL, so that row never matches. A null str makes replace return NULL, so the
    // comparison is NULL and no row matches. An empty str makes replace return its input
    // unchanged, so again no row matches.
    final String _sql = "select * from tb_address where replace(district_name||' '||city_name||' '||province_name||' '||postal_code,?,'')!=(district_name||' '||city_name||' '||province_name||' '||postal_code)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      // Column positions are looked up by name once before the loop instead of being assumed from
      // select *. getColumnIndexOrThrow throws IllegalArgumentException when a named column is
      // absent, so a schema mismatch fails before any row is mapped.
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the cursor's row count, so adding the mapped items never grows the
      // backing array.
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext therefore visits each row exactly once,
      // and an empty result returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        // Each string column goes through an isNull check, so SQL NULL becomes a Java null
        // explicitly instead of depending on what getString returns for a NULL cell.
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        // The isNull check matters most for the id. getInt would turn a NULL id into 0, while the
        // boxed Integer keeps null apart from a stored id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Arguments are passed positionally in AddressTableItem's constructor order, which mirrors
        // the insert column list. The twelve String arguments would compile in any order, so
        // swapping two of them here would silently exchange those fields.
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of tb_address in a single list, with no filter and no paging. The list and
   * the cursor behind it grow with the table. queryPageItems runs the same select in slices.
   */
  @Override
  public List<AddressTableItem> queryAllItems() {
    final String _sql = "select * from tb_address";
    // The query has no placeholders, so acquire is given 0 argument slots and nothing is bound
    // before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      // Rows are mapped field by field into new AddressTableItem objects. The cursor is not kept,
      // so the returned list stays valid after the finally block closes it.
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through the table with SQLite's 'LIMIT offset, count' form: inx is the number of rows
   * skipped and count is the most rows returned. For example, inx 20 with count 10 returns the
   * 21st to 30th rows read. To fetch page p of size n, inx is p times n. SQLite treats a negative
   * count as no upper limit, and an inx past the last row gives an empty list.
   */
  @Override
  public List<AddressTableItem> queryPageItems(final int inx, final int count) {
    final String _sql = "select * from tb_address limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The offset goes into placeholder 1 and the row count into placeholder 2. Swapping the two
    // binds would skip count rows and return up to inx rows.
    _statement.bindLong(_argIndex, inx);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      // The cursor holds at most count rows, so the presized list never exceeds count entries
      // however large the table is.
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Prefix-matches district_code against str. When str is null or empty the CASE yields 0, so
   * those inputs return no rows instead of matching everything through a bare '%' pattern.
   * Otherwise district_code LIKE str||'%' keeps codes that begin with str. Example: str '1101'
   * matches '110105' and '1101' but not '211010'.
   */
  @Override
  public List<AddressTableItem> queryByDistrictCode(String str) {
    // The same value fills three placeholders because each ? is a separate argument: one for the
    // null test, one for the empty-string test and one for the pattern. LIKE treats '%' and '_'
    // inside str as wildcards and ignores case for ASCII letters.
    final String _sql = "select * from tb_address where case when (? is not null and ? <> '') then district_code like ?||'%'  else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // All three slots carry the same str. Binding a different value in slot 3 than in slots 1 and
    // 2 would test one string while matching against another.
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 3;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      // District codes that begin with the prefix are mapped in the order the cursor returns them.
      // The LIKE match adds no ordering of its own, so shorter and longer codes can appear in any
      // order.
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keyword search with paging. Unlike queryByCondition, the combined text is lower-cased before
   * replace, while str is bound as given. Matching is therefore case-insensitive only when str
   * itself is lower case. With the text 'North Lake East 100080', str 'lake' matches, but 'Lake'
   * does not, because the lowered text no longer contains an upper-case L. SQLite's built-in lower
   * folds only ASCII letters, so other scripts compare as stored.
   */
  @Override
  public List<AddressTableItem> queryByConditionPage(String str, final int inx,
      final int count) {
    final String _sql = "select * from tb_address where replace(lower(district_name||' '||city_name||' '||province_name||' '||postal_code),?,'')!=(lower(district_name||' '||city_name||' '||province_name||' '||postal_code)) limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    // Placeholder 1 is the keyword, and placeholders 2 and 3 are the LIMIT offset and count, so
    // the binds follow that order. inx 0 with count 15 returns the first 15 matching rows.
    _statement.bindLong(_argIndex, inx);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      // NULL rules match queryByCondition: a row with NULL in any of the four joined columns
      // produces NULL text and is never part of a page.
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows under exactly the predicate of queryByConditionPage, so the two agree on the same
   * keyword. Example: 47 matches at 15 rows per page give 4 pages, and the last page holds 2 rows.
   * Editing the WHERE text in one of them without the other breaks that agreement.
   */
  @Override
  public int countByKeyWord(String str) {
    String _sql = "select count(*) from tb_address where replace(lower(district_name||' '||city_name||' '||province_name||' '||postal_code),?,'')!=(lower(district_name||' '||city_name||' '||province_name||' '||postal_code))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _result;
      // count(*) returns one row even when nothing matches. A null, empty or absent keyword
      // therefore yields 0 from the cursor itself, not from the fallback.
      if (_cursor.moveToFirst()) {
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

  /**
   * Uses the same lower-cased keyword test and LIMIT paging as queryByConditionPage, but its text
   * also includes the district, city and province English names: seven fields joined by single
   * spaces. A keyword can match either the native or the English names. Because joining with NULL
   * yields NULL, a row missing any English name is never returned here, even if its native names
   * contain the keyword. countByKeyWord tests only the four native fields, so its total describes
   * a different filter.
   */
  @Override
  public List<AddressTableItem> queryByConditionPageNew(String str, final int inx,
      final int count) {
    final String _sql = "select * from tb_address where replace(lower(district_name||' '||city_name||' '||province_name||' '||postal_code||' '||district_en_name||' '||city_en_name||' '||province_en_name),?,'')!=(lower(district_name||' '||city_name||' '||province_name||' '||postal_code||' '||district_en_name||' '||city_en_name||' '||province_en_name)) limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    // As in the other paged searches, the keyword takes slot 1 and the offset and count take slots
    // 2 and 3. Example: inx 30 with count 15 returns the fourth page of 15.
    _statement.bindLong(_argIndex, inx);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by exact city_code and maps only the first row the cursor yields, or returns
   * null when none match. The query has no ORDER BY, so when several rows share the city code,
   * which one is returned is not fixed. A null str binds NULL, '= NULL' is never true, and the
   * method returns null.
   */
  @Override
  public AddressTableItem queryName(String str) {
    final String _sql = "select * from tb_address where city_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AddressTableItem _result;
      // If moveToFirst fails, nothing matched, and the method returns null instead of throwing, so
      // callers must handle a null result. Any further rows in the cursor are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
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
   * Returns every row whose province_code equals str exactly. The comparison is plain '=', so
   * unlike the LIKE lookups it takes no wildcards and compares case-sensitively. A null str never
   * matches and gives an empty list.
   */
  @Override
  public List<AddressTableItem> queryCityData(String str) {
    final String _sql = "select * from tb_address where province_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows by two exact codes: the province code goes into placeholder 1 and the city code into
   * placeholder 2. Both must match, and either argument being null gives an empty list. Passing
   * the two codes in swapped order compares the city code against province_code, and the result is
   * empty unless some row holds that value there.
   */
  @Override
  public List<AddressTableItem> queryDistrictData(String str, String str1) {
    final String _sql = "select * from tb_address where province_code = ? and city_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    if (str1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str1);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins two CASE filters with AND. The first needs code to be non-null and non-empty, and
   * district_code to start with it. The second needs postal to be non-null and non-empty, to
   * appear as some row's postal_code, and to equal this row's postal_code. If either CASE falls to
   * else 0, the whole condition is false, so a missing code or an unknown postal code gives an
   * empty list.
   */
  @Override
  public List<AddressTableItem> queryByCode(final String postal, final String code) {
    // Seven placeholders in SQL order: three for code, then four for postal. The method signature
    // lists postal first, but the binding starts with code. Example: postal '100080' with code
    // '1101' returns rows whose district_code begins with '1101' and whose postal_code is exactly
    // '100080'.
    final String _sql = "select * from tb_address where case when (? is not null and ? <> '') then district_code like ?||'%'  else 0 end and case when (? is not null and ? <> '' and (select count(*) from tb_address where postal_code = ?)>0) then postal_code = ? else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex  = 1;
    // Slots 1 to 3 take code, for the null test, the empty test and the LIKE prefix of the first
    // CASE.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 3;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 4;
    // Slots 4 to 7 take postal, for the null test, the empty test, the count subquery and the
    // final equality, in that order.
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    _argIndex = 5;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    _argIndex = 6;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    _argIndex = 7;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose postal_code equals postal exactly. The CASE yields 0 for a null or empty
   * postal, so those give an empty list. For a non-empty value, the rows returned are those whose
   * postal_code equals it.
   */
  @Override
  public List<AddressTableItem> queryByPostalCode(String postal) {
    // The count subquery does not refer to the outer row, so it counts matching postal codes
    // across the whole table, not per candidate row. The four placeholders below are bound with
    // the same postal value.
    final String _sql = "select * from tb_address where case when (? is not null and ? <> '' and (select count(*) from tb_address where postal_code = ?)>0) then postal_code = ? else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    _argIndex = 2;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    _argIndex = 3;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    _argIndex = 4;
    if (postal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postal);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
      final int _cursorIndexOfProvinceEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_en_name");
      final int _cursorIndexOfCityEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_en_name");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_en_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AddressTableItem> _result = new ArrayList<AddressTableItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddressTableItem _item;
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpProvince_name;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvince_name = null;
        } else {
          _tmpProvince_name = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpProvince_code;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpProvince_code = null;
        } else {
          _tmpProvince_code = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrict_code;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrict_code = null;
        } else {
          _tmpDistrict_code = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpPostal_code;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostal_code = null;
        } else {
          _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpProvince_en_name;
        if (_cursor.isNull(_cursorIndexOfProvinceEnName)) {
          _tmpProvince_en_name = null;
        } else {
          _tmpProvince_en_name = _cursor.getString(_cursorIndexOfProvinceEnName);
        }
        final String _tmpCity_en_name;
        if (_cursor.isNull(_cursorIndexOfCityEnName)) {
          _tmpCity_en_name = null;
        } else {
          _tmpCity_en_name = _cursor.getString(_cursorIndexOfCityEnName);
        }
        final String _tmpDistrict_en_name;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrict_en_name = null;
        } else {
          _tmpDistrict_en_name = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new AddressTableItem(_tmpCountry_name,_tmpCountry_code,_tmpProvince_name,_tmpProvince_code,_tmpCity_name,_tmpCity_code,_tmpDistrict_name,_tmpDistrict_code,_tmpPostal_code,_tmpProvince_en_name,_tmpCity_en_name,_tmpDistrict_en_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps a postal code to one province_code. limit(1) stops at the first matching row, so when
   * several rows share the postal code, the province code comes from whichever row SQLite reads
   * first. Returns null when no row matches, when paramString is null, or when that row's
   * province_code is NULL.
   */
  @Override
  public String queryProvinceCode(String paramString) {
    String _sql = "select province_code from tb_address where postal_code = ? limit(1)";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paramString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramString);
    }
    db.assertNotSuspendingTransaction();
    Cursor _cursor = db.query(_statement, null);
    try {
      String _result;
      // Both parts of the check are needed. moveToFirst fails on an empty result, and isNull turns
      // a stored NULL into a Java null instead of reading column 0 as a string.
      if ((_cursor.moveToFirst()) && (!_cursor.isNull(0))) {
        _result = _cursor.getString(0);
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
   * Lists each distinct (province_code, province_name) pair once. DISTINCT applies to the pair, so
   * one code stored with two spellings of its name yields two entries. Rows whose code or name is
   * NULL form their own distinct pairs.
   */
  @Override
  public List<SmallAddressTableItem> queryAllProvinceData() {
    final String _sql = "select distinct province_code,province_name from tb_address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      // The cursor holds only the two selected columns. Looking up any other column name here
      // would throw IllegalArgumentException.
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
      final List<SmallAddressTableItem> _result = new ArrayList<SmallAddressTableItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SmallAddressTableItem _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfProvinceCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfProvinceName);
        }
        // SmallAddressTableItem takes the name first and the code second, the reverse of the
        // select order. Both are Strings, so swapping them here would still compile and would
        // silently exchange the two fields.
        _item = new SmallAddressTableItem(_tmpName,_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
