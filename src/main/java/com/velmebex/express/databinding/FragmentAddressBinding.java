/*
 * Binds the fragment_address layout: a LinearLayout root with four ClearImageEditText inputs, two
 * UserTabView selectors, a Button, a CheckBox, a tips text view, two plain Views and a TitleBar.
 * The inflate overloads create the tree and pass its root to bind. bind resolves all twelve
 * children by id one after another and builds the holder, throwing a NullPointerException with the
 * first missing id's resource name. Unlike the other bindings alongside it, the constructor is
 * public, so a holder can also be assembled directly from views without any lookup.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * line2 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final ClearImageEditText nameInput;

  @NonNull
  public final ClearImageEditText numberInput;

  @NonNull
  public final CheckBox saveReceiverAddress;

  @NonNull
  public final TitleBar titleBar;

  /**
   * topHolderView is also a plain View, so bind only checks that a view with this id exists, not
   * its class.
   */
  @NonNull
  public final View topHolderView;

  public FragmentAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ClearImageEditText addressInput, @NonNull UserTabView addressZoneSelector,
      @NonNull ClearImageEditText cellOtherInput, @NonNull Button confirmBtn,
      @NonNull UserTabView districtCodeSelector, @NonNull TextView islandsTips,
      @NonNull View line2, @NonNull ClearImageEditText nameInput,
      @NonNull ClearImageEditText numberInput, @NonNull CheckBox saveReceiverAddress,
      @NonNull TitleBar titleBar, @NonNull View topHolderView) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressZoneSelector = addressZoneSelector;
    this.cellOtherInput = cellOtherInput;
    this.confirmBtn = confirmBtn;
    this.districtCodeSelector = districtCodeSelector;
    this.islandsTips = islandsTips;
    this.line2 = line2;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.saveReceiverAddress = saveReceiverAddress;
    this.titleBar = titleBar;
    this.topHolderView = topHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's own LinearLayout,
    // which bind requires for its cast.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and the first null breaks out with id still set to
    // that view's resource id.
    missingId: {
      id = R.id.addressInput;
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

      // line2 and topHolderView are matched by id only, so any View subclass satisfies these
      // lookups.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.saveReceiverAddress;
      CheckBox saveReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveReceiverAddress == null) {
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

      // The cast assumes bind was given the layout root itself. A root of another class that still
      // contains all twelve ids throws ClassCastException here.
      return new FragmentAddressBinding((LinearLayout) rootView, addressInput, addressZoneSelector,
          cellOtherInput, confirmBtn, districtCodeSelector, islandsTips, line2, nameInput,
          numberInput, saveReceiverAddress, titleBar, topHolderView);
    }
    // Example: a tree lacking only islands_tips reports R.id.islands_tips, since the five lookups
    // before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
