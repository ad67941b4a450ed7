/*
 * Wraps the view tree of the include_complaint_layout layout, whose root is a ConstraintLayout,
 * and exposes nine descendants: two ClearImageEditText inputs, a RecyclerView and six TextViews.
 * The inflate overloads build the tree and delegate to bind. bind resolves the nine ids in
 * declaration order and calls the private constructor only when every one is present, so every
 * field of an instance is non-null. The first absent id ends binding with a NullPointerException
 * that carries the id's resource name.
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
import com.velmebex.widget.input.ClearImageEditText;

public final class IncludeComplaintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearImageEditText detailDescribe;

  @NonNull
  public final TextView detailDescribeTxt;

  /**
   * Holds the layout's RecyclerView as found. Its adapter and layout manager are not touched here
   * and are left to the caller.
   */
  @NonNull
  public final RecyclerView imageListView;

  @NonNull
  public final TextView photoVoucherTxt;

  @NonNull
  public final ClearImageEditText pno;

  @NonNull
  public final TextView pnoTxt;

  @NonNull
  public final TextView problemType;

  @NonNull
  public final TextView problemTypeTxt;

  @NonNull
  public final TextView submit;

  @NonNull
  public static IncludeComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only provides layout params.
    // With attachToParent true the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.include_complaint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private IncludeComplaintLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearImageEditText detailDescribe, @NonNull TextView detailDescribeTxt,
      @NonNull RecyclerView imageListView, @NonNull TextView photoVoucherTxt,
      @NonNull ClearImageEditText pno, @NonNull TextView pnoTxt, @NonNull TextView problemType,
      @NonNull TextView problemTypeTxt, @NonNull TextView submit) {
    this.rootView = rootView;
    this.detailDescribe = detailDescribe;
    this.detailDescribeTxt = detailDescribeTxt;
    this.imageListView = imageListView;
    this.photoVoucherTxt = photoVoucherTxt;
    this.pno = pno;
    this.pnoTxt = pnoTxt;
    this.problemType = problemType;
    this.problemTypeTxt = problemTypeTxt;
    this.submit = submit;
  }

  /**
   * The root has to be a ConstraintLayout; any other type throws ClassCastException at the return,
   * after all lookups.
   */
  @NonNull
  public static IncludeComplaintLayoutBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's id.
    int id;
    missingId: {
      // Resource ids here use underscores, such as detail_describe, while the fields use camel
      // case. Error messages show the resource form.
      id = R.id.detail_describe;
      ClearImageEditText detailDescribe = ViewBindings.findChildViewById(rootView, id);
      if (detailDescribe == null) {
        break missingId;
      }

      id = R.id.detail_describe_txt;
      TextView detailDescribeTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailDescribeTxt == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.photo_voucher_txt;
      TextView photoVoucherTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoVoucherTxt == null) {
        break missingId;
      }

      id = R.id.pno;
      ClearImageEditText pno = ViewBindings.findChildViewById(rootView, id);
      if (pno == null) {
        break missingId;
      }

      id = R.id.pno_txt;
      TextView pnoTxt = ViewBindings.findChildViewById(rootView, id);
      if (pnoTxt == null) {
        break missingId;
      }

      id = R.id.problem_type;
      TextView problemType = ViewBindings.findChildViewById(rootView, id);
      if (problemType == null) {
        break missingId;
      }

      id = R.id.problem_type_txt;
      TextView problemTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeTxt == null) {
        break missingId;
      }

      // This is the last of the nine lookups. Reaching it means the eight views before it were all
      // found.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new IncludeComplaintLayoutBinding((ConstraintLayout) rootView, detailDescribe,
          detailDescribeTxt, imageListView, photoVoucherTxt, pno, pnoTxt, problemType,
          problemTypeTxt, submit);
    }
    // For example, if pno_txt is missing after the first five lookups succeed, id holds
    // R.id.pno_txt. The message names that resource, and problem_type, problem_type_txt and submit
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
