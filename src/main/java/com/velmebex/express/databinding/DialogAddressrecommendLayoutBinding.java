/*
 * Binds the dialog_addressrecommend_layout layout, a ConstraintLayout root holding a RecyclerView
 * and three TextViews, to typed fields. Both inflate methods end in bind, which finds the four
 * views in order and fails with the first missing id named. The binding only locates the
 * RecyclerView; it sets no adapter or layout manager, so the caller must supply both before items
 * can show.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class DialogAddressrecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id only; the binding leaves its adapter and layout manager unset.
   */
  @NonNull
  public final RecyclerView rlDalItems;

  @NonNull
  public final TextView tvDalCancel;

  @NonNull
  public final TextView tvDalTitle;

  @NonNull
  public final TextView tvDalWarning;

  private DialogAddressrecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlDalItems, @NonNull TextView tvDalCancel,
      @NonNull TextView tvDalTitle, @NonNull TextView tvDalWarning) {
    this.rootView = rootView;
    this.rlDalItems = rlDalItems;
    this.tvDalCancel = tvDalCancel;
    this.tvDalTitle = tvDalTitle;
    this.tvDalWarning = tvDalWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressrecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressrecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so adding to parent happens only through
    // the attachToParent branch below.
    View root = inflater.inflate(R.layout.dialog_addressrecommend_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; null here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressrecommendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first; if it and tv_dal_title are both absent, the message
      // names rl_dal_items and no TextView lookup runs.
      id = R.id.rl_dal_items;
      // The generic result is cast to RecyclerView on assignment, so a view of another class at
      // this id throws a ClassCastException.
      RecyclerView rlDalItems = ViewBindings.findChildViewById(rootView, id);
      if (rlDalItems == null) {
        break missingId;
      }

      id = R.id.tv_dal_cancel;
      TextView tvDalCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDalCancel == null) {
        break missingId;
      }

      id = R.id.tv_dal_title;
      TextView tvDalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDalTitle == null) {
        break missingId;
      }

      id = R.id.tv_dal_warning;
      TextView tvDalWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDalWarning == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast then needs rootView to be a
      // ConstraintLayout or it throws a ClassCastException.
      return new DialogAddressrecommendLayoutBinding((ConstraintLayout) rootView, rlDalItems,
          tvDalCancel, tvDalTitle, tvDalWarning);
    }
    // Builds the message from the failing id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
