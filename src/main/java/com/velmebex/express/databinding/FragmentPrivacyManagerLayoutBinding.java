/*
 * Gives typed access to the views of the privacy-manager layout, whose root is a ConstraintLayout:
 * three labels, three Switch controls, a title bar and two plain views. inflate builds the tree
 * from R.layout.fragment_privacy_manager_layout and passes its root to bind. bind finds each of
 * the nine views by id and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentPrivacyManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView personBaseInformation;

  @NonNull
  public final TextView personPrivacyInformation;

  @NonNull
  public final TextView serviceAgreement;

  /**
   * android.widget.Switch is the framework class. If the layout uses another switch class under
   * this id, these field types must change too, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Switch switchBase;

  @NonNull
  public final Switch switchPrivacy;

  @NonNull
  public final Switch switchService;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewPm1;

  @NonNull
  public final View viewPm2;

  /**
   * Private, so only bind builds instances once every lookup has succeeded. It only stores the
   * references it is given.
   */
  private FragmentPrivacyManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView personBaseInformation, @NonNull TextView personPrivacyInformation,
      @NonNull TextView serviceAgreement, @NonNull Switch switchBase,
      @NonNull Switch switchPrivacy, @NonNull Switch switchService, @NonNull TitleBar titleBar,
      @NonNull View viewPm1, @NonNull View viewPm2) {
    this.rootView = rootView;
    this.personBaseInformation = personBaseInformation;
    this.personPrivacyInformation = personPrivacyInformation;
    this.serviceAgreement = serviceAgreement;
    this.switchBase = switchBase;
    this.switchPrivacy = switchPrivacy;
    this.switchService = switchService;
    this.titleBar = titleBar;
    this.viewPm1 = viewPm1;
    this.viewPm2 = viewPm2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach stays false, so the inflater returns the
    // layout root for bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_privacy_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root, or the final cast fails. For example, if all three
   * labels are found but switch_base is not, the break leaves id at R.id.switch_base and the
   * message names it.
   */
  @NonNull
  public static FragmentPrivacyManagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.person_base_information;
      TextView personBaseInformation = ViewBindings.findChildViewById(rootView, id);
      if (personBaseInformation == null) {
        break missingId;
      }

      id = R.id.person_privacy_information;
      TextView personPrivacyInformation = ViewBindings.findChildViewById(rootView, id);
      if (personPrivacyInformation == null) {
        break missingId;
      }

      id = R.id.serviceAgreement;
      TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.switch_base;
      Switch switchBase = ViewBindings.findChildViewById(rootView, id);
      if (switchBase == null) {
        break missingId;
      }

      id = R.id.switch_privacy;
      Switch switchPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacy == null) {
        break missingId;
      }

      id = R.id.switch_service;
      Switch switchService = ViewBindings.findChildViewById(rootView, id);
      if (switchService == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pm_1;
      View viewPm1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPm1 == null) {
        break missingId;
      }

      id = R.id.view_pm_2;
      View viewPm2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPm2 == null) {
        break missingId;
      }

      // The three TextViews and the three Switches sit side by side in the parameter list, so
      // swapping two of the same type still compiles but binds the wrong view.
      return new FragmentPrivacyManagerLayoutBinding((ConstraintLayout) rootView,
          personBaseInformation, personPrivacyInformation, serviceAgreement, switchBase,
          switchPrivacy, switchService, titleBar, viewPm1, viewPm2);
    }
    // The id comes from R.id, so getResourceName resolves it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
