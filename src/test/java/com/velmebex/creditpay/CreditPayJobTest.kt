package com.velmebex.creditpay

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.credit.util.formatCents
import app.credit.util.parseCents
import app.credit.util.toYuanString
import app.locale.LocaleHelper
import config.ConfigManager
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.google.android.material.tabs.TabLayout
import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.authentication.FirstStepFragment
import com.velmebex.creditpay.bill.CreditBillFragment
import com.velmebex.creditpay.bill.CreditPayBillFragment
import com.velmebex.creditpay.bill.MonthBillFragment
import com.velmebex.creditpay.bill.OverdueBillFragment
import com.velmebex.creditpay.dialog.OverdueDialog
import com.velmebex.creditpay.dialog.PrivacyDialog
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment
import com.velmebex.creditpay.repayment.RepaymentCodeFragment
import com.velmebex.creditpay.repayment.RepaymentViewModel
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment
import com.velmebex.creditpay.login.CreditUserDataService
import com.beldalio.express.launcher.WelcomeActivity
import org.robolectric.Robolectric
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.velmebex.common.PermissionConstants
import com.velmebex.express.address_lib.AddressTableItem
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.creditpay.home.CreditPayHomeFragment
import com.velmebex.express.R
import com.velmebex.express.login.logInWithAnSmsCode
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import stubserver.s
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The credit-pay jobs from the app's start: the C user logs in (and so into credit pay), the mine tab opens the credit home. */
@RunWith(RobolectricTestRunner::class)
class CreditPayJobTest {
    private val backend = AppOnBackend(SeedLogin.NONE)
    private val server = backend.server

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPersonalUserWithACreditLineLogsInAndTheMineTabOpensTheCreditHome() {
        val home = openCreditHome(server)
        // the seed's trade of 70 days ago stands in a bill past its repayment day (the 15th of the month after): overdue
        val today = LocalDate.now(ZoneId.of("Asia/Bangkok"))
        val overdueDays = ChronoUnit.DAYS.between(YearMonth.from(today.minusDays(70)).plusMonths(1).atDay(15), today)
        // the overdue panel can show before the tip is filled: wait for both
        waitUntil { home.requireView().findViewById<View>(R.id.credit_status_4).visibility == View.VISIBLE &&
            home.requireView().findViewById<TextView>(R.id.credit_tips).text.isNotEmpty() }
        assertEquals("Your bill is overdue by $overdueDays day(s)", home.requireView().findViewById<TextView>(R.id.credit_tips).text.toString())
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.bill).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the counter scans the QR code the page drew
    fun theOverdueRepaymentIsCappedAtTheTotalAndPayingItAllEndsTheOverdue() {
        val home = openCreditHome(server)
        val repaying = openOverdueRepayment(home)
        val owed = repaying.findViewById<EditText>(R.id.money_repayment).text.toString().parseCents()!!
        repaying.findViewById<EditText>(R.id.money_repayment).setText((owed + 1).toYuanString())
        repaying.findViewById<View>(R.id.confirm_repayment).performClick()
        assertEquals("At most ${owed.formatCents()} can be repaid", ShadowToast.getTextOfLatestToast())
        Thread.sleep(600) // the button drops a second tap within 600 ms

        repayAtTheCounter(server, repaying, owed.toYuanString())
        // pulling the home down asks for it again: the overdue panel gives way to the active one
        (home.requireView().findViewById<View>(R.id.rl_refresh_credit_status) as BGARefreshLayout).beginRefreshing()
        waitUntil { home.requireView().findViewById<View>(R.id.credit_status_3).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.credit_tips).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the counter scans the QR code the page drew
    fun theOverdueRepaidAtASevenElevenCounterShowsThePayersNameAndTheTwoReferencesTheCounterTakes() {
        val repaying = openOverdueRepayment(openCreditHome(server))
        val owed = repaying.findViewById<EditText>(R.id.money_repayment).text.toString()
        repaying.findViewById<View>(R.id.confirm_repayment).performClick()
        // the pay source sheet: its close mark starts nothing and closes it
        val closed = ShadowDialog.getLatestDialog()
        closed.findViewById<View>(R.id._close_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!closed.isShowing && !repaying.isFinishing)
        assertNull(nextStarted(repaying, CreditPayShellActivity::class.java))
        Thread.sleep(600) // the button drops a second tap within 600 ms
        repaying.findViewById<View>(R.id.confirm_repayment).performClick()
        // the 7-Eleven row (1) closes the sheet and makes the counter's references
        val dialog = ShadowDialog.getLatestDialog()
        val sheet = dialog.findViewById<RecyclerView>(R.id._recycler_type)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(!dialog.isShowing)
        val page = startNext(repaying).hosted<RepaymentCode711Fragment>().requireView()
        waitUntil { page.findViewById<TextView>(R.id.ref_2).text.isNotEmpty() }
        assertEquals(listOf(owed.parseCents()!!.formatCents(), "0812345678", "REF.1 20001"),
            listOf(R.id.amount_tobe_paid, R.id.pay_use_name, R.id.ref_1).map { page.findViewById<TextView>(it).text.toString() })
        // the code drawn on the page is the second reference; the expiry's label stands over its time
        val scanned = scanQrCode(page.findViewById(R.id.qr_code))
        assertEquals("REF.2 $scanned", page.findViewById<TextView>(R.id.ref_2).text.toString())
        assertEquals("Valid until", page.findViewById<TextView>(R.id.time_arrived_711).text.lines().first().trim())
        val counter = URL("${server.baseUrl}/counter/pay/$scanned").openConnection() as HttpURLConnection
        counter.requestMethod = "POST"
        assertEquals(200, counter.responseCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the counter scans the QR code the page drew
    fun aPartRepaidShowsOnTheOverdueBillAndInTheRepaymentRecords() {
        val home = openCreditHome(server)
        repayAtTheCounter(server, openOverdueRepayment(home), "100.00")
        val bills = openBills(home)
        val overdue = bills.childFragmentManager.fragments.filterIsInstance<OverdueBillFragment>().single().requireView()
        val repaid = overdue.findViewById<TextView>(R.id.tv_repaid_bill_amount_overdue)
        assertEquals("100.00", repaid.text.toString())

        repaid.performClick()
        val records = startNext(bills.requireActivity()).hosted<InstalmentRecordFragment>().requireView().findViewById<RecyclerView>(R.id.rv_record)
        waitUntil { records.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id._payed_amount) != null }
        val row = records.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("QR code", "100.00"), listOf(row.findViewById<TextView>(R.id._repay_type).text.toString(), row.findViewById<TextView>(R.id._payed_amount).text.toString()))
        assertEquals(1, records.adapter!!.itemCount)
    }

    @Test
    fun theOverdueBillOpensItsMonthAndAPurchaseInItItsDetail() {
        val bills = openBills(openCreditHome(server))
        val overdue = bills.childFragmentManager.fragments.filterIsInstance<OverdueBillFragment>().single().requireView()
        // the oldest overdue month comes first: the seed's purchase of 70 days ago
        overdue.findViewById<RecyclerView>(R.id.rv_overdue).rowAt(0).findViewById<RecyclerView>(R.id._rv_overdue_items).rowAt(0).performClick()
        val month = startNext(bills.requireActivity())
        val purchases = month.findViewById<RecyclerView>(R.id.rv_consume_details_groups)
        waitUntil { purchases.adapter?.itemCount ?: 0 > 0 }
        val days = (0 until purchases.adapter!!.itemCount).map { purchases.rowAt(it).findViewById<RecyclerView>(R.id.rv_consume_details_list) }
        days.flatMap { day -> (0 until day.adapter!!.itemCount).map { day.rowAt(it) } }
            .single { "Parcel shipping, 3 parcels" in visibleTexts(it) }.performClick()
        val detail = startNext(month)
        waitUntil { "FT90001" in visibleTexts(detail.window.decorView) }
        assertTrue(visibleTexts(detail.window.decorView).containsAll(listOf("1,250.00", "Parcel shipping, 3 parcels", "Credit pay")))
    }

    @Test
    fun theBillHistoryListsTheBilledMonthsAndOpensOne() {
        val bills = openBills(openCreditHome(server))
        bills.binding.creditBillTitleBar.tvRight.performClick()
        val history = startNext(bills.requireActivity())
        val years = history.findViewById<RecyclerView>(R.id.rv_history_bill)
        waitUntil { years.adapter?.itemCount ?: 0 > 0 }
        val months = (0 until years.adapter!!.itemCount).map { years.rowAt(it).findViewById<RecyclerView>(R.id._rv_history_bill_detail) }
            .flatMap { year -> (0 until year.adapter!!.itemCount).map { year.rowAt(it) } }
        // the month of the seed's purchase of 70 days ago: billed 1,250.00 and overdue
        months.single { visibleTexts(it).containsAll(listOf("Overdue", "1,250.00")) }.performClick()
        assertEquals(MonthBillFragment::class.java.canonicalName, shadowOf(history).nextStartedActivity.getStringExtra("fragment_class_name"))
    }

    @Test
    fun aUserWhoChoseLaoReadsTheCreditAgreementsAndTheLateFeeTermsInTheCountrysWords() {
        val languageBefore = Locale.getDefault()
        val main = logInWithAnSmsCode(server, "0812345678") as UserMainActivity
        // Settings → Language keeps Lao as lo_LA; the credit texts have no Lao, so they are the country's (Thai) ones
        ConfigManager.putString("app_locale", "lo_LA")
        try {
            main.tabViews[3].performClick()
            (main.mineFragment as MineHomeFragment).binding.creditPay.performClick()
            val home = startNextCredit(main).hosted<CreditPayHomeFragment>()
            val privacy = ShadowDialog.getShownDialogs().filterIsInstance<PrivacyDialog>().single()
            assertTrue(privacy.findViewById<TextView>(R.id._privacy_content).text.contains("Credit Service Agreement"))
            home.requireView().findViewById<View>(R.id.bill).performClick()
            val bills = startNext(home.requireActivity()).hosted<CreditPayBillFragment>()
            waitUntil { bills.childFragmentManager.fragments.any { it is OverdueBillFragment && it.view != null } }
            val overdue = bills.childFragmentManager.fragments.filterIsInstance<OverdueBillFragment>().single().requireView()
            overdue.findViewById<RecyclerView>(R.id.rv_overdue).rowAt(0)
            overdue.findViewById<View>(R.id.overdue_amount_explain).performClick()
            val terms = ShadowDialog.getShownDialogs().filterIsInstance<OverdueDialog>().single()
            assertTrue(terms.findViewById<TextView>(R.id._contract).text.contains("Late Fee Terms"))
        } finally {
            LocaleHelper.createLocalizedContext(main.application, languageBefore)
        }
    }

    @Test
    @Config(shadows = [ShadowRewindingBitmapFactory::class, ShadowDescriptorExifInterface::class]) // the ID card photos are read as on a phone
    fun aPersonalUserWithoutACreditLineAppliesWithHisIdCardUpToTheFaceCheckThatTheSdkLicenceRefuses() {
        // FileProvider keeps each authority's roots in a static cache, which an earlier test's app (another temp
        // directory) filled in this JVM; a phone's process starts with it empty
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val home = openCreditHome(server, "0867891234")
        // not applied: the panel offers the largest line (shown once the home's info is in)
        waitUntil { home.requireView().findViewById<TextView>(R.id.max_amount).text.isNotEmpty() }
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.credit_status_1).visibility)
        home.requireView().findViewById<View>(R.id.right_active).performClick()
        val applying = startNext(home.requireActivity()) as FragmentActivity
        val first = allFragments(applying).filterIsInstance<FirstStepFragment>().single()
        shadowOf(applying.application).grantPermissions(Manifest.permission.CAMERA)
        // each side of the card: the camera of the photo's sheet takes it, it goes up to the image host and is read
        fun takePhoto() {
            shadowOf(applying.application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_take_photo).performClick()
            val photo = File.createTempFile("card", ".jpg").apply { outputStream().use { Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            shadowOf(applying).receiveResult(shadowOf(applying).nextStartedActivityForResult.intent, 18, Intent().putExtra("image_path", photo.path))
        }
        for (side in listOf(first.binding.photoFront, first.binding.photoAfter)) {
            side.performClick()
            if (side == first.binding.photoAfter) {
                // a back photo the backend can't read (no card on record) brings the prompt; "Upload again" opens the back's sheet
                val user = server.store.users.first { it.s("mobile") == "0867891234" }
                val card = user.remove("id_card")
                takePhoto()
                waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message.toString() == "The photo could not be read, please take it again" } == true }
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).run { assertEquals("Upload again", text.toString()); performClick() }
                waitUntil { shadowOf(applying.application).latestPopupWindow.isShowing }
                user.add("id_card", card)
            }
            takePhoto()
            waitUntil { first.binding.includeMsg.idLaserId.text?.isNotEmpty() == true || side == first.binding.photoFront && first.idCardOcr != null }
        }
        val form = first.binding.includeMsg
        assertEquals(listOf("3100600445512", "Naree", "Sukjai", "JT4071234567"), listOf(form.idNumber, form.thaiNameFirst, form.thaiName, form.idLaserId).map { it.text.toString() })
        form.sex.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ds_confirm).performClick()
        form.regionAddress.performClick()
        waitUntil { shadowOf(applying).peekNextStartedActivityForResult() != null }
        shadowOf(applying).receiveResult(shadowOf(applying).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("address_item_key",
            AddressTableItem("Thailand", "TH", "Bangkok", "TH01", "Phra Nakhon", "TH0101", "Wang Burapha Phirom", "TH010102", "10200")))
        form.detailAddress.setText("5 Charoen Krung Rd")
        first.binding.nextButton.performClick()
        // the details are saved: the face check opens, and the SDK's licence refuses to start it
        val face = startNextCredit(applying)
        shadowOf(face.application).grantPermissions(*PermissionConstants.cameraPermissions)
        face.findViewById<View>(R.id.begin_recognition).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "ILLEGAL_LICENCE" }
    }

    @Test
    fun aShopsCreditCodeScannedWithABillOverdueEndsOnTheFullScreenResultThatLeadsToRepayment() {
        val main = logInWithAnSmsCode(server, "0812345678")
        waitUntil { CreditUserDataService(main).loadUser() != null }
        // the shop's code opens as a link while the app runs: the launcher hands it on and closes
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("velmebex://app/page?path=scanfcp&tradeNo=SC70001"))
        Robolectric.buildActivity(WelcomeActivity::class.java, link).apply { shadowOf(get()).setIsTaskRoot(false) }.setup()
        val paying = startNextCredit(main)
        val select = paying.hosted<SelectInstalmentFragment>().requireView()
        waitUntil { select.findViewById<TextView>(R.id.installment_amount).text.isNotEmpty() }
        assertEquals("1,500.00", select.findViewById<TextView>(R.id.installment_amount).text.toString())

        select.findViewById<View>(R.id.pay).performClick()
        val result = startNextCredit(paying, FullscreenActivity::class.java)
        assertEquals("Please repay your overdue bill first", result.findViewById<TextView>(R.id.scan_status_txt).text.toString())
        result.findViewById<View>(R.id.go_repayment).performClick()
        assertEquals(CreditPayHomeFragment::class.java.canonicalName, shadowOf(result).nextStartedActivity.getStringExtra("fragment_class_name"))
    }

    @Test
    fun aShopsCreditCodePaidInThreeMonthlyInstalmentsTakesThePlanFromTheCreditLineAndItsLaterPeriodsCanBePaidOffEarly() {
        val main = logInWithAnSmsCode(server, "0878901234")
        waitUntil { CreditUserDataService(main).loadUser() != null }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("velmebex://app/page?path=scanfcp&tradeNo=SC70003"))
        Robolectric.buildActivity(WelcomeActivity::class.java, link).apply { shadowOf(get()).setIsTaskRoot(false) }.setup()
        val paying = startNextCredit(main)
        val select = paying.hosted<SelectInstalmentFragment>().requireView()
        // the first period falls due on the 15th of next month
        val firstDay = YearMonth.now(ZoneId.of("Asia/Bangkok")).plusMonths(1).atDay(15)
        waitUntil { select.findViewById<TextView>(R.id.first_repayment_date).text.isNotEmpty() }
        assertEquals("First repayment date %02d/%02d/%d".format(firstDay.dayOfMonth, firstDay.monthValue, firstDay.year),
            select.findViewById<TextView>(R.id.first_repayment_date).text.toString())
        // the plans: in full, 2, 3 and 6 months; over 3 months each period is 1,000.00 and a fee of 1% a month (30.00)
        val plans = select.findViewById<RecyclerView>(R.id.recycler_instalment_type)
        val threeMonths = plans.rowAt(2)
        assertTrue(visibleTexts(threeMonths).containsAll(listOf("3 months", "Day 15 of each month\t฿1,030.00", "Including service charge \t฿30.00")))
        // each plan's service charge is its period's fee: none paying in full, 1% of 3,000.00 a month over 2 months too
        assertTrue("Including service charge \t฿0.00" in visibleTexts(plans.rowAt(0)))
        assertTrue("Including service charge \t฿30.00" in visibleTexts(plans.rowAt(1)))
        threeMonths.performClick()
        select.findViewById<View>(R.id.pay).performClick()

        val paid = startNextCredit(paying, FullscreenActivity::class.java)
        assertEquals("฿ 3000.00", paid.findViewById<TextView>(R.id.pay_amount).text.toString())
        paid.findViewById<View>(R.id.return_home).performClick()
        val home = startNextCredit(paid).hosted<CreditPayHomeFragment>()
        // of the 10,000.00 line: this month's period (1,000.00 and its fee of 30.00) and the two later ones (2,000.00) are taken
        waitUntil { home.requireView().findViewById<TextView>(R.id.surplus_amount).text.isNotEmpty() }
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.credit_status_3).visibility)
        assertEquals("6,970.00", home.requireView().findViewById<TextView>(R.id.surplus_amount).text.toString())

        // this month's bill holds the first period: it opens the plan, whose later periods can be paid off early
        home.requireView().findViewById<View>(R.id.bill).performClick()
        val bills = startNext(home.requireActivity()).hosted<CreditPayBillFragment>()
        waitUntil { bills.childFragmentManager.fragments.any { it is CreditBillFragment && it.view != null } }
        val month = bills.childFragmentManager.fragments.filterIsInstance<CreditBillFragment>().single().requireView()
        month.findViewById<RecyclerView>(R.id.rv_consume_details_groups).rowAt(0).findViewById<RecyclerView>(R.id.rv_consume_details_list).rowAt(0).performClick()
        val plan = startNext(bills.requireActivity())
        waitUntil { "Monthly shipping batch" in visibleTexts(plan.window.decorView) }
        plan.findViewById<View>(R.id.pay_off).performClick()
        val payOff = startNextCredit(plan)
        waitUntil { payOff.findViewById<TextView>(R.id.should_repay_amount).text.isNotEmpty() }
        // the two later periods (2,000.00), the next period's fee (30.00) and 1% of that principal for settling early (20.00)
        assertEquals("2,050.00", payOff.findViewById<TextView>(R.id.should_repay_amount).text.toString())
    }
}

