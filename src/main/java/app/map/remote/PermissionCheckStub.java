/*
 * Binder stub that answers transaction code 1 with
 * SearchLocationFragment.shouldConsumeLocationClick, written as an int, 1 or 0, after the
 * no-exception header; other codes return false.
 */
package app.map.remote;

import android.os.Parcel;

import binder.BinderStub;
import com.velmebex.common.call.SearchLocationFragment;
import delegate.ParcelHelper;

public final class PermissionCheckStub extends BinderStub {
    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        boolean shouldConsumeLocationClick = SearchLocationFragment.shouldConsumeLocationClick();
        parcel2.writeNoException();
        int marker = ParcelHelper.MARKER;
        parcel2.writeInt(shouldConsumeLocationClick ? 1 : 0);
        return true;
    }

    /**
     * Descriptor and int go straight to BinderStub unchanged.
     */
    public PermissionCheckStub(String str, int i) {
		super(str, i);
	}
}
