package com.velmebex.express

import com.velmebex.common.HomeFragment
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
 * Express*HomeFragment type is bound once, to its C-side (c端) implementation; the KA main screen
 * gets its KA-side fragments from the component's BMainActivity injection.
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
}
