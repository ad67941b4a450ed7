/*
 * The empty body is intended: the subclass declaration itself carries the captured ResponseData<*>
 * type.
 */
package com.velmebex.express.address

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadContentResultTypeToken4_1: TypeToken<ResponseData<*>>() {
}
