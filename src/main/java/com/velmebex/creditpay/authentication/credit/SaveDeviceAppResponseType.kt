/*
 * TypeToken subclass giving Gson the wildcard ResponseData<*> Type.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveDeviceAppResponseType : TypeToken<ResponseData<*>>()
