/*
 * Stores and reads rows of tb_speed_post_code, each holding a zone, a postal code and an id, for
 * SpeedPostCodeDao. Each write (single insert, bulk insert, clear) runs between beginTransaction
 * and endTransaction and is marked successful only after the statement returns, so a thrown error
 * rolls the write back. Reads take a pooled RoomSQLiteQuery, bind its parameters, and run it on
 * the database. The cursor is closed and the query released in finally blocks, whether or not the
 * read succeeds.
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

public final class SpeedPostCodeDao_Impl implements SpeedPostCodeDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfSpeedPostCodeItem;
   private final SharedSQLiteStatement __preparedStmtOfClearAll;

   public SpeedPostCodeDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      // Parameters are bound in column order: zone is 1, postal_code is 2, id is 3. Under INSERT
      // OR ABORT, a constraint violation throws, and the caller's transaction is then never marked
      // successful.
      this.__insertionAdapterOfSpeedPostCodeItem = new EntityInsertionAdapter<SpeedPostCodeItem>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `tb_speed_post_code` (`zone`,`postal_code`,`id`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, SpeedPostCodeItem value) {
            if (value.getZone() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getZone());
            }

            if (value.getPostal_code() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getPostal_code());
            }

            // A null id is stored as NULL; otherwise the Integer is widened to long for binding.
            if (value.getId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)value.getId().intValue());
            }

         }
      };
      this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "delete from tb_speed_post_code";
         }
      };
   }

   /**
    * No type converters are needed, because every column is a String or an Integer.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public void addItem(SpeedPostCodeItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfSpeedPostCodeItem.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * All or nothing: if one item fails, none of the list is kept. An empty list inserts nothing
    * and commits.
    */
   public void insertAll(List<SpeedPostCodeItem> info) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfSpeedPostCodeItem.insert(info);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void clearAll() {
      this.__db.assertNotSuspendingTransaction();
      // The shared delete statement is acquired before the transaction and released only after
      // endTransaction, so it returns to reuse even when the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClearAll.release(_stmt);
      }

   }

   /**
    * count(*) always yields one row, so the 0 fallback applies only if the cursor has no first
    * row.
    */
   public long queryItemCount() {
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select count(*) from tb_speed_post_code", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = __db.query(_sql, null);

      try {
         long _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
         } else {
            _result = 0L;
         }

         return _result;
      } finally {
         _cursor.close();
         _sql.release();
      }

   }

   /**
    * A null argument binds NULL, and "= NULL" matches nothing in SQL, so a null zone or postCode
    * always returns an empty list.
    */
   public List<SpeedPostCodeItem> queryItems(String zone, String postCode) {
      RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from tb_speed_post_code where zone = ? and postal_code = ?", 2);
      if (zone == null) {
         _sql.bindNull(1);
      } else {
         _sql.bindString(1, zone);
      }

      if (postCode == null) {
         _sql.bindNull(2);
      } else {
         _sql.bindString(2, postCode);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = __db.query(_sql, null);

      try {
         // Column indices are resolved once per query and throw if a column is absent.
         int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
         int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         // Presizing to the row count avoids regrowing the list while rows are copied.
         ArrayList<SpeedPostCodeItem> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
               _tmpZone = null;
            } else {
               _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }

            String _tmpPostCode;
            if (_cursor.isNull(_cursorIndexOfPostCode)) {
               _tmpPostCode = null;
            } else {
               _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
            }

            Integer _tmpId;
            // A NULL id becomes a null Integer, not 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getInt(_cursorIndexOfId);
            }

            SpeedPostCodeItem _item = new SpeedPostCodeItem(_tmpZone, _tmpPostCode, _tmpId);
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _sql.release();
      }
   }
}
