package app.util4

// A char span whose first element is fixed at char code 1; it is empty when last is below it.
class ClosedCharSpan : CharSpan() {

    override fun equals(other: Any?): Boolean {
        if (other is ClosedCharSpan) {
            // All empty spans are equal whatever their last; otherwise last must match.
            if ('\u0001' > last && '\u0001' > other.last || last == other.last) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Empty spans share one hash, matching equals.
        if ('\u0001' > last) {
            return -1
        }
        return 31 + last.toInt()
    }

    override fun toString(): String = "\u0001..$last"

    companion object {
        @JvmField
        val NONE = 0

        init {
            ClosedCharSpan()
        }
    }
}
