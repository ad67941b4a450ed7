/*
 * Same ResponseData<*> capture, used only if the first token's lookup throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveContactsCallbackToken2 : TypeToken<ResponseData<*>>()
