/*
 * Gives Gson a reusable Type for a plain Any value.
 */
package com.velmebex.core.image

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenO : TypeToken<Any>()
