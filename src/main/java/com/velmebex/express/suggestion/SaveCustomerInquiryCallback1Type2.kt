/*
 * Gson TypeToken subclass whose getType() yields the captured type ResponseData<*>.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveCustomerInquiryCallback1Type2 : TypeToken<ResponseData<*>>()
