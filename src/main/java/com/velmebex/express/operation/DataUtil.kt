/*
 * Converts timestamps given in seconds into formatted date strings, and reads the current clock as
 * midnight values, the hour, the minute, or a date some days away. Each function builds its own
 * formatter or Calendar in the default time zone. Some formatters also pin Locale.ENGLISH so that
 * the default locale does not change their output.
 */
package com.velmebex.express.operation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Throws(ParseException::class)
fun getStandardDate(millesTime: Long): String {
    // The input is in seconds, so ×1000 gives the milliseconds that Date expects; for example,
    // 86400 becomes 86400000, one day after the epoch.
    val currentTime = Date(millesTime * 1000)
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return formatter.format(currentTime)
}

fun getYearString(millesTime: Long): String {
    // The trailing space in the pattern is kept in the returned string.
    return SimpleDateFormat("yyyy ").format(Date(millesTime * 1000))
}

fun getMonthDay(millesTime: Long): String {
    // Like the year pattern, this pattern's trailing space stays in the output.
    return SimpleDateFormat("MM-dd ").format(Date(millesTime * 1000))
}

fun getYearMonthDay(millesTime: Long): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millesTime * 1000))
}

fun getYearMonth(millesTime: Long): String {
    return SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(Date(millesTime * 1000))
}

fun getHourMinuet(millesTime: Long): String {
    return SimpleDateFormat("HH:mm:ss").format(Date(millesTime * 1000))
}

fun getPraintTime(): String {
    val currentTime = Date()
    // The order is time first, then day-month-year, formatted from the current clock.
    val formatter = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
    return formatter.format(currentTime)
}

fun getLocalData(millesTime: Long): String {
    val cal = Calendar.getInstance()
    val timeZone: TimeZone = cal.timeZone
    // Shifts the instant forward by the zone's raw offset, which excludes daylight saving, and
    // then formats it in the default zone again.
    val millions = millesTime * 1000 + timeZone.rawOffset
    val date = Date(millions)
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
}

//零时区时间戳 秒
fun getZoneTime(): Long {
    val cal = Calendar.getInstance()
    val timeZone: TimeZone = cal.timeZone
    // Subtracts the raw offset and then truncates to whole seconds.
    val milles = System.currentTimeMillis() - timeZone.rawOffset
    return milles / 1000
}

//yyyy-MM-dd
fun getDataYMD(millesTime: Long): String {
    val millions = millesTime * 1000
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    // format accepts a Number and treats it as milliseconds, so no Date is built here.
    return formatter.format(millions)
}

/**
 * 获取当前时间基准 时分秒被抹开
 * @return Long
 */
fun getBaseTime(): Long {
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0
    // Returns local midnight in seconds; getTodayMilles gives the same instant in milliseconds.
    return cal.timeInMillis / 1000
}

/**
 * 获取整点小时
 * @return Int
 */
fun getCurrentHour(): Int {
    val calender = Calendar.getInstance()
    calender.time = Date()
    return calender[Calendar.HOUR_OF_DAY]
}

/**
 * 获取分
 * @return Int
 */
fun getCurrentMinute(): Int {
    val calender = Calendar.getInstance()
    calender.time = Date()
    return calender[Calendar.MINUTE]
}

/*
 *获取日/月/年
 *
 */
fun getMonthDayString(data: Long): String {
    val sb = StringBuffer()
    // The pattern is day/month/year.
    sb.append("dd/MM/yyyy")
    return SimpleDateFormat(sb.toString(), Locale.ENGLISH).format(Date(data * 1000))
}

//获取当天零点的时间戳
fun getTodayMilles(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

fun getDateBefore(days: Int): String {
    val calendar1 = Calendar.getInstance()
    val sdf1 = java.text.SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    // A negative count moves backward; for example, -1 gives yesterday as yyyyMMdd.
    calendar1.add(Calendar.DAY_OF_MONTH, days)
    return sdf1.format(calendar1.time)
}
