/*
 * Gson TypeToken subclass capturing Any, the plain untyped JSON value type.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

private class SaveCertificationAnyType : TypeToken<Any>()
