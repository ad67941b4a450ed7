/*
 * Gives typed access to the four text views of the view_bill_pay_ing_status layout. The inflate
 * overloads create that layout and pass its root to bind, which looks up each text view by ID and
 * throws if any is absent, so a returned binding always holds four non-null views.
 * ViewBillPayStatusBinding.bind also calls bind here on a child view it finds in its own layout,
 * so this class serves both standalone inflation and nested binding.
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


public final class ViewBillPayIngStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBillAmount;

    @NonNull
    public final TextView tvBillStatus;

    @NonNull
    public final TextView tvCurrentBalance;

    @NonNull
    public final TextView tvDueDate;

    private ViewBillPayIngStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBillAmount, @NonNull TextView tvBillStatus,
            @NonNull TextView tvCurrentBalance, @NonNull TextView tvDueDate) {
        this.rootView = rootView;
        this.tvBillAmount = tvBillAmount;
        this.tvBillStatus = tvBillStatus;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvDueDate = tvDueDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBillPayIngStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBillPayIngStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching, if asked for, happens on the
        // next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_bill_pay_ing_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBillPayIngStatusBinding bind(@NonNull View rootView) {
        int id;
        // The checks run tv_bill_amount, tv_bill_status, tv_current_balance and tv_due_date in
        // that order. If both the status and due-date views are missing, the error names only
        // tv_bill_status, because the first failed lookup breaks out.
        missingId: {
            id = R.id.tv_bill_amount;
            TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBillAmount == null) {
                break missingId;
            }

            id = R.id.tv_bill_status;
            TextView tvBillStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBillStatus == null) {
                break missingId;
            }

            id = R.id.tv_current_balance;
            TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tv_due_date;
            TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDueDate == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout, including when that root
            // is a child handed in by a parent binding.
            return new ViewBillPayIngStatusBinding((ConstraintLayout) rootView, tvBillAmount,
                    tvBillStatus, tvCurrentBalance, tvDueDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
