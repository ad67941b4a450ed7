/*
 * Captures the Gson type Any as a reusable TypeToken subclass.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class DisAgreeAgreementAnyToken : TypeToken<Any>()
