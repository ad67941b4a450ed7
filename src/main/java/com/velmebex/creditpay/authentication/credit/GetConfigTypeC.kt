/*
 * Gson TypeToken that captures Any, giving a plain Object type for parsing.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

class GetConfigTypeC : TypeToken<Any>()
