/*
 * Gson type token whose getType() yields ResponseData with a wildcard argument.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

public class ImgCommonUpload2TypeToken : TypeToken<ResponseData<*>>()
