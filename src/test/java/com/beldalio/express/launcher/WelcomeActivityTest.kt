package com.beldalio.express.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.core.app.AppConfigInterface
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.DefaultAppConfigImpl
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.main.api.impl.MainApiImpl
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import com.velmebex.express.parcel.query.ui.PnoArgumentFragment
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.main.BHomeFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.common.HomeFragment
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app as it starts: the manifest's VelmeBexApplication, whose Dagger component injects each screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun theSplashShowsForThreeSecondsThenLoggedOutUsersGoToTheLoginIndex() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = activity.supportFragmentManager.fragments.single()
        assertTrue(splash is WelcomeFragment)
        assertTrue(splash.requireView().findViewById<android.view.View>(R.id.welcome_logo_main) != null)
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals(AppIndexFragment::class.java.canonicalName, intent.getStringExtra("fragment_class_name"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCardsearchLinkToARunningAppOpensTheQuickInquiryForItsPnoOnceAndCloses() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("velmebex://cardsearch?pno=TH0123456789"))
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, link)
        shadowOf(controller.get()).setIsTaskRoot(false)
        val activity = controller.create().get()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ParcelQueryActivity::class.java.name, intent.component!!.className)
        assertEquals(PnoArgumentFragment::class.java.canonicalName, intent.getStringExtra("fragment_class_name"))
        assertEquals("TH0123456789", intent.getBundleExtra("params")!!.getString("pno"))
        assertNull(activity.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE).getString("Scheme_key", null))
        assertTrue(activity.isFinishing)
    }

    /** Saves a user, runs the splash, checks it opens [tabs] and builds that activity with the component. */
    private fun <T : BaseMainActivity> startLoggedIn(save: (UserCacheImpl) -> Unit, tabs: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        save(users)
        try {
            val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(tabs.name, intent.component!!.className)
            return Robolectric.buildActivity(tabs, intent).create().get()
        } finally {
            users.cleanUser()
        }
    }

    @Test
    fun aLoggedInPersonalUserGoesFromTheSplashToTheMainTabsWhoseHomeTheComponentInjects() {
        // the C side's tabs, as the component's HomeModule binds them
        val main = startLoggedIn({ it.saveUser(UserData("t1", "s-common", null, null)) }, UserMainActivity::class.java)
        assertTrue(main.homeFragment is HomeFragment)
        assertTrue(main.deliverFragment is CDeliveryIndexFragment)
        assertTrue(main.mineFragment is MineHomeFragment)
    }

    @Test
    fun aLoggedInKaUserGoesFromTheSplashToTheBusinessTabs() {
        // the B-side injector runs last, so its tab screens are the ones left in place
        val main = startLoggedIn({ it.saveKaUser(KAUserData("t2", "s-ka", null, null)) }, BMainActivity::class.java)
        assertTrue(main.homeFragment is BHomeFragment)
        assertTrue(main.deliverFragment is BDeliveryIndexFragment)
        assertTrue(main.mineFragment is KAMineHomeFragment)
    }
}
