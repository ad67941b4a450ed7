/*
 * A TypeToken subclass that captures Any as a reflective Gson Type.
 */
package com.velmebex.creditpay.bill.bill

import com.google.gson.reflect.TypeToken

internal class ConsumeBillDetailsObjectToken : TypeToken<Any>()
