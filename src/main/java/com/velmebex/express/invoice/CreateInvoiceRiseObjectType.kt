/*
 * A TypeToken subclass that lets Gson resolve the nullable Any? type.
 */
package com.velmebex.express.invoice

import com.google.gson.reflect.TypeToken

class CreateInvoiceRiseObjectType : TypeToken<Any?>()
