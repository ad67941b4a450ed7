/*
 * Gives typed access to the views of the print_layout_image_op layout, which holds thirteen
 * required children, including two PrintSeekBar controls and several ImageView and plain View
 * entries. inflate creates the tree from the layout resource and hands its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one not found. Otherwise it
 * returns one holder whose final fields point at the found views. Every call builds a new instance
 * over the tree it was given, and the class keeps no static state.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.printer.widget.PrintSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PrintLayoutImageOpBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View printLayoutImageBottomV;

  @NonNull
  public final ImageView printLayoutImageClose;

  @NonNull
  public final ImageView printLayoutImageConfirm;

  @NonNull
  public final PrintSeekBar printLayoutImageOpContrast;

  @NonNull
  public final ImageView printLayoutImageOpCrop;

  @NonNull
  public final ImageView printLayoutImageOpIv1;

  @NonNull
  public final ImageView printLayoutImageOpIv2;

  @NonNull
  public final PrintSeekBar printLayoutImageOpLight;

  @NonNull
  public final View printLayoutImageOpV1;

  @NonNull
  public final View printLayoutImageOpV2;

  @NonNull
  public final View printLayoutImageOpV3;

  @NonNull
  public final View printLayoutImageOpV4;

  @NonNull
  public final View printLayoutImageTopV;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private PrintLayoutImageOpBinding(@NonNull ConstraintLayout rootView,
      @NonNull View printLayoutImageBottomV, @NonNull ImageView printLayoutImageClose,
      @NonNull ImageView printLayoutImageConfirm,
      @NonNull PrintSeekBar printLayoutImageOpContrast, @NonNull ImageView printLayoutImageOpCrop,
      @NonNull ImageView printLayoutImageOpIv1, @NonNull ImageView printLayoutImageOpIv2,
      @NonNull PrintSeekBar printLayoutImageOpLight, @NonNull View printLayoutImageOpV1,
      @NonNull View printLayoutImageOpV2, @NonNull View printLayoutImageOpV3,
      @NonNull View printLayoutImageOpV4, @NonNull View printLayoutImageTopV) {
    this.root = rootView;
    this.printLayoutImageBottomV = printLayoutImageBottomV;
    this.printLayoutImageClose = printLayoutImageClose;
    this.printLayoutImageConfirm = printLayoutImageConfirm;
    this.printLayoutImageOpContrast = printLayoutImageOpContrast;
    this.printLayoutImageOpCrop = printLayoutImageOpCrop;
    this.printLayoutImageOpIv1 = printLayoutImageOpIv1;
    this.printLayoutImageOpIv2 = printLayoutImageOpIv2;
    this.printLayoutImageOpLight = printLayoutImageOpLight;
    this.printLayoutImageOpV1 = printLayoutImageOpV1;
    this.printLayoutImageOpV2 = printLayoutImageOpV2;
    this.printLayoutImageOpV3 = printLayoutImageOpV3;
    this.printLayoutImageOpV4 = printLayoutImageOpV4;
    this.printLayoutImageTopV = printLayoutImageTopV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrintLayoutImageOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLayoutImageOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent, when given, only supplies layout params. Attaching is
    // done by addView below, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.print_layout_image_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLayoutImageOpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    // For example, if both print_layout_image_close and print_layout_image_op_crop are absent, the
    // break happens at close and only that name is reported.
    missingId: {
      id = R.id.print_layout_image_bottom_v;
      View printLayoutImageBottomV = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageBottomV == null) {
        break missingId;
      }

      id = R.id.print_layout_image_close;
      ImageView printLayoutImageClose = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageClose == null) {
        break missingId;
      }

      id = R.id.print_layout_image_confirm;
      ImageView printLayoutImageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageConfirm == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_contrast;
      // findChildViewById is generic, so the result is cast to PrintSeekBar here. A view of
      // another class under this id throws ClassCastException rather than reaching the null check.
      PrintSeekBar printLayoutImageOpContrast = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpContrast == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_crop;
      ImageView printLayoutImageOpCrop = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpCrop == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_iv1;
      ImageView printLayoutImageOpIv1 = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpIv1 == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_iv2;
      ImageView printLayoutImageOpIv2 = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpIv2 == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_light;
      // The same cast rule as for the contrast bar applies to this PrintSeekBar.
      PrintSeekBar printLayoutImageOpLight = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpLight == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_v1;
      View printLayoutImageOpV1 = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpV1 == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_v2;
      View printLayoutImageOpV2 = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpV2 == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_v3;
      View printLayoutImageOpV3 = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpV3 == null) {
        break missingId;
      }

      id = R.id.print_layout_image_op_v4;
      View printLayoutImageOpV4 = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageOpV4 == null) {
        break missingId;
      }

      id = R.id.print_layout_image_top_v;
      View printLayoutImageTopV = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageTopV == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PrintLayoutImageOpBinding((ConstraintLayout) rootView, printLayoutImageBottomV,
          printLayoutImageClose, printLayoutImageConfirm, printLayoutImageOpContrast,
          printLayoutImageOpCrop, printLayoutImageOpIv1, printLayoutImageOpIv2,
          printLayoutImageOpLight, printLayoutImageOpV1, printLayoutImageOpV2, printLayoutImageOpV3,
          printLayoutImageOpV4, printLayoutImageTopV);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
