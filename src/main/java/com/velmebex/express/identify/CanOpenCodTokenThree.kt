/*
 * Gson TypeToken subclass whose captured type is Any, which Gson sees as java.lang.Object.
 */
package com.velmebex.express.identify

import com.google.gson.reflect.TypeToken

class CanOpenCodTokenThree : TypeToken<Any>() {
}
