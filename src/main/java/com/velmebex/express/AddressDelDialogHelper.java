/*
 * Shows an AddressDelDialog through DialogUtilsKtKt.showDialogOnce under the key
 * "AddressDelDialog" and passes the dialog's callback argument on to func; a null activity does
 * nothing.
 */
package com.velmebex.express;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.velmebex.express.utils.DialogUtilsKtKt;

public abstract class AddressDelDialogHelper {
    public static void showAddressDelDialog(me.yokeyword.fragmentation.SupportActivity fragment, Function1<Object, Unit> func) {
        if (fragment == null) {
            return;
        }
        DialogUtilsKtKt.showDialogOnce(fragment, "AddressDelDialog", () -> new AddressDelDialog(fragment, dialog -> func.invoke(dialog)));
    }
}
