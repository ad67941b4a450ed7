/*
 * Primary Gson token for ResponseData<*>, used by UpdateApproveCallback1 on errors.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UpdateApproveCallback1Type1: TypeToken<ResponseData<*>>() {}
