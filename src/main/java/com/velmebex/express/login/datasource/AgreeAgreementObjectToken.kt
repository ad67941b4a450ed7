/*
 * Gson TypeToken whose captured type argument is Any, read back as Object.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class AgreeAgreementObjectToken : TypeToken<Any>()
