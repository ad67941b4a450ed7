/*
 * Body LogService.resolveUpload posts: address text and a resolution flag, extending ClientInfo.
 */
package com.velmebex.express.printer.log

import handler.ClientInfo

class LogReqData(val addr_text: String, val resolution: Boolean) : ClientInfo()
