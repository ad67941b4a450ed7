/*
 * Subclassing Gson's TypeToken with Any captures the plain Object type for Gson to use.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class SetPasswordTypeToken3 : TypeToken<Any>()
