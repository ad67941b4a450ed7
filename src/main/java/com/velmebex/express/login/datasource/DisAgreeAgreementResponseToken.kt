/*
 * Captures ResponseData<*> as the Gson type for DisAgreeAgreement callbacks' error bodies.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DisAgreeAgreementResponseToken : TypeToken<ResponseData<*>>()
