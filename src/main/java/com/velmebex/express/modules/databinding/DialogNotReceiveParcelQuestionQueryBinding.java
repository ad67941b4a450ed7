/*
 * Binds dialog_not_receive_parcel_question_query: title, content, cancel and confirm text views, a
 * RecyclerView, and two plain Views. inflate builds the tree and defers to bind. bind resolves the
 * seven children in order and constructs the binding only if every one exists. Otherwise it throws
 * a NullPointerException carrying the resource name of the first missing id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class DialogNotReceiveParcelQuestionQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nrpCancel;

  @NonNull
  public final TextView nrpConfirm;

  @NonNull
  public final TextView nrpContent;

  /**
   * Only the reference is held. This binding sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView nrpRecycler;

  @NonNull
  public final TextView nrpTitle;

  /**
   * Kept as plain Views, so their lookups check presence only and no cast can fail.
   */
  @NonNull
  public final View nrpView;

  @NonNull
  public final View nrpView2;

  @NonNull
  public static DialogNotReceiveParcelQuestionQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotReceiveParcelQuestionQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_not_receive_parcel_question_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Private, so all seven fields are non-null once an instance exists.
   */
  private DialogNotReceiveParcelQuestionQueryBinding(@NonNull ConstraintLayout root,
      @NonNull TextView nrpCancel, @NonNull TextView nrpConfirm, @NonNull TextView nrpContent,
      @NonNull RecyclerView nrpRecycler, @NonNull TextView nrpTitle, @NonNull View nrpView,
      @NonNull View nrpView2) {
    this.root = root;
    this.nrpCancel = nrpCancel;
    this.nrpConfirm = nrpConfirm;
    this.nrpContent = nrpContent;
    this.nrpRecycler = nrpRecycler;
    this.nrpTitle = nrpTitle;
    this.nrpView = nrpView;
    this.nrpView2 = nrpView2;
  }

  @NonNull
  public static DialogNotReceiveParcelQuestionQueryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup. Example: if nrp_view_2 is absent, the first six
    // lookups succeed, id stays R.id.nrp_view_2, and the message names that resource.
    missingId: {
      id = R.id.nrp_cancel;
      TextView nrpCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nrpCancel == null) {
        break missingId;
      }

      id = R.id.nrp_confirm;
      TextView nrpConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nrpConfirm == null) {
        break missingId;
      }

      id = R.id.nrp_content;
      TextView nrpContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nrpContent == null) {
        break missingId;
      }

      id = R.id.nrp_recycler;
      // The cast to RecyclerView fails with ClassCastException if this id is on a view of another
      // type.
      RecyclerView nrpRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nrpRecycler == null) {
        break missingId;
      }

      id = R.id.nrp_title;
      TextView nrpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nrpTitle == null) {
        break missingId;
      }

      id = R.id.nrp_view;
      View nrpView = ViewBindings.findChildViewById(rootView, id);
      if (nrpView == null) {
        break missingId;
      }

      id = R.id.nrp_view_2;
      View nrpView2 = ViewBindings.findChildViewById(rootView, id);
      if (nrpView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast requires a ConstraintLayout at
      // the top of the layout.
      return new DialogNotReceiveParcelQuestionQueryBinding((ConstraintLayout) rootView, nrpCancel,
          nrpConfirm, nrpContent, nrpRecycler, nrpTitle, nrpView, nrpView2);
    }
    // getResourceName turns the failing id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
