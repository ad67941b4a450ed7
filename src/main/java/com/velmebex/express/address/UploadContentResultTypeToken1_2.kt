/*
 * Captures ResponseData<*> as a Gson TypeToken, so responses can be deserialized by type.
 */
package com.velmebex.express.address

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadContentResultTypeToken1_2: TypeToken<ResponseData<*>>() {
}
