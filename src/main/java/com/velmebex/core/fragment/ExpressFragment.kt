package com.velmebex.core.fragment

/**
 * The base fragment hosted by a ProxyActivity, under the name most of its subclasses use.
 */
typealias ExpressFragment = BaseFragment
