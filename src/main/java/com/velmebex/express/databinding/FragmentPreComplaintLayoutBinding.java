/*
 * Gives typed access to the fragment_pre_complaint_layout layout: a ConstraintLayout root holding
 * a title bar and an included layout, which is exposed through its own nested binding. inflate
 * inflates the layout, may attach it to a parent, then calls bind. bind finds both views by ID and
 * throws a NullPointerException naming the first missing one.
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

public final class FragmentPreComplaintLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built by IncludePreComplaintBinding.bind from the view with the complaint_pre
     * ID. The included layout's children are reached through this object.
     */
    @NonNull
    public final IncludePreComplaintBinding complaintPre;

    @NonNull
    public final TitleBar titleComplaint;

    private FragmentPreComplaintLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull IncludePreComplaintBinding complaintPre,
        @NonNull TitleBar titleComplaint
    ) {
        this.rootView = rootView;
        this.complaintPre = complaintPre;
        this.titleComplaint = titleComplaint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreComplaintLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pre_complaint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreComplaintLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // Lookups run in the order complaint_pre, then title_complaint. If both are missing, only
        // complaint_pre is named in the exception.
        missingId: {
            id = R.id.complaint_pre;
            View complaintPre = ViewBindings.findChildViewById(rootView, id);
            if (complaintPre == null) {
                break missingId;
            }
            // Runs only after complaint_pre was found. An exception from the nested bind
            // propagates directly rather than through the missingId path.
            IncludePreComplaintBinding binding_complaintPre = IncludePreComplaintBinding.bind(complaintPre);

            id = R.id.title_complaint;
            TitleBar titleComplaint = ViewBindings.findChildViewById(rootView, id);
            if (titleComplaint == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; otherwise a ClassCastException is
            // thrown instead of returning a binding.
            return new FragmentPreComplaintLayoutBinding((ConstraintLayout) rootView,
                binding_complaintPre, titleComplaint);
        }
        // id holds the failed lookup's ID, which is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
