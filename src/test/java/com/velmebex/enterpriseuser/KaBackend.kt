package com.velmebex.enterpriseuser

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.configuration.ConfigStore
import com.velmebex.express.main.ui.BMainActivity
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The backend replacement on a free port, the Develop hosts pointed at it, and the seed's KA account (CA3001) logged in. */
class KaBackend {
    private val backend = AppOnBackend(SeedLogin.KA)
    val server = backend.server
    val kaUser = backend.users.kaUser()!!

    /** Starts the app from the launcher and returns the business tabs' Mine page. */
    fun mineTab(): KAMineHomeFragment = (backend.mainTabs() as BMainActivity).mineFragment as KAMineHomeFragment

    /** Starts the app from the launcher and returns the business tabs' delivery index. */
    fun deliveryTab(): BDeliveryIndexFragment = (backend.mainTabs() as BMainActivity).deliverFragment as BDeliveryIndexFragment

    /** The config package the app keeps and loads after its last download (its host is fetched over https only): [json]. */
    fun keepConfigPackage(json: String) {
        File(RuntimeEnvironment.getApplication().filesDir, "resource_config_file").writeText(json)
        ConfigStore.loadConfigFile()
    }

    fun stop() {
        // the app's config store is shared by the tests that follow: forget the kept package
        File(RuntimeEnvironment.getApplication().filesDir, "resource_config_file").delete()
        ConfigStore.loadConfigFile()
        backend.close()
    }
}
