package com.velmebex.enterpriseuser

import android.provider.Settings
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.startNext
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.robolectric.RuntimeEnvironment
import stubserver.BackendServer

/** The backend replacement on a free port, the Develop hosts pointed at it, and the seed's KA account (CA3001) logged in. */
class KaBackend {
    val server = BackendServer.start(0).also { pointDevelopHostsAt(it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication()
    private val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
    val kaUser = logInOnBackend(server.baseUrl, "ka", """{"login":"CA3001","password":"demo1234"}""", KAUserData::class.java)

    init {
        // a device has an android_id, which the session headers send as the device id
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        users.saveKaUser(kaUser)
    }

    /** Starts the app from the launcher and returns the business tabs' Mine page. */
    fun mineTab(): KAMineHomeFragment = (startNext(launchFromLauncher()) as BMainActivity).mineFragment as KAMineHomeFragment

    /** Starts the app from the launcher and returns the business tabs' delivery index. */
    fun deliveryTab(): BDeliveryIndexFragment = (startNext(launchFromLauncher()) as BMainActivity).deliverFragment as BDeliveryIndexFragment

    fun stop() {
        users.cleanUser()
        server.stop()
    }
}
