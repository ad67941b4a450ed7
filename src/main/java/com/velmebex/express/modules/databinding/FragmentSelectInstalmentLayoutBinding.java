/*
 * Wraps the view tree of a ConstraintLayout screen that has a title bar, a RecyclerView, text
 * labels, placeholders and a button. Inflation runs through inflate into bind, which looks up each
 * child by ID in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing resource. The resulting fields are final
 * and hold view references only.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentSelectInstalmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstRepaymentDate;

  /**
   * Both Placeholder fields need the ConstraintLayout Placeholder class at their IDs. Because the
   * lookup casts on assignment, any other class there throws ClassCastException in bind.
   */
  @NonNull
  public final Placeholder holderSelect1;

  @NonNull
  public final TextView installmentAmount;

  @NonNull
  public final TextView installmentAmountTxt;

  @NonNull
  public final TextView instalmentType;

  @NonNull
  public final Button pay;

  @NonNull
  public final TextView rate;

  /**
   * Binding only locates this RecyclerView and sets no adapter or layout manager on it. Code that
   * shows items in it has to set those itself.
   */
  @NonNull
  public final RecyclerView recyclerInstalmentType;

  @NonNull
  public final TitleBar selectTitle;

  @NonNull
  public final Placeholder viewSelect1;

  @NonNull
  public final View viewSelect2;

  @NonNull
  public final View viewSelect3;

  @NonNull
  public final View viewSelect4;

  /**
   * Only assigns fields, with no checks. Several parameters share the type TextView, and two share
   * Placeholder, so a swapped argument would compile silently.
   */
  private FragmentSelectInstalmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstRepaymentDate, @NonNull Placeholder holderSelect1,
      @NonNull TextView installmentAmount, @NonNull TextView installmentAmountTxt,
      @NonNull TextView instalmentType, @NonNull Button pay, @NonNull TextView rate,
      @NonNull RecyclerView recyclerInstalmentType, @NonNull TitleBar selectTitle,
      @NonNull Placeholder viewSelect1, @NonNull View viewSelect2, @NonNull View viewSelect3,
      @NonNull View viewSelect4) {
    this.rootView = rootView;
    this.firstRepaymentDate = firstRepaymentDate;
    this.holderSelect1 = holderSelect1;
    this.installmentAmount = installmentAmount;
    this.installmentAmountTxt = installmentAmountTxt;
    this.instalmentType = instalmentType;
    this.pay = pay;
    this.rate = rate;
    this.recyclerInstalmentType = recyclerInstalmentType;
    this.selectTitle = selectTitle;
    this.viewSelect1 = viewSelect1;
    this.viewSelect2 = viewSelect2;
    this.viewSelect3 = viewSelect3;
    this.viewSelect4 = viewSelect4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectInstalmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. Adding the view separately keeps the
   * returned root as the inflated view instead of the parent.
   */
  @NonNull
  public static FragmentSelectInstalmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_instalment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below and stop at the first null. For example, with both pay and rate
   * absent, pay is checked first, so the message names pay and rate is never searched.
   */
  @NonNull
  public static FragmentSelectInstalmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.first_repayment_date;
      TextView firstRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (firstRepaymentDate == null) {
        break missingId;
      }

      id = R.id.holder_select_1;
      Placeholder holderSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (holderSelect1 == null) {
        break missingId;
      }

      id = R.id.installment_amount;
      TextView installmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (installmentAmount == null) {
        break missingId;
      }

      id = R.id.installment_amount_txt;
      TextView installmentAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentAmountTxt == null) {
        break missingId;
      }

      id = R.id.instalment_type;
      TextView instalmentType = ViewBindings.findChildViewById(rootView, id);
      if (instalmentType == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recycler_instalment_type;
      RecyclerView recyclerInstalmentType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInstalmentType == null) {
        break missingId;
      }

      id = R.id.select_title;
      TitleBar selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.view_select_1;
      Placeholder viewSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect1 == null) {
        break missingId;
      }

      id = R.id.view_select_2;
      View viewSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect2 == null) {
        break missingId;
      }

      id = R.id.view_select_3;
      View viewSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect3 == null) {
        break missingId;
      }

      id = R.id.view_select_4;
      View viewSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect4 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast makes a root that is not a
      // ConstraintLayout fail here with ClassCastException.
      return new FragmentSelectInstalmentLayoutBinding((ConstraintLayout) rootView,
          firstRepaymentDate, holderSelect1, installmentAmount, installmentAmountTxt,
          instalmentType, pay, rate, recyclerInstalmentType, selectTitle, viewSelect1, viewSelect2,
          viewSelect3, viewSelect4);
    }
    // Converts the failing ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
