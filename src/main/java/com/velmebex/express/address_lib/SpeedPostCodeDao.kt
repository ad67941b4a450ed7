/*
 * Gives Room access to tb_speed_post_code. It inserts single rows or batches, finds rows matching
 * both a zone and a postal code, counts rows and empties the table.
 */
package com.velmebex.express.address_lib

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SpeedPostCodeDao {
    @Insert
    fun addItem(packItem: SpeedPostCodeItem)
    /**
     * Room runs the list insert inside one transaction.
     */
    @Insert
    fun insertAll(addressTableItems: List<SpeedPostCodeItem>)

    //时效类
    @Query("select * from tb_speed_post_code where zone = :sorting_no and postal_code = :postal_code")
    fun queryItems(sorting_no:String,postal_code:String):List<SpeedPostCodeItem>
    @Query("select count(*) from tb_speed_post_code")
    fun queryItemCount():Long
    @Query("delete from tb_speed_post_code")
    fun clearAll()
}
