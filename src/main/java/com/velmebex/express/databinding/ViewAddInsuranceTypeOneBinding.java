/*
 * Binds the views of the view_add_insurance_type_one layout, whose root is a ConstraintLayout,
 * including an included layout that gets its own ViewInsuranceTermsBinding. Both inflate overloads
 * pass the inflated root to bind. bind finds each required child by id, builds the nested binding
 * and hands everything to the private constructor, or throws a NullPointerException naming the
 * first missing id.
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
import com.velmebex.widget.input.ClearImageEditText;

public final class ViewAddInsuranceTypeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btVai;

  @NonNull
  public final TextView etVaiIdentity;

  @NonNull
  public final ClearImageEditText etVaiName;

  @NonNull
  public final ClearImageEditText etVaiNumber;

  @NonNull
  public final TextView tvVaiI;

  @NonNull
  public final TextView tvVaiI2;

  @NonNull
  public final TextView tvVaiI3;

  /**
   * Holds a binding for the included layout rather than a View, so its contents are reached
   * through this nested binding.
   */
  @NonNull
  public final ViewInsuranceTermsBinding viewTerms;

  private ViewAddInsuranceTypeOneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btVai,
      @NonNull TextView etVaiIdentity, @NonNull ClearImageEditText etVaiName,
      @NonNull ClearImageEditText etVaiNumber, @NonNull TextView tvVaiI,
      @NonNull TextView tvVaiI2, @NonNull TextView tvVaiI3,
      @NonNull ViewInsuranceTermsBinding viewTerms) {
    this.rootView = rootView;
    this.btVai = btVai;
    this.etVaiIdentity = etVaiIdentity;
    this.etVaiName = etVaiName;
    this.etVaiNumber = etVaiNumber;
    this.tvVaiI = tvVaiI;
    this.tvVaiI2 = tvVaiI2;
    this.tvVaiI3 = tvVaiI3;
    this.viewTerms = viewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddInsuranceTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddInsuranceTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, is returned and bound;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_insurance_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddInsuranceTypeOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first view not found, leaving its id for
      // the error message below.
      id = R.id.bt_vai;
      Button btVai = ViewBindings.findChildViewById(rootView, id);
      if (btVai == null) {
        break missingId;
      }

      id = R.id.et_vai_identity;
      TextView etVaiIdentity = ViewBindings.findChildViewById(rootView, id);
      if (etVaiIdentity == null) {
        break missingId;
      }

      id = R.id.et_vai_name;
      ClearImageEditText etVaiName = ViewBindings.findChildViewById(rootView, id);
      if (etVaiName == null) {
        break missingId;
      }

      id = R.id.et_vai_number;
      ClearImageEditText etVaiNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVaiNumber == null) {
        break missingId;
      }

      id = R.id.tv_vai_i;
      TextView tvVaiI = ViewBindings.findChildViewById(rootView, id);
      if (tvVaiI == null) {
        break missingId;
      }

      id = R.id.tv_vai_i2;
      TextView tvVaiI2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVaiI2 == null) {
        break missingId;
      }

      id = R.id.tv_vai_i3;
      TextView tvVaiI3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVaiI3 == null) {
        break missingId;
      }

      id = R.id.view_terms;
      // The included layout is first located as a plain View by R.id.view_terms and only then
      // handed to the nested binding.
      View viewTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewTerms == null) {
        break missingId;
      }
      // Called only after viewTerms passed its null check. Only the null checks here break to the
      // error code, so any exception from the nested bind propagates out unchanged.
      ViewInsuranceTermsBinding binding_viewTerms = ViewInsuranceTermsBinding.bind(viewTerms);

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewAddInsuranceTypeOneBinding((ConstraintLayout) rootView, btVai, etVaiIdentity,
          etVaiName, etVaiNumber, tvVaiI, tvVaiI2, tvVaiI3, binding_viewTerms);
    }
    // Converts the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
