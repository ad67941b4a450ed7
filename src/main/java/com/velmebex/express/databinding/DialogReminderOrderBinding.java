/*
 * Turns the dialog_reminder_order layout into a holder of typed view references. inflate builds
 * the view tree and always passes its root to bind. bind looks up nine required child views by id
 * and hands them, with the root, to the private constructor. The constructor only assigns final
 * fields, so each binding stays tied to the one tree it was built from. Callers place the layout
 * through getRoot and work with the dialog through the public fields.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReminderOrderBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private; callers reach it through getRoot to use it as
   * a dialog's content or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once the object exists, because bind builds it only
   * after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout dmoLayout;

  @NonNull
  public final TextView roCancel;

  @NonNull
  public final TextView roConfirm;

  @NonNull
  public final TextView roContent;

  @NonNull
  public final ConstraintLayout roInput;

  @NonNull
  public final EditText roRemark;

  @NonNull
  public final TextView roRemarkOptional;

  @NonNull
  public final TextView roTitle;

  @NonNull
  public final TextView textNum;

  private DialogReminderOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dmoLayout, @NonNull TextView roCancel, @NonNull TextView roConfirm,
      @NonNull TextView roContent, @NonNull ConstraintLayout roInput, @NonNull EditText roRemark,
      @NonNull TextView roRemarkOptional, @NonNull TextView roTitle, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.dmoLayout = dmoLayout;
    this.roCancel = roCancel;
    this.roConfirm = roConfirm;
    this.roContent = roContent;
    this.roInput = roInput;
    this.roRemark = roRemark;
    this.roRemarkOptional = roRemarkOptional;
    this.roTitle = roTitle;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it without
    // attaching. Attaching is then done explicitly, only when asked. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_reminder_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so that order decides which id is
    // reported. For example, if dmo_layout is found but ro_cancel is absent, id still holds
    // R.id.ro_cancel when the block exits, and ro_confirm and the later views are never searched.
    missingId: {
      id = R.id.dmo_layout;
      ConstraintLayout dmoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmoLayout == null) {
        break missingId;
      }

      id = R.id.ro_cancel;
      TextView roCancel = ViewBindings.findChildViewById(rootView, id);
      if (roCancel == null) {
        break missingId;
      }

      id = R.id.ro_confirm;
      TextView roConfirm = ViewBindings.findChildViewById(rootView, id);
      if (roConfirm == null) {
        break missingId;
      }

      id = R.id.ro_content;
      TextView roContent = ViewBindings.findChildViewById(rootView, id);
      if (roContent == null) {
        break missingId;
      }

      id = R.id.ro_input;
      ConstraintLayout roInput = ViewBindings.findChildViewById(rootView, id);
      if (roInput == null) {
        break missingId;
      }

      id = R.id.ro_remark;
      EditText roRemark = ViewBindings.findChildViewById(rootView, id);
      if (roRemark == null) {
        break missingId;
      }

      id = R.id.ro_remark_optional;
      TextView roRemarkOptional = ViewBindings.findChildViewById(rootView, id);
      if (roRemarkOptional == null) {
        break missingId;
      }

      id = R.id.ro_title;
      TextView roTitle = ViewBindings.findChildViewById(rootView, id);
      if (roTitle == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The cast assumes the
      // layout's root element is a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new DialogReminderOrderBinding((ConstraintLayout) rootView, dmoLayout, roCancel,
          roConfirm, roContent, roInput, roRemark, roRemarkOptional, roTitle, textNum);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // message shows a readable id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
