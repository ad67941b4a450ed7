/*
 * Looks up Throwable's public addSuppressed(Throwable) method once by reflection, when the object
 * is first used, and exposes it as ADD_SUPPRESSED_METHOD.
 */
package util.reflect

import java.lang.reflect.Method

object SuppressedAccess {

    /**
     * Stays null when no public method with that name and single Throwable parameter exists on the
     * running platform.
     */
    val ADD_SUPPRESSED_METHOD: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        var addSuppressed: Method? = null
        for (method in throwableMethods) {
            if ("addSuppressed".equals(method.name)) {
                if (method.parameterTypes.size == 1 && Throwable::class.java == method.parameterTypes[0]) {
                    addSuppressed = method
                    break
                }
            }
        }
        ADD_SUPPRESSED_METHOD = addSuppressed
        for (method in throwableMethods) {
            if ("getSuppressed".equals(method.name)) {
                break
            }
        }
    }

}
