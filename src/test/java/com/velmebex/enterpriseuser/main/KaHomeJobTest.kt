package com.velmebex.enterpriseuser.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonParser
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.express.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The KA user's home tab on the backend replacement: the COD entry, the ID code page and the records link. */
@RunWith(RobolectricTestRunner::class)
class KaHomeJobTest {
    private val backend = AppOnBackend(SeedLogin.KA, seed = { server ->
        // the seed's KA account has no COD yet
        server.store.users.first { it.get("id").asString == "CA3001" }.add("profile", JsonParser.parseString("""{"cod_enabled":false}"""))
    })

    @After
    fun tearDown() = backend.close()

    @Test
    fun theHomeOffersCodShowsTheAccountsIdCodeAndOpensThePickupTasks() {
        val main = backend.mainTabs()
        val home = main.homeFragment as BHomeFragment
        assertEquals(View.VISIBLE, home.binding.clTabNav.visibility)

        home.binding.idCodeView.performClick()
        val page = startNext(main) as FragmentActivity
        val idCode = allFragments(page).filterIsInstance<BIDBarcodeFragment>().single()
        val code = page.findViewById<TextView>(R.id.barcodeNumber)
        waitUntil { code.text.isNotEmpty() }
        // a business account's code: type 2, the account's OTP id in eleven digits, the six-digit TOTP of its secret
        val otpId = idCode.userCacheService.kaUser()!!.profile!!.otp_id
        assertTrue(code.text.toString(), Regex("2%011d\\d{6}".format(otpId)).matches(code.text.toString().replace(" ", "")))

        home.binding.packageApplyProgress.performClick()
        val records = startNext(main) as FragmentActivity
        assertTrue(allFragments(records).any { it is RecordListIndexFragment })
    }
}
