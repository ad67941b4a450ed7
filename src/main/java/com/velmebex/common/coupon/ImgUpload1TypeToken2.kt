/*
 * Gson type token capturing ResponseData<*>, the fallback when the first token fails.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

public class ImgUpload1TypeToken2 : TypeToken<ResponseData<*>>()