/** The C user with a credit line logs in (and so into credit pay) and opens the credit home from the mine tab. */
fun openCreditHome(server: BackendServer.Handle, mobile: String = "0812345678"): CreditPayHomeFragment {
    val main = logInWithAnSmsCode(server, mobile) as UserMainActivity
    main.tabViews[3].performClick()
    (main.mineFragment as MineHomeFragment).binding.creditPay.performClick()
    return startNextCredit(main).hosted()
}

/** Starts the credit shell ([type]) that [from] asked for, past the permission requests it made first. */
fun startNextCredit(from: Activity, type: Class<out Activity> = CreditPayShellActivity::class.java): Activity {
    waitUntil {
        while (shadowOf(from).peekNextStartedActivity()?.let { it.component?.className != type.name } == true) shadowOf(from).nextStartedActivity
        shadowOf(from).peekNextStartedActivity() != null
    }
    return startNext(from)
}

/** The bills page that the credit home's bill button opens, once its overdue tab is up. */
fun openBills(home: CreditPayHomeFragment): CreditPayBillFragment {
    home.requireView().findViewById<View>(R.id.bill).performClick()
    val bills = startNext(home.requireActivity()).hosted<CreditPayBillFragment>()
    waitUntil { bills.childFragmentManager.fragments.any { it is OverdueBillFragment && it.view != null } }
    assertEquals("Overdue bills", bills.requireView().findViewById<TabLayout>(R.id.credit_bill_tb).getTabAt(0)!!.text)
    return bills
}

