/*
 * Inflates fragment_email_edit and gives typed access to five children: a ClearImageEditText
 * input, a TitleBar and three TextViews. The inflate overloads create the tree and pass its root
 * to bind, which fetches each child by ID. bind throws a NullPointerException with the first
 * missing ID's resource name, or else builds the binding through the private constructor. getRoot
 * returns the ConstraintLayout root.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentEmailEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * All five child fields are final and non-null after bind. The binding attaches no listeners
     * or text, so behaviour comes entirely from the code that uses it.
     */
    @NonNull
    public final TextView vFragmentEmailEditCancel;

    @NonNull
    public final ClearImageEditText vFragmentEmailEditEt;

    @NonNull
    public final TextView vFragmentEmailEditName;

    @NonNull
    public final TextView vFragmentEmailEditSure;

    @NonNull
    public final TitleBar vFragmentEmailEditTitle;

    /**
     * Equivalent to inflate(inflater, null, false); the caller must attach the returned root.
     */
    @NonNull
    public static FragmentEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always false here, so bind gets the layout's root, not the parent; with attachToRoot
        // true, a null root fails at addView.
        View view = inflater.inflate(R.layout.fragment_email_edit, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentEmailEditBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // IDs are checked in field order. For example, a layout lacking only
        // v_fragment_email_edit_sure leaves id at that ID and throws before
        // v_fragment_email_edit_title is tried.
        missingId: {
            id = R.id.v_fragment_email_edit_cancel;
            TextView vFragmentEmailEditCancel = ViewBindings.findChildViewById(rootView, id);
            if (vFragmentEmailEditCancel == null) {
                break missingId;
            }

            id = R.id.v_fragment_email_edit_et;
            ClearImageEditText vFragmentEmailEditEt = ViewBindings.findChildViewById(rootView, id);
            if (vFragmentEmailEditEt == null) {
                break missingId;
            }

            id = R.id.v_fragment_email_edit_name;
            TextView vFragmentEmailEditName = ViewBindings.findChildViewById(rootView, id);
            if (vFragmentEmailEditName == null) {
                break missingId;
            }

            id = R.id.v_fragment_email_edit_sure;
            TextView vFragmentEmailEditSure = ViewBindings.findChildViewById(rootView, id);
            if (vFragmentEmailEditSure == null) {
                break missingId;
            }

            id = R.id.v_fragment_email_edit_title;
            TitleBar vFragmentEmailEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (vFragmentEmailEditTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root element is a
            // ConstraintLayout.
            return new FragmentEmailEditBinding((ConstraintLayout) rootView,
                    vFragmentEmailEditCancel, vFragmentEmailEditEt, vFragmentEmailEditName,
                    vFragmentEmailEditSure, vFragmentEmailEditTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Adjacent TextView parameters make argument order matter: swapping two of them compiles but
     * binds the wrong views.
     */
    private FragmentEmailEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView vFragmentEmailEditCancel,
            @NonNull ClearImageEditText vFragmentEmailEditEt,
            @NonNull TextView vFragmentEmailEditName, @NonNull TextView vFragmentEmailEditSure,
            @NonNull TitleBar vFragmentEmailEditTitle) {
        this.root = rootView;
        this.vFragmentEmailEditCancel = vFragmentEmailEditCancel;
        this.vFragmentEmailEditEt = vFragmentEmailEditEt;
        this.vFragmentEmailEditName = vFragmentEmailEditName;
        this.vFragmentEmailEditSure = vFragmentEmailEditSure;
        this.vFragmentEmailEditTitle = vFragmentEmailEditTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
