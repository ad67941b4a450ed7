/*
 * Gives Gson a type token that captures the Any type.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenE : TypeToken<Any>()
