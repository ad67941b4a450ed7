package com.velmebex.express.order

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.startNext
import com.velmebex.express.databinding.FragmentDeliveryIndexBinding
import com.velmebex.express.main.DeliveryIndexFragment
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/**
 * The app on the backend replacement with a seed user logged in (a KA user when [ka]): the launcher, the splash,
 * the tabs; [open] taps an entry of the deliver page (Bluetooth allowed) and starts the screen it asks for.
 */
class DeliverTab(private val ka: Boolean) {
    private val app = RuntimeEnvironment.getApplication()
    private val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
    val server = BackendServer.start(0)

    fun open(entry: (FragmentDeliveryIndexBinding) -> View): FragmentActivity {
        pointDevelopHostsAt(server.baseUrl)
        if (ka) {
            users.saveKaUser(logInOnBackend(server.baseUrl, "ka", """{"login":"CA3001","password":"demo1234"}""", KAUserData::class.java))
        } else {
            users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
        }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val main = startNext(launchFromLauncher()) as BaseMainActivity
        entry((main.deliverFragment as DeliveryIndexFragment).binding).performClick()
        return startNext(main) as FragmentActivity
    }

    fun close() {
        users.cleanUser()
        server.stop()
    }
}
