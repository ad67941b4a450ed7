/*
 * Subclassing TypeToken hands Gson the plain type Any as its target.
 */
package com.velmebex.express.invoice

import com.google.gson.reflect.TypeToken

internal class DefaultInvoiceRiseDetailTypeToken3 : TypeToken<Any>()
