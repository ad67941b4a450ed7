/*
 * Captures plain Any as a Gson Type via this empty subclass.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class ReLoginSingleResultAnyTypeToken : TypeToken<Any>()
