/*
 * This is the ResponseData<*> type SuggestionAddressCallback uses when building
 * SuggestionAddressTokenA throws.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SuggestionAddressTokenB : TypeToken<ResponseData<*>>()
