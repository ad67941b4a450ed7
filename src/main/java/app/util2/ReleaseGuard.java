/*
 * A release flag: ensureNotReleased throws IllegalStateException once released is true, and
 * volatile makes a release on another thread visible.
 */
package app.util2;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
