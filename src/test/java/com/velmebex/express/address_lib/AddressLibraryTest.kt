package com.velmebex.express.address_lib

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The address library on its Room database: the search, paging and code look-ups the address screens use. */
@RunWith(RobolectricTestRunner::class)
class AddressLibraryTest {

    private lateinit var db: AppDatabase

    private fun row(province: String, city: String, district: String, postCode: String, districtCode: String, en: String? = null) =
        AddressTableItem("Thailand", "TH", province, "P-$province", city, "C-$city", district, districtCode, postCode, en?.let { province }, en?.let { city }, en)

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        db.addressDao().insertAll(
            listOf(
                row("Bangkok", "Bang Rak", "Si Lom", "10500", "100401"),
                row("Bangkok", "Bang Rak", "Suriyawong", "10500", "100402"),
                row("Chiang Mai", "Mueang", "Si Phum", "50200", "500101", en = "Sriphum"),
            )
        )
    }

    @After
    fun close() = db.close()

    @Test
    fun searchMatchesAnyNamePartOrPostcodeAndPagesByOffset() {
        val dao = db.addressDao()
        assertEquals(3, dao.count())
        // the search text is matched against the lower-cased names and postcode
        assertEquals(2, dao.countByKeyWord("bang rak"))
        assertEquals(listOf("Si Lom", "Suriyawong"), dao.queryByConditionPage("10500", 0, 30).map { it.district_name })
        // the offset counts rows, the second argument is the page size
        assertEquals(listOf("Suriyawong"), dao.queryByConditionPage("bang", 1, 1).map { it.district_name })
        assertEquals(listOf("Si Phum"), dao.queryPageItems(2, 30).map { it.district_name })
        // the newer search also reads the English names, so a row without them is never found by it
        assertEquals(listOf("Si Phum"), dao.queryByConditionPageNew("sriphum", 0, 30).map { it.district_name })
        assertEquals(0, dao.queryByConditionPageNew("bang rak", 0, 30).size)
        assertEquals(0, dao.queryByConditionPage("sriphum", 0, 30).size)
    }

    @Test
    fun codeLookUpsNeedAKnownPostcodeOrACodePrefix() {
        val dao = db.addressDao()
        assertEquals(2, dao.queryByPostalCode("10500")!!.size)
        // an unknown or empty postcode finds nothing rather than everything
        assertEquals(0, dao.queryByPostalCode("99999")!!.size)
        assertEquals(0, dao.queryByPostalCode("")!!.size)
        assertEquals(listOf("Si Lom", "Suriyawong"), dao.queryByDistrictCode("1004")!!.map { it.district_name })
        assertEquals(listOf("Suriyawong"), dao.queryByCode("10500", "100402")!!.map { it.district_name })
        assertEquals("P-Chiang Mai", dao.queryProvinceCode("50200"))
        assertNull(dao.queryName("C-Nowhere"))
        dao.clearAll()
        assertEquals(0, dao.count())
    }

    @Test
    fun speedZonesAreFoundByZoneAndPostcodeTogether() {
        val dao = db.speedPostcodeDao()
        dao.insertAll(listOf(SpeedPostCodeItem("A1", "10500"), SpeedPostCodeItem("B2", "50200")))
        assertEquals(2L, dao.queryItemCount())
        assertEquals(1, dao.queryItems("A1", "10500").size)
        assertEquals(0, dao.queryItems("A1", "50200").size)
    }
}
