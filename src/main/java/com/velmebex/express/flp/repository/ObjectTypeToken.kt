/*
 * TypeToken subclass that fixes Any? in its generic superclass for Gson type lookups.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
