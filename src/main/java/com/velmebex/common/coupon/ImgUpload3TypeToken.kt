/*
 * Gson type token whose getType() yields the plain Any (Object) type.
 */
package com.velmebex.common.coupon

import com.google.gson.reflect.TypeToken

public class ImgUpload3TypeToken : TypeToken<Any>()
