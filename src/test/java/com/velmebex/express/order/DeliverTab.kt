package com.velmebex.express.order

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.startNext
import com.velmebex.express.databinding.FragmentDeliveryIndexBinding
import com.velmebex.express.main.DeliveryIndexFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app on the backend replacement with a seed user logged in (a KA user when [ka]): the launcher, the splash,
 * the tabs; [open] taps an entry of the deliver page (Bluetooth allowed) and starts the screen it asks for.
 */
class DeliverTab(ka: Boolean) {
    val backend = AppOnBackend(if (ka) SeedLogin.KA else SeedLogin.PERSONAL)

    fun open(entry: (FragmentDeliveryIndexBinding) -> View): FragmentActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val main = backend.mainTabs()
        entry((main.deliverFragment as DeliveryIndexFragment).binding).performClick()
        return startNext(main) as FragmentActivity
    }

    fun close() = backend.close()
}
