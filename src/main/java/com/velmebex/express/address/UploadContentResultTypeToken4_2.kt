/*
 * Pass an instance's getType() to Gson to deserialize JSON as ResponseData<*>.
 */
package com.velmebex.express.address

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadContentResultTypeToken4_2: TypeToken<ResponseData<*>>() {
}
