/*
 * Subclassing TypeToken lets Gson read ResponseData<*> from the generic superclass.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCodeOverdueToken1 : TypeToken<ResponseData<*>>() {

}
