/*
 * Binds the fragment_bsetting layout, whose root is a ConstraintLayout: inflate builds the view
 * tree and passes its root to bind. bind resolves thirteen child ids in a fixed order and, only
 * when all are present, hands them to the private constructor to be stored in final fields. The
 * first id that cannot be found ends bind with a NullPointerException that names it.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBsettingBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserTabView aboutFlash;

  @NonNull
  public final UserTabView accountSafeSet;

  @NonNull
  public final UserTabView languageSetting;

  /**
   * The only Button field: bind casts whatever carries the logoutBtn id to Button, so any other
   * widget class there throws ClassCastException.
   */
  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final UserTabView personalInfo;

  @NonNull
  public final UserTabView serviceAgreement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final UserTabView versionUpdate;

  /**
   * view1 to view4 and viewAss are typed only as View, so bind takes any widget under those ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewAss;

  /**
   * Private, so bind is its only caller; six parameters are UserTabView and five are View, so a
   * change in order here or in bind's call compiles yet stores views in the wrong fields.
   */
  private FragmentBsettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserTabView aboutFlash, @NonNull UserTabView accountSafeSet,
      @NonNull UserTabView languageSetting, @NonNull Button logoutBtn,
      @NonNull UserTabView personalInfo, @NonNull UserTabView serviceAgreement,
      @NonNull TitleBar titleBar, @NonNull UserTabView versionUpdate, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View viewAss) {
    this.rootView = rootView;
    this.aboutFlash = aboutFlash;
    this.accountSafeSet = accountSafeSet;
    this.languageSetting = languageSetting;
    this.logoutBtn = logoutBtn;
    this.personalInfo = personalInfo;
    this.serviceAgreement = serviceAgreement;
    this.titleBar = titleBar;
    this.versionUpdate = versionUpdate;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewAss = viewAss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself is returned, then attaches it by
    // hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the root has been added, so a missing id throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBsettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed check leaves this block with id still holding the id just tried; for example, if
    // aboutFlash resolves but account_safe_set does not, id is R.id.account_safe_set when the
    // message is built.
    missingId: {
      id = R.id.aboutFlash;
      UserTabView aboutFlash = ViewBindings.findChildViewById(rootView, id);
      if (aboutFlash == null) {
        break missingId;
      }

      id = R.id.account_safe_set;
      UserTabView accountSafeSet = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeSet == null) {
        break missingId;
      }

      id = R.id.languageSetting;
      UserTabView languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.personalInfo;
      UserTabView personalInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalInfo == null) {
        break missingId;
      }

      id = R.id.serviceAgreement;
      UserTabView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.versionUpdate;
      UserTabView versionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdate == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_ass;
      View viewAss = ViewBindings.findChildViewById(rootView, id);
      if (viewAss == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; another root class throws ClassCastException
      // even after every child was found.
      return new FragmentBsettingBinding((ConstraintLayout) rootView, aboutFlash, accountSafeSet,
          languageSetting, logoutBtn, personalInfo, serviceAgreement, titleBar, versionUpdate,
          view1, view2, view3, view4, viewAss);
    }
    // getResourceName returns the package:type/entry form, so the example above ends in
    // id/account_safe_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
