/*
 * Gson type token whose captured type is plain Any, that is Object.
 */
package com.velmebex.express.operation

import com.google.gson.reflect.TypeToken

class ObjectResponseType : TypeToken<Any>()
