/*
 * Checks that UserCacheImpl, built over a KA file service and a common file service, keeps at most
 * one account type logged in. Saving a KA user drops the common user both in memory and in the
 * "user_file" preferences, and cleanUser clears the KA user too, including in "business_file".
 */
package com.velmebex.express.user.impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCacheImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Both services write through SharedPreferences of the app context that the assertions read
     * directly.
     */
    private val cache = UserCacheImpl(KAUserDataServiceFileImpl(context), UserDataServiceFileImpl(context))

    @Test
    fun onlyOneAccountTypeIsLoggedInAndLogoutClearsBoth() {
        cache.saveUser(UserData("t1", "s-common", null, null))
        assertEquals("s-common", cache.commonUser()?.sessionid)
        assertTrue(cache.hasLoginUser())

        // a KA login replaces the common user, on file too
        cache.saveKaUser(KAUserData("t2", "s-ka", null, null))
        assertNull(cache.commonUser())
        assertEquals("s-ka", cache.kaUser()?.sessionid)
        // The common user's "user" key must be gone from disk, not only from the cache.
        assertNull(context.getSharedPreferences("user_file", Context.MODE_PRIVATE).getString("user", null))

        cache.cleanUser()
        assertNull(cache.kaUser())
        assertFalse(cache.hasLoginUser())
        // After logout the KA entry "business" is also removed from its file.
        assertNull(context.getSharedPreferences("business_file", Context.MODE_PRIVATE).getString("business", null))
    }
}
