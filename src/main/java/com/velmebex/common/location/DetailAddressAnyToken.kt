/*
 * Captures the Gson type Any so it can be passed at runtime.
 */
package com.velmebex.common.location

import com.google.gson.reflect.TypeToken

class DetailAddressAnyToken : TypeToken<Any>()
