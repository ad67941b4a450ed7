/*
 * A TypeToken subclass that captures ResponseData<*> as a reflective Gson Type.
 */
package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class BillDetailsResponseToken3 :
    TypeToken<ResponseData<*>>()
