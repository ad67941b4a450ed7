/*
 * Holds typed references to the five required child views of the fragment_material_detail_layout
 * layout, among them a RecyclerView and several custom widget types, and to its ConstraintLayout
 * root. Inflating goes through inflate, which always ends in bind; bind can also be called on a
 * tree that is already inflated. bind looks up each id in declaration order, constructs the object
 * only when all five lookups succeed, and otherwise throws a NullPointerException that names the
 * first absent id, so a built instance never holds a null field.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.contacts.UniversalReceiveContactsView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentMaterialDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mdListTxt;

  /**
   * Only the RecyclerView view itself is bound here; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView reOrderList;

  @NonNull
  public final UniversalReceiveContactsView receiverView;

  @NonNull
  public final TitleBar titleMd;

  @NonNull
  public final UserTabView totalPrice;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private FragmentMaterialDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mdListTxt, @NonNull RecyclerView reOrderList,
      @NonNull UniversalReceiveContactsView receiverView, @NonNull TitleBar titleMd,
      @NonNull UserTabView totalPrice) {
    this.rootView = rootView;
    this.mdListTxt = mdListTxt;
    this.reOrderList = reOrderList;
    this.receiverView = receiverView;
    this.titleMd = titleMd;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true the explicit addView attaches the root,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_material_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break keeps the failing one. For example, if
      // md_list_txt and re_order_list exist but receiver_view does not, the message names
      // receiver_view and title_md and total_price are never looked up.
      id = R.id.md_list_txt;
      TextView mdListTxt = ViewBindings.findChildViewById(rootView, id);
      if (mdListTxt == null) {
        break missingId;
      }

      id = R.id.re_order_list;
      RecyclerView reOrderList = ViewBindings.findChildViewById(rootView, id);
      if (reOrderList == null) {
        break missingId;
      }

      id = R.id.receiver_view;
      // A view with this id that is not a UniversalReceiveContactsView throws ClassCastException
      // on assignment, not the missing-view error.
      UniversalReceiveContactsView receiverView = ViewBindings.findChildViewById(rootView, id);
      if (receiverView == null) {
        break missingId;
      }

      id = R.id.title_md;
      TitleBar titleMd = ViewBindings.findChildViewById(rootView, id);
      if (titleMd == null) {
        break missingId;
      }

      id = R.id.total_price;
      UserTabView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all the children
      // have been found.
      return new FragmentMaterialDetailLayoutBinding((ConstraintLayout) rootView, mdListTxt,
          reOrderList, receiverView, titleMd, totalPrice);
    }
    // Reached only after a break; getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
