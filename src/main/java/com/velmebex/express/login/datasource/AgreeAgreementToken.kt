/*
 * Gson TypeToken capturing ResponseData<out Any> as a runtime Type for deserialization.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AgreeAgreementToken : TypeToken<ResponseData<out Any>>()
