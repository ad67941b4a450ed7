/*
 * Wraps the view_bill_payoff_status layout: an image view and two text views found by ID under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind.
 * ViewBillPayStatusBinding also calls bind directly on its bill_status_payoff child, so this class
 * serves both as a standalone binding and as a nested one.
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


public final class ViewBillPayoffStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSpecificBillOff;

    @NonNull
    public final TextView tvBillStatusOff;

    @NonNull
    public final TextView tvPaymentStatusOff;

    private ViewBillPayoffStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSpecificBillOff, @NonNull TextView tvBillStatusOff,
            @NonNull TextView tvPaymentStatusOff) {
        this.rootView = rootView;
        this.ivSpecificBillOff = ivSpecificBillOff;
        this.tvBillStatusOff = tvBillStatusOff;
        this.tvPaymentStatusOff = tvPaymentStatusOff;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBillPayoffStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBillPayoffStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields the layout's own root with params from
        // parent; addView below then needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_bill_payoff_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_specific_bill_off, then tv_bill_status_off, then tv_payment_status_off. For
     * example, with only the last one missing, the first two lookups pass, id ends as
     * R.id.tv_payment_status_off, and the message names it.
     */
    @NonNull
    public static ViewBillPayoffStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_specific_bill_off;
            ImageView ivSpecificBillOff = ViewBindings.findChildViewById(rootView, id);
            if (ivSpecificBillOff == null) {
                break missingId;
            }

            id = R.id.tv_bill_status_off;
            TextView tvBillStatusOff = ViewBindings.findChildViewById(rootView, id);
            if (tvBillStatusOff == null) {
                break missingId;
            }

            id = R.id.tv_payment_status_off;
            TextView tvPaymentStatusOff = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatusOff == null) {
                break missingId;
            }

            return new ViewBillPayoffStatusBinding((ConstraintLayout) rootView, ivSpecificBillOff,
                    tvBillStatusOff, tvPaymentStatusOff);
        }
        // getResourceName gives the full resource name of the first missing ID for the message; no
        // partially filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
