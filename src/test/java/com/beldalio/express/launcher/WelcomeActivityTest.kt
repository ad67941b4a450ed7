package com.beldalio.express.launcher

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app whose Hilt components fill the launcher's fields; nobody is logged in. */
class LauncherApplication : ExpressApplication(), GeneratedComponentManager<Any> {
    override fun onCreate() {
        instance = this
        ApplicationHolder.init(this)
    }

    override fun onTerminate() {}

    override fun getAppConfig(): AppConfigInterface = DefaultAppConfigImpl()

    private val component by lazy { LauncherComponent(this) }

    override fun generatedComponent(): Any = component
}

/** One object stands for the retained, activity and fragment components. */
class LauncherComponent(app: LauncherApplication) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponent,
    WelcomeActivity_GeneratedInjector, WelcomeFragment_GeneratedInjector {

    private val userCache = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))

    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = this@LauncherComponent
    }

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build() = this@LauncherComponent
    }

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build() = this@LauncherComponent
    }

    override fun injectWelcomeActivity(welcomeActivity: WelcomeActivity) {
        WelcomeActivity_MembersInjector.injectUserCacheService(welcomeActivity, userCache)
    }

    override fun injectWelcomeFragment(welcomeFragment: WelcomeFragment) {
        WelcomeFragment_MembersInjector.injectUserCacheService(welcomeFragment, userCache)
        WelcomeFragment_MembersInjector.injectMainApi(welcomeFragment, MainApiImpl(userCache))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = LauncherApplication::class)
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
}
