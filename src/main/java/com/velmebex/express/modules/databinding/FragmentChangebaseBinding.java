/*
 * Inflates the fragment_changebase layout and keeps typed references to 31 of its child views, so
 * callers need no findViewById calls of their own. Either inflate overload creates the view tree
 * and passes its root to bind. bind looks up each required child by ID in a fixed order and throws
 * a NullPointerException naming the resource of the first ID it cannot find. Otherwise it casts
 * the root to LinearLayout and passes it with every child to the private constructor, which only
 * stores them in final fields. getRoot returns that same root for the caller to attach or return
 * as the fragment's content.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.copytext.CopyTextView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.express.R;


/**
 * Instances come only from bind, because the constructor is private; all fields are final, so one
 * binding always refers to the views of a single inflated tree.
 */
public final class FragmentChangebaseBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot; bind throws a ClassCastException if
     * the layout's root is not a LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The CopyTextView fields number six: baseDebugIp, its Credit, H5 and OfficialWebsite
     * variants, getway and smeH5.
     */
    @NonNull
    public final CopyTextView baseDebugIp;

    @NonNull
    public final CopyTextView baseDebugIpCredit;

    @NonNull
    public final CopyTextView baseDebugIpH5;

    @NonNull
    public final CopyTextView baseDebugIpOfficialWebsite;

    @NonNull
    public final CopyTextView getway;

    /**
     * Six ClearImageEditText fields share the suffixes used by the other groups (none, Credit,
     * GetWay, H5, OfficialWebsite, SmeH5); like every field here, each is non-null once bind
     * returns.
     */
    @NonNull
    public final ClearImageEditText inputView;

    @NonNull
    public final ClearImageEditText inputViewCredit;

    @NonNull
    public final ClearImageEditText inputViewGetWay;

    @NonNull
    public final ClearImageEditText inputViewH5;

    @NonNull
    public final ClearImageEditText inputViewOfficialWebsite;

    @NonNull
    public final ClearImageEditText inputViewSmeH5;

    /**
     * ivBack is the only ImageView the binding exposes.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Six LinearLayout children, one per suffix; they are separate objects from the LinearLayout
     * held in root.
     */
    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final LinearLayout llChangeCredit;

    @NonNull
    public final LinearLayout llChangeGetWay;

    @NonNull
    public final LinearLayout llChangeH5;

    @NonNull
    public final LinearLayout llChangeOfficialWebsite;

    @NonNull
    public final LinearLayout llChangeSmeH5;

    @NonNull
    public final CopyTextView smeH5;

    /**
     * toChange and toSave TextViews come six of each, one per suffix. The binding sets no
     * listeners or text on any view, so all behaviour comes from the code that uses these fields.
     */
    @NonNull
    public final TextView toChange;

    @NonNull
    public final TextView toChangeCredit;

    @NonNull
    public final TextView toChangeGetWay;

    @NonNull
    public final TextView toChangeH5;

    @NonNull
    public final TextView toChangeOfficialWebsite;

    @NonNull
    public final TextView toChangeSmeH5;

    @NonNull
    public final TextView toSave;

    @NonNull
    public final TextView toSaveCredit;

    @NonNull
    public final TextView toSaveGetWay;

    @NonNull
    public final TextView toSaveH5;

    @NonNull
    public final TextView toSaveOfficialWebsite;

    @NonNull
    public final TextView toSaveSmeH5;

    /**
     * Same as inflating with a null parent and false, so the returned root has no parent and gets
     * no layout params from one; the caller must attach it.
     */
    @NonNull
    public static FragmentChangebaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params during inflation. Attaching is done
     * separately with addView, so attachToRoot true needs a non-null root.
     */
    @NonNull
    public static FragmentChangebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own root view. With true it would return
        // the parent, and bind would search and cast the wrong view.
        View view = inflater.inflate(R.layout.fragment_changebase, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view whose subtree holds these IDs, such as one already inflated from this
     * layout; it creates no views and changes none.
     */
    @NonNull
    public static FragmentChangebaseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Lookups run in field order and stop at the first absent view. For example, if
        // baseDebugIp is found but baseDebugIp_credit is not, id still equals
        // R.id.baseDebugIp_credit when the block ends, and no later ID is tried.
        missingId: {
            id = R.id.baseDebugIp;
            // findChildViewById returns null when no child under rootView has the ID. The result
            // is cast to the variable's type, so a view of another class carrying this ID throws a
            // ClassCastException rather than breaking out.
            CopyTextView baseDebugIp = ViewBindings.findChildViewById(rootView, id);
            if (baseDebugIp == null) {
                break missingId;
            }

            id = R.id.baseDebugIp_credit;
            CopyTextView baseDebugIpCredit = ViewBindings.findChildViewById(rootView, id);
            if (baseDebugIpCredit == null) {
                break missingId;
            }

            id = R.id.baseDebugIp_h5;
            CopyTextView baseDebugIpH5 = ViewBindings.findChildViewById(rootView, id);
            if (baseDebugIpH5 == null) {
                break missingId;
            }

            id = R.id.baseDebugIp_official_website;
            CopyTextView baseDebugIpOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
            if (baseDebugIpOfficialWebsite == null) {
                break missingId;
            }

            id = R.id.getway;
            CopyTextView getway = ViewBindings.findChildViewById(rootView, id);
            if (getway == null) {
                break missingId;
            }

            id = R.id.inputView;
            ClearImageEditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.inputView_credit;
            ClearImageEditText inputViewCredit = ViewBindings.findChildViewById(rootView, id);
            if (inputViewCredit == null) {
                break missingId;
            }

            id = R.id.inputViewGetWay;
            ClearImageEditText inputViewGetWay = ViewBindings.findChildViewById(rootView, id);
            if (inputViewGetWay == null) {
                break missingId;
            }

            id = R.id.inputView_h5;
            ClearImageEditText inputViewH5 = ViewBindings.findChildViewById(rootView, id);
            if (inputViewH5 == null) {
                break missingId;
            }

            id = R.id.inputView_official_website;
            ClearImageEditText inputViewOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
            if (inputViewOfficialWebsite == null) {
                break missingId;
            }

            id = R.id.inputView_sme_h5;
            ClearImageEditText inputViewSmeH5 = ViewBindings.findChildViewById(rootView, id);
            if (inputViewSmeH5 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llChange;
            LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.llChange_credit;
            LinearLayout llChangeCredit = ViewBindings.findChildViewById(rootView, id);
            if (llChangeCredit == null) {
                break missingId;
            }

            id = R.id.llChangeGetWay;
            LinearLayout llChangeGetWay = ViewBindings.findChildViewById(rootView, id);
            if (llChangeGetWay == null) {
                break missingId;
            }

            id = R.id.llChange_h5;
            LinearLayout llChangeH5 = ViewBindings.findChildViewById(rootView, id);
            if (llChangeH5 == null) {
                break missingId;
            }

            id = R.id.llChange_official_website;
            LinearLayout llChangeOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
            if (llChangeOfficialWebsite == null) {
                break missingId;
            }

            id = R.id.llChange_sme_h5;
            LinearLayout llChangeSmeH5 = ViewBindings.findChildViewById(rootView, id);
            if (llChangeSmeH5 == null) {
                break missingId;
            }

            id = R.id.sme_h5;
            CopyTextView smeH5 = ViewBindings.findChildViewById(rootView, id);
            if (smeH5 == null) {
                break missingId;
            }

            id = R.id.toChange;
            TextView toChange = ViewBindings.findChildViewById(rootView, id);
            if (toChange == null) {
                break missingId;
            }

            id = R.id.toChange_credit;
            TextView toChangeCredit = ViewBindings.findChildViewById(rootView, id);
            if (toChangeCredit == null) {
                break missingId;
            }

            id = R.id.toChangeGetWay;
            TextView toChangeGetWay = ViewBindings.findChildViewById(rootView, id);
            if (toChangeGetWay == null) {
                break missingId;
            }

            id = R.id.toChange_h5;
            TextView toChangeH5 = ViewBindings.findChildViewById(rootView, id);
            if (toChangeH5 == null) {
                break missingId;
            }

            id = R.id.toChange_official_website;
            TextView toChangeOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
            if (toChangeOfficialWebsite == null) {
                break missingId;
            }

            id = R.id.toChange_sme_h5;
            TextView toChangeSmeH5 = ViewBindings.findChildViewById(rootView, id);
            if (toChangeSmeH5 == null) {
                break missingId;
            }

            id = R.id.toSave;
            TextView toSave = ViewBindings.findChildViewById(rootView, id);
            if (toSave == null) {
                break missingId;
            }

            id = R.id.toSave_credit;
            TextView toSaveCredit = ViewBindings.findChildViewById(rootView, id);
            if (toSaveCredit == null) {
                break missingId;
            }

            id = R.id.toSaveGetWay;
            TextView toSaveGetWay = ViewBindings.findChildViewById(rootView, id);
            if (toSaveGetWay == null) {
                break missingId;
            }

            id = R.id.toSave_h5;
            TextView toSaveH5 = ViewBindings.findChildViewById(rootView, id);
            if (toSaveH5 == null) {
                break missingId;
            }

            id = R.id.toSave_official_website;
            TextView toSaveOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
            if (toSaveOfficialWebsite == null) {
                break missingId;
            }

            id = R.id.toSave_sme_h5;
            TextView toSaveSmeH5 = ViewBindings.findChildViewById(rootView, id);
            if (toSaveSmeH5 == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeed; the cast to LinearLayout must match the
            // layout's root element.
            return new FragmentChangebaseBinding((LinearLayout) rootView, baseDebugIp,
                    baseDebugIpCredit, baseDebugIpH5, baseDebugIpOfficialWebsite, getway,
                    inputView, inputViewCredit, inputViewGetWay, inputViewH5,
                    inputViewOfficialWebsite, inputViewSmeH5, ivBack, llChange, llChangeCredit,
                    llChangeGetWay, llChangeH5, llChangeOfficialWebsite, llChangeSmeH5, smeH5,
                    toChange, toChangeCredit, toChangeGetWay, toChangeH5, toChangeOfficialWebsite,
                    toChangeSmeH5, toSave, toSaveCredit, toSaveGetWay, toSaveH5,
                    toSaveOfficialWebsite, toSaveSmeH5);
        }
        // Converts the numeric ID that failed into its full resource name, of the form
        // package:id/entry, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a partly bound object with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Argument order must match the call in bind. Many neighbouring parameters share a type, so
     * swapping two of them would still compile but store the wrong views.
     */
    private FragmentChangebaseBinding(@NonNull LinearLayout rootView,
            @NonNull CopyTextView baseDebugIp, @NonNull CopyTextView baseDebugIpCredit,
            @NonNull CopyTextView baseDebugIpH5, @NonNull CopyTextView baseDebugIpOfficialWebsite,
            @NonNull CopyTextView getway, @NonNull ClearImageEditText inputView,
            @NonNull ClearImageEditText inputViewCredit,
            @NonNull ClearImageEditText inputViewGetWay, @NonNull ClearImageEditText inputViewH5,
            @NonNull ClearImageEditText inputViewOfficialWebsite,
            @NonNull ClearImageEditText inputViewSmeH5, @NonNull ImageView ivBack,
            @NonNull LinearLayout llChange, @NonNull LinearLayout llChangeCredit,
            @NonNull LinearLayout llChangeGetWay, @NonNull LinearLayout llChangeH5,
            @NonNull LinearLayout llChangeOfficialWebsite, @NonNull LinearLayout llChangeSmeH5,
            @NonNull CopyTextView smeH5, @NonNull TextView toChange,
            @NonNull TextView toChangeCredit, @NonNull TextView toChangeGetWay,
            @NonNull TextView toChangeH5, @NonNull TextView toChangeOfficialWebsite,
            @NonNull TextView toChangeSmeH5, @NonNull TextView toSave,
            @NonNull TextView toSaveCredit, @NonNull TextView toSaveGetWay,
            @NonNull TextView toSaveH5, @NonNull TextView toSaveOfficialWebsite,
            @NonNull TextView toSaveSmeH5) {
        // Stores the narrowed LinearLayout type so getRoot can return it without a cast.
        this.root = rootView;
        this.baseDebugIp = baseDebugIp;
        this.baseDebugIpCredit = baseDebugIpCredit;
        this.baseDebugIpH5 = baseDebugIpH5;
        this.baseDebugIpOfficialWebsite = baseDebugIpOfficialWebsite;
        this.getway = getway;
        this.inputView = inputView;
        this.inputViewCredit = inputViewCredit;
        this.inputViewGetWay = inputViewGetWay;
        this.inputViewH5 = inputViewH5;
        this.inputViewOfficialWebsite = inputViewOfficialWebsite;
        this.inputViewSmeH5 = inputViewSmeH5;
        this.ivBack = ivBack;
        this.llChange = llChange;
        this.llChangeCredit = llChangeCredit;
        this.llChangeGetWay = llChangeGetWay;
        this.llChangeH5 = llChangeH5;
        this.llChangeOfficialWebsite = llChangeOfficialWebsite;
        this.llChangeSmeH5 = llChangeSmeH5;
        this.smeH5 = smeH5;
        this.toChange = toChange;
        this.toChangeCredit = toChangeCredit;
        this.toChangeGetWay = toChangeGetWay;
        this.toChangeH5 = toChangeH5;
        this.toChangeOfficialWebsite = toChangeOfficialWebsite;
        this.toChangeSmeH5 = toChangeSmeH5;
        this.toSave = toSave;
        this.toSaveCredit = toSaveCredit;
        this.toSaveGetWay = toSaveGetWay;
        this.toSaveH5 = toSaveH5;
        this.toSaveOfficialWebsite = toSaveOfficialWebsite;
        this.toSaveSmeH5 = toSaveSmeH5;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete
     * root type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
