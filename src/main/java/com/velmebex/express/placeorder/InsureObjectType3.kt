/*
 * Gson type token capturing Any as the type for deserialization.
 */
package com.velmebex.express.placeorder

import com.google.gson.reflect.TypeToken

class InsureObjectType3 : TypeToken<Any>()
