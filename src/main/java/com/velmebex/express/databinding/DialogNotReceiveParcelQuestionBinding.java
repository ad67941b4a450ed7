/*
 * Wraps the view tree inflated from R.layout.dialog_not_receive_parcel_question and keeps typed
 * references to seven views inside it. Callers use one of the two inflate overloads, which both
 * end in bind, or call bind directly on a tree they already hold. bind looks each id up in a fixed
 * order and builds an instance only when all seven are found, so the fields of any instance are
 * never null. A missing id raises NullPointerException instead of yielding a partial object.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class DialogNotReceiveParcelQuestionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nrpCancel;

    @NonNull
    public final TextView nrpConfirm;

    @NonNull
    public final TextView nrpContent;

    @NonNull
    public final RecyclerView nrpRecycler;

    @NonNull
    public final TextView nrpTitle;

    @NonNull
    public final View nrpView;

    @NonNull
    public final View nrpView2;

    /**
     * Private, so bind is the only way to build an instance, and every argument here has already
     * passed a null check.
     */
    private DialogNotReceiveParcelQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nrpCancel, @NonNull TextView nrpConfirm,
            @NonNull TextView nrpContent, @NonNull RecyclerView nrpRecycler,
            @NonNull TextView nrpTitle, @NonNull View nrpView, @NonNull View nrpView2) {
        this.rootView = rootView;
        this.nrpCancel = nrpCancel;
        this.nrpConfirm = nrpConfirm;
        this.nrpContent = nrpContent;
        this.nrpRecycler = nrpRecycler;
        this.nrpTitle = nrpTitle;
        this.nrpView = nrpView;
        this.nrpView2 = nrpView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotReceiveParcelQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root stands alone until the
        // caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotReceiveParcelQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so the call
        // returns the layout's own root and not the parent. parent still shapes that root's layout
        // params, and the attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_not_receive_parcel_question, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, so
            // callers that attach must pass a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotReceiveParcelQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.nrp_cancel;
            // findChildViewById searches the views beneath rootView and yields null when the id is
            // absent. Its generic result is cast to the declared type, so a match of another class
            // throws ClassCastException.
            TextView nrpCancel = ViewBindings.findChildViewById(rootView, id);
            if (nrpCancel == null) {
                break missingId;
            }

            id = R.id.nrp_confirm;
            TextView nrpConfirm = ViewBindings.findChildViewById(rootView, id);
            if (nrpConfirm == null) {
                break missingId;
            }

            id = R.id.nrp_content;
            TextView nrpContent = ViewBindings.findChildViewById(rootView, id);
            if (nrpContent == null) {
                break missingId;
            }

            id = R.id.nrp_recycler;
            RecyclerView nrpRecycler = ViewBindings.findChildViewById(rootView, id);
            if (nrpRecycler == null) {
                break missingId;
            }

            id = R.id.nrp_title;
            TextView nrpTitle = ViewBindings.findChildViewById(rootView, id);
            if (nrpTitle == null) {
                break missingId;
            }

            id = R.id.nrp_view;
            View nrpView = ViewBindings.findChildViewById(rootView, id);
            if (nrpView == null) {
                break missingId;
            }

            id = R.id.nrp_view_2;
            View nrpView2 = ViewBindings.findChildViewById(rootView, id);
            if (nrpView2 == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; binding any other view that
            // holds these ids throws ClassCastException.
            return new DialogNotReceiveParcelQuestionBinding((ConstraintLayout) rootView, nrpCancel,
                    nrpConfirm, nrpContent, nrpRecycler, nrpTitle, nrpView, nrpView2);
        }
        // id still holds the lookup that failed, so the message names the first missing view in
        // check order. If only the recycler is absent, it ends with
        // "com.velmebex.express:id/nrp_recycler".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
