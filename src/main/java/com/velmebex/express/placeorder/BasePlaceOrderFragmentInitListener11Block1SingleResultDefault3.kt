/*
 * Gson TypeToken subclass that captures the plain Any type for parsing.
 */
package com.velmebex.express.placeorder

import com.google.gson.reflect.TypeToken

class BasePlaceOrderFragmentInitListener11Block1SingleResultDefault3 : TypeToken<Any>()
