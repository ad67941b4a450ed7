/*
 * Routes a click to one of three static actions on the held LocationConfirmFragmentHw, chosen by
 * the clickAction code fixed when the listener is built.
 */
package com.velmebex.express.location;

import android.view.View;

public final class LocationConfirmHwClickListener implements View.OnClickListener {
  public final int clickAction;
  public final LocationConfirmFragmentHw hwFragment;

  public LocationConfirmHwClickListener(LocationConfirmFragmentHw locationConfirmFragmentHw, int clickAction) {
    this.clickAction = clickAction;
    this.hwFragment = locationConfirmFragmentHw;
  }

  @Override
  public final void onClick(View view) {
    int i = this.clickAction;
    LocationConfirmFragmentHw locationConfirmFragmentHw = this.hwFragment;
    // 0 calls finishWithMapsTotalOnly and 1 calls finishWithSelection; every other value, such as
    // 2 or -1, falls to startAddressSearch.
    switch (i) {
      case 0:
          LocationConfirmFragmentHw.finishWithMapsTotalOnly(locationConfirmFragmentHw);
        break;
      case 1:
          LocationConfirmFragmentHw.finishWithSelection(locationConfirmFragmentHw);
        break;
      default:
          LocationConfirmFragmentHw.startAddressSearch(locationConfirmFragmentHw);
        break;
    }
  }
}
