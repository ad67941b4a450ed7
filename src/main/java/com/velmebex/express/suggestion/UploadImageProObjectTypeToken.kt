/*
 * Gson type token for an untyped Any value.
 */
package com.velmebex.express.suggestion

class UploadImageProObjectTypeToken : com.google.gson.reflect.TypeToken<kotlin.Any>()
