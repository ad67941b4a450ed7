/*
 * Gson TypeToken over plain Any; no ResponseData wrapper is captured.
 */
package com.velmebex.express.placeorder

import com.google.gson.reflect.TypeToken

class NewCalculateInsureTypeToken3 : TypeToken<Any>()
