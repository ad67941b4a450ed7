package com.velmebex.enterpriseuser

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.ui.BMainActivity

/** The backend replacement on a free port, the Develop hosts pointed at it, and the seed's KA account (CA3001) logged in. */
class KaBackend {
    private val backend = AppOnBackend(SeedLogin.KA)
    val server = backend.server
    val kaUser = backend.users.kaUser()!!

    /** Starts the app from the launcher and returns the business tabs' Mine page. */
    fun mineTab(): KAMineHomeFragment = (backend.mainTabs() as BMainActivity).mineFragment as KAMineHomeFragment

    /** Starts the app from the launcher and returns the business tabs' delivery index. */
    fun deliveryTab(): BDeliveryIndexFragment = (backend.mainTabs() as BMainActivity).deliverFragment as BDeliveryIndexFragment

    fun stop() = backend.close()
}
