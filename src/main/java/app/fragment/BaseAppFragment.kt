package app.fragment

import v4.BaseFragment

/**
 * Adds no members to BaseFragment; subclasses only inherit its behaviour.
 */
abstract class BaseAppFragment : BaseFragment()
