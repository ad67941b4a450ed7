package com.velmebex.creditpay.repayment.instalment

import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RepaymentPlanGateTest {

    @Test
    fun onlyThePlanConfirmedForTheLatestRequestCanBeSaved() {
        val gate = RepaymentPlanGate()
        val threeMonths = RepaymentPlanBody("B1", 3, 300000L)
        val sixMonths = RepaymentPlanBody("B1", 6, 300000L)

        // nothing requested yet: no plan can be saved
        assertFalse(gate.canSubmit(threeMonths))
        assertFalse(gate.canSubmit(null))

        gate.request(threeMonths)
        assertFalse(gate.canSubmit(threeMonths))
        assertTrue(gate.confirm(RepaymentPlanBody("B1", 3, 300000L)))
        assertTrue(gate.canSubmit(threeMonths))

        // a new instalment count withdraws the earlier confirmation; its late result is rejected
        gate.request(sixMonths)
        assertFalse(gate.canSubmit(threeMonths))
        assertFalse(gate.confirm(threeMonths))
        assertFalse(gate.canSubmit(sixMonths))

        // another repayment amount is another plan
        assertTrue(gate.confirm(sixMonths))
        assertFalse(gate.canSubmit(RepaymentPlanBody("B1", 6, 250000L)))
        assertTrue(gate.canSubmit(sixMonths))

        gate.invalidate()
        assertFalse(gate.canSubmit(sixMonths))
        assertFalse(gate.confirm(sixMonths))
    }
}
