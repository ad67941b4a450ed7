/*
 * Type token whose captured type is Any?, read by Gson as Object.
 */
package com.velmebex.express.parcel

import com.google.gson.reflect.TypeToken

class ObjectType : TypeToken<Any?>()
