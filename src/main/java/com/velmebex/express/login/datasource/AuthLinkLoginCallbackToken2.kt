/*
 * Second ResponseData<out Any> TypeToken, used when building AuthLinkLoginCallbackToken1 throws.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkLoginCallbackToken2 :
	TypeToken<ResponseData<out Any>>() {}
