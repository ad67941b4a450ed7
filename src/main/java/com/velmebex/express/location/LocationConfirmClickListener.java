/*
 * Routes a click to one of three static actions on the held LocationConfirmFragment, chosen by the
 * action code fixed when the listener is built.
 */
package com.velmebex.express.location;

import android.view.View;

public final class LocationConfirmClickListener implements View.OnClickListener {
  public final int $clickAction;
  public final LocationConfirmFragment $fragment;

  public LocationConfirmClickListener(LocationConfirmFragment locationConfirmFragment, int i) {
    this.$clickAction = i;
    this.$fragment = locationConfirmFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.$clickAction;
    LocationConfirmFragment locationConfirmFragment = this.$fragment;
    // 0 calls finishWithMapsTotalOnly and 1 calls finishWithSelection; any other value, such as 2
    // or -1, falls to startAddressSearch.
    switch (i) {
      case 0:
          LocationConfirmFragment.finishWithMapsTotalOnly(locationConfirmFragment);
        break;
      case 1:
          LocationConfirmFragment.finishWithSelection(locationConfirmFragment);
        break;
      default:
          LocationConfirmFragment.startAddressSearch(locationConfirmFragment);
        break;
    }
  }
}
