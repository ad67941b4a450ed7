/*
 * Handles a click on an address row by resolving that row's AddressData from the adapter's item
 * list. Depending on the mode fixed at construction, it either forwards the address to the
 * adapter's click handler or returns it to the host activity as a result and closes that activity.
 */
package com.velmebex.enterpriseuser.receiveradderess.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velmebex.enterpriseuser.receiveradderess.AddressItemClickHandler;
import com.velmebex.enterpriseuser.receiveradderess.ChooseReceiverFragment;
import com.velmebex.express.user.api.common.AddressData;
import com.velmebex.express.utils.AdapterItemUtils;

public final class AddressClickListener implements View.OnClickListener {

    public final AddressViewHolder holder;
    public final ReceiverAddressAdapter adapter;
    /**
     * Chooses the branch in onClick. 0 forwards the click to the handler. Any other value takes
     * the path that returns a result.
     */
    public final int mode;

    public AddressClickListener(AddressViewHolder holder, ReceiverAddressAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // A null item ends the click with no effect, in both branches.
                AddressData data = (AddressData) AdapterItemUtils.getItemAt(holder, adapter.items);
                if (data != null) {
                    adapter.itemClickHandler.onItemClick(view, data);
                }
                return;
            }
            default: {
                AddressData data = (AddressData) AdapterItemUtils.getItemAt(holder, adapter.items);
                if (data != null) {
                    AddressItemClickHandler handler = adapter.itemClickHandler;
                    // Only a non-zero handler type hands the picked address back to the caller
                    if (handler.type != 0) {
                        // Precondition: whenever type is non-zero, target must be a
                        // ChooseReceiverFragment, or this cast throws.
                        ChooseReceiverFragment fragment = (ChooseReceiverFragment) handler.target;
                        if (fragment.selectMode) {
                            // setResult runs before finish so that the closing activity carries
                            // the address under the "address_data" extra.
                            Activity activity = ChooseReceiverFragment.getHostActivity(fragment);
                            Intent intent = new Intent();
                            intent.putExtra("address_data", data);
                            activity.setResult(Activity.RESULT_OK, intent);
                            ChooseReceiverFragment.getHostActivity(fragment).finish();
                        }
                    }
                }
                return;
            }
        }
    }
}
