/*
 * Reacts to a tap on an address row for one of two list screens: mode 0 treats the owner as a
 * BAddressBookFragment, and any other mode treats it as a BChooseReceiverFragment. Both branches
 * read the tapped view's id and either show a delete dialog or open UpdateReceiverAddressFragment
 * for a result with the chosen AddressData. The owner must be the subclass that matches the mode,
 * or the cast throws ClassCastException.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.os.Bundle;
import android.view.View;

import com.velmebex.express.AddressDelDialog;
import com.velmebex.express.AddressDelDialogHelper;
import com.velmebex.express.R;
import com.velmebex.express.address.AddressListFragment;
import com.velmebex.express.user.api.common.AddressData;

public final class AddressItemClickHandler {
    public final int mode;
    public final AddressListFragment owner;

    public AddressItemClickHandler(AddressListFragment addressListFragment, int mode) {
        this.mode = mode;
        this.owner = addressListFragment;
    }

    private final void ignoreAddress(AddressData addressData) {
    }

    /**
     * A null view leaves num null, which passes the first test but fails the edit test, so nothing
     * happens; an id that is neither deleteAddress nor editAddress is ignored the same way.
     */
    public final void onItemClick(View view, AddressData addressData) {
        Integer num = null;
        switch (this.mode) {
            case 0: {
                BAddressBookFragment addressBookFragment = (BAddressBookFragment) this.owner;
                if (view != null) {
                    num = Integer.valueOf(view.getId());
                }
                if (num == null || num.intValue() != R.id.deleteAddress) {
                    if (num != null && num.intValue() == R.id.editAddress) {
                        UpdateReceiverAddressFragment updateReceiverAddressFragment = new UpdateReceiverAddressFragment();
                        Bundle bundle = new Bundle();
                        // The editor receives the address under the key "address_data" and its
                        // heading under "title", read from the update_address_info string.
                        bundle.putSerializable("address_data", addressData);
                        bundle.putString("title", addressBookFragment.getResources().getString(R.string.update_address_info));
                        updateReceiverAddressFragment.setArguments(bundle);
                        // Opens the editor with request code 273; the other mode uses the same
                        // code.
                        addressBookFragment.startForResult(updateReceiverAddressFragment, 273);
                    }
                } else {
                    int stable = AddressDelDialog.STABLE;
                    // The dialog is shown on the owner's host activity, and the callback object
                    // carries both the owner and the address to delete.
                    AddressDelDialogHelper.showAddressDelDialog(BAddressBookFragment.getHostActivity(addressBookFragment),
                            new BAddressBookFragment$initListAdapter$1$onViewClick$1(addressBookFragment, addressData));
                }
                return;
            }
            default: {
                // Same flow as mode 0, but the dialog callback and the editor are bound to the
                // receiver chooser fragment.
                BChooseReceiverFragment chooseReceiverFragment = (BChooseReceiverFragment) this.owner;
                if (view != null) {
                    num = Integer.valueOf(view.getId());
                }
                if (num == null || num.intValue() != R.id.deleteAddress) {
                    if (num != null && num.intValue() == R.id.editAddress) {
                        UpdateReceiverAddressFragment updateReceiverAddressFragment = new UpdateReceiverAddressFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address_data", addressData);
                        bundle.putString("title", chooseReceiverFragment.getResources().getString(R.string.update_address_info));
                        updateReceiverAddressFragment.setArguments(bundle);
                        chooseReceiverFragment.startForResult(updateReceiverAddressFragment, 273);
                    }
                } else {
                    int stable = AddressDelDialog.STABLE;
                    AddressDelDialogHelper.showAddressDelDialog(BChooseReceiverFragment.getHostActivity(chooseReceiverFragment),
                            new BChooseReceiverFragment$initListAdapter$1$onViewClick$1(chooseReceiverFragment, addressData));
                }
                return;
            }
        }
    }
}
