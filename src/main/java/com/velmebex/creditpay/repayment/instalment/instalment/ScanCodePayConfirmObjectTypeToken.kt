/*
 * Captures the plain Any type through Gson's TypeToken subclass mechanism.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.google.gson.reflect.TypeToken

class ScanCodePayConfirmObjectTypeToken : TypeToken<Any>()
