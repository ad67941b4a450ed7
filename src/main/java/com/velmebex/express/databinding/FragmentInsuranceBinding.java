/*
 * Binds the fragment_insurance layout into an object with one typed field per required child view,
 * using the same flow as the other binding classes. The inflate methods build the view tree and
 * pass it to bind. bind finds each child by ID in a fixed order and stops at the first missing one
 * with an exception that names it. It returns a binding only when all of them are present.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder whose fields are all final and non-null after construction; the capitalised field names
 * come from IDs that start with an underscore, such as _agreement becoming Agreement.
 */
public final class FragmentInsuranceBinding implements ViewBinding {
  /**
   * The top-level view of the layout, cast from the view given to bind, so fragment_insurance must
   * have a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Agreement;

  @NonNull
  public final TextView Cancel;

  @NonNull
  public final LinearLayout CheckLayout;

  @NonNull
  public final CheckBox Checkbox;

  @NonNull
  public final TextView Confirm;

  @NonNull
  public final AppCompatEditText Edit;

  @NonNull
  public final TextView Fee;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final TextView ValueTips;

  @NonNull
  public final TextView itemNameD;

  /**
   * A ConstraintLayout Group, a helper that sets the visibility of the views it references; it is
   * looked up like any other child and must exist.
   */
  @NonNull
  public final Group itemNameGroup;

  @NonNull
  public final AppCompatEditText itemNameValue;

  @NonNull
  public final TextView moneyTips;

  @NonNull
  public final View viewBt;

  @NonNull
  public final View viewSplitCenter;

  /**
   * Private, so only bind creates instances; the parameter order must match the argument order in
   * bind's final call.
   */
  private FragmentInsuranceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Agreement,
      @NonNull TextView Cancel, @NonNull LinearLayout CheckLayout, @NonNull CheckBox Checkbox,
      @NonNull TextView Confirm, @NonNull AppCompatEditText Edit, @NonNull TextView Fee,
      @NonNull TextView Tips, @NonNull TextView ValueTips, @NonNull TextView itemNameD,
      @NonNull Group itemNameGroup, @NonNull AppCompatEditText itemNameValue,
      @NonNull TextView moneyTips, @NonNull View viewBt, @NonNull View viewSplitCenter) {
    this.rootView = rootView;
    this.Agreement = Agreement;
    this.Cancel = Cancel;
    this.CheckLayout = CheckLayout;
    this.Checkbox = Checkbox;
    this.Confirm = Confirm;
    this.Edit = Edit;
    this.Fee = Fee;
    this.Tips = Tips;
    this.ValueTips = ValueTips;
    this.itemNameD = itemNameD;
    this.itemNameGroup = itemNameGroup;
    this.itemNameValue = itemNameValue;
    this.moneyTips = moneyTips;
    this.viewBt = viewBt;
    this.viewSplitCenter = viewSplitCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below so that the layout
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early and skips the return, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id._agreement;
      TextView Agreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Agreement == null) {
        break missingId;
      }

      id = R.id._cancel;
      TextView Cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id._check_layout;
      LinearLayout CheckLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (CheckLayout == null) {
        break missingId;
      }

      id = R.id._checkbox;
      CheckBox Checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (Checkbox == null) {
        break missingId;
      }

      id = R.id._confirm;
      TextView Confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id._edit;
      AppCompatEditText Edit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (Edit == null) {
        break missingId;
      }

      id = R.id._fee;
      TextView Fee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Fee == null) {
        break missingId;
      }

      id = R.id._tips;
      TextView Tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Tips == null) {
        break missingId;
      }

      id = R.id._value_tips;
      TextView ValueTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ValueTips == null) {
        break missingId;
      }

      id = R.id.item_name_d;
      TextView itemNameD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemNameD == null) {
        break missingId;
      }

      id = R.id.item_name_group;
      // If a view with this ID is not a Group, the cast throws ClassCastException rather than
      // being reported as a missing view.
      Group itemNameGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (itemNameGroup == null) {
        break missingId;
      }

      id = R.id.item_name_value;
      AppCompatEditText itemNameValue = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (itemNameValue == null) {
        break missingId;
      }

      id = R.id.money_tips;
      TextView moneyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTips == null) {
        break missingId;
      }

      id = R.id.view_bt;
      View viewBt = ViewBindings.findChildViewById(rootView, id);
      if (viewBt == null) {
        break missingId;
      }

      id = R.id.view_split_center;
      View viewSplitCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitCenter == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the cast of rootView fails if the layout
      // root is not a ConstraintLayout.
      return new FragmentInsuranceBinding((ConstraintLayout) rootView, Agreement, Cancel, CheckLayout,
          Checkbox, Confirm, Edit, Fee, Tips, ValueTips, itemNameD, itemNameGroup, itemNameValue,
          moneyTips, viewBt, viewSplitCenter);
    }
    // For example, if _checkbox is absent, id is R.id._checkbox and the message names that
    // resource; earlier IDs were found and later ones were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
