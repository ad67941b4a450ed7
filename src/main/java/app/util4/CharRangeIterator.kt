/*
 * Iterates chars in fixed steps and stops exactly at finalElement, after which nextChar throws.
 */
package app.util4

import java.util.NoSuchElementException

// Steps from char code 1 towards the given last char.
class CharRangeIterator(last: Char, val step: Int) : CharIterator() {
    /**
     * Rounds last down to the last value reachable from 1: last code 10 with step 4 gives 10 - 9 %
     * 4 = 9, which yields 1, 5 and 9.
     */
    val finalElement = if (step == 0) last.toInt() else last.toInt() - (last.toInt() - 1) % step
    var hasNext: Boolean = if (step > 0) '\u0001' <= last else '\u0001' >= last
    var next = if (hasNext) '\u0001'.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
