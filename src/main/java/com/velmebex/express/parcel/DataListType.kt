/*
 * Gson type token capturing Any?, so Gson decodes into untyped values.
 */
package com.velmebex.express.parcel

import com.google.gson.reflect.TypeToken

class DataListType: TypeToken<Any?>()
