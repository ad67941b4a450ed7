/*
 * Runs the input check of one of two location fragments, chosen by the task type set when the
 * runnable is built.
 */
package com.velmebex.express.location;

import com.velmebex.express.base.ui.location.RequestLocationFragment;

public final class LocationConfirmInputRunnable implements Runnable {
  public final int $taskType;
  public final RequestLocationFragment $fragment;

  public LocationConfirmInputRunnable(RequestLocationFragment requestLocationFragment, int i) {
    this.$taskType = i;
    this.$fragment = requestLocationFragment;
  }

  @Override
  public final void run() {
    int i = this.$taskType;
    RequestLocationFragment requestLocationFragment = this.$fragment;
    // Type 0 casts the fragment to LocationConfirmFragment, and any other value casts it to
    // LocationConfirmFragmentHw, so a mismatched pair throws ClassCastException when run.
    switch (i) {
      case 0:
          LocationConfirmFragment$inputChecker$2.checkInput((LocationConfirmFragment) requestLocationFragment);
        break;
      default:
          LocationConfirmFragmentHw$inputChecker$2.checkInput((LocationConfirmFragmentHw) requestLocationFragment);
        break;
    }
  }
}
