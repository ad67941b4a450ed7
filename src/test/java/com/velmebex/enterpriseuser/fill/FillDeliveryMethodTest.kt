package com.velmebex.enterpriseuser.fill

import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import config.ConfigManager
import androidx.fragment.app.Fragment
import com.velmebex.express.deliver.BaseCusDeliveryMethod
import com.velmebex.express.deliver.CusDeliveryMethod
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.operation.DeliveryMethodDialog
import com.velmebex.express.order.InsuranceTestApplication
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The fill form without its view-model observers, so the delivery-method rules run alone. */
class DeliveryMethodFillFragment : BaseFillFragment() {
    override fun dataObserver() {
    }
}

/** A host whose fragment component injects the fill form as the generated one does. */
class FillHostActivity : SupportActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any =
        object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = FillFragmentComponent()
            }
        }
}

class FillFragmentComponent : FragmentComponent, BaseFillFragment_GeneratedInjector {
    override fun injectBaseFillFragment(baseFillFragment: BaseFillFragment) {
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InsuranceTestApplication::class)
class FillDeliveryMethodTest {

    private val fast = DeliveryMethod(1, "Fast")
    private val standard = DeliveryMethod(2, "Standard")

    private fun methods(note: String, vararg list: DeliveryMethod) =
        BaseCusDeliveryMethod(CusDeliveryMethod(note, list.toList()), false)

    @Test
    fun theReturnedDeliveryMethodsFollowTheRequestFlag() {
        // the settings the application opens before any screen (the insurance row reads its cap there)
        ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FillHostActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = DeliveryMethodFillFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val hint = fragment.binding.tvHintDelivery
        val tab = fragment.binding.includeMethod.deliveryMethod

        // after a receiver change (flag 1) with nothing chosen, a single method is applied with its note
        fragment.deliveryMethodFlag = 1
        fragment.showDeliveryMethodDialog(methods("only fast here", fast))
        assertEquals(fast, fragment.deliveryMethod)
        assertEquals("Fast", tab.tvMiddle.text.toString())
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("only fast here", hint.text.toString())

        // the chosen method still offered: kept, and the note hidden
        fragment.showDeliveryMethodDialog(methods("both", standard, fast))
        assertEquals(fast, fragment.deliveryMethod)
        assertEquals(View.GONE, hint.visibility)

        // the chosen method no longer offered: the first one replaces it and the note says why
        fragment.showDeliveryMethodDialog(methods("fast stopped", standard))
        assertEquals(standard, fragment.deliveryMethod)
        assertEquals("Standard", tab.tvMiddle.text.toString())
        assertEquals("fast stopped", hint.text.toString())

        // no request under way: nothing changes
        fragment.deliveryMethodFlag = 0
        fragment.showDeliveryMethodDialog(methods("ignored", fast))
        assertEquals(standard, fragment.deliveryMethod)

        // from the picker (flag 2) several methods open the dialog whatever is chosen
        fragment.deliveryMethodFlag = 2
        fragment.showDeliveryMethodDialog(methods("pick one", fast, standard))
        assertEquals(standard, fragment.deliveryMethod)
        assertEquals(View.GONE, hint.visibility)
        assertTrue(ShadowDialog.getLatestDialog() is DeliveryMethodDialog)
    }
}