/** Row [position] of this list, once laid out. */
fun RecyclerView.rowAt(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The fragment of type [T] that this shell activity hosts. */
inline fun <reified T : Fragment> Activity.hosted(): T = (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

/** The repayment page that the overdue home's repay button opens, once it shows the overdue total. */
fun openOverdueRepayment(home: CreditPayHomeFragment): Activity {
    waitUntil { home.requireView().findViewById<View>(R.id.credit_status_4).visibility == View.VISIBLE }
    home.requireView().findViewById<View>(R.id.right_repayment).performClick()
    val repaying = startNext(home.requireActivity())
    waitUntil { repaying.findViewById<EditText>(R.id.money_repayment).text.isNotEmpty() }
    return repaying
}

/** Repays [amount] (baht) on the [repaying] page with a bank QR code, which the counter then pays in. */
fun repayAtTheCounter(server: BackendServer.Handle, repaying: Activity, amount: String) {
    repaying.findViewById<EditText>(R.id.money_repayment).setText(amount)
    repaying.findViewById<View>(R.id.confirm_repayment).performClick()
    // the pay source sheet: the bank row (0) makes a QR code
    val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id._recycler_type)
    shadowOf(Looper.getMainLooper()).idle()
    sheet.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    val page = startNext(repaying).hosted<RepaymentCodeFragment>()
    waitUntil { page.requireView().findViewById<TextView>(R.id.amount_tobe_paid).text.isNotEmpty() }
    assertEquals(amount.parseCents()!!.formatCents(), page.requireView().findViewById<TextView>(R.id.amount_tobe_paid).text.toString())
    val code = (ViewModelProvider(page)[RepaymentViewModel::class.java].earlyRepaymentResult.value!!.content as SingleResult.Success).data
    // the expiry: its label, then the time on the next line
    assertEquals(listOf("Valid until", code.expireTime), page.requireView().findViewById<TextView>(R.id.time_arrived).text.lines().map { it.trim() })
    // the counter scans the code the page drew
    val scanned = scanQrCode(page.requireView().findViewById(R.id.qr_code))
    assertEquals(code.qrCode, scanned)
    val counter = URL("${server.baseUrl}/counter/pay/$scanned").openConnection() as HttpURLConnection
    counter.requestMethod = "POST"
    assertEquals(200, counter.responseCode)
}

/** The text of the QR code that [view] shows, read as a counter's scanner would (the test needs NATIVE graphics). The page shows
 * the code alone, so it is read as a pure barcode: without that hint, zxing misses about 1 in 1,500 random codes. */
fun scanQrCode(view: ImageView): String {
    val bitmap = (view.drawable as BitmapDrawable).bitmap
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
        mapOf(DecodeHintType.PURE_BARCODE to true)).text
}
