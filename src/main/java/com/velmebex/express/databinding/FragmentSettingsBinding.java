/*
 * Holds typed references to the views of the fragment_settings layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind. A
 * caller can also pass an existing tree straight to bind. bind finds each required child by
 * resource id and only then constructs the instance, so every stored reference is non-null. The
 * root view is kept privately and exposed through getRoot.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * The constructor is private, so bind is the only way to get an instance. Each public field is
 * final and refers to a view inside the tree returned by getRoot.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final UserTabView aboutFlash;

  @NonNull
  public final UserTabView accountSafeSet;

  @NonNull
  public final View divider;

  @NonNull
  public final Group groupPrivacy;

  @NonNull
  public final UserTabView languageSetting;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final UserTabView personPrivacyManager;

  @NonNull
  public final UserTabView personalInfo;

  @NonNull
  public final UserTabView serviceAgreement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final UserTabView versionUpdate;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewAs;

  /**
   * Stores the views that bind has already resolved and checks nothing itself, so the non-null
   * guarantee on every field rests on bind.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull UserTabView aboutFlash, @NonNull UserTabView accountSafeSet, @NonNull View divider,
      @NonNull Group groupPrivacy, @NonNull UserTabView languageSetting, @NonNull Button logoutBtn,
      @NonNull UserTabView personPrivacyManager, @NonNull UserTabView personalInfo,
      @NonNull UserTabView serviceAgreement, @NonNull TitleBar titleBar,
      @NonNull UserTabView versionUpdate, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View viewAs) {
    this.rootLayout = rootLayout;
    this.aboutFlash = aboutFlash;
    this.accountSafeSet = accountSafeSet;
    this.divider = divider;
    this.groupPrivacy = groupPrivacy;
    this.languageSetting = languageSetting;
    this.logoutBtn = logoutBtn;
    this.personPrivacyManager = personPrivacyManager;
    this.personalInfo = personalInfo;
    this.serviceAgreement = serviceAgreement;
    this.titleBar = titleBar;
    this.versionUpdate = versionUpdate;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewAs = viewAs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but asking for no attachment lets the inflater build layout parameters that
    // suit that parent, while this call still returns the layout's own root rather than the
    // parent. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // child that was not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception. The
    // lookups run in the order listed, so if both account_safe_set and logoutBtn are absent,
    // account_safe_set is the one reported.
    missingId: {
      id = R.id.aboutFlash;
      // Searches rootView's descendants for the id and returns the match typed as the local
      // variable. A layout view of a different class causes a ClassCastException here instead of
      // the missing-view exception.
      UserTabView aboutFlash = ViewBindings.findChildViewById(rootView, id);
      if (aboutFlash == null) {
        break missingId;
      }

      id = R.id.account_safe_set;
      UserTabView accountSafeSet = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeSet == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_privacy;
      Group groupPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivacy == null) {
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

      id = R.id.person_privacy_manager;
      UserTabView personPrivacyManager = ViewBindings.findChildViewById(rootView, id);
      if (personPrivacyManager == null) {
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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_as;
      View viewAs = ViewBindings.findChildViewById(rootView, id);
      if (viewAs == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have returned a view.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, aboutFlash, accountSafeSet,
          divider, groupPrivacy, languageSetting, logoutBtn, personPrivacyManager, personalInfo,
          serviceAgreement, titleBar, versionUpdate, view2, view3, view4, view5, view6, viewAs);
    }
    // getResourceName turns the saved numeric id into its full package:type/name form for the
    // message. This local shares its name with the label, which Java allows because labels and
    // variables are kept in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
