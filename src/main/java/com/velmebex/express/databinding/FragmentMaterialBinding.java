/*
 * Binds the material layout, whose LinearLayout root holds a button, a RecyclerView, three
 * TextViews and a title bar. The inflate methods create the view tree and hand the root to bind,
 * which finds the six children by id in a fixed order and calls the private constructor only once
 * all are present. If any is absent, bind throws a NullPointerException naming the first absent
 * id, so a returned binding has only non-null fields.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView materialRecycler;

  /**
   * price, size and totalMatrialMoney are all TextViews, so swapping their ids in the layout would
   * still bind without error.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView size;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalMatrialMoney;

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the root without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below rather than by the inflater, so attachToParent true
    // only works with a non-null parent.
    View view = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  private FragmentMaterialBinding(@NonNull LinearLayout rootLayout, @NonNull Button confirmBtn,
      @NonNull RecyclerView materialRecycler, @NonNull TextView price, @NonNull TextView size,
      @NonNull TitleBar titleBar, @NonNull TextView totalMatrialMoney) {
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.materialRecycler = materialRecycler;
    this.price = price;
    this.size = size;
    this.titleBar = titleBar;
    this.totalMatrialMoney = totalMatrialMoney;
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow this order; if only size is absent, confirmBtn, materialRecycler and price
    // are found, id is left at R.id.size, and titleBar and totalMatrialMoney are not looked up.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(view, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.materialRecycler;
      RecyclerView materialRecycler = ViewBindings.findChildViewById(view, id);
      if (materialRecycler == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(view, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(view, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalMatrialMoney;
      TextView totalMatrialMoney = ViewBindings.findChildViewById(view, id);
      if (totalMatrialMoney == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout as the layout's top element and throws
      // ClassCastException otherwise.
      return new FragmentMaterialBinding((LinearLayout) view, confirmBtn, materialRecycler, price,
          size, titleBar, totalMatrialMoney);
    }
    // Builds the message from the full resource name of the leftover id, e.g. one ending in
    // id/size for the trace above.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
