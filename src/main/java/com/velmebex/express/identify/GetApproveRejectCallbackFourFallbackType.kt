/*
 * Gson TypeToken for ResponseData<out Any>, used by GetApproveRejectCallbackFour when
 * GetApproveRejectCallbackFourType throws.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class GetApproveRejectCallbackFourFallbackType : TypeToken<ResponseData<out Any>>() {
}
