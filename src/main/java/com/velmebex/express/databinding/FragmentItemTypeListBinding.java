/*
 * Binds the item type list layout: inflate builds the view tree from that layout and passes its
 * root to bind, which finds five required children by id before calling the private constructor.
 * Any absent child stops bind with an exception naming that child's id, so a returned binding
 * always holds non-null references. Holders read the public final fields directly and use getRoot
 * to get the top-level ConstraintLayout for display.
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

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView iitConfirm;

  @NonNull
  public final RecyclerView iitRecycler;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View iitView;

  @NonNull
  public final TitleBar itemTypeListTitleBar;

  @NonNull
  public final TextView itlTips;

  @NonNull
  public static FragmentItemTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need a parent's layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the view is added
    // below, which requires parent to be non-null.
    View view = inflater.inflate(R.layout.fragment_item_type_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentItemTypeListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView iitConfirm, @NonNull RecyclerView iitRecycler, @NonNull View iitView,
      @NonNull TitleBar itemTypeListTitleBar, @NonNull TextView itlTips) {
    this.rootLayout = rootLayout;
    this.iitConfirm = iitConfirm;
    this.iitRecycler = iitRecycler;
    this.iitView = iitView;
    this.itemTypeListTitleBar = itemTypeListTitleBar;
    this.itlTips = itlTips;
  }

  @NonNull
  public static FragmentItemTypeListBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run top to bottom: with iit_recycler absent, id equals R.id.iit_recycler at the break
    // and iit_view, the title bar and itl_tips are not looked up.
    missingId: {
      id = R.id.iit_confirm;
      TextView iitConfirm = ViewBindings.findChildViewById(view, id);
      if (iitConfirm == null) {
        break missingId;
      }

      id = R.id.iit_recycler;
      RecyclerView iitRecycler = ViewBindings.findChildViewById(view, id);
      if (iitRecycler == null) {
        break missingId;
      }

      id = R.id.iit_view;
      View iitView = ViewBindings.findChildViewById(view, id);
      if (iitView == null) {
        break missingId;
      }

      id = R.id.item_type_list_titleBar;
      TitleBar itemTypeListTitleBar = ViewBindings.findChildViewById(view, id);
      if (itemTypeListTitleBar == null) {
        break missingId;
      }

      id = R.id.itl_tips;
      TextView itlTips = ViewBindings.findChildViewById(view, id);
      if (itlTips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentItemTypeListBinding((ConstraintLayout) view, iitConfirm, iitRecycler,
          iitView, itemTypeListTitleBar, itlTips);
    }
    // The id left over from the failed step is turned into its resource name for the message, e.g.
    // one ending in id/itl_tips when only that child is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
