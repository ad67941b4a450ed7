/*
 * Captures ResponseData<out Any> at runtime for decoding scan-code payment error bodies.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ScanCodePayTypeToken1_1 : TypeToken<ResponseData<out Any>>()
