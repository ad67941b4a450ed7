/*
 * Checks that a parcel's numeric state puts it in exactly one of three display groups, or in none
 * when the state is unknown, with each parcel parsed from the JSON shape the backend sends.
 */
package com.velmebex.express.record

import com.google.gson.Gson
import com.velmebex.express.record.data.ParcelInfoData
import org.junit.Assert.assertEquals
import org.junit.Test

class ParcelRulesTest {

    private fun groupsOf(state: Int): List<Boolean> {
        // parcels arrive as the backend's JSON, as the detail screens receive them
        val parcel = Gson().fromJson("{\"pno\":\"TH0001\",\"state\":$state}", ParcelInfoData::class.java)
        // The flags come back in the order deliver, other, signed, so each expected list marks its
        // group by position.
        return listOf(parcel.isDeliverType(), parcel.isOtherType(), parcel.isSignedType())
    }

    @Test
    fun eachParcelStateFallsInOneDisplayGroupAndUnknownStatesInNone() {
        for (state in 1..3) assertEquals("state $state", listOf(true, false, false), groupsOf(state))
        for (state in listOf(4, 6, 7, 8, 9)) assertEquals("state $state", listOf(false, true, false), groupsOf(state))
        assertEquals(listOf(false, false, true), groupsOf(5))
        for (state in listOf(0, 10)) assertEquals("state $state", listOf(false, false, false), groupsOf(state))
    }
}
