/*
 * Declares a Gson type token whose captured type is plain Any.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenA : TypeToken<Any>()
