/*
 * Groups static helpers in one companion: prefixed error logging, one step of okio's AsyncTimeout
 * watchdog queue, a task restart into LoginActivity, and fixed-width unsigned arithmetic. The
 * arithmetic works on IntArrays of four 32-bit words, least significant word first, writing into
 * caller-supplied output arrays and returning carries or borrows as Ints. The only state shared
 * across those helpers is UNSIGNED_MASK. takeFromPool instead relies on AsyncTimeout's static head
 * list and its class monitor.
 */
package app.security

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import com.velmebex.express.launcher.api.ILauncherApi

import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity

import hash.HashCombiner

import okio.AsyncTimeout

abstract class BigIntSecurityUtil {
    companion object {
        @JvmStatic
        fun getTagWithPrefix(tag: String): String = "SecurityComp10200303: $tag"

        @JvmStatic
        fun log(tag: String, message: String) {
            // Builds the same prefixed tag as getTagWithPrefix inline and logs at error level.
            Log.e("SecurityComp10200303: $tag", message)
        }

        /**
         * Removes and returns the next expired timeout; waits and returns null while none has expired.
         * Returns the queue head after an idle wait with an empty queue. Caller must hold the AsyncTimeout class lock.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeFromPool(): AsyncTimeout? {
            // head is a sentinel node, so the earliest pending timeout is head.next.
            val queue = AsyncTimeout.head!!.next
            val now: Long

            if (queue == null) {
                val start = System.nanoTime()
                (AsyncTimeout::class.java as java.lang.Object).wait(AsyncTimeout.IDLE_TIMEOUT_MILLIS)
                val j = AsyncTimeout.head!!

                // Returning head signals that the queue stayed empty for the whole idle period;
                // null makes the caller look again, because a timeout may have been added
                // meanwhile.
                return if (j.next == null && System.nanoTime() - start >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head
                } else null

           } else {
                now = System.nanoTime()
                val waitNanos = queue.timeoutAt - now

                if (waitNanos > 0L) {
                    // The remaining wait is split for wait(millis, nanos), for example 2,500,000
                    // ns becomes 2 ms plus 500,000 ns.
                    val waitMillis = waitNanos / 1000000L;
                    (AsyncTimeout::class.java as java.lang.Object).wait(
                        waitMillis,
                        (waitNanos - waitMillis * 1000000L).toInt()
                    )
                    // After waking, the head node may have been removed or an earlier one queued,
                    // so the caller must re-check instead of using this node.
                    return null
                }

                val j = AsyncTimeout.head!!
                // Unlinks the expired node from the front and clears its next pointer so it no
                // longer refers into the queue.
                j.next = queue.next
                queue.next = null

                return queue
            }
        }

        @JvmStatic
        fun restartToIndex(receiver: ILauncherApi, context: Context) {
            // makeRestartActivityTask starts LoginActivity as the root of a fresh task, clearing
            // the activities above it, and the extra carries AppIndexFragment's canonical name
            // under fragment_class_name.
            val intent =
                Intent.makeRestartActivityTask(ComponentName(context, LoginActivity::class.java))
            intent.putExtra("fragment_class_name", AppIndexFragment::class.java.canonicalName)
            context.startActivity(intent)
        }

    @JvmStatic
    fun storeLongs(i: Int, v: LongArray, z: LongArray) {
        // Copies v[0] and v[1] into z[i] and z[i + 1]; z needs room for index i + 1.
        z[i] = v[0]
        z[i + 1] = v[1]
    }

    @JvmStatic
    fun storeInts(n: IntArray, k: Int, z: IntArray) {
        // Copies the four words of n into z starting at k; z needs at least k + 4 slots.
        z[k] = n[0]
        z[k + 1] = n[1]
        z[k + 2] = n[2]
        z[k + 3] = n[3]
    }

    /**
     * z = x - y over four 32-bit words; returns the borrow (0 or -1)
     */
    @JvmStatic
    fun subtractUnsigned256(x: IntArray, y: IntArray, z: IntArray): Int {
        var extra: Long = 0
        var xVal = x[0].toLong() and UNSIGNED_MASK
        var yVal = y[0].toLong() and UNSIGNED_MASK
        // Word differences lie in -(2^32 - 1)..(2^32 - 1), and the signed Long keeps the sign.
        var sum = extra + (xVal - yVal)
        z[0] = sum.toInt()
        // The arithmetic shift leaves 0 or -1, which becomes the borrow for the next word: with
        // x[0] = 0 and y[0] = 1, sum is -1, z[0] becomes 0xFFFFFFFF and the borrow is -1.
        extra = sum shr 32

        xVal = x[1].toLong() and UNSIGNED_MASK
        yVal = y[1].toLong() and UNSIGNED_MASK
        sum = extra + (xVal - yVal)
        z[1] = sum.toInt()
        extra = sum shr 32

        xVal = x[2].toLong() and UNSIGNED_MASK
        yVal = y[2].toLong() and UNSIGNED_MASK
        sum = extra + (xVal - yVal)
        z[2] = sum.toInt()
        extra = sum shr 32

        xVal = x[3].toLong() and UNSIGNED_MASK
        yVal = y[3].toLong() and UNSIGNED_MASK
        sum = extra + (xVal - yVal)
        z[3] = sum.toInt()
        extra = sum shr 32

        return extra.toInt()
    }

    /**
     * Unsigned comparison of two four-word numbers, most significant word last
     */
    @JvmStatic
    fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {
        for (i in 4 - 1 downTo 0) {
            // Flipping the sign bit makes signed comparison follow unsigned order: 0xFFFFFFFF (-1)
            // becomes Int.MAX_VALUE and 0 becomes Int.MIN_VALUE.
            val xi = x[i] xor Integer.MIN_VALUE
            val yi = y[i] xor Integer.MIN_VALUE
            if (xi < yi) return false
            if (xi > yi) break
        }
        // Reached when all words are equal or the top differing word of x is larger, so equal
        // numbers count as greater-or-equal.
        return true
    }

    /**
     * z = x * y: four-word inputs, eight-word result
     */
    @JvmStatic
    fun multiply256(x: IntArray, y: IntArray, z: IntArray) {
        // z needs eight words and must not share storage with x or y, because lower words of z are
        // written before x[1..3] are read.
        val y0 = y[0].toLong() and UNSIGNED_MASK
        val y1 = y[1].toLong() and UNSIGNED_MASK
        val y2 = y[2].toLong() and UNSIGNED_MASK
        val y3 = y[3].toLong() and UNSIGNED_MASK

        val x0 = x[0].toLong() and UNSIGNED_MASK
        // The first row, x0 times each y word, fills z[0..4] outright, so z's earlier contents
        // never enter the result.
        var c = x0 * y0
        z[0] = c.toInt()

        c = x0 * y1 + (c ushr 32)
        z[1] = c.toInt()

        c = x0 * y2 + (c ushr 32)
        z[2] = c.toInt()

        c = x0 * y3 + (c ushr 32)
        z[3] = c.toInt()
        z[4] = (c ushr 32).toInt()

        for (i in 1 until 4) {
            val xi = x[i].toLong() and UNSIGNED_MASK

            // Each later row adds xi times y into z[i..i + 4]. The largest value is (2^32 - 1)^2 +
            // 2 * (2^32 - 1) = 2^64 - 1, so c never overflows when read as unsigned through ushr.
            c = xi * y0 + (z[i].toLong() and UNSIGNED_MASK)
            z[i] = c.toInt()

            c = xi * y1 + (z[i + 1].toLong() and UNSIGNED_MASK) + (c ushr 32)
            z[i + 1] = c.toInt()

            c = xi * y2 + (z[i + 2].toLong() and UNSIGNED_MASK) + (c ushr 32)
            z[i + 2] = c.toInt()

            c = xi * y3 + (z[i + 3].toLong() and UNSIGNED_MASK) + (c ushr 32)
            z[i + 3] = c.toInt()
            z[i + 4] = (c ushr 32).toInt()
        }
    }

    @JvmStatic
    fun isOne(x: IntArray): Boolean {
        // Only the value 1 in word 0 with zero upper words qualifies.
        if (x[0] == 1) {
            for (i in 1 until 4) {
                if (x[i] != 0) return false
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun isZero(x: IntArray): Boolean {
        for (i in 0 until 4) {
            if (x[i] != 0) return false
        }
        return true
    }

    /**
     * z = x + y + z over four 32-bit words; returns the carry
     */
    @JvmStatic
    fun addUnsigned256(x: IntArray, y: IntArray, z: IntArray): Int {
        var carry: Long = 0
        var xVal = x[0].toLong() and UNSIGNED_MASK
        var yVal = y[0].toLong() and UNSIGNED_MASK
        var zVal = z[0].toLong() and UNSIGNED_MASK
        // Three 32-bit terms plus a carry stay below 2^34, so the carry returned is 0, 1 or 2.
        var sum = carry + (xVal + yVal + zVal)
        z[0] = sum.toInt()
        carry = sum ushr 32

        xVal = x[1].toLong() and UNSIGNED_MASK
        yVal = y[1].toLong() and UNSIGNED_MASK
        zVal = z[1].toLong() and UNSIGNED_MASK
        sum = carry + (xVal + yVal + zVal)
        z[1] = sum.toInt()
        carry = sum ushr 32

        xVal = x[2].toLong() and UNSIGNED_MASK
        yVal = y[2].toLong() and UNSIGNED_MASK
        zVal = z[2].toLong() and UNSIGNED_MASK
        sum = carry + (xVal + yVal + zVal)
        z[2] = sum.toInt()
        carry = sum ushr 32

        xVal = x[3].toLong() and UNSIGNED_MASK
        yVal = y[3].toLong() and UNSIGNED_MASK
        zVal = z[3].toLong() and UNSIGNED_MASK
        sum = carry + (xVal + yVal + zVal)
        z[3] = sum.toInt()
        carry = sum ushr 32

        return carry.toInt()
    }

    /**
     * z = x * x: four-word input, eight-word result
     */
    @JvmStatic
    fun square256(x: IntArray, z: IntArray) {
        // z needs eight words and must not share storage with x, since z[2..7] are filled before
        // x[1..3] are read again.
        val x0 = x[0].toLong() and UNSIGNED_MASK

        // squares of the upper words, pre-shifted right by one bit
        var zIndex = 8
        // prev holds the low word of the previous square, whose bit 0 moves into the top bit of
        // the next lower word via shl 31.
        var prev = 0
        for (i in 3 downTo 1) {
            val xi = x[i].toLong() and UNSIGNED_MASK
            val prod = xi * xi
            // For x3 squared, z[7] gets bits 33..63 and z[6] bits 1..32, with bit 0 passed down
            // through prev: the squares are stored halved.
            z[zIndex - 1] = (prev shl 31) or (prod ushr 33).toInt()
            zIndex -= 2
            z[zIndex] = (prod ushr 1).toInt()
            prev = prod.toInt()
        }

        val p0 = x0 * x0
        // x0 squared's low word goes in unshifted; its bit 32 becomes the low bit of z[1] below,
        // and its upper bits are added in halved like the other squares.
        z[0] = p0.toInt()

        val x1 = x[1].toLong() and UNSIGNED_MASK
        val z2 = z[2].toLong() and UNSIGNED_MASK
        // Cross products x0*x1 and the others are added once onto the halved squares, so the
        // shifts left by one that follow give squares plus twice each cross product.
        val s1 = x1 * x0 + ((p0 ushr 33) or ((prev shl 31).toLong() and UNSIGNED_MASK))
        val w1 = s1.toInt()
        z[1] = ((p0 ushr 32).toInt() and 1) or (w1 shl 1)

        val x2 = x[2].toLong() and UNSIGNED_MASK
        val z3 = z[3].toLong() and UNSIGNED_MASK
        val z4 = z[4].toLong() and UNSIGNED_MASK
        val s2 = x2 * x0 + (z2 + (s1 ushr 32))
        val w2 = s2.toInt()
        z[2] = (w1 ushr 31) or (w2 shl 1)

        // Each mulAdd result is split like the other sums: the low word stays in this column and
        // ushr 32 carries the high word up.
        val c1 = HashCombiner.mulAdd(x2, x1, s2 ushr 32, z3)
        val s4 = z4 + (c1 ushr 32)
        val x3 = x[3].toLong() and UNSIGNED_MASK
        val s5 = (z[5].toLong() and UNSIGNED_MASK) + (s4 ushr 32)
        val s6 = (z[6].toLong() and UNSIGNED_MASK) + (s5 ushr 32)
        val s3 = x0 * x3 + (c1 and UNSIGNED_MASK)
        val w3 = s3.toInt()
        z[3] = (w2 ushr 31) or (w3 shl 1)

        val c2 = HashCombiner.mulAdd(x3, x1, s3 ushr 32, s4 and UNSIGNED_MASK)
        val c3 = HashCombiner.mulAdd(x3, x2, c2 ushr 32, s5 and UNSIGNED_MASK)
        val s7 = s6 + (c3 ushr 32)
        val w4 = c2.toInt()
        z[4] = (w3 ushr 31) or (w4 shl 1)
        val w5 = (c3 and UNSIGNED_MASK).toInt()
        z[5] = (w4 ushr 31) or (w5 shl 1)
        val w6 = s7.toInt()
        z[6] = (w5 ushr 31) or (w6 shl 1)
        // The last carry from s7 joins the top word before the final doubling shift.
        z[7] = (w6 ushr 31) or ((z[7] + (s7 ushr 32).toInt()) shl 1)
    }
        /**
         * toLong sign-extends negative Ints, so masking keeps only the low 32 bits: -1 becomes
         * 4294967295.
         */
        private val UNSIGNED_MASK = 0xFFFFFFFFL
    }
}
