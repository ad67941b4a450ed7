/*
 * Binds the app_index_layout views as final fields: a logo image, two divider images, four
 * language text views, and login, register and skip text views. Callers inflate or bind once, then
 * use the fields directly. bind checks the ten children in a fixed order. The first absent child
 * aborts with a NullPointerException that names it, and the views found before it are discarded.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class AppIndexLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView chineseLanguage;

  @NonNull
  public final ImageView devider;

  @NonNull
  public final ImageView devider1;

  @NonNull
  public final TextView engLanguage;

  @NonNull
  public final ImageView indexLogo;

  @NonNull
  public final TextView laLanguage;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView thaiLanguage;

  @NonNull
  public static AppIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is only used to build layout params. The view joins parent below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.app_index_layout, parent, false);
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
   * Private, so instances come only from bind after every child has been found. Each field is
   * therefore non-null for the lifetime of the binding.
   */
  private AppIndexLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView chineseLanguage,
      @NonNull ImageView devider, @NonNull ImageView devider1, @NonNull TextView engLanguage,
      @NonNull ImageView indexLogo, @NonNull TextView laLanguage, @NonNull TextView loginBtn,
      @NonNull TextView registerBtn, @NonNull TextView skipView, @NonNull TextView thaiLanguage) {
    this.root = root;
    this.chineseLanguage = chineseLanguage;
    this.devider = devider;
    this.devider1 = devider1;
    this.engLanguage = engLanguage;
    this.indexLogo = indexLogo;
    this.laLanguage = laLanguage;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.skipView = skipView;
    this.thaiLanguage = thaiLanguage;
  }

  @NonNull
  public static AppIndexLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return and lands on the exception
    // below, with id still holding the id that failed. Example: if devider1 is absent,
    // chineseLanguage and devider are found, id stays R.id.devider1, and the message is the prefix
    // followed by that id's full resource name.
    missingId: {
      id = R.id.chineseLanguage;
      TextView chineseLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chineseLanguage == null) {
        break missingId;
      }

      id = R.id.devider;
      ImageView devider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.devider1;
      ImageView devider1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (devider1 == null) {
        break missingId;
      }

      id = R.id.engLanguage;
      TextView engLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (engLanguage == null) {
        break missingId;
      }

      id = R.id.indexLogo;
      ImageView indexLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indexLogo == null) {
        break missingId;
      }

      id = R.id.laLanguage;
      TextView laLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (laLanguage == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.thaiLanguage;
      TextView thaiLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thaiLanguage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast requires the inflated
      // root to be a ConstraintLayout.
      return new AppIndexLayoutBinding((ConstraintLayout) rootView, chineseLanguage, devider,
          devider1, engLanguage, indexLogo, laLanguage, loginBtn, registerBtn, skipView,
          thaiLanguage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
