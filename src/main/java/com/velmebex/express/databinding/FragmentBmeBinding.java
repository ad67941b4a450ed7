/*
 * Binds the fragment_bme layout: inflate turns the resource into a view tree and hands its root to
 * bind. bind looks up each child id in a fixed order and, once all of them resolve, passes the
 * views to the private constructor, which keeps them in final fields. The first id that cannot be
 * found stops bind with a NullPointerException naming it, so bind never returns a binding with an
 * unset field. The layout's root must be a LinearLayout, because bind casts it to one, and getRoot
 * hands that same root back for display.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBmeBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the very view passed to bind, cast to LinearLayout, and what
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressSettings;

  @NonNull
  public final UserTabView balance;

  @NonNull
  public final TextView codCalender;

  @NonNull
  public final TextView complaintSuggest;

  @NonNull
  public final UserTabView couponBalance;

  @NonNull
  public final TextView electronicReceipt;

  @NonNull
  public final UserTabView flashSpread;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references in the layout,
   * so setting it on this field or on groupSme shows or hides those views together.
   */
  @NonNull
  public final Group groupReceipt;

  @NonNull
  public final Group groupSme;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final TextView myRecommend;

  @NonNull
  public final TextView settings;

  @NonNull
  public final View smeDivider;

  @NonNull
  public final TextView smePay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NestedScrollView userMenuLayout;

  @NonNull
  public final TextView userName;

  /**
   * view through view7 are typed only as View, so bind accepts any widget carrying these ids; bind
   * looks up only view, view1 to view4 and view7.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view7;

  @NonNull
  public final TextView warehouseSettings;

  /**
   * Private, so bind is the only caller and has already checked every argument for null. Many
   * parameters share the types View, TextView or UserTabView, so swapping two here or in bind's
   * call would still compile but store the wrong views.
   */
  private FragmentBmeBinding(@NonNull LinearLayout rootView, @NonNull TextView addressSettings,
      @NonNull UserTabView balance, @NonNull TextView codCalender,
      @NonNull TextView complaintSuggest, @NonNull UserTabView couponBalance,
      @NonNull TextView electronicReceipt, @NonNull UserTabView flashSpread,
      @NonNull Group groupReceipt, @NonNull Group groupSme, @NonNull ImageView icon,
      @NonNull TextView invoice, @NonNull View lineDivider, @NonNull LinearLayout llUserContainer,
      @NonNull TextView myRecommend, @NonNull TextView settings, @NonNull View smeDivider,
      @NonNull TextView smePay, @NonNull TitleBar titleBar,
      @NonNull NestedScrollView userMenuLayout, @NonNull TextView userName, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view7, @NonNull TextView warehouseSettings) {
    this.rootView = rootView;
    this.addressSettings = addressSettings;
    this.balance = balance;
    this.codCalender = codCalender;
    this.complaintSuggest = complaintSuggest;
    this.couponBalance = couponBalance;
    this.electronicReceipt = electronicReceipt;
    this.flashSpread = flashSpread;
    this.groupReceipt = groupReceipt;
    this.groupSme = groupSme;
    this.icon = icon;
    this.invoice = invoice;
    this.lineDivider = lineDivider;
    this.llUserContainer = llUserContainer;
    this.myRecommend = myRecommend;
    this.settings = settings;
    this.smeDivider = smeDivider;
    this.smePay = smePay;
    this.titleBar = titleBar;
    this.userMenuLayout = userMenuLayout;
    this.userName = userName;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
    this.warehouseSettings = warehouseSettings;
  }

  /**
   * Returns the concrete LinearLayout rather than View, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the layout root's layout attributes into
   * LayoutParams, so whoever later adds the root to a container supplies them.
   */
  @NonNull
  public static FragmentBmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent is dereferenced for addView; with
   * false, parent only shapes the LayoutParams.
   */
  @NonNull
  public static FragmentBmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root itself comes back (with true the parent
    // would be returned instead), and the attach is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_bme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a layout missing an id throws while its root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView and the result is cast to the variable's type, so a view
   * of the wrong class under a right id throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static FragmentBmeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed check breaks out of this labeled block past the return, leaving id set to the
    // id that was just tried. Example: if addressSettings and balance resolve but codCalender does
    // not, the break happens with id equal to R.id.codCalender.
    missingId: {
      id = R.id.addressSettings;
      TextView addressSettings = ViewBindings.findChildViewById(rootView, id);
      if (addressSettings == null) {
        break missingId;
      }

      id = R.id.balance;
      UserTabView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.codCalender;
      TextView codCalender = ViewBindings.findChildViewById(rootView, id);
      if (codCalender == null) {
        break missingId;
      }

      id = R.id.complaintSuggest;
      TextView complaintSuggest = ViewBindings.findChildViewById(rootView, id);
      if (complaintSuggest == null) {
        break missingId;
      }

      id = R.id.couponBalance;
      UserTabView couponBalance = ViewBindings.findChildViewById(rootView, id);
      if (couponBalance == null) {
        break missingId;
      }

      // Here the resource name is electronic_receipt while the field is electronicReceipt; several
      // other ids below differ from their fields the same way.
      id = R.id.electronic_receipt;
      TextView electronicReceipt = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceipt == null) {
        break missingId;
      }

      id = R.id.flash_spread;
      UserTabView flashSpread = ViewBindings.findChildViewById(rootView, id);
      if (flashSpread == null) {
        break missingId;
      }

      id = R.id.group_receipt;
      Group groupReceipt = ViewBindings.findChildViewById(rootView, id);
      if (groupReceipt == null) {
        break missingId;
      }

      id = R.id.group_sme;
      Group groupSme = ViewBindings.findChildViewById(rootView, id);
      if (groupSme == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.myRecommend;
      TextView myRecommend = ViewBindings.findChildViewById(rootView, id);
      if (myRecommend == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sme_divider;
      View smeDivider = ViewBindings.findChildViewById(rootView, id);
      if (smeDivider == null) {
        break missingId;
      }

      id = R.id.sme_pay;
      TextView smePay = ViewBindings.findChildViewById(rootView, id);
      if (smePay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userMenuLayout;
      NestedScrollView userMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.warehouseSettings;
      TextView warehouseSettings = ViewBindings.findChildViewById(rootView, id);
      if (warehouseSettings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentBmeBinding((LinearLayout) rootView, addressSettings, balance, codCalender,
          complaintSuggest, couponBalance, electronicReceipt, flashSpread, groupReceipt, groupSme,
          icon, invoice, lineDivider, llUserContainer, myRecommend, settings, smeDivider, smePay,
          titleBar, userMenuLayout, userName, view, view1, view2, view3, view4, view7,
          warehouseSettings);
    }
    // getResourceName gives the package:type/entry form, so for the example above the name ends in
    // id/codCalender.
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent id is thus a hard failure for bind and for both inflate overloads, which
    // return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
