/*
 * Wraps the view tree of the fragment_warehourse layout and exposes eight of its descendants as
 * typed, non-null fields. Both inflate overloads end in bind, and a caller holding an already
 * inflated root can call bind directly. bind resolves each child by id in a fixed order and only
 * then calls the private constructor, so an instance exists only when every view was found. All
 * fields are final, so one binding stays tied to the single view tree it was built from.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentWarehourseBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearImageEditText addressId;

  @NonNull
  public final ClearImageEditText addressInput;

  @NonNull
  public final UserTabView addressZoneSelector;

  @NonNull
  public final UserTabView districtCodeSelector;

  @NonNull
  public final ClearImageEditText nameInput;

  @NonNull
  public final ClearImageEditText numberInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ClearImageEditText warehouseName;

  /**
   * With a null parent the inflater has no container to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentWarehourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching was requested, so parent only supplies
    // layout params here and the attach happens by hand below; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warehourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentWarehourseBinding(@NonNull LinearLayout rootView,
      @NonNull ClearImageEditText addressId, @NonNull ClearImageEditText addressInput,
      @NonNull UserTabView addressZoneSelector, @NonNull UserTabView districtCodeSelector,
      @NonNull ClearImageEditText nameInput, @NonNull ClearImageEditText numberInput,
      @NonNull TitleBar titleBar, @NonNull ClearImageEditText warehouseName) {
    this.rootView = rootView;
    this.addressId = addressId;
    this.addressInput = addressInput;
    this.addressZoneSelector = addressZoneSelector;
    this.districtCodeSelector = districtCodeSelector;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.titleBar = titleBar;
    this.warehouseName = warehouseName;
  }

  /**
   * The root must be a LinearLayout, or the cast before the constructor throws ClassCastException,
   * and that happens only after all eight lookups have succeeded.
   */
  @NonNull
  public static FragmentWarehourseBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.addressId;
      ClearImageEditText addressId = ViewBindings.findChildViewById(rootView, id);
      if (addressId == null) {
        break missingId;
      }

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

      id = R.id.districtCodeSelector;
      UserTabView districtCodeSelector = ViewBindings.findChildViewById(rootView, id);
      if (districtCodeSelector == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.warehouseName;
      ClearImageEditText warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      return new FragmentWarehourseBinding((LinearLayout) rootView, addressId, addressInput,
          addressZoneSelector, districtCodeSelector, nameInput, numberInput, titleBar,
          warehouseName);
    }
    // Only the first absent view is reported. If addressId through numberInput are found but
    // titleBar is not, id still holds R.id.titleBar, its resource name goes into the message, and
    // warehouseName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
