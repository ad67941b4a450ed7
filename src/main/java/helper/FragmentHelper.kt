package helper

/**
 * Held by the Hilt bases of HomeFragment, CodApplyFragment and TypeAndWeightFragment, which
 * create one per fragment; no caller uses a member of it.
 */
class FragmentHelper
