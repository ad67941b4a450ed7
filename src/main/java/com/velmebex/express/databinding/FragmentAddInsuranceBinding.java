/*
 * Binds the fragment_add_insurance layout, whose ConstraintLayout root holds a TitleBar, a warning
 * text view and three included sub-layouts. bind resolves the two plain views first. It then finds
 * the root of each include by id and hands it to the matching child binding's bind, so the holder
 * exposes nested binding objects rather than raw views. A missing view among these five ids stops
 * binding with a NullPointerException that names it.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentAddInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar aiTitleBar;

  @NonNull
  public final TextView tvAiWarn;

  /**
   * This is the nested binding for the view_amount_1 include; its own fields reach the views
   * inside that sub-layout.
   */
  @NonNull
  public final ViewAddInsuranceTypeOneBinding viewAmount1;

  @NonNull
  public final ViewAddInsuranceTypeTwoBinding viewAmount2;

  @NonNull
  public final ViewAddInsuranceTypeThreeBinding viewAmountMy;

  private FragmentAddInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar aiTitleBar, @NonNull TextView tvAiWarn,
      @NonNull ViewAddInsuranceTypeOneBinding viewAmount1,
      @NonNull ViewAddInsuranceTypeTwoBinding viewAmount2,
      @NonNull ViewAddInsuranceTypeThreeBinding viewAmountMy) {
    this.rootView = rootView;
    this.aiTitleBar = aiTitleBar;
    this.tvAiWarn = tvAiWarn;
    this.viewAmount1 = viewAmount1;
    this.viewAmount2 = viewAmount2;
    this.viewAmountMy = viewAmountMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_titleBar;
      TitleBar aiTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aiTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_ai_warn;
      TextView tvAiWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAiWarn == null) {
        break missingId;
      }

      id = R.id.view_amount_1;
      // The include's root is fetched as a plain View, and the child binding's bind receives it as
      // is.
      View viewAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount1 == null) {
        break missingId;
      }
      // The child bind runs right away, so any exception it raises surfaces before view_amount_2
      // is looked up.
      ViewAddInsuranceTypeOneBinding binding_viewAmount1 = ViewAddInsuranceTypeOneBinding.bind(viewAmount1);

      id = R.id.view_amount_2;
      View viewAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount2 == null) {
        break missingId;
      }
      ViewAddInsuranceTypeTwoBinding binding_viewAmount2 = ViewAddInsuranceTypeTwoBinding.bind(viewAmount2);

      id = R.id.view_amount_my;
      View viewAmountMy = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountMy == null) {
        break missingId;
      }
      // view_amount_my is bound with ViewAddInsuranceTypeThreeBinding. If the layout this include
      // points to changes, this class must change in step with it.
      ViewAddInsuranceTypeThreeBinding binding_viewAmountMy = ViewAddInsuranceTypeThreeBinding.bind(viewAmountMy);

      return new FragmentAddInsuranceBinding((ConstraintLayout) rootView, aiTitleBar, tvAiWarn,
          binding_viewAmount1, binding_viewAmount2, binding_viewAmountMy);
    }
    // Only ids assigned in this method can appear here. For example, a missing view_amount_2
    // yields the resource name of R.id.view_amount_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
