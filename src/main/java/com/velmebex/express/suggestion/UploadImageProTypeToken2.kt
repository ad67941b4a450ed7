/*
 * Subclassing TypeToken keeps ResponseData<out Any> available to Gson at runtime.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadImageProTypeToken2 : TypeToken<ResponseData<out Any>>()
