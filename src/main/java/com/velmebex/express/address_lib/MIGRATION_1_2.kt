/*
 * Moves the database from version 1 to 2 by creating the postal-code table that SpeedPostCodeItem
 * maps.
 */
package com.velmebex.express.address_lib

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object MIGRATION_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            //增加新表用于存储邮编
            val createAddressTable = "create table tb_speed_post_code(" +
                    "id INTEGER," +
                    "zone TEXT not null," +
                    "postal_code TEXT not null," +
                    "PRIMARY KEY(id))"
            // The columns and nullability here must match SpeedPostCodeItem, because Room checks
            // the migrated schema against the entity.
            database.execSQL(createAddressTable)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
