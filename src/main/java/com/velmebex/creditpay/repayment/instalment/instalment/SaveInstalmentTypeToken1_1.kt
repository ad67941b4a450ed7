/*
 * Captures ResponseData<out Any> as a runtime Type for parsing save-instalment error bodies.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveInstalmentTypeToken1_1 : TypeToken<ResponseData<out Any>>()
