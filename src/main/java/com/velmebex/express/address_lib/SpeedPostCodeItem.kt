package com.velmebex.express.address_lib

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//时效类
@Entity(tableName = "tb_speed_post_code")
data class SpeedPostCodeItem(
    val zone:String,
    val postal_code:String,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
):Serializable
