/*
 * Binds R.layout.fragment_complaint_layout, whose ConstraintLayout root contains a TitleBar and an
 * included layout bound by its own IncludeComplaintLayoutBinding. bind finds the include view,
 * hands it to that class's bind, and then finds the title, so a missing include is reported before
 * the title is checked. The same root object ends up in two fields: mainLayout, which getRoot
 * returns, and the public rootView.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentComplaintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mainLayout;

  @NonNull
  public final IncludeComplaintLayoutBinding complaintPre;

  /**
   * This is not a separate view: bind passes the same cast root for this field and for mainLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleComplaint;

  private FragmentComplaintLayoutBinding(@NonNull ConstraintLayout mainLayout,
      @NonNull IncludeComplaintLayoutBinding complaintPre,
      @NonNull ConstraintLayout rootView, @NonNull TitleBar titleComplaint) {
    this.mainLayout = mainLayout;
    this.complaintPre = complaintPre;
    this.rootView = rootView;
    this.titleComplaint = titleComplaint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mainLayout;
  }

  @NonNull
  public static FragmentComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complaint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.complaint_pre;
      View complaintPre = ViewBindings.findChildViewById(rootView, id);
      if (complaintPre == null) {
        break missingId;
      }
      // The included view's own children are resolved by IncludeComplaintLayoutBinding.bind, not
      // by this method's lookups.
      IncludeComplaintLayoutBinding binding_complaintPre = IncludeComplaintLayoutBinding.bind(complaintPre);

      // This cast runs before the title lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException even if title_complaint is missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_complaint;
      TitleBar titleComplaint = ViewBindings.findChildViewById(rootView, id);
      if (titleComplaint == null) {
        break missingId;
      }

      return new FragmentComplaintLayoutBinding((ConstraintLayout) rootView,
          binding_complaintPre, rootLayout, titleComplaint);
    }
    // Here id is R.id.complaint_pre or R.id.title_complaint, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
