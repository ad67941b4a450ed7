/*
 * Gson type token that captures plain Any through its generic superclass.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>() {
}
