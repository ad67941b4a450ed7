/*
 * Gson type token for Any, so parsing yields maps, lists or primitives.
 */
package com.velmebex.express.identify

import com.google.gson.reflect.TypeToken

class SearchApproveObjectType: TypeToken<Any>() {}
