/*
 * Shared stateless button listener that ignores the dialog passed to it.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface

internal object NoOpDialogListener : Function1<DialogInterface, Unit> {

  override fun invoke(it: DialogInterface) {
    // do nothing
  }

}
