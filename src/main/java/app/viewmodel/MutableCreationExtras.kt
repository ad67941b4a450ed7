package app.viewmodel

/**
 * An implementation of [CreationExtras] whose elements start as a copy of those of [initialExtras].
 * @param initialExtras a set of initial values to set to [MutableCreationExtras]
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        // Entries of initialExtras are put into this instance's extras once, at construction.
        extras.putAll(initialExtras.extras)
    }
}
