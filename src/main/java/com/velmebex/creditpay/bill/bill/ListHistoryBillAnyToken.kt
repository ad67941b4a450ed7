package com.velmebex.creditpay.bill.bill

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass whose captured type, read through type, is Any.
 */
class ListHistoryBillAnyToken : TypeToken<Any>()
