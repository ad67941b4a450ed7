/*
 * Captures ResponseData<*> as the fallback Gson type for DisAgreeAgreement error parsing.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DisAgreeAgreementResponseToken2 : TypeToken<ResponseData<*>>()
