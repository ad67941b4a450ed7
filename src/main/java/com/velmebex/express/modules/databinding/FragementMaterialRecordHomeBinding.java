/*
 * Binds fragement_material_record_home to a TabLayout, a TitleBar and a ViewPager2 held as final
 * fields over a ConstraintLayout root. Both inflate overloads route the inflated view into bind.
 * bind finds tbl_tsu, titleBar and vp_task in that order and builds the binding only when all
 * three exist. Otherwise it throws with the first missing id's resource name, so callers never see
 * a partly filled binding.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragementMaterialRecordHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TabLayout tblTsu;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vpTask;

  @NonNull
  public static FragementMaterialRecordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementMaterialRecordHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root with the parent's layout
    // params. addView attaches it afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragement_material_record_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragementMaterialRecordHomeBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tblTsu,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 vpTask) {
    this.root = root;
    this.tblTsu = tblTsu;
    this.titleBar = titleBar;
    this.vpTask = vpTask;
  }

  @NonNull
  public static FragementMaterialRecordHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tbl_tsu;
      TabLayout tblTsu = ViewBindings.findChildViewById(rootView, id);
      if (tblTsu == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids around it, so the layout must declare
      // exactly titleBar.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_task;
      ViewPager2 vpTask = ViewBindings.findChildViewById(rootView, id);
      if (vpTask == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other top-level type throws a
      // ClassCastException here.
      return new FragementMaterialRecordHomeBinding((ConstraintLayout) rootView, tblTsu, titleBar, vpTask);
    }
    // If tbl_tsu is missing, id still holds R.id.tbl_tsu, titleBar and vp_task are not searched,
    // and the message names tbl_tsu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
