/*
 * Binds the views of the fragment_address_supplier layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each of the seventeen required children by id in a fixed order and calls the
 * private constructor only after all of them are found. The root must be a ConstraintLayout
 * because bind casts it. A missing child stops construction with a NullPointerException that names
 * the resource id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddressSupplierBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out only through getRoot; every public field below
   * is a child found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child field is final and set once in the constructor, so no field is null once bind
   * returns. The fields refer to the inflated views themselves, so edits made through them act on
   * the displayed layout.
   */
  @NonNull
  public final ClearImageEditText addressInput;

  @NonNull
  public final UserTabView addressZoneSelector;

  @NonNull
  public final ClearImageEditText cellOtherInput;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final UserTabView districtCodeSelector;

  @NonNull
  public final TextView islandsTips;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView lineDivider;

  @NonNull
  public final LinearLayout moreSelect;

  @NonNull
  public final ClearImageEditText nameInput;

  @NonNull
  public final ClearImageEditText numberInput;

  @NonNull
  public final UserTabView saveAsDefaultDeliver;

  @NonNull
  public final UserTabView saveAsDefaultReceiver;

  @NonNull
  public final UserTabView saveToAddrBook;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topHolderView;

  @NonNull
  public final TextView userFromContact;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every view for null.
   */
  private FragmentAddressSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearImageEditText addressInput, @NonNull UserTabView addressZoneSelector,
      @NonNull ClearImageEditText cellOtherInput, @NonNull Button confirmBtn,
      @NonNull UserTabView districtCodeSelector, @NonNull TextView islandsTips,
      @NonNull ImageView line2, @NonNull ImageView lineDivider, @NonNull LinearLayout moreSelect,
      @NonNull ClearImageEditText nameInput, @NonNull ClearImageEditText numberInput,
      @NonNull UserTabView saveAsDefaultDeliver, @NonNull UserTabView saveAsDefaultReceiver,
      @NonNull UserTabView saveToAddrBook, @NonNull TitleBar titleBar,
      @NonNull View topHolderView, @NonNull TextView userFromContact) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressZoneSelector = addressZoneSelector;
    this.cellOtherInput = cellOtherInput;
    this.confirmBtn = confirmBtn;
    this.districtCodeSelector = districtCodeSelector;
    this.islandsTips = islandsTips;
    this.line2 = line2;
    this.lineDivider = lineDivider;
    this.moreSelect = moreSelect;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.saveAsDefaultDeliver = saveAsDefaultDeliver;
    this.saveAsDefaultReceiver = saveAsDefaultReceiver;
    this.saveToAddrBook = saveToAddrBook;
    this.titleBar = titleBar;
    this.topHolderView = topHolderView;
    this.userFromContact = userFromContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, typed as ConstraintLayout through a covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentAddressSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the root will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false for attaching even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would search from the wrong
    // view. The parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.fragment_address_supplier, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSupplierBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls to
    // the throw with id still holding the id that was not found. For example, if addressInput and
    // addressZoneSelector are found but cellOtherInput is not, id equals R.id.cellOtherInput at
    // the break. Only that view is named, even when later ones are missing too.
    missingId: {
      id = R.id.addressInput;
      // findChildViewById returns null instead of throwing when nothing under the root carries
      // this id.
      ClearImageEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressZoneSelector;
      UserTabView addressZoneSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressZoneSelector == null) {
        break missingId;
      }

      id = R.id.cellOtherInput;
      ClearImageEditText cellOtherInput = ViewBindings.findChildViewById(rootView, id);
      if (cellOtherInput == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.districtCodeSelector;
      UserTabView districtCodeSelector = ViewBindings.findChildViewById(rootView, id);
      if (districtCodeSelector == null) {
        break missingId;
      }

      id = R.id.islands_tips;
      TextView islandsTips = ViewBindings.findChildViewById(rootView, id);
      if (islandsTips == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      ImageView lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.more_select;
      LinearLayout moreSelect = ViewBindings.findChildViewById(rootView, id);
      if (moreSelect == null) {
        break missingId;
      }

      id = R.id.nameInput;
      ClearImageEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.numberInput;
      ClearImageEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.saveAsDefaultDeliver;
      UserTabView saveAsDefaultDeliver = ViewBindings.findChildViewById(rootView, id);
      if (saveAsDefaultDeliver == null) {
        break missingId;
      }

      id = R.id.saveAsDefaultReceiver;
      UserTabView saveAsDefaultReceiver = ViewBindings.findChildViewById(rootView, id);
      if (saveAsDefaultReceiver == null) {
        break missingId;
      }

      id = R.id.saveToAddrBook;
      UserTabView saveToAddrBook = ViewBindings.findChildViewById(rootView, id);
      if (saveToAddrBook == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topHolderView;
      View topHolderView = ViewBindings.findChildViewById(rootView, id);
      if (topHolderView == null) {
        break missingId;
      }

      id = R.id.userFromContact;
      TextView userFromContact = ViewBindings.findChildViewById(rootView, id);
      if (userFromContact == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentAddressSupplierBinding((ConstraintLayout) rootView, addressInput,
          addressZoneSelector, cellOtherInput, confirmBtn, districtCodeSelector, islandsTips, line2,
          lineDivider, moreSelect, nameInput, numberInput, saveAsDefaultDeliver,
          saveAsDefaultReceiver, saveToAddrBook, titleBar, topHolderView, userFromContact);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
