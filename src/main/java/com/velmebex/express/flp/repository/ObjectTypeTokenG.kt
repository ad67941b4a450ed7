/*
 * Subclasses TypeToken so Gson reads Any as the target type.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenG : TypeToken<Any>()
