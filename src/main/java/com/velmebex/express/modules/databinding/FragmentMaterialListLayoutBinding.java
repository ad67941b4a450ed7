/*
 * Connects the views of the fragment_material_list_layout layout to typed fields for code that
 * fills them. inflate builds the view tree from that layout and hands the root to bind. bind
 * resolves eight required descendants in a fixed order and builds the binding, or throws naming
 * the first one that cannot be found. getRoot returns that same root view, so callers can attach
 * or return it after binding. Each field is final and set only in the private constructor.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentMaterialListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView materialRecycler;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout splitMaterial;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalMatrialMoney;

  @NonNull
  public static FragmentMaterialListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the root itself; the explicit addView below adds it
    // once, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_material_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentMaterialListLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomView, @NonNull Button confirmBtn,
      @NonNull RecyclerView materialRecycler, @NonNull TextView price, @NonNull TextView size,
      @NonNull LinearLayout splitMaterial, @NonNull TitleBar titleBar,
      @NonNull TextView totalMatrialMoney) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.confirmBtn = confirmBtn;
    this.materialRecycler = materialRecycler;
    this.price = price;
    this.size = size;
    this.splitMaterial = splitMaterial;
    this.titleBar = titleBar;
    this.totalMatrialMoney = totalMatrialMoney;
  }

  @NonNull
  public static FragmentMaterialListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // Each lookup searches all descendants of rootView, not only direct children; the order of
      // these checks decides which id is reported when several are missing.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.materialRecycler;
      RecyclerView materialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (materialRecycler == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }
      id = R.id.split_material;
      LinearLayout splitMaterial = ViewBindings.findChildViewById(rootView, id);
      if (splitMaterial == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.totalMatrialMoney;
      TextView totalMatrialMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMatrialMoney == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned views, so every field passed here is
      // non-null.
      return new FragmentMaterialListLayoutBinding((ConstraintLayout) rootView, bottomView,
          confirmBtn, materialRecycler, price, size, splitMaterial, titleBar, totalMatrialMoney);
    }
    // For example, with bottom_view and confirmBtn present but materialRecycler absent, id is
    // R.id.materialRecycler and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
