package com.beldalio.express.launcher

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.Locale

/**
 * The start command (README, "Starting the app"): the backend replacement on this machine (port from
 * -Dbackend.port, else a free one), the Develop hosts pointed at it, then the launcher activity as Android starts
 * it; the screen a logged-out user reaches is saved as target/start/login-choice.png and its text printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTheAppTest {

    @Test
    fun theAppStartsOnTheBackendAndALoggedOutUserReachesTheLoginChoice() {
        AppOnBackend(SeedLogin.NONE, Integer.getInteger("backend.port", 0)).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // the splash shows for three seconds before anything else starts
            assertTrue(welcome.supportFragmentManager.fragments.single() is WelcomeFragment)
            assertNull(shadowOf(welcome).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertTrue(welcome.isFinishing)
            val login = startNext(welcome)
            assertTrue(login is LoginActivity)
            assertTrue(login.intent.getStringExtra("fragment_class_name") == AppIndexFragment::class.java.canonicalName)
            val screen = login.window.decorView
            val png = saveScreen(login, "login-choice")
            val texts = visibleTexts(screen)
            println("Login choice (${png.path}, backend ${backend.server.baseUrl}):\n" + texts.joinToString("\n") { "  $it" })
            assertTrue(texts.containsAll(listOf(app.getString(R.string.login_button), app.getString(R.string.register_button))))
        }
    }

    @Test
    fun tappingALanguageOnTheLoginChoiceShowsTheLoginChoiceInThatLanguage() {
        val languageBefore = Locale.getDefault()
        AppOnBackend(SeedLogin.NONE).use {
            try {
                var login = startNext(launchFromLauncher())
                // each tap keeps the locale and starts the login choice anew in it (target/start/login-choice-LANG.png)
                for ((language, loginWord) in listOf(R.id.thaiLanguage to "เข้าสู่ระบบ", R.id.chineseLanguage to "登录",
                        R.id.laLanguage to "ເຂົ້າສູ່ລະບົບ", R.id.engLanguage to "Log in")) {
                    login.findViewById<View>(language).performClick()
                    assertTrue(login.isFinishing)
                    login = startNext(login)
                    saveScreen(login, "login-choice-" + login.resources.configuration.locales[0])
                    assertEquals(loginWord, login.findViewById<TextView>(R.id.loginBtn).text.toString())
                }
            } finally {
                Locale.setDefault(languageBefore)
            }
        }
    }
}
