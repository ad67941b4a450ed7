/*
 * Gson TypeToken subclass capturing Any, so its reported type is Object.
 */
package com.velmebex.express.suggestion

import com.google.gson.reflect.TypeToken

class SuggestReportTagAnyType : TypeToken<Any>()
