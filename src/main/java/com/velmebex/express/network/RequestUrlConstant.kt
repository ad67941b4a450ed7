package com.velmebex.express.network

/**
 * The first four values are host names used as request tags. The last three are relative paths.
 */
object RequestUrlConstant {
    /**FLP request tag url*/
    const val FLP_TAG_URL = "wallet-api.vendor-a.example"
    /**FLP request tag url*/
    const val FLP_PH_TAG_URL  = "wallet-api.vendor-b.example"
    /**FCP request tag url*/
    const val FCP_TAG_URL = "fcpapp-api.vendor-a.example"
    /**FCP get file tag url*/
    const val FCP_FILE_TAG_URL = "ffs-api.vendor-a.example"
    /**INTEGRAL request tag url*/
    const val INTEGRAL_TAG_URL = "gw/merit/customer"
    /**FLASH_DESK request url*/
    const val FLASH_DESK_URL = "openapi/chat/getRedirect"
    /**gateway request url*/
    const val GET_WAY_URL = "oms/customer"
}
