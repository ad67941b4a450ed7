/*
 * Fallback ResponseData<*> token, used when building UpdateApproveCallback2Type1 throws.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UpdateApproveCallback2Type2: TypeToken<ResponseData<*>>() {}
