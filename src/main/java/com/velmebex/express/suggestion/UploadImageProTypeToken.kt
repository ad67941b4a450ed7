/*
 * Gson type token for the ResponseData<*> envelope, the same type the alt tokens yield.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadImageProTypeToken : TypeToken<ResponseData<*>>()
