/*
 * Tests BiologyUtils.migrateLegacyVerifyFlags on MMKV's default store. Legacy login and payment
 * flags set to 1 are copied to the user's own keys, and both legacy keys are then removed. A user
 * who already has a key of their own leaves the legacy flags untouched.
 */
package com.velmebex.common.biology

import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.velmebex.core.netx.HandlersApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class BiologyUtilsTest {

    private lateinit var store: MMKV

    @Before
    fun store() {
        // MMKV has to be initialized before defaultMMKV is called.
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        store = MMKV.defaultMMKV()
    }

    @Test
    fun legacyGlobalFlagsMoveToTheUserOnlyWhenOnAndAreDroppedEitherWay() {
        store.encode("LOGIN_BIOLOGY_VERIFY", 1)
        store.encode("PAYMENT_BIOLOGY_VERIFY", 0)

        BiologyUtils.migrateLegacyVerifyFlags("u1")

        assertEquals(1, store.decodeInt("biology_login_u1"))
        // A legacy flag of 0 creates no user key.
        assertFalse(store.containsKey("biology_pay_u1"))
        assertFalse(store.containsKey("LOGIN_BIOLOGY_VERIFY"))
        assertFalse(store.containsKey("PAYMENT_BIOLOGY_VERIFY"))
    }

    @Test
    fun aUserWithItsOwnFlagKeepsTheLegacyOnesUntouched() {
        store.encode("biology_pay_u2", 0)
        store.encode("LOGIN_BIOLOGY_VERIFY", 1)

        BiologyUtils.migrateLegacyVerifyFlags("u2")

        // Any existing user key, here the payment one, is enough to block copying the login flag
        // as well.
        assertFalse(store.containsKey("biology_login_u2"))
        assertEquals(1, store.decodeInt("LOGIN_BIOLOGY_VERIFY"))
    }
}
