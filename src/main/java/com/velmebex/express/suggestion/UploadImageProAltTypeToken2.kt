/*
 * Names the same ResponseData<*> token; UploadImageProCallbackAlt uses it only when the first
 * token throws.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadImageProAltTypeToken2 : TypeToken<ResponseData<*>>()
