/*
 * Declares an empty singleton object with no state or methods.
 */
package com.velmebex.express.printer.engine.image

object ImageEngine {

}
