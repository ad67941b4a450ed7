/*
 * Gathers thirty-two child views of a detail form into typed final fields, so callers reach them
 * without repeated lookups. The constructor copies each argument into the field of the same name
 * and does nothing else. It neither finds views nor checks them, so whatever creates the binding
 * must locate every view first and pass them in the declared order. No root view is kept, and the
 * instance holds no state beyond these references.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velmebex.express.coupon.CouponLayout;
import com.velmebex.express.freight.InsuranceLayout;
import com.velmebex.widget.contacts.NewContactsView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.speed.FreightTabLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.gms.internal.measurement.a3_2;

public final class DetailBinding {
    @NonNull
    public final LinearLayout contactsView;
    /**
     * One of four UserTabView fields, with emailTabTwo, storeLabel and textViewThree. Because they
     * share a type, swapping their constructor arguments still compiles but binds the wrong
     * widgets.
     */
    @NonNull
    public final UserTabView couponLayout;
    @NonNull
    public final ClearImageEditText emailLabel;
    @NonNull
    public final UserTabView emailTabTwo;
    @NonNull
    public final CouponLayout freightLayout;
    /**
     * senderContactsView and storeTabView are both NewContactsView, so only their position in the
     * constructor tells them apart.
     */
    @NonNull
    public final NewContactsView senderContactsView;
    @NonNull
    public final TitleBar senderRecordView;
    /**
     * signatureLayout and userLabel are both FreightTabLayout; the first is the eighth constructor
     * parameter and the second is the last.
     */
    @NonNull
    public final FreightTabLayout signatureLayout;
    @NonNull
    public final com.alibaba.sdk.android.oss.common.utils.d_2 signatureTabView;
    @NonNull
    public final a3_2 signatureTabViewTwo;
    @NonNull
    public final com.huawei.location.lite.common.http.d_2 skuLabel;
    @NonNull
    public final com.google.firebase.crashlytics.internal.common.g_2 skuTab;
    /**
     * skuUserView is the only InsuranceLayout and freightLayout the only CouponLayout, so a wrong
     * argument order for these two fails to compile rather than binding silently.
     */
    @NonNull
    public final InsuranceLayout skuUserView;
    @NonNull
    public final UserTabView storeLabel;
    @NonNull
    public final LinearLayout storeLayout;
    @NonNull
    public final NewContactsView storeTabView;
    @NonNull
    public final LinearLayout storeUserView;
    /**
     * Fields and constructor parameters are both sorted by name. For example, the thirteen
     * TextView fields run from subLabel to textViewTwo in that order, so a positional call must
     * follow the field list exactly.
     */
    @NonNull
    public final TextView subLabel;
    @NonNull
    public final TextView tabFive;
    @NonNull
    public final TextView tabFour;
    @NonNull
    public final TextView tabNine;
    @NonNull
    public final TextView tabOne;
    @NonNull
    public final TextView tabSeven;
    @NonNull
    public final TextView tabSix;
    @NonNull
    public final TextView tabTen;
    @NonNull
    public final TextView tabThree;
    @NonNull
    public final TextView tabTwo;
    @NonNull
    public final TextView tableView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textViewTwo;
    @NonNull
    public final UserTabView textViewThree;
    @NonNull
    public final FreightTabLayout userLabel;

    public DetailBinding(@NonNull LinearLayout contactsView, @NonNull UserTabView couponLayout, @NonNull ClearImageEditText emailLabel, @NonNull UserTabView emailTabTwo, @NonNull CouponLayout freightLayout, @NonNull NewContactsView senderContactsView, @NonNull TitleBar senderRecordView, @NonNull FreightTabLayout signatureLayout, @NonNull com.alibaba.sdk.android.oss.common.utils.d_2 signatureTabView, @NonNull a3_2 signatureTabViewTwo, @NonNull com.huawei.location.lite.common.http.d_2 skuLabel, @NonNull com.google.firebase.crashlytics.internal.common.g_2 skuTab, @NonNull InsuranceLayout skuUserView, @NonNull UserTabView storeLabel, @NonNull LinearLayout storeLayout, @NonNull NewContactsView storeTabView, @NonNull LinearLayout storeUserView, @NonNull TextView subLabel, @NonNull TextView tabFive, @NonNull TextView tabFour, @NonNull TextView tabNine, @NonNull TextView tabOne, @NonNull TextView tabSeven, @NonNull TextView tabSix, @NonNull TextView tabTen, @NonNull TextView tabThree, @NonNull TextView tabTwo, @NonNull TextView tableView, @NonNull TextView textView, @NonNull TextView textViewTwo, @NonNull UserTabView textViewThree, @NonNull FreightTabLayout userLabel) {
        this.contactsView = contactsView;
        this.couponLayout = couponLayout;
        this.emailLabel = emailLabel;
        this.emailTabTwo = emailTabTwo;
        this.freightLayout = freightLayout;
        this.senderContactsView = senderContactsView;
        this.senderRecordView = senderRecordView;
        this.signatureLayout = signatureLayout;
        this.signatureTabView = signatureTabView;
        this.signatureTabViewTwo = signatureTabViewTwo;
        this.skuLabel = skuLabel;
        this.skuTab = skuTab;
        this.skuUserView = skuUserView;
        this.storeLabel = storeLabel;
        this.storeLayout = storeLayout;
        this.storeTabView = storeTabView;
        this.storeUserView = storeUserView;
        this.subLabel = subLabel;
        this.tabFive = tabFive;
        this.tabFour = tabFour;
        this.tabNine = tabNine;
        this.tabOne = tabOne;
        this.tabSeven = tabSeven;
        this.tabSix = tabSix;
        this.tabTen = tabTen;
        this.tabThree = tabThree;
        this.tabTwo = tabTwo;
        this.tableView = tableView;
        this.textView = textView;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.userLabel = userLabel;
    }
}
