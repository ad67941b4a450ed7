/*
 * Connects the views of the fragment_material_order_layout layout to typed fields. Both inflate
 * overloads funnel into bind. bind resolves twelve required descendants by id in declaration order
 * and builds the binding only when all are found; otherwise it throws with the resource name of
 * the first absent id. The binding keeps no state beyond these final view references and the root,
 * which getRoot hands back for the caller to display.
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
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentMaterialOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final UniversalReceiveContactsView addressBook;

  @NonNull
  public final TextView buyMaterialList;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView estPriceTotal;

  @NonNull
  public final TextView estPriceTotalDesc;

  @NonNull
  public final RecyclerView materialRecycler;

  @NonNull
  public final ConstraintLayout moBottomView;

  @NonNull
  public final TextView orderDesc;

  @NonNull
  public final TextView orderDescPrice;

  @NonNull
  public final TextView submitMoOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewList;

  @NonNull
  public static FragmentMaterialOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params at inflation; attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentMaterialOrderLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull UniversalReceiveContactsView addressBook, @NonNull TextView buyMaterialList,
      @NonNull TextView edit, @NonNull TextView estPriceTotal, @NonNull TextView estPriceTotalDesc,
      @NonNull RecyclerView materialRecycler, @NonNull ConstraintLayout moBottomView,
      @NonNull TextView orderDesc, @NonNull TextView orderDescPrice,
      @NonNull TextView submitMoOrder, @NonNull TitleBar titleBar, @NonNull View viewList) {
    this.rootLayout = rootLayout;
    this.addressBook = addressBook;
    this.buyMaterialList = buyMaterialList;
    this.edit = edit;
    this.estPriceTotal = estPriceTotal;
    this.estPriceTotalDesc = estPriceTotalDesc;
    this.materialRecycler = materialRecycler;
    this.moBottomView = moBottomView;
    this.orderDesc = orderDesc;
    this.orderDescPrice = orderDescPrice;
    this.submitMoOrder = submitMoOrder;
    this.titleBar = titleBar;
    this.viewList = viewList;
  }

  @NonNull
  public static FragmentMaterialOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the single shared throw below
    // instead of repeating it twelve times.
    missingId: {
      id = R.id.address_book;
      // findChildViewById walks every descendant of rootView and returns null when none has the
      // id.
      UniversalReceiveContactsView addressBook = ViewBindings.findChildViewById(rootView, id);
      if (addressBook == null) {
        break missingId;
      }
      id = R.id.buy_material_list;
      TextView buyMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (buyMaterialList == null) {
        break missingId;
      }
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      id = R.id.est_price_total;
      TextView estPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (estPriceTotal == null) {
        break missingId;
      }
      id = R.id.est_price_total_desc;
      TextView estPriceTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (estPriceTotalDesc == null) {
        break missingId;
      }
      id = R.id.materialRecycler;
      RecyclerView materialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (materialRecycler == null) {
        break missingId;
      }
      id = R.id.mo_bottom_view;
      ConstraintLayout moBottomView = ViewBindings.findChildViewById(rootView, id);
      if (moBottomView == null) {
        break missingId;
      }
      id = R.id.order_desc;
      TextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }
      id = R.id.order_desc_price;
      TextView orderDescPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDescPrice == null) {
        break missingId;
      }
      id = R.id.submit_mo_order;
      TextView submitMoOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitMoOrder == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.view_list;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }
      // All twelve lookups succeeded at this point, so the constructor receives only non-null
      // views.
      return new FragmentMaterialOrderLayoutBinding((ConstraintLayout) rootView, addressBook,
          buyMaterialList, edit, estPriceTotal, estPriceTotalDesc, materialRecycler, moBottomView,
          orderDesc, orderDescPrice, submitMoOrder, titleBar, viewList);
    }
    // For example, if address_book through materialRecycler resolve but mo_bottom_view does not,
    // id holds R.id.mo_bottom_view and getResourceName expands it to the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
