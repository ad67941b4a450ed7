/*
 * Room data access for tb_address, covering bulk insert and clearing, counting and paging,
 * free-text search over joined name and postcode text, lookups by postal or district code, and
 * province, city and district drill-down. A search builds one space-joined string per row and
 * matches when removing the search term changes that string, which means the term occurs in it as
 * a substring.
 */
package com.velmebex.express.address_lib

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AddressDao {
    //插入数据
    @Insert
    fun insertAll(addressTableItems: List<AddressTableItem>)

    //清除全部数据
    @Query("delete from tb_address")
    fun clearAll()

    //查询全部数据
    @Query("select * from tb_address")
    fun queryAllItems(): List<AddressTableItem>

    //根据页码查询数据
    @Query("select * from tb_address limit :offSet,:pageNum")
    fun queryPageItems(offSet: Int, pageNum: Int): List<AddressTableItem>

    //统计所有数据
    @Query("select count(*) from tb_address")
    fun count(): Int

    //输入内容查询
    @Query("select * from tb_address where replace(district_name||' '||city_name||' '||province_name||' '||postal_code,:queryCondition,'')!=(district_name||' '||city_name||' '||province_name||' '||postal_code)")
    fun queryByCondition(queryCondition: String): List<AddressTableItem>

    //输入内容查询(带分页)
    @Query("select * from tb_address where replace(lower(district_name||' '||city_name||' '||province_name||' '||postal_code),:queryCondition,'')!=(lower(district_name||' '||city_name||' '||province_name||' '||postal_code)) limit :offSet,:pageNum")
    fun queryByConditionPage(queryCondition: String, offSet: Int, pageNum: Int): List<AddressTableItem>

    //输入内容查询(带分页+新字段查询)
    @Query("select * from tb_address where replace(lower(district_name||' '||city_name||' '||province_name||' '||postal_code||' '||district_en_name||' '||city_en_name||' '||province_en_name),:queryCondition,'')!=(lower(district_name||' '||city_name||' '||province_name||' '||postal_code||' '||district_en_name||' '||city_en_name||' '||province_en_name)) limit :offSet,:pageNum")
    fun queryByConditionPageNew(queryCondition: String, offSet: Int, pageNum: Int): List<AddressTableItem>

    //输入内容查询(统计满足条件的条数)
    @Query("select count(*) from tb_address where replace(lower(district_name||' '||city_name||' '||province_name||' '||postal_code),:queryCondition,'')!=(lower(district_name||' '||city_name||' '||province_name||' '||postal_code))")
    fun countByKeyWord(queryCondition: String): Int

    //根据邮编查地址
    @Query("select * from tb_address where case when (:postal_code is not null and :postal_code <> '' and (select count(*) from tb_address where postal_code = :postal_code)>0) then postal_code = :postal_code else 0 end")
    fun queryByPostalCode(postal_code:String):List<AddressTableItem>?

    //根据区域code查地址
    @Query("select * from tb_address where case when (:district_code is not null and :district_code <> '') then district_code like :district_code||'%'  else 0 end")
    fun queryByDistrictCode(district_code:String):List<AddressTableItem>?

    //根据区域编号+邮政编码查询地址数据
    @Query("select * from tb_address where case when (:district_code is not null and :district_code <> '') then district_code like :district_code||'%'  else 0 end and case when (:postal_code is not null and :postal_code <> '' and (select count(*) from tb_address where postal_code = :postal_code)>0) then postal_code = :postal_code else 0 end")
    fun queryByCode(postal_code:String,district_code:String):List<AddressTableItem>?

    //根据城市code查询地址
    @Query("select * from tb_address where city_code = :city_code")
    fun queryName(city_code: String): AddressTableItem?

    //查询省级别数据
    @Query("select distinct province_code,province_name from tb_address")
    fun queryAllProvinceData(): List<SmallAddressTableItem>?

    //查询市级别数据
    @Query("select * from tb_address where province_code = :province_code")
    fun queryCityData(province_code: String): List<AddressTableItem>?

    //查询县级别数据
    @Query("select * from tb_address where province_code = :province_code and city_code = :city_code")
    fun queryDistrictData(province_code: String, city_code: String): List<AddressTableItem>?

    //查询该邮编所属的省
    @Query("select province_code from tb_address where postal_code = :postal_code limit(1)")
    fun queryProvinceCode(postal_code: String):String?

}
