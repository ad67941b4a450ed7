/*
 * Gives typed access to the two required views of the more-receiver layout, a RecyclerView and a
 * TitleBar. inflate builds the view tree, adds it to parent when asked, and passes the root to
 * bind. bind looks up both ids in order and either returns the finished binding or throws
 * NullPointerException naming the first id it cannot find.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentMoreReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMoreReceive;

  @NonNull
  public final TitleBar titleBar;

  private FragmentMoreReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMoreReceive, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerMoreReceive = recyclerMoreReceive;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_more_receive;
      RecyclerView recyclerMoreReceive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoreReceive == null) {
        break missingId;
      }

      // The camel-case id R.id.titleBar is also used by the order-success binding; lookups only
      // search under the given root, so the two layouts do not clash.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMoreReceiverBinding((ConstraintLayout) rootView, recyclerMoreReceive,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
