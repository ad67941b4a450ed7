/*
 * Turns the first-step layout into a binding with typed references to its views. inflate builds
 * the tree from the layout resource and passes its root to bind. bind resolves seventeen required
 * children by id in a fixed order and stops at the first one that is absent. One of those children
 * is an included layout, which bind wraps in that layout's own binding class and stores in place
 * of a raw view. The binding object only holds these references and the root; it keeps no other
 * state.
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
import androidx.constraintlayout.widget.Group;

import com.velmebex.identity.widget.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class FragmentFirstStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group firstStepGroup;

  @NonNull
  public final TextView idAfter;

  @NonNull
  public final TextView idBack;

  @NonNull
  public final TextView idFront;

  /**
   * Holds the nested binding that ViewIdMsgLayoutBinding.bind produced for the included layout,
   * not the include's root View.
   */
  @NonNull
  public final ViewIdMsgLayoutBinding includeMsg;

  @NonNull
  public final ConstraintLayout laserIdExplain;

  @NonNull
  public final ConstraintLayout layoutStep;

  @NonNull
  public final Button nextFirstStep;

  @NonNull
  public final PhotoView photoAfter;

  @NonNull
  public final PhotoView photoFront;

  @NonNull
  public final TextView reUpload;

  @NonNull
  public final TextView reUploadBack;

  @NonNull
  public final ImageView reminder;

  @NonNull
  public final PhotoView showPhoto;

  @NonNull
  public final PhotoView showPhotoBack;

  @NonNull
  public final TextView tvLaserIdExplain;

  @NonNull
  public final View view1;

  @NonNull
  public static FragmentFirstStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false keeps the return value equal
    // to the layout's own root rather than the parent, which is the view bind has to search and
    // cast.
    View root = inflater.inflate(R.layout.fragment_first_step_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentFirstStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstStepGroup, @NonNull TextView idAfter, @NonNull TextView idBack,
      @NonNull TextView idFront, @NonNull ViewIdMsgLayoutBinding includeMsg,
      @NonNull ConstraintLayout laserIdExplain, @NonNull ConstraintLayout layoutStep,
      @NonNull Button nextFirstStep, @NonNull PhotoView photoAfter, @NonNull PhotoView photoFront,
      @NonNull TextView reUpload, @NonNull TextView reUploadBack, @NonNull ImageView reminder,
      @NonNull PhotoView showPhoto, @NonNull PhotoView showPhotoBack,
      @NonNull TextView tvLaserIdExplain, @NonNull View view1) {
    this.rootView = rootView;
    this.firstStepGroup = firstStepGroup;
    this.idAfter = idAfter;
    this.idBack = idBack;
    this.idFront = idFront;
    this.includeMsg = includeMsg;
    this.laserIdExplain = laserIdExplain;
    this.layoutStep = layoutStep;
    this.nextFirstStep = nextFirstStep;
    this.photoAfter = photoAfter;
    this.photoFront = photoFront;
    this.reUpload = reUpload;
    this.reUploadBack = reUploadBack;
    this.reminder = reminder;
    this.showPhoto = showPhoto;
    this.showPhotoBack = showPhotoBack;
    this.tvLaserIdExplain = tvLaserIdExplain;
    this.view1 = view1;
  }

  @NonNull
  public static FragmentFirstStepLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.first_step_group;
      Group firstStepGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstStepGroup == null) {
        break missingId;
      }

      id = R.id.id_after;
      TextView idAfter = ViewBindings.findChildViewById(rootView, id);
      if (idAfter == null) {
        break missingId;
      }

      id = R.id.id_back;
      TextView idBack = ViewBindings.findChildViewById(rootView, id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_front;
      TextView idFront = ViewBindings.findChildViewById(rootView, id);
      if (idFront == null) {
        break missingId;
      }

      id = R.id.include_msg;
      // The include is first found as a plain View and checked for presence, so a missing include
      // reports include_msg itself.
      View includeMsg = ViewBindings.findChildViewById(rootView, id);
      if (includeMsg == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates out of this method before laser_id_explain and
      // the later views are looked up.
      ViewIdMsgLayoutBinding binding_includeMsg = ViewIdMsgLayoutBinding.bind(includeMsg);

      id = R.id.laser_id_explain;
      // findChildViewById is generic, so the type comes from the local it is assigned to. A view
      // of another class under this id fails with ClassCastException rather than with the
      // missing-view error.
      ConstraintLayout laserIdExplain = ViewBindings.findChildViewById(rootView, id);
      if (laserIdExplain == null) {
        break missingId;
      }

      id = R.id.layout_step;
      ConstraintLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.next_first_step;
      Button nextFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (nextFirstStep == null) {
        break missingId;
      }

      id = R.id.photo_after;
      PhotoView photoAfter = ViewBindings.findChildViewById(rootView, id);
      if (photoAfter == null) {
        break missingId;
      }

      id = R.id.photo_front;
      PhotoView photoFront = ViewBindings.findChildViewById(rootView, id);
      if (photoFront == null) {
        break missingId;
      }

      id = R.id.re_upload;
      TextView reUpload = ViewBindings.findChildViewById(rootView, id);
      if (reUpload == null) {
        break missingId;
      }

      id = R.id.re_upload_back;
      TextView reUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (reUploadBack == null) {
        break missingId;
      }

      id = R.id.reminder;
      ImageView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.show_photo;
      PhotoView showPhoto = ViewBindings.findChildViewById(rootView, id);
      if (showPhoto == null) {
        break missingId;
      }

      id = R.id.show_photo_back;
      PhotoView showPhotoBack = ViewBindings.findChildViewById(rootView, id);
      if (showPhotoBack == null) {
        break missingId;
      }

      id = R.id.tv_laser_id_explain;
      TextView tvLaserIdExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLaserIdExplain == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A bind call on any other root
      // throws ClassCastException after all seventeen lookups have passed.
      return new FragmentFirstStepLayoutBinding((ConstraintLayout) rootView, firstStepGroup, idAfter,
          idBack, idFront, binding_includeMsg, laserIdExplain, layoutStep, nextFirstStep,
          photoAfter, photoFront, reUpload, reUploadBack, reminder, showPhoto, showPhotoBack,
          tvLaserIdExplain, view1);
    }
    // Only the first gap in lookup order is named. For example, if id_front and reminder are both
    // absent, the block exits at id_front. getResourceName then formats that id in its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
