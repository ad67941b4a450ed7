package com.velmebex.creditpay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.creditpay.repayment.instalment.InstalmentSuccessFragment
import com.velmebex.express.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId

/** A bill is put into instalments only while it is due (the 1st to the 15th of the month after): the backend's day is the 14th. */
@RunWith(RobolectricTestRunner::class)
class MonthlyBillInstalmentJobTest {
    private val zone = ZoneId.of("Asia/Bangkok")
    private val dueDay = YearMonth.now(zone).atDay(14).atTime(12, 0).atZone(zone).toInstant()
    private val backend = AppOnBackend(SeedLogin.NONE, clock = Clock.offset(Clock.systemUTC(), Duration.between(Instant.now(), dueDay)))

    @After
    fun tearDown() = backend.close()

    @Test
    fun lastMonthsBillOpenedFromTheHistoryIsSplitInTwoMonthlyInstalmentsAndEndsOnTheSuccessScreen() {
        val bills = openBills(openCreditHome(backend.server))
        bills.binding.creditBillTitleBar.tvRight.performClick()
        val history = startNext(bills.requireActivity())
        val years = history.findViewById<RecyclerView>(R.id.rv_history_bill)
        waitUntil { years.adapter?.itemCount ?: 0 > 0 }
        // last month holds the seed's purchases of 40 and 35 days ago (480.00 and 2,600.00), due on the 15th
        (0 until years.adapter!!.itemCount).map { years.rowAt(it).findViewById<RecyclerView>(R.id._rv_history_bill_detail) }
            .flatMap { year -> (0 until year.adapter!!.itemCount).map { year.rowAt(it) } }
            .single { "3,080.00" in visibleTexts(it) }.performClick()
        val month = startNext(history)
        waitUntil { month.findViewById<View>(R.id.btn_installment).visibility == View.VISIBLE }
        month.findViewById<View>(R.id.btn_installment).performClick()

        val form = startNextCredit(month)
        waitUntil { form.findViewById<View>(R.id.confirm_instalment).isEnabled }
        // the form opens on 2 months: the whole 3,080.00 and a fee of 1% a month on it (30.80 each)
        assertEquals(listOf("3,080.00", "3,141.60"), listOf(R.id.in_repay_money, R.id.instalment_count).map { form.findViewById<TextView>(it).text.toString() })
        // 1 month instead: the plan is asked again, the whole bill and one month's fee (30.80)
        form.findViewById<View>(R.id.first_phase).performClick()
        waitUntil { form.findViewById<TextView>(R.id.instalment_count).text.toString() == "3,110.80" && form.findViewById<View>(R.id.confirm_instalment).isEnabled }
        // and back to 2 months
        form.findViewById<View>(R.id.second_phase).performClick()
        waitUntil { form.findViewById<TextView>(R.id.instalment_count).text.toString() == "3,141.60" && form.findViewById<View>(R.id.confirm_instalment).isEnabled }
        form.findViewById<View>(R.id.confirm_instalment).performClick()
        val success = startNextCredit(form)
        success.hosted<InstalmentSuccessFragment>()
        // the success page leads to the plan: its two periods of 1,540.00 and a fee of 30.80 each
        success.findViewById<View>(R.id.see_installment_details).performClick()
        val plan = startNextCredit(success)
        waitUntil { "1,570.80" in visibleTexts(plan.window.decorView) }
    }
}
