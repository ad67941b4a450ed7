/*
 * Sorts Comparable values in ascending order when order is 0 and in descending order for any other
 * value. The two shared companion instances let reversed() swap between them without allocating.
 */
package app.ordering

class NaturalOrderComparator(
    @JvmField val order: Int
) : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> = when (order) {
        0 -> reverseOrder
        else -> naturalOrder
    }

    override fun compare(first: Comparable<Any>, second: Comparable<Any>): Int = when (order) {
        0 -> first.compareTo(other = second)
        else -> second.compareTo(other = first)
    }

    companion object {
        @JvmField
        val naturalOrder = NaturalOrderComparator(0)

        @JvmField
        val reverseOrder = NaturalOrderComparator(1)
    }
}
