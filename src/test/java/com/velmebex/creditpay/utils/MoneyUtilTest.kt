/*
 * Checks MoneyUtil's conversions between server amounts in cents and baht text, and that the app's
 * string resources resolve under Robolectric.
 */
package com.velmebex.creditpay.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyUtilTest {

    @Test
    fun amountsFromTheServerAreShownInBahtWithTheAppsResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // cents from the server, grouped with two decimals for display; truncated for editing
        assertEquals("1,234.56", MoneyUtil.getMoneyText(123456))
        assertEquals("1234.56", MoneyUtil.getMoneyTextEdit(123456L))
        // mul turns typed baht back into cents as a Double: 123.45 times 100 is 12345.0, compared
        // with zero tolerance.
        assertEquals(12345.0, MoneyUtil.mul("123.45"), 0.0)
        // Confirms that the app's own resources, not only the framework's, are loaded.
        assertEquals("Velmebex Express", context.getString(R.string.app_name))
    }
}
