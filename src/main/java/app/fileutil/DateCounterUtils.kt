/*
 * Groups static helpers: compare-and-set arithmetic on AtomicLong counters, a non-negative count
 * check, a view tag for a back-press owner, and locale-based date text. Each AtomicLong helper
 * rereads and retries until compareAndSet succeeds, so a concurrent change is never overwritten.
 * The date helpers pick a month-day or a year-month-day skeleton by comparing calendar years with
 * the calendar from f0_2.f(). formatDateRange relies on the three single-date formatters below it.
 */
package app.fileutil

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.util.Pair
import com.velmebex.express.R
import com.google.android.material.datepicker.f0_2
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

object DateCounterUtils {
    // Adds 'addend' without exceeding Long.MAX_VALUE and returns the previous value.
    @JvmStatic
    fun addClamped(amount: AtomicLong, addend: Long): Long {
        var curState: Long
        // If another thread changes amount between get and compareAndSet, the loop reads the value
        // again instead of losing that update.
        do {
            curState = amount.get()
            var u = curState + addend
            // A sum below zero is replaced by Long.MAX_VALUE. For example, Long.MAX_VALUE - 1 plus
            // 5 wraps negative and is stored as Long.MAX_VALUE.
            if (u < 0) u = Long.MAX_VALUE
        } while (!amount.compareAndSet(curState, u))
        return curState
    }

    @JvmStatic
    fun setBackPressedOwner(contentView: View, owner: OnBackPressedDispatcherOwner) {
        // Stores owner on contentView under this resource id; a later setTag with the same id
        // replaces it.
        contentView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
    }

    // Reduces 'n' from 'requested',
    // leaving Long.MAX_VALUE unchanged and not allowing negative
    // outcomes.
    @JvmStatic
    fun subtractRequested(
        amount: AtomicLong,
        n: Long
    ): Long {
        var current: Long
        var next: Long
        do {
            current = amount.get()
            // Long.MAX_VALUE counts as unbounded: it is returned without writing anything.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }

            next = current - n
            // For example, current 3 and n 5 give -2 and throw, and the counter stays at 3 because
            // no write happened.
            if (next < 0) throw IllegalStateException("More produced than requested: $next")
        } while (!amount.compareAndSet(current, next))
        // Returns the value after subtracting, whereas addClamped returns the value before adding.
        return next
    }


    /** Checks `n` is not negative and returns whether it is non-zero. */
    @JvmStatic
    fun isNonZeroCount(n: Long): Boolean {
        // A negative n throws IllegalArgumentException; zero returns false.
        require(n >= 0) { "n >= 0 required but it was $n" }

        return n != 0L
    }

    @JvmStatic
    fun formatDateRange(
        startMs: Long?,
        endMs: Long?
    ): Pair<String?, String?> {
        // If only one bound is given, formatSingleDate formats it and the other slot stays null.
        // Both null give (null, null).
        if (startMs == null && endMs == null) {
            return Pair<String?, String?>(null, null)
        } else if (startMs == null) {
            // endMs is non-null here because the first branch already handled both being null.
            val endDate = formatSingleDate(endMs!!)
            return Pair<String?, String?>(null, endDate)
        } else if (endMs == null) {
            val startDate = formatSingleDate(startMs)
            return Pair<String?, String?>(startDate, null)
        }

        // Both dates available
        val today = f0_2.f()
        val start = f0_2.g(null).apply { timeInMillis = startMs }
        val end = f0_2.g(null).apply { timeInMillis = endMs }

        // Check if same year
        val sameYear = start.get(Calendar.YEAR) == end.get(Calendar.YEAR)

        // For example, 20 Dec of one year to 5 Jan of the next puts the year on both ends.
        if (sameYear) {
            // Same year - check if it's current year
            if (start.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                // Current year - just show month+day
                val startFormatted = formatMonthDay(startMs, Locale.getDefault())
                val endFormatted = formatMonthDay(endMs, Locale.getDefault())
                return Pair<String?, String?>(startFormatted, endFormatted)
            } else {
                // Another year - show the year on the end date only
                val startFormatted = formatMonthDay(startMs, Locale.getDefault())
                val endFormatted = formatYearMonthDay(endMs, Locale.getDefault())
                return Pair<String?, String?>(startFormatted, endFormatted)
            }
        } else {
            // Different years - show year for both
            val startFormatted = formatYearMonthDay(startMs, Locale.getDefault())
            val endFormatted = formatYearMonthDay(endMs, Locale.getDefault())
            return Pair<String?, String?>(startFormatted, endFormatted)
        }
    }

    @JvmStatic
    fun formatMonthDay(timeInMillis: Long, locale: Locale): String {
        val skeleton = "MMMd"
        // The MMMd skeleton asks for an abbreviated month and day with no year.
        return f0_2.b(skeleton, locale).format(Date(timeInMillis))
    }

    @JvmStatic
    fun formatYearMonthDay(timeInMillis: Long, locale: Locale): String {
        val skeleton = "yMMMd"
        return f0_2.b(skeleton, locale).format(Date(timeInMillis))
    }

    @JvmStatic
    fun formatSingleDate(timeInMillis: Long): String {
        val today = f0_2.f()
        val date = f0_2.g(null).apply { this.timeInMillis = timeInMillis }

        // Only the year is compared, so a date in the current year gets no year whether it is past
        // or future.
        return if (today.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            formatMonthDay(timeInMillis, Locale.getDefault())
        } else {
            formatYearMonthDay(timeInMillis, Locale.getDefault())
        }
    }

}
