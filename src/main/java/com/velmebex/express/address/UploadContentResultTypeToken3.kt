/*
 * Gives Gson a TypeToken for Any, so JSON parses into plain maps, lists and primitives.
 */
package com.velmebex.express.address

import com.google.gson.reflect.TypeToken

class UploadContentResultTypeToken3: TypeToken<Any>() {
}
