package com.velmebex.enterpriseuser

import com.beldalio.express.launcher.AppOnBackend
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.ui.BMainActivity

/** Starts the app from the launcher and returns the business tabs' Mine page. */
fun AppOnBackend.mineTab(): KAMineHomeFragment = (mainTabs() as BMainActivity).mineFragment as KAMineHomeFragment

/** Starts the app from the launcher and returns the business tabs' delivery index. */
fun AppOnBackend.deliveryTab(): BDeliveryIndexFragment = (mainTabs() as BMainActivity).deliverFragment as BDeliveryIndexFragment
