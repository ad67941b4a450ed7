/*
 * Binds the auth_user_login_layout, a ConstraintLayout root with a confirm Button, a cancel
 * TextView, an ImageView and a TitleBar. inflate builds the tree and forwards it to bind. bind
 * checks the four children in order and constructs the binding only after all are found, so every
 * field is non-null once an instance exists.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * AuthUserLoginLayoutBinding 类的作用是通过 ViewBinding 库生成的视图绑定，用于直接访问视图中的元素。
 * 它通过生成与 auth_user_login_layout.xml 文件对应的类来简化视图操作，
 * 通过类的 getRoot() 方法，你可以直接获取根视图（ConstraintLayout），同时通过 authUser 等字段访问 Button 和 TextView 等元素。
 * 这种方式减少了手动通过 findViewById() 获取视图的繁琐过程。
 *
 */
public final class AuthUserLoginLayoutBinding implements ViewBinding {
  // 用来保存最终绑定返回的整个视图部分，它是自定义视图类的根视图。
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button authUser;

  @NonNull
  public final TextView cancelLogin;

  @NonNull
  public final ImageView loginPcImage;

  /**
   * TitleBar comes from the com.velmebex.widget.titlebar package, so the layout must use that
   * class under this ID for the typed lookup to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static AuthUserLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthUserLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root. A caller asking to attach must pass a
    // non-null parent.
    android.view.View root = inflater.inflate(R.layout.auth_user_login_layout, parent, false);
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

  private AuthUserLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button authUser,
      @NonNull TextView cancelLogin, @NonNull ImageView loginPcImage, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.authUser = authUser;
    this.cancelLogin = cancelLogin;
    this.loginPcImage = loginPcImage;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AuthUserLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go authUser, cancelLogin, loginPcImage, titleBar. If only titleBar is absent, the
    // first three succeed and the exception names R.id.titleBar.
    missingId: {
      id = R.id.authUser;
      Button authUser = ViewBindings.findChildViewById(rootView, id);
      if (authUser == null) {
        break missingId;
      }

      id = R.id.cancelLogin;
      TextView cancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (cancelLogin == null) {
        break missingId;
      }

      id = R.id.loginPcImage;
      ImageView loginPcImage = ViewBindings.findChildViewById(rootView, id);
      if (loginPcImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Because the lookup is generic, a view of a different class under this ID throws
      // ClassCastException on assignment instead of reaching the null check.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AuthUserLoginLayoutBinding((ConstraintLayout) rootView, authUser, cancelLogin,
          loginPcImage, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
