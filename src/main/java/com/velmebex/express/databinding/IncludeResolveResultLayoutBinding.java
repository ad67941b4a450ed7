/*
 * Binds the include_resolve_result_layout tree: a ConstraintLayout root, five TextViews and one
 * ConstraintLayout Group. Both inflate methods end in bind. bind checks the six children in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id, so later ids are never checked once one fails.
 * Callers receive either a fully populated binding or an exception, never a partly filled one.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeResolveResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canCallPhone;

  @NonNull
  public final Group groupUnresolved;

  @NonNull
  public final TextView orContactCustomerService;

  @NonNull
  public final TextView sorryUnresolved;

  @NonNull
  public final TextView thankSelectFlash;

  @NonNull
  public final TextView waitResolveProblem;

  private IncludeResolveResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canCallPhone, @NonNull Group groupUnresolved,
      @NonNull TextView orContactCustomerService, @NonNull TextView sorryUnresolved,
      @NonNull TextView thankSelectFlash, @NonNull TextView waitResolveProblem) {
    this.rootView = rootView;
    this.canCallPhone = canCallPhone;
    this.groupUnresolved = groupUnresolved;
    this.orContactCustomerService = orContactCustomerService;
    this.sorryUnresolved = sorryUnresolved;
    this.thankSelectFlash = thankSelectFlash;
    this.waitResolveProblem = waitResolveProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResolveResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResolveResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is done by the explicit
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_resolve_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResolveResultLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.can_call_phone;
      TextView canCallPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (canCallPhone == null) {
        break missingId;
      }

      id = R.id.group_unresolved;
      // Group is a ConstraintLayout helper and is itself a View with an id, so it is found with
      // the same lookup as the TextViews.
      Group groupUnresolved = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupUnresolved == null) {
        break missingId;
      }

      id = R.id.or_contact_customer_service;
      TextView orContactCustomerService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orContactCustomerService == null) {
        break missingId;
      }

      id = R.id.sorry_unresolved;
      TextView sorryUnresolved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sorryUnresolved == null) {
        break missingId;
      }

      id = R.id.thank_select_flash;
      TextView thankSelectFlash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thankSelectFlash == null) {
        break missingId;
      }

      id = R.id.wait_resolve_problem;
      TextView waitResolveProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitResolveProblem == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new IncludeResolveResultLayoutBinding((ConstraintLayout) rootView, canCallPhone,
          groupUnresolved, orContactCustomerService, sorryUnresolved, thankSelectFlash,
          waitResolveProblem);
    }
    // Because id is reassigned before each lookup, it names the first failure. For example, if
    // can_call_phone and group_unresolved are found but or_contact_customer_service is missing,
    // the message names or_contact_customer_service, and sorry_unresolved is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
