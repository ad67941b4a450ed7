/*
 * Subclassing TypeToken lets Gson read ResponseData<*> from the generic superclass at runtime.
 */
package com.velmebex.express.address

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadContentResultTypeToken2: TypeToken<ResponseData<*>>() {
}
