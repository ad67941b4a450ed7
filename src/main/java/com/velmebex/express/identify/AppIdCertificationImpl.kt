package com.velmebex.express.identify

import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.data.ApproveBody

class AppIdCertificationImpl : CertificationCallback {
    /**
     * Created on first access; lazy synchronizes this creation by default.
     */
    private val mUserCacheService by lazy {
        UserCacheService()
    }

    private var mBody: ApproveBody? = null
}
