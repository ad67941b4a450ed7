/*
 * Names a Gson token for ResponseData<*>; UploadImageProCallbackAlt tries it first when it reads
 * error bodies.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadImageProAltTypeToken1 : TypeToken<ResponseData<*>>()
