/*
 * Wraps the inflated action_pop_window_layout tree so callers reach its ConstraintLayout root and
 * the action_p TextView through plain fields instead of lookups. Both inflate overloads end in
 * bind, which resolves the child once and keeps it in a final field, so later access never
 * searches the hierarchy again.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

/**
 * ActionPopWindowLayoutBinding 类的作用是通过 ViewBinding 库生成的视图绑定，用于直接访问视图中的元素。
 * 它通过生成与 action_pop_window_layout.xml 文件对应的类来简化视图操作，
 * 通过类的 getRoot() 方法，你可以直接获取根视图（ConstraintLayout），同时通过 actionP 等字段访问 TextView 元素。
 * 这种方式减少了手动通过 findViewById() 获取视图的繁琐过程。
 *
 */
public final class ActionPopWindowLayoutBinding implements ViewBinding {
  // 用来保存最终绑定返回的整个视图部分，它是自定义视图类的根视图。
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionP;

  @NonNull
  public static ActionPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_* attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the call returns the inflated root itself, not the parent,
    // while a non-null parent still supplies matching layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    android.view.View root = inflater.inflate(R.layout.action_pop_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActionPopWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionP) {
    this.rootView = rootView;
    this.actionP = actionP;
  }

  @NonNull
  public static ActionPopWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // the message below names that resource.
    missingId: {
      id = com.velmebex.express.R.id.action_p;
      TextView actionP = ViewBindings.findChildViewById(rootView, id);
      if (actionP == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActionPopWindowLayoutBinding((ConstraintLayout) rootView, actionP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
