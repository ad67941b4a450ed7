package com.velmebex.express;

import callback.DialogCallback;

import com.velmebex.express.utils.DialogUtilsKt;

public abstract class AddressDelDialogHelper {
    /**
     * A null fragment makes this a no-op, and no dialog is shown.
     */
    public static void showAddressDelDialog(me.yokeyword.fragmentation.SupportActivity fragment, DialogCallback func) {
        if (fragment == null) {
            return;
        }
        DialogUtilsKt.showDialogOnce(fragment, "AddressDelDialog", new AddressDelDialog$Companion$show$1(fragment, func));
    }
}
