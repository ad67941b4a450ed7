/*
 * Binds the address_card layout, a FrameLayout root with four TextViews for city, contact,
 * detailed address and parcel number. inflate builds the tree and passes it to bind, which
 * resolves the four children one by one and stops at the first gap. A returned binding therefore
 * holds all four views, and the same objects live for as long as the binding does.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class AddressCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cityAddress;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView detailsAddress;

  @NonNull
  public final TextView tvparcelNumber;

  @NonNull
  public static AddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the card root back. When attachToParent is true, the
    // caller must supply a non-null parent.
    android.view.View root = inflater.inflate(R.layout.address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AddressCardBinding(@NonNull FrameLayout rootView, @NonNull TextView cityAddress,
      @NonNull TextView contactInfo, @NonNull TextView detailsAddress,
      @NonNull TextView tvparcelNumber) {
    this.rootView = rootView;
    this.cityAddress = cityAddress;
    this.contactInfo = contactInfo;
    this.detailsAddress = detailsAddress;
    this.tvparcelNumber = tvparcelNumber;
  }

  @NonNull
  public static AddressCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if cityAddress and contactInfo are found but
    // detailsAddress is not, the block exits with id equal to R.id.detailsAddress, and the
    // exception ends with that resource's name.
    missingId: {
      id = R.id.cityAddress;
      TextView cityAddress = ViewBindings.findChildViewById(rootView, id);
      if (cityAddress == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.detailsAddress;
      TextView detailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailsAddress == null) {
        break missingId;
      }

      id = R.id.tvparcelNumber;
      TextView tvparcelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvparcelNumber == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Fields are passed in the same order the constructor
      // declares them.
      return new AddressCardBinding((FrameLayout) rootView, cityAddress, contactInfo,
          detailsAddress, tvparcelNumber);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
