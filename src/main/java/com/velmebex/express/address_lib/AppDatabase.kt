/*
 * Room database at schema version 4 over the address and speed-postcode tables, providing one DAO
 * for each.
 */
package com.velmebex.express.address_lib

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AddressTableItem::class, SpeedPostCodeItem::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    //提供获取dao层的方法
    abstract fun addressDao(): AddressDao
    abstract fun speedPostcodeDao(): SpeedPostCodeDao

}
