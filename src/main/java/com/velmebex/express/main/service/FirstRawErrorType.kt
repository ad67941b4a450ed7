package com.velmebex.express.main.service

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

// Carries an unresolved type variable, so Gson may reject it
internal class FirstRawErrorType<T> : TypeToken<ResponseData<T>>()
