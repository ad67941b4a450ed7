/*
 * Same ResponseData<*> capture, used when the first token cannot supply one.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveDeviceAppCallbackToken2 : TypeToken<ResponseData<*>>()
