/*
 * Supplies a ViewPager with fragments and tab titles by position through FragmentPagerAdapter. The
 * type value picks the behaviour: type 1 copies the lists passed to its constructor and logs an
 * analytics event each time a page fragment is requested, while other types expect the caller to
 * assign fragments and titles after construction. The page count comes only from fragments, so
 * titles must hold at least as many entries.
 */
package app.fragment2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.util3.AppUtils

class TabPagerAdapter : FragmentPagerAdapter {

    constructor(
        fragmentList: ArrayList<Fragment>,
        titleList: ArrayList<CharSequence>,
        fm: FragmentManager
    ) : super(fm) {
        // addAll copies the elements into new lists, so later changes to the caller's lists do not
        // change the pages.
        this.type = 1
        val fragmentCopy = ArrayList<Fragment>()
        this.fragments = fragmentCopy
        val titleCopy = ArrayList<CharSequence>()
        this.titles = titleCopy
        fragmentCopy.addAll(fragmentList)
        titleCopy.addAll(titleList)
    }

    // fragments and titles are assigned by the caller for this variant
    constructor(type: Int, fm: FragmentManager): super(fm) {
        this.type = type
    }

    /**
     * Types 0 and 1 cast both lists to ArrayList, so a type 0 adapter needs ArrayList values
     * assigned before the pager first asks for a count, item or title.
     */
    val type: Int
    var fragments: List<Any?> = emptyList()
    var titles: List<Any?> = emptyList()

    override fun getCount(): Int {
        return when(type) {
            0 -> (fragments as ArrayList<*>).size
            1 -> (fragments as ArrayList<*>).size
            else -> {
                (fragments as List<*>).size
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return when(type) {
            0 -> (fragments as ArrayList<*>)[position] as Fragment
            1 -> {
                // FragmentPagerAdapter calls getItem only when the page's fragment is not already
                // in the FragmentManager, so this event fires on creation, not on every swipe;
                // position 0 logs the first-tab label and every other position logs the second.
                AppUtils.logContentSelect(
                    "money_click",
                    if (position == 0) "flm_myBill_firstTab" else "flm_myBill_secondTab"
                )

                (fragments as ArrayList<*>)[position] as Fragment
            }
            else -> {
                (fragments as List<*>)[position] as Fragment
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(type) {
            // Null entries are allowed, since the cast is to a nullable CharSequence.
            0 -> (titles as ArrayList<*>)[position] as CharSequence?
            1 -> (titles as ArrayList<*>)[position] as CharSequence?
            else -> {
                (titles as List<*>)[position] as CharSequence?
            }
        }
    }
}
