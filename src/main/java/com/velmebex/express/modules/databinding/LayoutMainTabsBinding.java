/*
 * Binds the main tab bar layout: two plain views, blankLine and bottomBg, and five TabButton
 * instances. Either inflate overload builds R.layout.layout_main_tabs and routes the root through
 * bind. bind looks up each of the seven children in the order the fields are declared and throws
 * NullPointerException naming the first id it cannot find. On success the constructor stores the
 * references in final fields, and getRoot returns the ConstraintLayout that holds them, so a
 * binding stays tied to one inflated tree.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.button.TabButton;
import com.velmebex.express.R;


public final class LayoutMainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankLine;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TabButton deliverTabButton;

  @NonNull
  public final TabButton homeTabButton;

  @NonNull
  public final TabButton meTabButton;

  @NonNull
  public final TabButton radarTabButton;

  @NonNull
  public final TabButton searchTabButton;

  /**
   * Private, so that only bind, after its null checks, can supply the root and the seven children.
   */
  private LayoutMainTabsBinding(@NonNull ConstraintLayout rootView, @NonNull View blankLine,
      @NonNull View bottomBg, @NonNull TabButton deliverTabButton, @NonNull TabButton homeTabButton,
      @NonNull TabButton meTabButton, @NonNull TabButton radarTabButton,
      @NonNull TabButton searchTabButton) {
    this.rootView = rootView;
    this.blankLine = blankLine;
    this.bottomBg = bottomBg;
    this.deliverTabButton = deliverTabButton;
    this.homeTabButton = homeTabButton;
    this.meTabButton = meTabButton;
    this.radarTabButton = radarTabButton;
    this.searchTabButton = searchTabButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; parent, when given, still supplies layout params. The
    // addView below does the attaching and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.layout_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase, so this view is looked up as blank_line even though the
      // field is blankLine.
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

      id = R.id.deliverTabButton;
      TabButton deliverTabButton = ViewBindings.findChildViewById(rootView, id);
      if (deliverTabButton == null) {
        break missingId;
      }

      id = R.id.homeTabButton;
      TabButton homeTabButton = ViewBindings.findChildViewById(rootView, id);
      if (homeTabButton == null) {
        break missingId;
      }

      id = R.id.meTabButton;
      TabButton meTabButton = ViewBindings.findChildViewById(rootView, id);
      if (meTabButton == null) {
        break missingId;
      }

      id = R.id.radarTabButton;
      TabButton radarTabButton = ViewBindings.findChildViewById(rootView, id);
      if (radarTabButton == null) {
        break missingId;
      }

      id = R.id.searchTabButton;
      TabButton searchTabButton = ViewBindings.findChildViewById(rootView, id);
      if (searchTabButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast then requires the root to
      // be a ConstraintLayout.
      return new LayoutMainTabsBinding((ConstraintLayout) rootView, blankLine, bottomBg,
          deliverTabButton, homeTabButton, meTabButton, radarTabButton, searchTabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
