/*
 * Subclassing TypeToken fixes Any as the type Gson reads at runtime.
 */
package com.velmebex.common.location

import com.google.gson.reflect.TypeToken

class CoordinateAnyType : TypeToken<Any>()
