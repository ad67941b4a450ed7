/*
 * Binds a ConstraintLayout-rooted layout to five required children: the Cancel, Tips and ValueTips
 * TextViews, the Confirm Button and the Edit RegionNumberEditText. inflate inflates the layout,
 * attaches it only when asked, and hands the root to bind. bind is the only caller of the private
 * constructor, so an instance exists only when all five children were found, and callers read the
 * public fields directly.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.express.freight.RegionNumberEditText;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Cancel;

  @NonNull
  public final Button Confirm;

  @NonNull
  public final RegionNumberEditText Edit;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final TextView ValueTips;

  private FragmentCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Cancel,
      @NonNull Button Confirm, @NonNull RegionNumberEditText Edit, @NonNull TextView Tips,
      @NonNull TextView ValueTips) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.Confirm = Confirm;
    this.Edit = Edit;
    this.Tips = Tips;
    this.ValueTips = ValueTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind's input the layout's
    // own root; with attachToRoot true the inflater would return the parent instead, and the
    // lookups and cast would run against it.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Field names are capitalized while their ids carry an underscore prefix, so a rename must
    // touch both the lookups here and the fields. The order is Cancel, Confirm, Edit, Tips,
    // ValueTips, and the first null lookup ends the block.
    missingId: {
      id = R.id._cancel;
      TextView Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id._confirm;
      Button Confirm = ViewBindings.findChildViewById(rootView, id);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id._edit;
      RegionNumberEditText Edit = ViewBindings.findChildViewById(rootView, id);
      if (Edit == null) {
        break missingId;
      }

      id = R.id._tips;
      TextView Tips = ViewBindings.findChildViewById(rootView, id);
      if (Tips == null) {
        break missingId;
      }

      id = R.id._value_tips;
      TextView ValueTips = ViewBindings.findChildViewById(rootView, id);
      if (ValueTips == null) {
        break missingId;
      }

      return new FragmentCouponBinding((ConstraintLayout) rootView, Cancel, Confirm, Edit, Tips,
          ValueTips);
    }
    // Reached only through a break, with id set to the child that was not found; for example, a
    // layout lacking _edit gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
