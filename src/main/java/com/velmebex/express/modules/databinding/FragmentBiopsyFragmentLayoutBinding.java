/*
 * Binds the views of fragment_biopsy_fragment_layout to typed fields: a Button, a TitleBar, an
 * ImageView and a TextView, plus the root. inflate builds the tree and passes its root to bind,
 * which looks up the four ids in order and either builds an instance from them or throws naming
 * the first one it could not find.
 */
package com.velmebex.express.modules.databinding;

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

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;

public final class FragmentBiopsyFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button beginRecognition;

  @NonNull
  public final TitleBar biopsyTitle;

  @NonNull
  public final ImageView face;

  @NonNull
  public final TextView faceSufficientLight;

  private FragmentBiopsyFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button beginRecognition, @NonNull TitleBar biopsyTitle, @NonNull ImageView face,
      @NonNull TextView faceSufficientLight) {
    this.rootView = rootView;
    this.beginRecognition = beginRecognition;
    this.biopsyTitle = biopsyTitle;
    this.face = face;
    this.faceSufficientLight = faceSufficientLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiopsyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiopsyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // root detached until the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_biopsy_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiopsyFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks out with id unchanged; e.g. if begin_recognition and biopsy_title are
    // found but face is not, face_sufficient_light is never looked up and the message names face.
    missingId: {
      id = R.id.begin_recognition;
      Button beginRecognition = ViewBindings.findChildViewById(rootView, id);
      if (beginRecognition == null) {
        break missingId;
      }

      id = R.id.biopsy_title;
      TitleBar biopsyTitle = ViewBindings.findChildViewById(rootView, id);
      if (biopsyTitle == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_sufficient_light;
      TextView faceSufficientLight = ViewBindings.findChildViewById(rootView, id);
      if (faceSufficientLight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; getRoot returns it with that type.
      return new FragmentBiopsyFragmentLayoutBinding((ConstraintLayout) rootView, beginRecognition,
          biopsyTitle, face, faceSufficientLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
