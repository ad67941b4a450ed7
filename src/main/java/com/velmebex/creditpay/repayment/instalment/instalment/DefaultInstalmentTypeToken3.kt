package com.velmebex.creditpay.repayment.instalment.instalment

import com.google.gson.reflect.TypeToken

/**
 * Type token for any value.
 */
public class DefaultInstalmentTypeToken3 : TypeToken<Any>() { }
