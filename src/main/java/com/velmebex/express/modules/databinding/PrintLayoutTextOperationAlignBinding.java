/*
 * Gives typed access to the views of the print_layout_text_operation_align layout: three
 * RadioButton entries, a RadioGroup, four ImageView entries and one PrintSeekBar under a
 * ConstraintLayout root. It is used on its own through inflate and also as the nested binding that
 * PrintLayoutEditTextBinding.bind builds for its _view_align child, so a failure here also
 * surfaces from that caller. bind checks nine ids in a fixed order and either returns a new holder
 * or throws, naming the first missing one.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.printer.widget.PrintSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PrintLayoutTextOperationAlignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RadioButton RbAlignCenter;

  /**
   * Must be an ImageView or a subclass in the layout, since the lookup below casts to that type.
   */
  @NonNull
  public final ImageView RbAlignIndentLeft;

  @NonNull
  public final ImageView RbAlignIndentRight;

  @NonNull
  public final RadioButton RbAlignLeft;

  @NonNull
  public final RadioButton RbAlignRight;

  @NonNull
  public final RadioGroup RgAlign;

  @NonNull
  public final PrintSeekBar SeekBarAlign;

  @NonNull
  public final ImageView TextAlignAdd;

  @NonNull
  public final ImageView TextAlignReduce;

  private PrintLayoutTextOperationAlignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton RbAlignCenter, @NonNull ImageView RbAlignIndentLeft,
      @NonNull ImageView RbAlignIndentRight, @NonNull RadioButton RbAlignLeft,
      @NonNull RadioButton RbAlignRight, @NonNull RadioGroup RgAlign,
      @NonNull PrintSeekBar SeekBarAlign, @NonNull ImageView TextAlignAdd,
      @NonNull ImageView TextAlignReduce) {
    this.root = rootView;
    this.RbAlignCenter = RbAlignCenter;
    this.RbAlignIndentLeft = RbAlignIndentLeft;
    this.RbAlignIndentRight = RbAlignIndentRight;
    this.RbAlignLeft = RbAlignLeft;
    this.RbAlignRight = RbAlignRight;
    this.RgAlign = RgAlign;
    this.SeekBarAlign = SeekBarAlign;
    this.TextAlignAdd = TextAlignAdd;
    this.TextAlignReduce = TextAlignReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrintLayoutTextOperationAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLayoutTextOperationAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. addView below does the
    // attaching and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.print_layout_text_operation_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLayoutTextOperationAlignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in this order and id is set before each one, so a break leaves id at the first
    // absent view. For example, with _rg_align missing, the five lookups before it succeed and the
    // message names _rg_align.
    missingId: {
      id = R.id._rb_align_center;
      RadioButton RbAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (RbAlignCenter == null) {
        break missingId;
      }

      id = R.id._rb_align_indent_left;
      ImageView RbAlignIndentLeft = ViewBindings.findChildViewById(rootView, id);
      if (RbAlignIndentLeft == null) {
        break missingId;
      }

      id = R.id._rb_align_indent_right;
      ImageView RbAlignIndentRight = ViewBindings.findChildViewById(rootView, id);
      if (RbAlignIndentRight == null) {
        break missingId;
      }

      id = R.id._rb_align_left;
      RadioButton RbAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (RbAlignLeft == null) {
        break missingId;
      }

      id = R.id._rb_align_right;
      RadioButton RbAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (RbAlignRight == null) {
        break missingId;
      }

      id = R.id._rg_align;
      RadioGroup RgAlign = ViewBindings.findChildViewById(rootView, id);
      if (RgAlign == null) {
        break missingId;
      }

      id = R.id._seekBar_align;
      // The generic lookup casts to PrintSeekBar, so a view of another class under this id throws
      // ClassCastException before the null check.
      PrintSeekBar SeekBarAlign = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarAlign == null) {
        break missingId;
      }

      id = R.id._text_align_add;
      ImageView TextAlignAdd = ViewBindings.findChildViewById(rootView, id);
      if (TextAlignAdd == null) {
        break missingId;
      }

      id = R.id._text_align_reduce;
      ImageView TextAlignReduce = ViewBindings.findChildViewById(rootView, id);
      if (TextAlignReduce == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, including
      // the _view_align child passed in by PrintLayoutEditTextBinding.
      return new PrintLayoutTextOperationAlignBinding((ConstraintLayout) rootView, RbAlignCenter,
          RbAlignIndentLeft, RbAlignIndentRight, RbAlignLeft, RbAlignRight, RgAlign, SeekBarAlign,
          TextAlignAdd, TextAlignReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
