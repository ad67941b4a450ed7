/*
 * Declares an abstract BaseFragment subtype that adds no members.
 */
package app.fragment

import com.velmebex.core.fragment.BaseFragment
abstract class BaseAppFragment : BaseFragment()
