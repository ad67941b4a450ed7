/*
 * Gives typed access to the required views of the overdue-bill layout, two of which are wrapped in
 * their own binding types. inflate builds the tree and optionally adds it to parent, then bind
 * looks up eight ids in a fixed order. Along the way it converts the include_overdue and
 * overdue_view_empty_data views into ViewBillOverdueStatusBinding and
 * ViewCreditEmptyLayoutBinding. bind throws NullPointerException naming the first missing id, so
 * any binding it returns has all eight fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class FragmentOverdueBillLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding that ViewBillOverdueStatusBinding.bind built from the view with id include_overdue,
   * not the view itself.
   */
  @NonNull
  public final ViewBillOverdueStatusBinding includeOverdue;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final TextView overdueBillCount;

  @NonNull
  public final TextView overdueBillCountTxt;

  @NonNull
  public final Button overdueButton;

  /**
   * Same binding type the month-bill binding uses for its empty-data view, here built from
   * overdue_view_empty_data.
   */
  @NonNull
  public final ViewCreditEmptyLayoutBinding overdueViewEmptyData;

  @NonNull
  public final ConstraintLayout overdueViewRealData;

  @NonNull
  public final RecyclerView rvOverdue;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check.
   */
  private FragmentOverdueBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBillOverdueStatusBinding includeOverdue, @NonNull ConstraintLayout layout1,
      @NonNull TextView overdueBillCount, @NonNull TextView overdueBillCountTxt,
      @NonNull Button overdueButton, @NonNull ViewCreditEmptyLayoutBinding overdueViewEmptyData,
      @NonNull ConstraintLayout overdueViewRealData, @NonNull RecyclerView rvOverdue) {
    this.rootView = rootView;
    this.includeOverdue = includeOverdue;
    this.layout1 = layout1;
    this.overdueBillCount = overdueBillCount;
    this.overdueBillCountTxt = overdueBillCountTxt;
    this.overdueButton = overdueButton;
    this.overdueViewEmptyData = overdueViewEmptyData;
    this.overdueViewRealData = overdueViewRealData;
    this.rvOverdue = rvOverdue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverdueBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverdueBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, goes to bind; the optional add
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_overdue_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverdueBillLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_overdue;
      // Looked up as a plain View so the null check comes before the nested bind; a null here
      // breaks with id = R.id.include_overdue, the first id checked.
      View includeOverdue = ViewBindings.findChildViewById(rootView, id);
      if (includeOverdue == null) {
        break missingId;
      }
      ViewBillOverdueStatusBinding binding_includeOverdue = ViewBillOverdueStatusBinding.bind(includeOverdue);

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.overdue_bill_count;
      TextView overdueBillCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueBillCount == null) {
        break missingId;
      }

      id = R.id.overdue_bill_count_txt;
      TextView overdueBillCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (overdueBillCountTxt == null) {
        break missingId;
      }

      id = R.id.overdue_button;
      Button overdueButton = ViewBindings.findChildViewById(rootView, id);
      if (overdueButton == null) {
        break missingId;
      }

      id = R.id.overdue_view_empty_data;
      View overdueViewEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (overdueViewEmptyData == null) {
        break missingId;
      }
      // Wrapped only after the null check above; the field keeps the binding, not the raw view.
      ViewCreditEmptyLayoutBinding binding_overdueViewEmptyData = ViewCreditEmptyLayoutBinding.bind(overdueViewEmptyData);

      id = R.id.overdue_view_real_data;
      ConstraintLayout overdueViewRealData = ViewBindings.findChildViewById(rootView, id);
      if (overdueViewRealData == null) {
        break missingId;
      }

      id = R.id.rv_overdue;
      RecyclerView rvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (rvOverdue == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentOverdueBillLayoutBinding((ConstraintLayout) rootView,
          binding_includeOverdue, layout1, overdueBillCount, overdueBillCountTxt, overdueButton,
          binding_overdueViewEmptyData, overdueViewRealData, rvOverdue);
    }
    // Turns the numeric id of the missing view into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
