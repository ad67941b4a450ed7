/*
 * Named TypeToken for Any?, giving Gson the type through its declared superclass.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class ObjectTypeToken2 : TypeToken<Any?>()
