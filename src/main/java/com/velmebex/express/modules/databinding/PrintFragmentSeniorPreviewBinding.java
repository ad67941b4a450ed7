/*
 * Inflates or wraps the print_fragment_senior_preview layout and keeps its ConstraintLayout root
 * plus twelve children: a plain View, six TextViews, a ProgressBar, a RecyclerView, a
 * SawtoothBlackView, a nested ConstraintLayout and a TitleBar. Both inflate overloads hand the new
 * root to bind. bind resolves the children in declaration order and builds the instance through
 * the private constructor only when all are present. Otherwise it throws, naming the first absent
 * id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.sawtooth.SawtoothBlackView;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class PrintFragmentSeniorPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view class the layout puts under print_fragment_preview_bv
   * binds here.
   */
  @NonNull
  public final View printFragmentPreviewBv;

  @NonNull
  public final TextView printFragmentPreviewCopies;

  @NonNull
  public final TextView printFragmentPreviewLength;

  @NonNull
  public final ProgressBar printFragmentPreviewLoading;

  @NonNull
  public final TextView printFragmentPreviewMode;

  @NonNull
  public final TextView printFragmentPreviewPrint;

  @NonNull
  public final RecyclerView printFragmentPreviewRv;

  @NonNull
  public final SawtoothBlackView printFragmentPreviewSbv;

  @NonNull
  public final ConstraintLayout printFragmentPreviewSetCl;

  @NonNull
  public final TextView printFragmentPreviewSymbol;

  @NonNull
  public final TextView printFragmentPreviewThickness;

  @NonNull
  public final TitleBar printFragmentPreviewTitle;

  /**
   * With no parent, the root gets no layout parameters from a container; a caller adding it later
   * must provide them.
   */
  @NonNull
  public static PrintFragmentSeniorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintFragmentSeniorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent, when given, only
    // supplies layout parameters. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.print_fragment_senior_preview, parent, false);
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

  private PrintFragmentSeniorPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View printFragmentPreviewBv, @NonNull TextView printFragmentPreviewCopies,
      @NonNull TextView printFragmentPreviewLength, @NonNull ProgressBar printFragmentPreviewLoading,
      @NonNull TextView printFragmentPreviewMode, @NonNull TextView printFragmentPreviewPrint,
      @NonNull RecyclerView printFragmentPreviewRv, @NonNull SawtoothBlackView printFragmentPreviewSbv,
      @NonNull ConstraintLayout printFragmentPreviewSetCl, @NonNull TextView printFragmentPreviewSymbol,
      @NonNull TextView printFragmentPreviewThickness, @NonNull TitleBar printFragmentPreviewTitle) {
    this.rootView = rootView;
    this.printFragmentPreviewBv = printFragmentPreviewBv;
    this.printFragmentPreviewCopies = printFragmentPreviewCopies;
    this.printFragmentPreviewLength = printFragmentPreviewLength;
    this.printFragmentPreviewLoading = printFragmentPreviewLoading;
    this.printFragmentPreviewMode = printFragmentPreviewMode;
    this.printFragmentPreviewPrint = printFragmentPreviewPrint;
    this.printFragmentPreviewRv = printFragmentPreviewRv;
    this.printFragmentPreviewSbv = printFragmentPreviewSbv;
    this.printFragmentPreviewSetCl = printFragmentPreviewSetCl;
    this.printFragmentPreviewSymbol = printFragmentPreviewSymbol;
    this.printFragmentPreviewThickness = printFragmentPreviewThickness;
    this.printFragmentPreviewTitle = printFragmentPreviewTitle;
  }

  /**
   * Children are searched below rootView, and rootView itself must be a ConstraintLayout. The ids
   * are the same print_fragment_preview_* constants used for the other preview binding. Each
   * lookup matches whatever this layout holds under that id, and its type must match the declared
   * class.
   */
  @NonNull
  public static PrintFragmentSeniorPreviewBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block and reports its id.
    int id;
    missingId: {
      // The first check and every later one overwrites id before its lookup, so after a break id
      // always names the lookup that failed.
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

      id = R.id.print_fragment_preview_loading;
      // A view under print_fragment_preview_loading that is not a ProgressBar throws
      // ClassCastException at this assignment instead of counting as missing.
      ProgressBar printFragmentPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewLoading == null) {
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

      id = R.id.print_fragment_preview_rv;
      // The RecyclerView is only located here. No adapter or layout manager is attached, so the
      // caller must set both before items show.
      RecyclerView printFragmentPreviewRv = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewRv == null) {
        break missingId;
      }

      id = R.id.print_fragment_preview_sbv;
      SawtoothBlackView printFragmentPreviewSbv = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentPreviewSbv == null) {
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

      // The root cast runs only after all twelve lookups succeed, so absent children are reported
      // before a wrong root type.
      return new PrintFragmentSeniorPreviewBinding((ConstraintLayout) rootView, printFragmentPreviewBv,
          printFragmentPreviewCopies, printFragmentPreviewLength, printFragmentPreviewLoading,
          printFragmentPreviewMode, printFragmentPreviewPrint, printFragmentPreviewRv,
          printFragmentPreviewSbv, printFragmentPreviewSetCl, printFragmentPreviewSymbol,
          printFragmentPreviewThickness, printFragmentPreviewTitle);
    }
    // Example: if print_fragment_preview_rv is absent but the seven earlier lookups succeed, id
    // holds print_fragment_preview_rv. The message then ends with its resource name in the form
    // package:id/print_fragment_preview_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
