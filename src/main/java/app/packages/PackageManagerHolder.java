/*
 * Lazily builds one PackageManagerWrapper for the process under a lock on INSTANCE, then returns
 * that same wrapper on every later call, whatever context is passed.
 */
package app.packages;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class PackageManagerHolder {
    public static final PackageManagerHolder INSTANCE = new PackageManagerHolder();
    public PackageManagerWrapper wrapper = null;

    public static PackageManagerWrapper getPackageManager(Context context) {
        PackageManagerWrapper result;
        synchronized (INSTANCE) {
            if (INSTANCE.wrapper == null) {
                // The application context is preferred, so the cached wrapper is not tied to the
                // first caller's own context.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                INSTANCE.wrapper = new PackageManagerWrapper(context);
            }
            result = INSTANCE.wrapper;
        }
        return result;
    }
}
