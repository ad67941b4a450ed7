/*
 * Binds the fragment_third_step_layout layout, a ConstraintLayout root holding a check box, two
 * ClearImageEditText fields, five TextView instances, a nested ConstraintLayout, a button and
 * three plain View instances. The inflate overloads create the tree and hand its root to bind, and
 * bind may also be called directly on a root inflated elsewhere. bind looks up all thirteen
 * children by id in declaration order and builds the binding only when none is missing; otherwise
 * it throws a NullPointerException naming the first absent id. The fields are final and public, so
 * callers read the views directly after binding.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.express.R;

public final class FragmentThirdStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreement;

  @NonNull
  public final ClearImageEditText contactName;

  @NonNull
  public final TextView contactNameTxt;

  @NonNull
  public final ClearImageEditText contactPhone;

  @NonNull
  public final TextView contactPhoneTxt;

  @NonNull
  public final TextView contactRelationship;

  @NonNull
  public final TextView contactRelationshipTxt;

  @NonNull
  public final TextView ivContactPhone;

  @NonNull
  public final ConstraintLayout layoutStepThird;

  @NonNull
  public final Button nextThirdStep;

  /**
   * Typed as View, so bind accepts any view class under this id, while the typed fields fail with
   * ClassCastException when the found view has a different class.
   */
  @NonNull
  public final View viewMsg1;

  @NonNull
  public final View viewMsg2;

  @NonNull
  public final View viewSplitNew;

  private FragmentThirdStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agreement, @NonNull ClearImageEditText contactName,
      @NonNull TextView contactNameTxt, @NonNull ClearImageEditText contactPhone,
      @NonNull TextView contactPhoneTxt, @NonNull TextView contactRelationship,
      @NonNull TextView contactRelationshipTxt, @NonNull TextView ivContactPhone,
      @NonNull ConstraintLayout layoutStepThird, @NonNull Button nextThirdStep,
      @NonNull View viewMsg1, @NonNull View viewMsg2, @NonNull View viewSplitNew) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.contactName = contactName;
    this.contactNameTxt = contactNameTxt;
    this.contactPhone = contactPhone;
    this.contactPhoneTxt = contactPhoneTxt;
    this.contactRelationship = contactRelationship;
    this.contactRelationshipTxt = contactRelationshipTxt;
    this.ivContactPhone = ivContactPhone;
    this.layoutStepThird = layoutStepThird;
    this.nextThirdStep = nextThirdStep;
    this.viewMsg1 = viewMsg1;
    this.viewMsg2 = viewMsg2;
    this.viewSplitNew = viewSplitNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; addView then attaches it only when
    // the caller asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdStepLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so that a missing view can be named.
    int id;
    // id is updated before every lookup, so breaking out leaves the failing id in it; if the first
    // eleven views resolve but view_msg_2 does not, the message names view_msg_2 and
    // view_split_new is never searched.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      AppCompatCheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.contact_name;
      ClearImageEditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_name_txt;
      TextView contactNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTxt == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      ClearImageEditText contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_phone_txt;
      TextView contactPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTxt == null) {
        break missingId;
      }

      id = R.id.contact_relationship;
      TextView contactRelationship = ViewBindings.findChildViewById(rootView, id);
      if (contactRelationship == null) {
        break missingId;
      }

      id = R.id.contact_relationship_txt;
      TextView contactRelationshipTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactRelationshipTxt == null) {
        break missingId;
      }

      id = R.id.iv_contact_phone;
      TextView ivContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhone == null) {
        break missingId;
      }

      id = R.id.layout_step_third;
      ConstraintLayout layoutStepThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepThird == null) {
        break missingId;
      }

      id = R.id.next_third_step;
      Button nextThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (nextThirdStep == null) {
        break missingId;
      }

      id = R.id.view_msg_1;
      View viewMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg1 == null) {
        break missingId;
      }

      id = R.id.view_msg_2;
      View viewMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg2 == null) {
        break missingId;
      }

      id = R.id.view_split_new;
      View viewSplitNew = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitNew == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentThirdStepLayoutBinding((ConstraintLayout) rootView, agreement, contactName,
          contactNameTxt, contactPhone, contactPhoneTxt, contactRelationship,
          contactRelationshipTxt, ivContactPhone, layoutStepThird, nextThirdStep, viewMsg1,
          viewMsg2, viewSplitNew);
    }
    // Only reached through a break, so id is the missing view's id; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
