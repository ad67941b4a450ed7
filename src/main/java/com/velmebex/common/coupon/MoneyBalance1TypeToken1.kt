/*
 * Gson type token capturing ResponseData<*>, the first choice for error parsing.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

public class MoneyBalance1TypeToken1 : TypeToken<ResponseData<*>>()
