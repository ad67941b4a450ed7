/*
 * TypeToken subclass that captures Any as a Type Gson can use.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

class SaveDeviceAppObjectType : TypeToken<Any>()
