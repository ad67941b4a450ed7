package com.velmebex.express

import com.velmebex.common.HomeFragment
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.main.BHomeFragment
import com.velmebex.enterpriseuser.record.KAParcelHomeFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.home.ExpressDeliveryHomeFragment
import com.velmebex.express.main.ui.home.ExpressHomeFragment
import com.velmebex.express.main.ui.home.ExpressMineHomeFragment
import com.velmebex.express.main.ui.home.ExpressParcelHomeFragment
import com.velmebex.express.record.ParcelHomeFragment

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Installed in FragmentComponent, so these bindings exist only for Hilt-enabled fragments. Each
 * Express*HomeFragment type is paired with a C-side (c端) and a KA-side (ka端) implementation.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class HomeModule {
    /**
     * C-side home screen.
     */
    @Binds
    abstract fun bindHomeFragment(homeFragment: HomeFragment): ExpressHomeFragment //c端

    @Binds
    abstract fun bindMineHomeFragment(mineHomeFragment: MineHomeFragment): ExpressMineHomeFragment //c端

    @Binds
    abstract fun bindDeliveryHomeFragment(deliveryIndexFragment: CDeliveryIndexFragment): ExpressDeliveryHomeFragment //c端

    @Binds
    abstract fun bindParcelHomeFragment(parcelHomeFragment: ParcelHomeFragment): ExpressParcelHomeFragment //c端

    /**
     * KA-side counterpart of the C-side home binding above; both bind ExpressHomeFragment.
     */
    @Binds
    abstract fun bindKAHomeFragment(homeFragment: BHomeFragment): ExpressHomeFragment //ka端

    @Binds
    abstract fun bindKAMineHomeFragment(kaHomeFragment: KAMineHomeFragment): ExpressMineHomeFragment //ka端

    @Binds
    abstract fun bindKADeliveryHomeFragment(deliveryIndexFragment: BDeliveryIndexFragment): ExpressDeliveryHomeFragment //ka

    @Binds
    abstract fun bindKAParcelHomeFragment(parcelHomeFragment: KAParcelHomeFragment): ExpressParcelHomeFragment //ka端
}
