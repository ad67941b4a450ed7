/*
 * Receives checked-state changes from a compound button and takes no action on them, whatever the
 * new state.
 */
package com.velmebex.express.freight;

import android.widget.CompoundButton;

public final class FreightCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
  }
}
