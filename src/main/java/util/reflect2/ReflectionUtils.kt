/*
 * Looks up classes by name without throwing, and declares an abstract position update for
 * subclasses.
 */
package util.reflect2

import logging.Logger2
import placeorder.BasePlaceOrderFragmentInterface

abstract class ReflectionUtils {
    companion object {
        /**
         * A missing class and a failed class definition are both logged and turned into null, so
         * isClassPresent returns false in either case.
         */
        @JvmStatic
        fun classForName(className: String): Class<*>? {
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                Logger2.log("ReflectionUtils", "className not found:$className")
                null
            } catch (e: NoClassDefFoundError) {
                Logger2.log("ReflectionUtils", "className not found:$className")
                null
            }
        }

        @JvmStatic
        fun isClassPresent(className: String): Boolean {
            return classForName(className) != null
        }

        /**
         * Clears indices from inclusive to to exclusive; from >= to does nothing, and an index
         * outside the array throws.
         */
        @JvmStatic
        fun fillNulls(from: Int, to: Int, array: Array<Any?>) {
            for (i in from until to) {
                array[i] = null
            }
        }
    }

    abstract fun updatePosition(fragment: BasePlaceOrderFragmentInterface, x: Float, y: Float)
}
