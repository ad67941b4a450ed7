/*
 * Inflates fragment_credipay_bill and binds its three required children: a TabLayout, a TitleBar
 * and a ViewPager, under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * looks each child up by ID in order. bind throws a NullPointerException naming the first missing
 * ID; otherwise it builds the binding through the private constructor. getRoot returns the root
 * for the caller to show.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.velmebex.express.R;


public final class FragmentCredipayBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TabLayout creditBillTb;

    @NonNull
    public final TitleBar creditBillTitleBar;

    @NonNull
    public final ViewPager creditBillVp;

    /**
     * Inflates with no parent, leaving the caller to attach the returned root.
     */
    @NonNull
    public static FragmentCredipayBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCredipayBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always inflated unattached so bind receives the layout's root rather than the parent;
        // attachToRoot true then needs a non-null root for addView.
        View view = inflater.inflate(R.layout.fragment_credipay_bill, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCredipayBillBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // For example, if credit_bill_tb and credit_bill_titleBar are found but credit_bill_vp is
        // not, id ends as R.id.credit_bill_vp and the message names that resource.
        missingId: {
            id = R.id.credit_bill_tb;
            TabLayout creditBillTb = ViewBindings.findChildViewById(rootView, id);
            if (creditBillTb == null) {
                break missingId;
            }

            id = R.id.credit_bill_titleBar;
            TitleBar creditBillTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (creditBillTitleBar == null) {
                break missingId;
            }

            id = R.id.credit_bill_vp;
            ViewPager creditBillVp = ViewBindings.findChildViewById(rootView, id);
            if (creditBillVp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new FragmentCredipayBillBinding((ConstraintLayout) rootView, creditBillTb,
                    creditBillTitleBar, creditBillVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCredipayBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout creditBillTb, @NonNull TitleBar creditBillTitleBar,
            @NonNull ViewPager creditBillVp) {
        this.root = rootView;
        this.creditBillTb = creditBillTb;
        this.creditBillTitleBar = creditBillTitleBar;
        this.creditBillVp = creditBillVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
