/*
 * This is the ResponseData<*> type that DetailAddressCallback tries first for error bodies.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DetailAddressTokenA : TypeToken<ResponseData<*>>()
