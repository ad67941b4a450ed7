/*
 * An identical ResponseData<out Any> token, used when building the 4_1 token throws.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveInstalmentTypeToken4_2 : TypeToken<ResponseData<out Any>>()
