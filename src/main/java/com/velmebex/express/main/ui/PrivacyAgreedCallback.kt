package com.velmebex.express.main.ui

import com.velmebex.express.main.data.AgreementBody

class PrivacyAgreedCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override operator fun invoke(agree: Boolean) {
        // Refusal sends nothing to the server.
        if (agree) {
            activity.switchViewModel.agreeAgreement(AgreementBody(activity.customerInfoKeys))
        }
    }

}
