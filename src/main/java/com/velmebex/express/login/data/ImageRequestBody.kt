/*
 * Value holding only a mobile string, with ClientInfo's members inherited.
 */
package com.velmebex.express.login.data

import handler.ClientInfo

data class ImageRequestBody(val mobile: String) : ClientInfo()
