/*
 * Allows submission only for the plan body that was requested last and then confirmed. Bodies are
 * compared with equals. request clears any earlier confirmation, and invalidate clears both
 * states.
 */
package com.velmebex.creditpay.repayment.instalment

import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody

class RepaymentPlanGate {

    private var requested: RepaymentPlanBody? = null
    private var confirmed: RepaymentPlanBody? = null

    fun isCurrent(body: RepaymentPlanBody): Boolean {
        return body == requested
    }

    fun request(body: RepaymentPlanBody) {
        requested = body
        confirmed = null
    }

    fun confirm(body: RepaymentPlanBody): Boolean {
        // An answer for an older or unrequested body is rejected, and the confirmation is left
        // unchanged.
        if (!isCurrent(body)) {
            return false
        }
        confirmed = body
        return true
    }

    fun canSubmit(current: RepaymentPlanBody?): Boolean {
        return current != null && current == confirmed
    }

    fun invalidate() {
        requested = null
        confirmed = null
    }
}
