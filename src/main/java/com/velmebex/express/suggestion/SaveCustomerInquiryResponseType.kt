/*
 * TypeToken subclass that records the nullable ResponseData<out Any> generic type.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveCustomerInquiryResponseType : TypeToken<ResponseData<out Any>?>()
