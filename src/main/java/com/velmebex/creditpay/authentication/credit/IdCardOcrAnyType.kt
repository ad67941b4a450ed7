/*
 * Captures the raw type Any as a Gson TypeToken subclass.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

private class IdCardOcrAnyType : TypeToken<Any>()
