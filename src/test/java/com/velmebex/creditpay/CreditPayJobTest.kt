package com.velmebex.creditpay

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.creditpay.home.CreditPayHomeFragment
import com.velmebex.express.R
import com.velmebex.express.login.logInWithAnSmsCode
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The credit-pay job from the app's start: the C user logs in (and so into credit pay), the mine tab opens the credit home. */
@RunWith(RobolectricTestRunner::class)
class CreditPayJobTest {
    private lateinit var server: BackendServer.Handle

    @Before
    fun setUp() {
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server = BackendServer.start(0)
        pointDevelopHostsAt(server.baseUrl)
    }

    @After
    fun tearDown() {
        val app = RuntimeEnvironment.getApplication()
        UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app)).cleanUser()
        server.stop()
    }

    @Test
    fun aPersonalUserWithACreditLineLogsInAndTheMineTabOpensTheCreditHome() {
        val main = logInWithAnSmsCode(server, "0812345678") as UserMainActivity

        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.creditPay.performClick()
        // the tabs' own permission requests come first
        while (shadowOf(main).peekNextStartedActivity()?.component?.className != CreditPayShellActivity::class.java.name) shadowOf(main).nextStartedActivity
        val credit = startNext(main) as FragmentActivity
        val home = credit.supportFragmentManager.fragments.filterIsInstance<CreditPayHomeFragment>().single()
        // the seed's trade of 70 days ago stands in a bill past its repayment day (the 15th of the month after): overdue
        val today = LocalDate.now(ZoneId.of("Asia/Bangkok"))
        val overdueDays = ChronoUnit.DAYS.between(YearMonth.from(today.minusDays(70)).plusMonths(1).atDay(15), today)
        // the overdue panel can show before the tip is filled: wait for both
        waitUntil { home.requireView().findViewById<View>(R.id.credit_status_4).visibility == View.VISIBLE &&
            home.requireView().findViewById<TextView>(R.id.credit_tips).text.isNotEmpty() }
        assertEquals("Your bill is $overdueDays days overdue", home.requireView().findViewById<TextView>(R.id.credit_tips).text.toString())
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.bill).visibility)
    }
}
