/*
 * Forwards error messages to the shared Logger2 instance with level argument 6.
 */
package app.logging

import log.Logger2

object AppLogger {
    fun logError(message: String) {
        Logger2.log(Logger2.instance, message, 6)
    }

}
