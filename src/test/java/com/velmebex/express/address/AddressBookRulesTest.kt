/*
 * Checks, under Robolectric with HandlersApplication as the app, the address book adapter's rules
 * and the search keyword cleanup. Each test builds a fresh AddressListAdapter and changes its
 * addressList directly, then reads itemCount, view types or the default flags. The keyword check
 * calls AddressListFragment.normalizeKeyword with no adapter involved.
 */
package com.velmebex.express.address

import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.ViewType
import com.velmebex.express.user.api.common.AddressData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class AddressBookRulesTest {

    /**
     * Builds an address that differs from the others only by id and its two default flags, so each
     * assertion traces just those fields.
     */
    private fun address(id: String, dst: Boolean = false, src: Boolean = false) =
        AddressData("Somchai", "0812345678", null, "TH", "10", "1001", "100101", detail_address = "12 Moo 3",
            postal_code = "10110", dst_default = dst, src_default = src, id = id)

    @Test
    fun onlyTheToggledAddressKeepsTheDefaultAndTheOtherFlagStays() {
        val adapter = AddressListAdapter()
        // In the start state a holds both defaults, so the first toggle can show one flag moving
        // while the other stays where it was.
        adapter.addressList.addAll(listOf(address("a", dst = true, src = true), address("b"), address("c")))

        // receiver default moves to b; a keeps its sender default
        adapter.setDefaultAddress("b", true, true)
        assertEquals(listOf(false, true, false), adapter.addressList.map { it.dst_default })
        assertEquals(listOf(true, false, false), adapter.addressList.map { it.src_default })

        // switching the sender default off clears it everywhere
        adapter.setDefaultAddress("a", false, false)
        assertTrue(adapter.addressList.none { it.src_default })
    }

    @Test
    fun anEmptyBookShowsItsPlaceholderOnlyOnceALoadHasAnswered() {
        val adapter = AddressListAdapter()
        // With no rows and showEmptyView still unset, the adapter reports no items at all, so no
        // placeholder shows before a load answers.
        assertEquals(0, adapter.itemCount)
        adapter.showEmptyView = true
        // Once showEmptyView is true and the list is empty, one row is counted, and it is the
        // TYPE_EMPTY placeholder.
        assertEquals(1, adapter.itemCount)
        assertEquals(ViewType.TYPE_EMPTY.ordinal, adapter.getItemViewType(0))

        adapter.addressList.add(address("a"))
        adapter.addressList.add(address("b"))
        // Two real rows replace the placeholder even though showEmptyView stays true: the count is
        // the list size, not the size plus one.
        assertEquals(2, adapter.itemCount)
        assertEquals(ViewType.TYPE_NORMAL.ordinal, adapter.getItemViewType(1))

        // a deleted address leaves the list; an unknown id changes nothing
        adapter.notifyDataRemoved("a")
        adapter.notifyDataRemoved("zz")
        assertEquals(listOf("b"), adapter.addressList.map { it.id })
        assertFalse(adapter.addressList.isEmpty())
    }

    @Test
    fun searchKeywordsLoseTheirZeroWidthCharacters() {
        // The zero-width characters U+200B, U+200C and U+200D are stripped wherever they stand,
        // and a keyword made only of them becomes empty.
        assertEquals("Bangkok", AddressListFragment.normalizeKeyword("Bang\u200Bk\u200Cok\u200D"))
        assertEquals("", AddressListFragment.normalizeKeyword("\u200B\u200C"))
    }
}
