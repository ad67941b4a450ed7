/*
 * Gson TypeToken subclass whose captured type is ResponseData<out Any>.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CanOpenCodTokenTwo : TypeToken<ResponseData<out Any>>() {
}
