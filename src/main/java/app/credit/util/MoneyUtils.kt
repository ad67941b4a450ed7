/*
 * Converts between amounts in cents and decimal strings. The format methods divide by 100 exactly
 * and print two decimals with thousands grouping. toYuanString truncates without grouping, and
 * parseCents checks text against AMOUNT_REGEX before scaling it by 100.
 */
package app.credit.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object MoneyUtils {

    /**
     * "12", "12.", "12.5" and ".05" match, while "1.234", "-1" and "" do not.
     */
    @JvmField
    val AMOUNT_REGEX = Regex("^(\\d+(\\.\\d{0,2})?|\\.\\d{1,2})$")

    private const val FEN_TO_YUAN_RATIO = 100

    @JvmStatic
    fun formatCents(cents: Int): String {
        // Both operands have scale 5, so dividing by 100 is exact and ROUND_UNNECESSARY never
        // throws. For example, 123456 gives 1234.56000, printed as "1,234.56".
        val result = BigDecimal(cents).setScale(5)
            .divide(BigDecimal(100).setScale(5), BigDecimal.ROUND_UNNECESSARY)
        return DecimalFormat("#,##0.00").format(result)
    }

    @JvmStatic
    fun formatCentsLong(cents: Long): String {
        val result = BigDecimal(cents).setScale(5)
            .divide(BigDecimal(100).setScale(5), BigDecimal.ROUND_UNNECESSARY)
        return DecimalFormat("#,##0.00").format(result)
    }

    @JvmStatic
    fun toYuanString(cents: Long): String {
        // For example, 123456 gives "1234.56" and -5 gives "-0.05".
        val result = BigDecimal(cents)
            .divide(BigDecimal(100), 2, RoundingMode.DOWN)
        return result.toString()
    }

    @JvmStatic
    fun yuanToFen(currency: String): Double {
        // Text that BigDecimal cannot parse throws NumberFormatException; "12.34" gives 1234.0.
        return BigDecimal(currency).multiply(BigDecimal(FEN_TO_YUAN_RATIO)).toDouble()
    }

    @JvmStatic
    fun parseCents(s: String?): Long? {
        if (s == null) return null
        val trimmed = s.trim()
        if (!AMOUNT_REGEX.matches(trimmed)) return null
        val bd = trimmed.toBigDecimalOrNull() ?: return null
        return try {
            // For example, "12.5" gives 1250. A value beyond the Long range makes longValueExact
            // throw, which becomes null.
            bd.movePointRight(2).longValueExact()
        } catch (_: ArithmeticException) {
            null
        }
    }
}

// The same formats called on an amount in cents: 123456L.formatCents() gives "1,234.56"
fun Long.formatCents(): String = MoneyUtils.formatCentsLong(this)

fun Int.formatCents(): String = MoneyUtils.formatCents(this)

fun Long.toYuanString(): String = MoneyUtils.toYuanString(this)

fun String?.parseCents(): Long? = MoneyUtils.parseCents(this)
