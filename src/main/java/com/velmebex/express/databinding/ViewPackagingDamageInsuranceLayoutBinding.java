/*
 * Wraps the view_packaging_damage_insurance_layout layout, whose single required child is a
 * FreightTabLayout. inflate creates the tree and calls bind, which looks up that one child and
 * throws if it is absent. getRoot returns the bound ConstraintLayout.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.speed.FreightTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPackagingDamageInsuranceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FreightTabLayout packagingInsuranceLayout;

  @NonNull
  public static ViewPackagingDamageInsuranceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and its layout attributes are
    // not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackagingDamageInsuranceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and addView below does it only when the caller asks.
    View root = inflater.inflate(R.layout.view_packaging_damage_insurance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewPackagingDamageInsuranceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FreightTabLayout packagingInsuranceLayout) {
    this.rootView = rootView;
    this.packagingInsuranceLayout = packagingInsuranceLayout;
  }

  @NonNull
  public static ViewPackagingDamageInsuranceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.packaging_insurance_layout;
      // If a view of another class carries this id, this assignment throws ClassCastException.
      FreightTabLayout packagingInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (packagingInsuranceLayout == null) {
        break missingId;
      }

      return new ViewPackagingDamageInsuranceLayoutBinding((ConstraintLayout) rootView,
          packagingInsuranceLayout);
    }
    // With a single lookup, the only id this message can name is packaging_insurance_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
