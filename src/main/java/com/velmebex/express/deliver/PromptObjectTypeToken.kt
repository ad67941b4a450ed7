/*
 * Named Gson type token whose captured type is nullable Any.
 */
package com.velmebex.express.deliver

import com.google.gson.reflect.TypeToken

class PromptObjectTypeToken : TypeToken<Any?>() {
}
