/*
 * Binds the include_resolve_judge_layout view tree: a ConstraintLayout root holding one TextView
 * and two AppCompatRadioButtons. Both inflate paths hand the inflated root to bind. bind resolves
 * the three children in order and returns a binding only if all of them exist, otherwise it
 * throws. A returned binding therefore never holds a null field.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeResolveJudgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView problemSolving;

  @NonNull
  public final AppCompatRadioButton resolved;

  @NonNull
  public final AppCompatRadioButton unresolved;

  private IncludeResolveJudgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView problemSolving, @NonNull AppCompatRadioButton resolved,
      @NonNull AppCompatRadioButton unresolved) {
    this.rootView = rootView;
    this.problemSolving = problemSolving;
    this.resolved = resolved;
    this.unresolved = unresolved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResolveJudgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResolveJudgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // below through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_resolve_judge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResolveJudgeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.problem_solving;
      TextView problemSolving = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (problemSolving == null) {
        break missingId;
      }

      id = R.id.resolved;
      // The cast follows the declared field type. A view under R.id.resolved that is not an
      // AppCompatRadioButton throws ClassCastException before the null check runs.
      AppCompatRadioButton resolved = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (resolved == null) {
        break missingId;
      }

      id = R.id.unresolved;
      AppCompatRadioButton unresolved = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (unresolved == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and fails with ClassCastException otherwise.
      return new IncludeResolveJudgeLayoutBinding((ConstraintLayout) rootView, problemSolving,
          resolved, unresolved);
    }
    // For example, if problem_solving and resolved are found but unresolved is not, id still
    // equals R.id.unresolved, and that resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
