/*
 * Holds a phone, a start-time string and two integer durations.
 */
package com.velmebex.express.parcel.query.api

data class RecordList(val phone : String,
                      val start_time : String,
                      val call_duration : Int,
                      val diabolo_duration : Int)
