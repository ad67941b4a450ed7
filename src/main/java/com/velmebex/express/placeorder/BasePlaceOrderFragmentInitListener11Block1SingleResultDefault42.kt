/*
 * Gson TypeToken subclass that keeps ResponseData<out Any> available at runtime for parsing.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class BasePlaceOrderFragmentInitListener11Block1SingleResultDefault42 : TypeToken<ResponseData<out Any>>()
