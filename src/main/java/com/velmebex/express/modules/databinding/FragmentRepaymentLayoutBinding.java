/*
 * Binds the views of the fragment_repayment_layout layout to eight final fields for typed access.
 * The inflate methods inflate the layout and pass the root to bind, which looks up each required
 * id in order under the root. bind builds the instance only when every lookup succeeds, and
 * otherwise throws NullPointerException naming the first id it could not find. getRoot returns the
 * ConstraintLayout root, and the object holds no other state.
 */
package com.velmebex.express.modules.databinding;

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

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentRepaymentLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails before an instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmRepayment;

  @NonNull
  public final ConstraintLayout layoutRepayment;

  /**
   * Typed as the custom ClearImageEditText, so the view with id money_repayment must be that class
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ClearImageEditText moneyRepayment;

  @NonNull
  public final TextView moneyTips;

  @NonNull
  public final TextView moneyUnit;

  @NonNull
  public final TextView repayTxt;

  @NonNull
  public final TitleBar repaymentTitleBar;

  @NonNull
  public final View viewRepayment;

  private FragmentRepaymentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmRepayment, @NonNull ConstraintLayout layoutRepayment,
      @NonNull ClearImageEditText moneyRepayment, @NonNull TextView moneyTips,
      @NonNull TextView moneyUnit, @NonNull TextView repayTxt, @NonNull TitleBar repaymentTitleBar,
      @NonNull View viewRepayment) {
    this.rootView = rootView;
    this.confirmRepayment = confirmRepayment;
    this.layoutRepayment = layoutRepayment;
    this.moneyRepayment = moneyRepayment;
    this.moneyTips = moneyTips;
    this.moneyUnit = moneyUnit;
    this.repayTxt = repayTxt;
    this.repaymentTitleBar = repaymentTitleBar;
    this.viewRepayment = viewRepayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root. parent still
    // supplies layout params, and the next lines attach the root by hand when asked.
    View root = inflater.inflate(R.layout.fragment_repayment_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a null check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentLayoutBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id, so when a lookup breaks out of the block it names the
    // view that was missing.
    int id;
    // Reaching the return inside this block means all eight lookups succeeded. The first null
    // result breaks out and skips the rest.
    missingId: {
      id = R.id.confirm_repayment;
      Button confirmRepayment = ViewBindings.findChildViewById(rootView, id);
      if (confirmRepayment == null) {
        break missingId;
      }

      id = R.id.layout_repayment;
      ConstraintLayout layoutRepayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepayment == null) {
        break missingId;
      }

      id = R.id.money_repayment;
      ClearImageEditText moneyRepayment = ViewBindings.findChildViewById(rootView, id);
      if (moneyRepayment == null) {
        break missingId;
      }

      id = R.id.money_tips;
      TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
      if (moneyTips == null) {
        break missingId;
      }

      id = R.id.money_unit;
      TextView moneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnit == null) {
        break missingId;
      }

      id = R.id.repay_txt;
      TextView repayTxt = ViewBindings.findChildViewById(rootView, id);
      if (repayTxt == null) {
        break missingId;
      }

      id = R.id.repayment_titleBar;
      TitleBar repaymentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTitleBar == null) {
        break missingId;
      }

      id = R.id.view_repayment;
      View viewRepayment = ViewBindings.findChildViewById(rootView, id);
      if (viewRepayment == null) {
        break missingId;
      }

      return new FragmentRepaymentLayoutBinding((ConstraintLayout) rootView, confirmRepayment,
          layoutRepayment, moneyRepayment, moneyTips, moneyUnit, repayTxt, repaymentTitleBar,
          viewRepayment);
    }
    // Example: if confirm_repayment is found but layout_repayment is not, id is
    // R.id.layout_repayment, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
