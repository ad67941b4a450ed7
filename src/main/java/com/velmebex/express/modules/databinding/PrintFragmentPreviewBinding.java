/*
 * Wraps the print_fragment_preview layout and exposes its ConstraintLayout root and ten children:
 * a plain View, six TextViews, a LongImageView, a nested ConstraintLayout and a TitleBar. Every
 * instance comes from bind, which is called directly for an existing view or through either
 * inflate overload; the private constructor only stores what bind found. Lookups run in the order
 * the fields are declared and stop at the first absent id. A layout missing several children
 * therefore reports only the earliest one.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.printer.ui.view.LongImageView;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class PrintFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class placed under print_fragment_preview_bv binds without
   * a cast failure.
   */
  @NonNull
  public final View printFragmentPreviewBv;

  @NonNull
  public final TextView printFragmentPreviewCopies;

  @NonNull
  public final TextView printFragmentPreviewLength;

  @NonNull
  public final LongImageView printFragmentPreviewLongIv;

  @NonNull
  public final TextView printFragmentPreviewMode;

  @NonNull
  public final TextView printFragmentPreviewPrint;

  @NonNull
  public final ConstraintLayout printFragmentPreviewSetCl;

  @NonNull
  public final TextView printFragmentPreviewSymbol;

  @NonNull
  public final TextView printFragmentPreviewThickness;

  @NonNull
  public final TitleBar printFragmentPreviewTitle;

  /**
   * Passing no parent means the inflated root gets no layout parameters from a container, so a
   * caller that adds it somewhere later must supply them.
   */
  @NonNull
  public static PrintFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so inflate returns the layout root
    // and not parent. parent still supplies the root's layout parameters. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.print_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is added to parent before bind checks the children.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private PrintFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View printFragmentPreviewBv, @NonNull TextView printFragmentPreviewCopies,
      @NonNull TextView printFragmentPreviewLength,
      @NonNull LongImageView printFragmentPreviewLongIv, @NonNull TextView printFragmentPreviewMode,
      @NonNull TextView printFragmentPreviewPrint, @NonNull ConstraintLayout printFragmentPreviewSetCl,
      @NonNull TextView printFragmentPreviewSymbol, @NonNull TextView printFragmentPreviewThickness,
      @NonNull TitleBar printFragmentPreviewTitle) {
    this.rootView = rootView;
    this.printFragmentPreviewBv = printFragmentPreviewBv;
    this.printFragmentPreviewCopies = printFragmentPreviewCopies;
    this.printFragmentPreviewLength = printFragmentPreviewLength;
    this.printFragmentPreviewLongIv = printFragmentPreviewLongIv;
    this.printFragmentPreviewMode = printFragmentPreviewMode;
    this.printFragmentPreviewPrint = printFragmentPreviewPrint;
    this.printFragmentPreviewSetCl = printFragmentPreviewSetCl;
    this.printFragmentPreviewSymbol = printFragmentPreviewSymbol;
    this.printFragmentPreviewThickness = printFragmentPreviewThickness;
    this.printFragmentPreviewTitle = printFragmentPreviewTitle;
  }

  /**
   * Accepts a view that already holds print_fragment_preview, such as one inflated elsewhere.
   * Children are looked up below rootView, and the root must be a ConstraintLayout.
   */
  @NonNull
  public static PrintFragmentPreviewBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.print_fragment_preview_bv;
      View printFragmentPreviewBv = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewBv == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_copies;
      TextView printFragmentPreviewCopies = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewCopies == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_length;
      TextView printFragmentPreviewLength = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewLength == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_long_iv;
      // The lookup's result type is taken from this assignment. A view under this id that is not a
      // LongImageView fails with ClassCastException instead of being skipped.
      LongImageView printFragmentPreviewLongIv = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewLongIv == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_mode;
      TextView printFragmentPreviewMode = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewMode == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_print;
      TextView printFragmentPreviewPrint = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewPrint == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_set_cl;
      ConstraintLayout printFragmentPreviewSetCl = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewSetCl == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_symbol;
      TextView printFragmentPreviewSymbol = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewSymbol == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_thickness;
      TextView printFragmentPreviewThickness = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewThickness == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_title;
      TitleBar printFragmentPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewTitle == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a missing child is reported before a wrong
      // root type, which would throw ClassCastException here.
      return new PrintFragmentPreviewBinding((ConstraintLayout) rootView, printFragmentPreviewBv,
          printFragmentPreviewCopies, printFragmentPreviewLength, printFragmentPreviewLongIv,
          printFragmentPreviewMode, printFragmentPreviewPrint, printFragmentPreviewSetCl,
          printFragmentPreviewSymbol, printFragmentPreviewThickness, printFragmentPreviewTitle);
    }
    // Example: if every id through print_fragment_preview_long_iv is found but
    // print_fragment_preview_mode is absent, id holds the mode id. getResourceName then gives a
    // name of the form package:id/print_fragment_preview_mode, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, so any handler for it has to catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
