package com.velmebex.express.callcenter.data

import com.velmebex.core.net.ResponseData

/**
 * The reply of the chat service (getRedirect): the common code, message and data body, read with
 * success code 0 by aiSingleResult.
 */
class CallCenterResponseData<out T>(data: T) : ResponseData<T>(data)
