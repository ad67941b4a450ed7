/*
 * Gives typed access to the views of the print_layout_main_tabs layout: three plain View entries
 * and five TabButton entries under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind checks all eight ids in a fixed order and returns a new holder, or throws
 * naming the first id that was not found. No state is kept between calls.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.button.TabButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PrintLayoutMainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View blankLine;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View indicator;

  @NonNull
  public final TabButton printMainTabBarCode;

  @NonNull
  public final TabButton printMainTabImage;

  @NonNull
  public final TabButton printMainTabQrCode;

  @NonNull
  public final TabButton printMainTabText;

  @NonNull
  public final TabButton printMainTabTextBox;

  private PrintLayoutMainTabsBinding(@NonNull ConstraintLayout rootView, @NonNull View blankLine,
      @NonNull View bottomBg, @NonNull View indicator, @NonNull TabButton printMainTabBarCode,
      @NonNull TabButton printMainTabImage, @NonNull TabButton printMainTabQrCode,
      @NonNull TabButton printMainTabText, @NonNull TabButton printMainTabTextBox) {
    this.root = rootView;
    this.blankLine = blankLine;
    this.bottomBg = bottomBg;
    this.indicator = indicator;
    this.printMainTabBarCode = printMainTabBarCode;
    this.printMainTabImage = printMainTabImage;
    this.printMainTabQrCode = printMainTabQrCode;
    this.printMainTabText = printMainTabText;
    this.printMainTabTextBox = printMainTabTextBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrintLayoutMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add the returned root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLayoutMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. The addView below
    // attaches instead, and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.print_layout_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLayoutMainTabsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Every lookup sets id first, so a break leaves id at the missing view. With only
    // print_main_tab_qr_code absent, the five lookups before it pass and the message names that
    // id.
    missingId: {
      id = R.id.blank_line;
      View blankLine = ViewBindings.findChildViewById(rootView, id);
      if (blankLine == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.print_main_tab_bar_code;
      // The generic lookup casts to TabButton, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      TabButton printMainTabBarCode = ViewBindings.findChildViewById(rootView, id);
      if (printMainTabBarCode == null) {
        break missingId;
      }

      id = R.id.print_main_tab_image;
      TabButton printMainTabImage = ViewBindings.findChildViewById(rootView, id);
      if (printMainTabImage == null) {
        break missingId;
      }

      id = R.id.print_main_tab_qr_code;
      TabButton printMainTabQrCode = ViewBindings.findChildViewById(rootView, id);
      if (printMainTabQrCode == null) {
        break missingId;
      }

      id = R.id.print_main_tab_text;
      TabButton printMainTabText = ViewBindings.findChildViewById(rootView, id);
      if (printMainTabText == null) {
        break missingId;
      }

      id = R.id.print_main_tab_text_box;
      TabButton printMainTabTextBox = ViewBindings.findChildViewById(rootView, id);
      if (printMainTabTextBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new PrintLayoutMainTabsBinding((ConstraintLayout) rootView, blankLine, bottomBg,
          indicator, printMainTabBarCode, printMainTabImage, printMainTabQrCode, printMainTabText,
          printMainTabTextBox);
    }
    // Reached only via break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
