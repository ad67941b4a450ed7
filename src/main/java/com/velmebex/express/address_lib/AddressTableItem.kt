/*
 * Room entity for one row of tb_address, holding names and codes from country down to district, a
 * postcode and optional English names, and marked Serializable.
 */
package com.velmebex.express.address_lib

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "tb_address")
data class AddressTableItem(
    val country_name: String, //国家名称
    val country_code: String, //国家代码
    val province_name: String, //省份名称
    val province_code: String, //省份代码
    val city_name: String, //城市名称
    val city_code: String, //城市代码
    val district_name: String, //下级行政区域名称
    val district_code: String, //下级行政区域代码
    val postal_code: String, //邮政编码
    val province_en_name:String? = null,
    val city_en_name:String? = null,
    val district_en_name:String? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
) : Serializable
