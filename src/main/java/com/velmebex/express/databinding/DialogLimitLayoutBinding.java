/*
 * Gives typed access to the dialog_limit_layout views under a ConstraintLayout root: four
 * TextViews, an android.widget.Switch named switchManager and a plain View named viewDl1. inflate
 * creates the tree and bind resolves the six children in a fixed order. bind throws for the first
 * one not found, so every field of a returned binding is non-null and final.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dlCancel;

  @NonNull
  public final TextView dlSave;

  @NonNull
  public final TextView dlTips;

  @NonNull
  public final TextView managerTitle;

  @NonNull
  public final Switch switchManager;

  @NonNull
  public final View viewDl1;

  /**
   * Private; instances come only from bind once all six lookups have succeeded.
   */
  private DialogLimitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dlCancel,
      @NonNull TextView dlSave, @NonNull TextView dlTips, @NonNull TextView managerTitle,
      @NonNull Switch switchManager, @NonNull View viewDl1) {
    this.rootView = rootView;
    this.dlCancel = dlCancel;
    this.dlSave = dlSave;
    this.dlTips = dlTips;
    this.managerTitle = managerTitle;
    this.switchManager = switchManager;
    this.viewDl1 = viewDl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is always the layout's top
    // view. A caller asking for attachment must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. With six checks in order, a layout lacking both dl_tips
    // and view_dl_1 reports dl_tips, because dl_tips is checked first.
    int id;
    missingId: {
      id = R.id.dl_cancel;
      TextView dlCancel = ViewBindings.findChildViewById(rootView, R.id.dl_cancel);
      if (dlCancel == null) {
        break missingId;
      }

      id = R.id.dl_save;
      TextView dlSave = ViewBindings.findChildViewById(rootView, R.id.dl_save);
      if (dlSave == null) {
        break missingId;
      }

      id = R.id.dl_tips;
      TextView dlTips = ViewBindings.findChildViewById(rootView, R.id.dl_tips);
      if (dlTips == null) {
        break missingId;
      }

      id = R.id.manager_title;
      TextView managerTitle = ViewBindings.findChildViewById(rootView, R.id.manager_title);
      if (managerTitle == null) {
        break missingId;
      }

      id = R.id.switch_manager;
      // The found view is cast to Switch on assignment, so a view with this id that is not a
      // Switch throws ClassCastException rather than taking the missing-view path.
      Switch switchManager = ViewBindings.findChildViewById(rootView, R.id.switch_manager);
      if (switchManager == null) {
        break missingId;
      }

      id = R.id.view_dl_1;
      // Typed as plain View, so any view class with this id is accepted; only its absence is an
      // error.
      View viewDl1 = ViewBindings.findChildViewById(rootView, R.id.view_dl_1);
      if (viewDl1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogLimitLayoutBinding((ConstraintLayout) rootView, dlCancel, dlSave, dlTips,
          managerTitle, switchManager, viewDl1);
    }
    // Reached only through a break, when id holds the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
