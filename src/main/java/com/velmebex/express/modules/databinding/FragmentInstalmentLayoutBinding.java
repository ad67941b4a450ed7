/*
 * Binds the fragment_instalment_layout resource to typed view references. inflate builds the view
 * tree and passes its root to bind. bind resolves each required child by resource ID and only then
 * calls the private constructor, so an instance exists only when every field was found. The root
 * must be a ConstraintLayout, because bind casts it after all lookups pass. Callers read the
 * public final fields to fill the screen, and getRoot hands back the same root that was bound.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


/**
 * Holds one final reference per required child ID plus the root; every field is assigned once in
 * the constructor and never changes afterwards.
 */
public final class FragmentInstalmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmInstalment;

  @NonNull
  public final TextView feeRateIssues;

  @NonNull
  public final AppCompatRadioButton firstPhase;

  @NonNull
  public final TextView inDueDate;

  @NonNull
  public final TextView inRepayMoney;

  @NonNull
  public final TextView inRepayTxt;

  @NonNull
  public final TextView installmentAmountTxt;

  @NonNull
  public final TextView installmentMoneyUnit;

  @NonNull
  public final TextView instalmentCount;

  @NonNull
  public final TextView instalmentExplain;

  @NonNull
  public final TextView issueInstallment;

  @NonNull
  public final ConstraintLayout layoutInstalment1;

  @NonNull
  public final ConstraintLayout layoutInstalment2;

  @NonNull
  public final ConstraintLayout layoutInstalment3;

  @NonNull
  public final ClearImageEditText moneyInstallment;

  @NonNull
  public final TextView phaseMoneyDetail;

  @NonNull
  public final TextView phaseMoneyTxt;

  @NonNull
  public final RadioGroup rbPhase;

  @NonNull
  public final RecyclerView rvIssues;

  @NonNull
  public final AppCompatRadioButton secondPhase;

  @NonNull
  public final TitleBar titleInstalment;

  @NonNull
  public final View viewInstallment;

  @NonNull
  public final View viewIssues;

  private FragmentInstalmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmInstalment, @NonNull TextView feeRateIssues,
      @NonNull AppCompatRadioButton firstPhase, @NonNull TextView inDueDate,
      @NonNull TextView inRepayMoney, @NonNull TextView inRepayTxt,
      @NonNull TextView installmentAmountTxt, @NonNull TextView installmentMoneyUnit,
      @NonNull TextView instalmentCount, @NonNull TextView instalmentExplain,
      @NonNull TextView issueInstallment, @NonNull ConstraintLayout layoutInstalment1,
      @NonNull ConstraintLayout layoutInstalment2, @NonNull ConstraintLayout layoutInstalment3,
      @NonNull ClearImageEditText moneyInstallment, @NonNull TextView phaseMoneyDetail,
      @NonNull TextView phaseMoneyTxt, @NonNull RadioGroup rbPhase, @NonNull RecyclerView rvIssues,
      @NonNull AppCompatRadioButton secondPhase, @NonNull TitleBar titleInstalment,
      @NonNull View viewInstallment, @NonNull View viewIssues) {
    this.rootView = rootView;
    this.confirmInstalment = confirmInstalment;
    this.feeRateIssues = feeRateIssues;
    this.firstPhase = firstPhase;
    this.inDueDate = inDueDate;
    this.inRepayMoney = inRepayMoney;
    this.inRepayTxt = inRepayTxt;
    this.installmentAmountTxt = installmentAmountTxt;
    this.installmentMoneyUnit = installmentMoneyUnit;
    this.instalmentCount = instalmentCount;
    this.instalmentExplain = instalmentExplain;
    this.issueInstallment = issueInstallment;
    this.layoutInstalment1 = layoutInstalment1;
    this.layoutInstalment2 = layoutInstalment2;
    this.layoutInstalment3 = layoutInstalment3;
    this.moneyInstallment = moneyInstallment;
    this.phaseMoneyDetail = phaseMoneyDetail;
    this.phaseMoneyTxt = phaseMoneyTxt;
    this.rbPhase = rbPhase;
    this.rvIssues = rvIssues;
    this.secondPhase = secondPhase;
    this.titleInstalment = titleInstalment;
    this.viewInstallment = viewInstallment;
    this.viewIssues = viewIssues;
  }

  /**
   * Returns the view originally passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root get no container to interpret
   * them, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentInstalmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // false stops inflate from attaching; with true, inflate would return the parent rather than
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_instalment_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly; adding
    // after inflation means bind still receives the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree carrying these IDs, not only one produced by inflate.
   */
  @NonNull
  public static FragmentInstalmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still holding the ID that failed. Lookups run in alphabetical order of ID name, so when
    // several views are absent only the first is reported. For example, if fee_rate_issues and
    // rv_issues are both missing, the block exits at fee_rate_issues and rv_issues is never
    // searched.
    missingId: {
      id = R.id.confirm_instalment;
      // findChildViewById returns null when no child carries the ID; its generic result is cast to
      // the local's type, so a view of another class under this ID fails with ClassCastException
      // instead of reaching the missing-view message.
      Button confirmInstalment = ViewBindings.findChildViewById(rootView, id);
      if (confirmInstalment == null) {
        break missingId;
      }

      id = R.id.fee_rate_issues;
      TextView feeRateIssues = ViewBindings.findChildViewById(rootView, id);
      if (feeRateIssues == null) {
        break missingId;
      }

      id = R.id.first_phase;
      AppCompatRadioButton firstPhase = ViewBindings.findChildViewById(rootView, id);
      if (firstPhase == null) {
        break missingId;
      }

      id = R.id.in_due_date;
      TextView inDueDate = ViewBindings.findChildViewById(rootView, id);
      if (inDueDate == null) {
        break missingId;
      }

      id = R.id.in_repay_money;
      TextView inRepayMoney = ViewBindings.findChildViewById(rootView, id);
      if (inRepayMoney == null) {
        break missingId;
      }

      id = R.id.in_repay_txt;
      TextView inRepayTxt = ViewBindings.findChildViewById(rootView, id);
      if (inRepayTxt == null) {
        break missingId;
      }

      id = R.id.installment_amount_txt;
      TextView installmentAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentAmountTxt == null) {
        break missingId;
      }

      id = R.id.installment_money_unit;
      TextView installmentMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (installmentMoneyUnit == null) {
        break missingId;
      }

      id = R.id.instalment_count;
      TextView instalmentCount = ViewBindings.findChildViewById(rootView, id);
      if (instalmentCount == null) {
        break missingId;
      }

      id = R.id.instalment_explain;
      TextView instalmentExplain = ViewBindings.findChildViewById(rootView, id);
      if (instalmentExplain == null) {
        break missingId;
      }

      id = R.id.issue_installment;
      TextView issueInstallment = ViewBindings.findChildViewById(rootView, id);
      if (issueInstallment == null) {
        break missingId;
      }

      id = R.id.layout_instalment_1;
      ConstraintLayout layoutInstalment1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstalment1 == null) {
        break missingId;
      }

      id = R.id.layout_instalment_2;
      ConstraintLayout layoutInstalment2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstalment2 == null) {
        break missingId;
      }

      id = R.id.layout_instalment_3;
      ConstraintLayout layoutInstalment3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstalment3 == null) {
        break missingId;
      }

      id = R.id.money_installment;
      ClearImageEditText moneyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (moneyInstallment == null) {
        break missingId;
      }

      id = R.id.phase_money_detail;
      TextView phaseMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (phaseMoneyDetail == null) {
        break missingId;
      }

      id = R.id.phase_money_txt;
      TextView phaseMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (phaseMoneyTxt == null) {
        break missingId;
      }

      id = R.id.rb_phase;
      RadioGroup rbPhase = ViewBindings.findChildViewById(rootView, id);
      if (rbPhase == null) {
        break missingId;
      }

      id = R.id.rv_issues;
      RecyclerView rvIssues = ViewBindings.findChildViewById(rootView, id);
      if (rvIssues == null) {
        break missingId;
      }

      id = R.id.second_phase;
      AppCompatRadioButton secondPhase = ViewBindings.findChildViewById(rootView, id);
      if (secondPhase == null) {
        break missingId;
      }

      id = R.id.title_instalment;
      TitleBar titleInstalment = ViewBindings.findChildViewById(rootView, id);
      if (titleInstalment == null) {
        break missingId;
      }

      id = R.id.view_installment;
      // viewInstallment and viewIssues are typed only as View, so whatever widget class sits under
      // these IDs is accepted.
      View viewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallment == null) {
        break missingId;
      }

      id = R.id.view_issues;
      View viewIssues = ViewBindings.findChildViewById(rootView, id);
      if (viewIssues == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even when all children exist.
      return new FragmentInstalmentLayoutBinding((ConstraintLayout) rootView, confirmInstalment,
          feeRateIssues, firstPhase, inDueDate, inRepayMoney, inRepayTxt, installmentAmountTxt,
          installmentMoneyUnit, instalmentCount, instalmentExplain, issueInstallment,
          layoutInstalment1, layoutInstalment2, layoutInstalment3, moneyInstallment,
          phaseMoneyDetail, phaseMoneyTxt, rbPhase, rvIssues, secondPhase, titleInstalment,
          viewInstallment, viewIssues);
    }
    // getResourceName returns the package:type/entry form, so a missing fee_rate_issues appears in
    // the message as its package followed by :id/fee_rate_issues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
