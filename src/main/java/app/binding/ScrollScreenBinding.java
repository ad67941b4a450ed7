/*
 * Holds thirty-eight typed references to the widgets of a scrolling detail screen whose root is a
 * ScrollView. The widgets include tab buttons, text fields, images, a ViewPager and several plain
 * views. The constructor only copies each argument into the field of the same name. It finds
 * nothing and checks nothing, so whoever builds the binding must pass every widget already
 * located.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.widget.button.TabButton;

public final class ScrollScreenBinding {
    /**
     * The three ConstraintLayout fields declared first are not first in the constructor: aSwitch
     * is its tenth parameter, bottomTab the thirteenth and contentLayout the twenty-first.
     */
    @NonNull
    public final ConstraintLayout aSwitch;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bottomTab;
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * Thirteen fields are TabButton, so swapping any two of their constructor arguments still
     * compiles and silently binds each name to the other widget.
     */
    @NonNull
    public final TabButton chooseAddress;
    @NonNull
    public final TabButton chooseLabel;
    @NonNull
    public final TabButton countryName;
    @NonNull
    public final TabButton idInputDegree;
    @NonNull
    public final TabButton inputAddress;
    @NonNull
    public final TabButton inputAddressFir;
    @NonNull
    public final TabButton inputAddressSec;
    /**
     * main and iconView are the two ImageView fields; main is the seventeenth parameter and
     * iconView the thirty-first.
     */
    @NonNull
    public final ImageView main;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TabButton noData;
    @NonNull
    public final TabButton photo;
    @NonNull
    public final TabButton moreTab;
    @NonNull
    public final TabButton extraTab;
    @NonNull
    public final TabButton lastTab;
    /**
     * register, registerUser and resultCert are typed only as View and arrive as the fourth to
     * sixth parameters, between the tab buttons.
     */
    @NonNull
    public final View register;
    @NonNull
    public final View registerUser;
    @NonNull
    public final View resultCert;
    /**
     * The root is a ScrollView passed as the first argument, unlike the ConstraintLayout roots of
     * the other bindings.
     */
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final TabButton toUseCert;
    /**
     * Eleven TextView fields hold the screen's text. tvIdType and tvLicensingPerson come 32nd and
     * 34th in the constructor, interleaved with iconView and lastTab rather than next to the other
     * tv parameters.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvDetailSponsor;
    @NonNull
    public final TextView tvDetailStatus;
    @NonNull
    public final TextView tvDetailTask;
    @NonNull
    public final TextView tvIdNumber;
    @NonNull
    public final TextView tvIdType;
    @NonNull
    public final TextView tvLicensingPerson;
    /**
     * userCert is the last constructor parameter and comes after the three plain View parameters
     * that precede it there.
     */
    @NonNull
    public final ViewPager userCert;
    @NonNull
    public final View x1;
    @NonNull
    public final View x2;
    @NonNull
    public final View x3;

    public ScrollScreenBinding(@NonNull ScrollView rootLayout, @NonNull TabButton chooseAddress, @NonNull TabButton chooseLabel, @NonNull View register, @NonNull View registerUser, @NonNull View resultCert, @NonNull TabButton countryName, @NonNull TabButton idInputDegree, @NonNull TabButton inputAddress, @NonNull ConstraintLayout aSwitch, @NonNull TabButton inputAddressFir, @NonNull TabButton inputAddressSec, @NonNull ConstraintLayout bottomTab, @NonNull TextView tvAddress, @NonNull TextView tvApply, @NonNull TabButton noData, @NonNull ImageView main, @NonNull LinearLayout buttonLayout, @NonNull TabButton photo, @NonNull TextView tvCity, @NonNull ConstraintLayout contentLayout, @NonNull TabButton toUseCert, @NonNull TextView tvCountry, @NonNull TextView tvCreateTime, @NonNull TextView tvDetailSponsor, @NonNull TextView tvDetailStatus, @NonNull TextView tvDetailTask, @NonNull TextView tvIdNumber, @NonNull TabButton moreTab, @NonNull TabButton extraTab, @NonNull ImageView iconView, @NonNull TextView tvIdType, @NonNull TabButton lastTab, @NonNull TextView tvLicensingPerson, @NonNull View x1, @NonNull View x2, @NonNull View x3, @NonNull ViewPager userCert) {
        this.rootLayout = rootLayout;
        this.chooseAddress = chooseAddress;
        this.chooseLabel = chooseLabel;
        this.register = register;
        this.registerUser = registerUser;
        this.resultCert = resultCert;
        this.countryName = countryName;
        this.idInputDegree = idInputDegree;
        this.inputAddress = inputAddress;
        this.aSwitch = aSwitch;
        this.inputAddressFir = inputAddressFir;
        this.inputAddressSec = inputAddressSec;
        this.bottomTab = bottomTab;
        this.tvAddress = tvAddress;
        this.tvApply = tvApply;
        this.noData = noData;
        this.main = main;
        this.buttonLayout = buttonLayout;
        this.photo = photo;
        this.tvCity = tvCity;
        this.contentLayout = contentLayout;
        this.toUseCert = toUseCert;
        this.tvCountry = tvCountry;
        this.tvCreateTime = tvCreateTime;
        this.tvDetailSponsor = tvDetailSponsor;
        this.tvDetailStatus = tvDetailStatus;
        this.tvDetailTask = tvDetailTask;
        this.tvIdNumber = tvIdNumber;
        this.moreTab = moreTab;
        this.extraTab = extraTab;
        this.iconView = iconView;
        this.tvIdType = tvIdType;
        this.lastTab = lastTab;
        this.tvLicensingPerson = tvLicensingPerson;
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.userCert = userCert;
    }
}
