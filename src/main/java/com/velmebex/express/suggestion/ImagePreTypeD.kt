/*
 * Captures plain Any as a Gson TypeToken, with no ResponseData wrapper.
 */
package com.velmebex.express.suggestion

import com.google.gson.reflect.TypeToken

class ImagePreTypeD : TypeToken<Any>()
