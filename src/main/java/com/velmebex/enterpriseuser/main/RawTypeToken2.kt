/*
 * Gson type token for Any; ContinuationCallback2 tries it before ResponseDataTypeToken2.
 */
package com.velmebex.enterpriseuser.main

import com.google.gson.reflect.TypeToken

class RawTypeToken2 : TypeToken<Any>()
