/*
 * Binds a batch-entry screen layout to typed view references by inflating it or wrapping an
 * already inflated root. The two inflate methods create the view tree and hand it to bind, which
 * looks up each required child by its id and stops at the first one it cannot find. bind then
 * throws with that id's resource name, so a binding object exists only when every listed child was
 * found. Callers reach the views through the public fields and the root through getRoot.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBatchBinding implements ViewBinding {
  /**
   * The same object as the view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView clear;

  @NonNull
  public final Button finish;

  @NonNull
  public final TextView fragmentBatchSaveDone;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubjectExplain;

  @NonNull
  public final View view4;

  @NonNull
  public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root view gets none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters;
    // attaching is false here and done by hand below, so that bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_batch, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentBatchBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView clear,
      @NonNull Button finish, @NonNull TextView fragmentBatchSaveDone, @NonNull Button next,
      @NonNull TextView receiver, @NonNull RecyclerView recy, @NonNull TitleBar titleBar,
      @NonNull TextView tvSubjectExplain, @NonNull View view4) {
    this.rootLayout = rootLayout;
    this.clear = clear;
    this.finish = finish;
    this.fragmentBatchSaveDone = fragmentBatchSaveDone;
    this.next = next;
    this.receiver = receiver;
    this.recy = recy;
    this.titleBar = titleBar;
    this.tvSubjectExplain = tvSubjectExplain;
    this.view4 = view4;
  }

  @NonNull
  public static FragmentBatchBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the block can report which view was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the constructor
    // and falls through to the throw below.
    missingId: {
      id = R.id.clear;
      // The search covers only the descendants of rootView, not rootView itself, and the result is
      // cast to the declared type, so a view of another class under this id fails with a
      // ClassCastException.
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.fragment_batch_save_done;
      TextView fragmentBatchSaveDone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBatchSaveDone == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_subject_explain;
      TextView tvSubjectExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectExplain == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException even when every child was found.
      return new FragmentBatchBinding((ConstraintLayout) rootView, clear, finish,
          fragmentBatchSaveDone, next, receiver, recy, titleBar, tvSubjectExplain, view4);
    }
    // The resource name has the form package:type/entry, so a missing finish button gives a
    // message ending in ":id/finish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
