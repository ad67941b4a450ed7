/*
 * Turns a click on an agreement screen row into an AgreementFragment action, chosen by an integer
 * code fixed at construction.
 */
package com.velmebex.express.settings

import android.view.View

class AgreementClickListener(val owner: AgreementFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 pops the screen and codes 1 to 9 each call one companion helper. Every code
        // outside 0 to 9, including 10, falls to showReceiveCodAgreement.
        when (action) {
            0 -> owner.pop()
            1 -> AgreementFragment.showPlantAgreement(owner)
            2 -> AgreementFragment.showInsurancePlusAgreement(owner)
            3 -> AgreementFragment.showServiceAgreement(owner)
            4 -> AgreementFragment.showFreightAgreement(owner)
            5 -> AgreementFragment.showInsuranceAgreement(owner)
            6 -> AgreementFragment.showSpeedAgreement(owner)
            7 -> AgreementFragment.showPrivacyAgreement(owner)
            8 -> AgreementFragment.showFruitAgreement(owner)
            9 -> AgreementFragment.showCodAgreement(owner)
            else -> AgreementFragment.showReceiveCodAgreement(owner)
        }
    }
}
