/*
 * Binds the fragment_credit_finish_layout layout. inflate builds the tree and passes its root to
 * bind, which fetches three TextViews by ID and throws a NullPointerException with the resource
 * name of the first ID it cannot find. On success, the private constructor stores the
 * ConstraintLayout root and the three views in final fields, and getRoot hands the root back.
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
import com.velmebex.express.R;


public final class FragmentCreditFinishLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView creditLimit;

    @NonNull
    public final TextView dataFinish;

    @NonNull
    public final TextView returnHome;

    /**
     * A no-parent shortcut: the result is detached and gets no layout params from a parent.
     */
    @NonNull
    public static FragmentCreditFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditFinishLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the layout's root itself; addView then attaches it, which
        // needs a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_credit_finish_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCreditFinishLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // IDs are tried in the order credit_limit, data_finish, return_home. Only the first
        // missing one is reported, so adding it to the layout may expose the next.
        missingId: {
            id = R.id.credit_limit;
            TextView creditLimit = ViewBindings.findChildViewById(rootView, id);
            if (creditLimit == null) {
                break missingId;
            }

            id = R.id.data_finish;
            TextView dataFinish = ViewBindings.findChildViewById(rootView, id);
            if (dataFinish == null) {
                break missingId;
            }

            id = R.id.return_home;
            TextView returnHome = ViewBindings.findChildViewById(rootView, id);
            if (returnHome == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentCreditFinishLayoutBinding((ConstraintLayout) rootView, creditLimit,
                    dataFinish, returnHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCreditFinishLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView creditLimit, @NonNull TextView dataFinish,
            @NonNull TextView returnHome) {
        this.root = rootView;
        this.creditLimit = creditLimit;
        this.dataFinish = dataFinish;
        this.returnHome = returnHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
