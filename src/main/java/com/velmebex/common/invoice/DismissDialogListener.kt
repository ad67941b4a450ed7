/*
 * Button listener with an empty body; a click runs no extra work.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface

internal object DismissDialogListener : Function1<DialogInterface, Unit> {

  override fun invoke(it: DialogInterface) {

  }
}
