/*
 * Gson TypeToken for ResponseData<out Any>, used by GetApproveRejectCallbackOne when
 * GetApproveRejectCallbackOneType throws.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class GetApproveRejectCallbackOneFallbackType : TypeToken<ResponseData<out Any>>() {
}
