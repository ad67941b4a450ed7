/*
 * Top-level helpers turn integer cents or thousandths into two-decimal strings with English
 * symbols, epoch seconds into date text, dp into pixels, and decimal strings back into hundredths.
 * Each money formatter builds an exact BigDecimal quotient and leaves rounding to DecimalFormat.
 * The extension forms only delegate to the plain functions.
 */
package app.component

import android.content.res.Resources
import android.util.TypedValue




import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


fun formatCentsPlain(cents:Long):String {
    // The quotient keeps scale 5, so 12345 becomes 123.45000 and formats as "123.45".
    val big = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5), 7)
    // English symbols fix '.' as the separator on any device, and this pattern has no grouping:
    // 123456 gives "1234.56".
    val decimalFormat= DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(big)
}
fun formatCentsFromString(cents:String):String {
    // A non-numeric string throws NumberFormatException, and setScale(5) without a rounding mode
    // throws for more than five fractional digits.
    val big = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5), 7)
    val decimalFormat= DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(big)
}

fun formatCentsInt(cents:Int):String {
    val p  = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5),7)
    // Grouping pattern: 123456 gives "1,234.56".
    val decimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(p)
}

fun formatCentsLong(cents:Long):String {
    val p  = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5),7)
    val decimalFormat= DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(p)
}

fun formatThousandthsLong(thousandths:Long):String {
    // Zero returns "0" rather than "0.00".
    if (thousandths==0L)
        return "0"
    else{
        // For example, 1234 becomes 1.234, which prints as "1.23".
        val big = BigDecimal(thousandths).setScale(5).divide(BigDecimal(1000).setScale(5), 7)
        val decimalFormat=DecimalFormat("###0.00", DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(big)
    }
}
fun formatThousandthsInt(thousandths:Int):String {
    if (thousandths==0)
        return "0"
    else{
        val big = BigDecimal(thousandths).setScale(5).divide(BigDecimal(1000).setScale(5), 7)
        val decimalFormat=DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(big)
    }
}


fun formatDateTimeSeconds(date: Long): String {
    // Seconds are scaled to milliseconds and formatted in the default time zone.
    val simpleDateFormat=SimpleDateFormat("yyyy-MM-dd HH:mm:ss ")
    return simpleDateFormat.format(Date(date*1000))

}

fun formatDateDayMonthYear(date: Long): String {
    val simpleDateFormat=SimpleDateFormat("dd/MM/yyyy")
    return simpleDateFormat.format(Date(date*1000))

}



// The receiver forms the parcel-detail, price and print screens call.
@JvmName("formatCentsIntOf") fun Int.formatCentsInt(): String = formatCentsInt(this)
/**
 * JvmName keeps each extension's JVM signature from clashing with the same-named top-level
 * function.
 */
@JvmName("formatCentsLongOf") fun Long.formatCentsLong(): String = formatCentsLong(this)
@JvmName("formatThousandthsIntOf") fun Int.formatThousandthsInt(): String = formatThousandthsInt(this)
@JvmName("formatDateTimeSecondsOf") fun Long.formatDateTimeSeconds(): String = formatDateTimeSeconds(this)
@JvmName("formatDateDayMonthYearOf") fun Long.formatDateDayMonthYear(): String = formatDateDayMonthYear(this)


/**
 * Uses system display metrics and truncates the pixel count toward zero.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics).toInt()
}

/**
 * toInt drops fractions, so "1.239" gives 123.
 */
fun parseToHundredths(value:String) = BigDecimal(value).multiply(BigDecimal("100")).toInt()
@JvmName("parseToHundredthsOf") fun String.parseToHundredths(): Int = parseToHundredths(this)
