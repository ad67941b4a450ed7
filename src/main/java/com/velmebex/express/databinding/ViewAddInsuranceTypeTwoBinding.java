/*
 * Wraps the view tree inflated from the view_add_insurance_type_two layout and exposes its
 * required children as typed final fields: a button, two ClearImageEditText inputs, two text views
 * and a nested ViewInsuranceTermsBinding. Both inflate overloads end in bind, which looks up every
 * child by id. If any child is absent, bind throws with the resource name of the first missing
 * one; otherwise it builds the object, so a constructed binding always holds every child.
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

public final class ViewAddInsuranceTypeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btVat;

  @NonNull
  public final ClearImageEditText etVatName;

  @NonNull
  public final ClearImageEditText etVatNumber;

  @NonNull
  public final TextView tvVatI;

  @NonNull
  public final TextView tvVatI2;

  @NonNull
  public final ViewInsuranceTermsBinding viewTerms;

  private ViewAddInsuranceTypeTwoBinding(@NonNull ConstraintLayout root, @NonNull Button btVat,
      @NonNull ClearImageEditText etVatName, @NonNull ClearImageEditText etVatNumber,
      @NonNull TextView tvVatI, @NonNull TextView tvVatI2,
      @NonNull ViewInsuranceTermsBinding viewTerms) {
    this.root = root;
    this.btVat = btVat;
    this.etVatName = etVatName;
    this.etVatNumber = etVatNumber;
    this.tvVatI = tvVatI;
    this.tvVatI2 = tvVatI2;
    this.viewTerms = viewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAddInsuranceTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddInsuranceTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. If attachToParent is true while parent is null, the call fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_add_insurance_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddInsuranceTypeTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still names the view being
    // looked for. For example, if bt_vat is found but et_vat_name is not, id holds
    // R.id.et_vat_name when the exception below is built.
    missingId: {
      id = R.id.bt_vat;
      Button btVat = ViewBindings.findChildViewById(rootView, R.id.bt_vat);
      if (btVat == null) {
        break missingId;
      }

      id = R.id.et_vat_name;
      ClearImageEditText etVatName = ViewBindings.findChildViewById(rootView, R.id.et_vat_name);
      if (etVatName == null) {
        break missingId;
      }

      id = R.id.et_vat_number;
      ClearImageEditText etVatNumber = ViewBindings.findChildViewById(rootView, R.id.et_vat_number);
      if (etVatNumber == null) {
        break missingId;
      }

      id = R.id.tv_vat_i;
      TextView tvVatI = ViewBindings.findChildViewById(rootView, R.id.tv_vat_i);
      if (tvVatI == null) {
        break missingId;
      }

      id = R.id.tv_vat_i2;
      TextView tvVatI2 = ViewBindings.findChildViewById(rootView, R.id.tv_vat_i2);
      if (tvVatI2 == null) {
        break missingId;
      }

      id = R.id.view_terms;
      View viewTerms = ViewBindings.findChildViewById(rootView, R.id.view_terms);
      if (viewTerms == null) {
        break missingId;
      }
      // The terms section is found as a plain View and handed to ViewInsuranceTermsBinding.bind.
      // That method runs its own four lookups and throws with its own missing id if one of them is
      // absent.
      ViewInsuranceTermsBinding binding_viewTerms = ViewInsuranceTermsBinding.bind(viewTerms);

      return new ViewAddInsuranceTypeTwoBinding((ConstraintLayout) rootView, btVat, etVatName,
          etVatNumber, tvVatI, tvVatI2, binding_viewTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
