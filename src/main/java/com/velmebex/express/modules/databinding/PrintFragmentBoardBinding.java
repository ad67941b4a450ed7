/*
 * Binds the print_fragment_board layout and collects the title bar, scroll container with its
 * frame and shadow, drawing board, text input and hint, clear image, loading indicator, operation
 * views and a nested tabs binding. The inflate overloads lead to bind. bind resolves each required
 * child in a fixed order and takes the root view itself as printFragmentBoardRoot. It hands the
 * tabs view to PrintLayoutMainTabsBinding.bind so that subtree gets its own typed binding. The
 * first missing ID aborts with a NullPointerException naming that resource; otherwise the private
 * constructor stores every field once.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.printer.ui.textbox.TextOperationView;
import com.velmebex.express.printer.ui.view.DrawingBoard;
import com.velmebex.express.printer.widget.PrintTextEditTextView;
import com.velmebex.express.printer.widget.PrinterFrameLayout;
import com.velmebex.express.printer.widget.PrinterScrollView;
import com.velmebex.widget.sawtooth.SawtoothBlackView;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class PrintFragmentBoardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as printFragmentBoardRoot, because bind
   * passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout because bind assigns its lookup to that type. A view with this ID of
   * another type throws ClassCastException at that assignment.
   */
  @NonNull
  public final ConstraintLayout operationView;

  @NonNull
  public final TextOperationView operationViewText;

  @NonNull
  public final AppCompatImageView printFragmentBoardClear;

  @NonNull
  public final PrinterScrollView printFragmentBoardContent;

  @NonNull
  public final PrinterFrameLayout printFragmentBoardContentPfl;

  @NonNull
  public final View printFragmentBoardContentShadow;

  @NonNull
  public final DrawingBoard printFragmentBoardDrawing;

  @NonNull
  public final PrintTextEditTextView printFragmentBoardInput;

  @NonNull
  public final ProgressBar printFragmentBoardLoading;

  /**
   * Not a child lookup. This field is the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout printFragmentBoardRoot;

  @NonNull
  public final SawtoothBlackView printFragmentBoardSbv;

  @NonNull
  public final TitleBar printFragmentBoardTitle;

  @NonNull
  public final TextView printInputHint;

  /**
   * Holds a nested binding object, not a View. It is built from the view found under
   * print_layout_main_tabs_v, and the views inside it are reached through this object's own
   * members.
   */
  @NonNull
  public final PrintLayoutMainTabsBinding printLayoutMainTabsV;

  /**
   * Takes fifteen arguments, whose order must match what bind passes. rootView and
   * printFragmentBoardRoot receive the same object.
   */
  private PrintFragmentBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout operationView, @NonNull TextOperationView operationViewText,
      @NonNull AppCompatImageView printFragmentBoardClear,
      @NonNull PrinterScrollView printFragmentBoardContent,
      @NonNull PrinterFrameLayout printFragmentBoardContentPfl,
      @NonNull View printFragmentBoardContentShadow,
      @NonNull DrawingBoard printFragmentBoardDrawing,
      @NonNull PrintTextEditTextView printFragmentBoardInput,
      @NonNull ProgressBar printFragmentBoardLoading,
      @NonNull ConstraintLayout printFragmentBoardRoot,
      @NonNull SawtoothBlackView printFragmentBoardSbv, @NonNull TitleBar printFragmentBoardTitle,
      @NonNull TextView printInputHint, @NonNull PrintLayoutMainTabsBinding printLayoutMainTabsV) {
    this.rootView = rootView;
    this.operationView = operationView;
    this.operationViewText = operationViewText;
    this.printFragmentBoardClear = printFragmentBoardClear;
    this.printFragmentBoardContent = printFragmentBoardContent;
    this.printFragmentBoardContentPfl = printFragmentBoardContentPfl;
    this.printFragmentBoardContentShadow = printFragmentBoardContentShadow;
    this.printFragmentBoardDrawing = printFragmentBoardDrawing;
    this.printFragmentBoardInput = printFragmentBoardInput;
    this.printFragmentBoardLoading = printFragmentBoardLoading;
    this.printFragmentBoardRoot = printFragmentBoardRoot;
    this.printFragmentBoardSbv = printFragmentBoardSbv;
    this.printFragmentBoardTitle = printFragmentBoardTitle;
    this.printInputHint = printInputHint;
    this.printLayoutMainTabsV = printLayoutMainTabsV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintFragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintFragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutParams can be built, and keeps attachToRoot false so the value
    // handed to bind is the layout root, not parent.
    View root = inflater.inflate(R.layout.print_fragment_board, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintFragmentBoardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.operation_view;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment. A view of the wrong type therefore throws ClassCastException before the null
      // check is reached.
      ConstraintLayout operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.operation_view_text;
      TextOperationView operationViewText = ViewBindings.findChildViewById(rootView, id);
      if (operationViewText == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_clear;
      AppCompatImageView printFragmentBoardClear = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardClear == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_content;
      PrinterScrollView printFragmentBoardContent = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardContent == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_content_pfl;
      PrinterFrameLayout printFragmentBoardContentPfl = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardContentPfl == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_content_shadow;
      View printFragmentBoardContentShadow = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardContentShadow == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_drawing;
      DrawingBoard printFragmentBoardDrawing = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardDrawing == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_input;
      PrintTextEditTextView printFragmentBoardInput = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardInput == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_loading;
      ProgressBar printFragmentBoardLoading = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardLoading == null) {
        break missingId;
      }

      // Placed partway through the lookups and does not change id. Because the cast runs before
      // the remaining lookups, a root that is not a ConstraintLayout fails here even if later
      // children are also missing.
      ConstraintLayout printFragmentBoardRoot = (ConstraintLayout) rootView;

      id = R.id.print_fragment_board_sbv;
      SawtoothBlackView printFragmentBoardSbv = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardSbv == null) {
        break missingId;
      }

      id = R.id.print_fragment_board_title;
      TitleBar printFragmentBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (printFragmentBoardTitle == null) {
        break missingId;
      }

      id = R.id.print_input_hint;
      TextView printInputHint = ViewBindings.findChildViewById(rootView, id);
      if (printInputHint == null) {
        break missingId;
      }

      id = R.id.print_layout_main_tabs_v;
      // Looked up as a plain View because the next step wraps it in its own binding class.
      View printLayoutMainTabsV = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutMainTabsV == null) {
        break missingId;
      }
      // There is no catch here, so any exception from the nested bind propagates out of this bind.
      PrintLayoutMainTabsBinding binding_printLayoutMainTabsV = PrintLayoutMainTabsBinding.bind(printLayoutMainTabsV);

      // Reached only after every lookup and the nested bind have succeeded. The same root object
      // is passed both as rootView and as printFragmentBoardRoot.
      return new PrintFragmentBoardBinding((ConstraintLayout) rootView, operationView,
          operationViewText, printFragmentBoardClear, printFragmentBoardContent,
          printFragmentBoardContentPfl, printFragmentBoardContentShadow, printFragmentBoardDrawing,
          printFragmentBoardInput, printFragmentBoardLoading, printFragmentBoardRoot,
          printFragmentBoardSbv, printFragmentBoardTitle, printInputHint, binding_printLayoutMainTabsV);
    }
    // Uses the ID left in id, which belongs to the last lookup attempted and therefore the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
