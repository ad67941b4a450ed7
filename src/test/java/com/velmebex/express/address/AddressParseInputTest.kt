/*
 * Drives the paste box of AddressParseFragment inside a live SupportActivity. Typing into
 * addressCopied updates the count label, the clear icon and the confirm button. Confirm clicks
 * reach onConfirmCallback only while the field holds text, and getInputText then returns the
 * confirmed paste.
 */
package com.velmebex.express.address

import android.view.View
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.address.parse.AddressParseFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class AddressParseInputTest {

    /**
     * Attaches the fragment with commitNow so that its view and bindingL exist before the test
     * touches them. The AppCompat theme is set on the activity before the fragment's views are
     * inflated.
     */
    private fun parseInput(): AddressParseFragment {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = AddressParseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun pastedTextIsCountedAndOnlyConfirmedWhenThereIsSome() {
        val fragment = parseInput()
        var confirmed = 0
        fragment.onConfirmCallback = { confirmed++ }
        val binding = fragment.bindingL

        binding.addressCopied.setText("12 Moo 3, Bangkok 10110")
        // The label is the text length over 300, and the pasted string has 23 characters.
        assertEquals("23/300", binding.addressCopiedNum.text.toString())
        assertEquals(View.VISIBLE, binding.cleanInput.visibility)
        assertTrue(binding.confirmResolve.isEnabled)
        binding.confirmResolve.performClick()
        assertEquals(1, confirmed)
        // the address form reads the confirmed paste through getInputText
        assertEquals("12 Moo 3, Bangkok 10110", fragment.getInputText())

        // clearing the field hides the clear icon and disables confirm; a click then does nothing
        binding.cleanInput.performClick()
        assertEquals("", binding.addressCopied.text.toString())
        assertEquals("0/300", binding.addressCopiedNum.text.toString())
        assertEquals(View.INVISIBLE, binding.cleanInput.visibility)
        assertFalse(binding.confirmResolve.isEnabled)
        // callOnClick runs the click listener directly, so the count staying at 1 shows that the
        // listener itself does nothing when the field is empty.
        binding.confirmResolve.callOnClick()
        assertEquals(1, confirmed)
    }
}
