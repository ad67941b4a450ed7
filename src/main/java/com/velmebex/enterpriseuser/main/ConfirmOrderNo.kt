/*
 * Negative-button handler whose body is empty, so it triggers no order action.
 */
package com.velmebex.enterpriseuser.main

import android.content.DialogInterface

object ConfirmOrderNo : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {

    }
}
