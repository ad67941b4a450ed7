/*
 * Abstract ExpressFragment subclass that adds no members of its own.
 */
package com.velmebex.express.main.ui.home

import com.velmebex.core.fragment.ExpressFragment

abstract class ExpressDeliveryHomeFragment : ExpressFragment()
