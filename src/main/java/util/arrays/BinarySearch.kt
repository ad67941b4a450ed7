/*
 * Ascending binary search over the first size elements of an IntArray or LongArray.
 */
package util.arrays

object BinarySearch {
    val EMPTY_INTS = IntArray(0)

    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // Parsed as (low + high) ushr 1, so an overflowing sum still yields the right
            // midpoint.
            val mid = low + high ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
            } else if (midVal > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // On a miss this returns -(insertion point) - 1: finding 5 in [1, 3, 7] ends with low = 2
        // and returns -3.
        return low.inv()
    }

    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = low + high ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
            } else if (midVal > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }
}
