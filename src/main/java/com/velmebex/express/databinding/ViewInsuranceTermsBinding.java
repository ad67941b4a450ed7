/*
 * Binds the view_insurance_terms tree: three TextViews and a CheckBox under a ConstraintLayout
 * root. It is used on its own through inflate, and is also bound as a nested section by
 * ViewAddInsuranceTypeTwoBinding.bind. In either path, bind resolves the four children in a fixed
 * order and throws a NullPointerException naming the first absent id. Only when all four are
 * present does it construct the binding, with every field set.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ViewInsuranceTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView buyFlashCareTips1;

  @NonNull
  public final TextView buyFlashCareTips2;

  @NonNull
  public final TextView buyFlashCareTipsTitle;

  @NonNull
  public final CheckBox checkboxBuyFlashCare;

  private ViewInsuranceTermsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView buyFlashCareTips1, @NonNull TextView buyFlashCareTips2,
      @NonNull TextView buyFlashCareTipsTitle, @NonNull CheckBox checkboxBuyFlashCare) {
    this.root = root;
    this.buyFlashCareTips1 = buyFlashCareTips1;
    this.buyFlashCareTips2 = buyFlashCareTips2;
    this.buyFlashCareTipsTitle = buyFlashCareTipsTitle;
    this.checkboxBuyFlashCare = checkboxBuyFlashCare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInsuranceTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsuranceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is controlled by the flag below, not by the inflater; a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_insurance_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsuranceTermsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tips_1, tips_2, tips_title, then the checkbox. For example, if only
    // checkbox_buy_flash_care is missing, the first three lookups pass and id ends at
    // R.id.checkbox_buy_flash_care.
    missingId: {
      id = R.id.buy_flash_care_tips_1;
      TextView buyFlashCareTips1 = ViewBindings.findChildViewById(rootView, R.id.buy_flash_care_tips_1);
      if (buyFlashCareTips1 == null) {
        break missingId;
      }

      id = R.id.buy_flash_care_tips_2;
      TextView buyFlashCareTips2 = ViewBindings.findChildViewById(rootView, R.id.buy_flash_care_tips_2);
      if (buyFlashCareTips2 == null) {
        break missingId;
      }

      id = R.id.buy_flash_care_tips_title;
      TextView buyFlashCareTipsTitle = ViewBindings.findChildViewById(rootView, R.id.buy_flash_care_tips_title);
      if (buyFlashCareTipsTitle == null) {
        break missingId;
      }

      id = R.id.checkbox_buy_flash_care;
      CheckBox checkboxBuyFlashCare = ViewBindings.findChildViewById(rootView, R.id.checkbox_buy_flash_care);
      if (checkboxBuyFlashCare == null) {
        break missingId;
      }

      return new ViewInsuranceTermsBinding((ConstraintLayout) rootView, buyFlashCareTips1, buyFlashCareTips2, buyFlashCareTipsTitle, checkboxBuyFlashCare);
    }
    // When reached through the nested call from ViewAddInsuranceTypeTwoBinding.bind, this
    // exception propagates out of that outer bind as well, with this layout's missing id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
