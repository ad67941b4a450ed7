/*
 * Runs AddInsuranceFragment under Robolectric with hand-written Hilt plumbing in place of the
 * generated components. The test application answers FragmentGetContextFix's entry point. The host
 * activity's fragment component builder always builds InsuranceFragmentComponent, which injects
 * the fragment's visibilitySwitch. The tests add the fragment with "amount" and "kaType"
 * arguments. They then check which amount panel and title show, and how the company form's confirm
 * button checks the agreement and both VAT fields before opening a dialog.
 */
package com.velmebex.express.order

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.velmebex.express.R
import com.velmebex.split.ThViewVisibilitySwitch
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The app's Hilt component: only the flag FragmentGetContextFix reads. */
class InsuranceTestApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * An empty set of flags leaves FragmentGetContextFix at its default behaviour.
     */
    override fun generatedComponent(): Any =
        object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
}

/** A host whose fragment component injects AddInsuranceFragment as the generated one does. */
class InsuranceHostActivity : SupportActivity(), GeneratedComponentManager<Any> {
    /**
     * Hilt looks the fragment component builder up through this entry point when the fragment is
     * attached to the activity.
     */
    override fun generatedComponent(): Any =
        object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                // The fragment is ignored, because the component it builds does not depend on it.
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                // Every fragment hosted here gets a new InsuranceFragmentComponent.
                override fun build(): FragmentComponent = InsuranceFragmentComponent()
            }
        }
}

/**
 * Implements the generated injector interface so Hilt's cast to it succeeds when injecting
 * AddInsuranceFragment.
 */
class InsuranceFragmentComponent : FragmentComponent, AddInsuranceFragment_GeneratedInjector {
    override fun injectAddInsuranceFragment(addInsuranceFragment: AddInsuranceFragment) {
        // Only visibilitySwitch is injected; the fragment needs nothing else from Hilt in these
        // tests.
        addInsuranceFragment.visibilitySwitch = ThViewVisibilitySwitch()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InsuranceTestApplication::class)
class AddInsuranceFragmentTest {

    /**
     * Builds a fresh host activity for each call, so fragments opened in one test never share an
     * activity.
     */
    private fun open(amount: String, kaType: Int): AddInsuranceFragment {
        val activity = Robolectric.buildActivity(InsuranceHostActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = AddInsuranceFragment()
        fragment.arguments = Bundle().apply {
            putString("amount", amount)
            putInt("kaType", kaType)
        }
        // commitNow runs the fragment's lifecycle up to its view before open returns, so binding
        // can be read right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theAmountAndKaTypeChooseThePanelAndTitle() {
        // Amount "1" with kaType 1 should show only the company panel (viewAmount2) and the
        // tip_two title.
        val company = open("1", 1)
        assertEquals(View.GONE, company.binding.viewAmount1.root.visibility)
        assertEquals(View.VISIBLE, company.binding.viewAmount2.root.visibility)
        assertEquals(View.GONE, company.binding.viewAmountMy.root.visibility)
        assertEquals(company.getString(R.string.insurance_info_tip_two), company.binding.aiTitleBar.tvTitle.text.toString())

        // a KA person and a common user both fill the person panel
        for (fragment in listOf(open("1", 2), open("2", 1))) {
            // Amount "1" with kaType 2, and amount "2" with kaType 1, should both show viewAmount1
            // and the tip_one title.
            assertEquals(View.VISIBLE, fragment.binding.viewAmount1.root.visibility)
            assertEquals(View.GONE, fragment.binding.viewAmount2.root.visibility)
            assertEquals(fragment.getString(R.string.insurance_info_tip_one), fragment.binding.aiTitleBar.tvTitle.text.toString())
        }
    }

    @Test
    fun theCompanyFormAsksForTheAgreementThenBothFieldsBeforeConfirming() {
        val fragment = open("1", 1)
        val panel = fragment.binding.viewAmount2

        // Both fields are filled, so the only thing missing is the agreement checkbox.
        panel.etVatName.setText("Velme Co")
        panel.etVatNumber.setText("0105550000001")
        panel.btVat.performClick()
        // With the agreement unchecked, confirm shows a toast and opens no dialog.
        assertEquals(fragment.getString(R.string.please_select_use_agreement), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        panel.viewTerms.checkboxBuyFlashCare.isChecked = true
        // The agreement is now checked but the VAT number is empty, so the field check should
        // refuse next.
        panel.etVatNumber.setText("")
        // The sleep lets the 600 ms click guard pass, so the next tap is not dropped.
        Thread.sleep(700) // the button takes one click per 600 ms
        panel.btVat.performClick()
        // A missing field toasts the tip_two text and still opens no dialog.
        assertEquals(fragment.getString(R.string.insurance_info_tip_two), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        panel.etVatNumber.setText("0105550000001")
        Thread.sleep(700)
        panel.btVat.performClick()
        // With the agreement checked and both fields filled, confirm opens the alert dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
