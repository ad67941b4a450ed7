/*
 * Inflates the mine layout without an activity, binds it into a bare MineHomeFragment, and calls
 * MoneyBalanceObserver directly as a function with results. A success writes the formatted balance
 * into the balance view, and a failure that follows leaves the previous text in place.
 */
package com.velmebex.express.main

import android.view.LayoutInflater
import com.velmebex.common.coupon.MoneyBalance
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentNewMineLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mine page's cash balance, as its observer writes the balance state into the page. */
@RunWith(RobolectricTestRunner::class)
class MineHomeFragmentTest {

    @Test
    fun balanceShowsInBahtAndAFailureLeavesIt() {
        val fragment = MineHomeFragment()
        val context = RuntimeEnvironment.getApplication()
        fragment.binding = FragmentNewMineLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_new_mine_layout, null, false)
        )
        val observer = MoneyBalanceObserver(fragment)

        // 123456 is shown as 1,234.56: the amount is read in hundredths of a baht and printed with
        // thousands grouping and two decimals.
        observer(SingleResult.Success(1, "ok", MoneyBalance(123456)))
        assertEquals("1,234.56 THB", fragment.binding.balance.text.toString())

        // After a Fail the text still reads the earlier balance.
        observer(SingleResult.Fail(0, "busy", null))
        assertEquals("1,234.56 THB", fragment.binding.balance.text.toString())
    }
}
