/*
 * Holds thirty typed references to the widgets of a form screen, including text inputs, radio
 * choices, constraint groups and plain views. The constructor takes a ConstraintLayout root first
 * and then one argument per field, copying each into its field in parameter order. It looks
 * nothing up and validates nothing, so the caller must supply every widget already found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FormBinding {
    @NonNull
    public final Button optionTwo;
    /**
     * labelFour and labelFive are ConstraintLayout Group helpers. Setting visibility on a Group
     * changes it for every view that Group references in the layout, so each field switches a
     * whole set of widgets at once.
     */
    @NonNull
    public final Group labelFour;
    @NonNull
    public final Group labelFive;
    @NonNull
    public final EditText labelOne;
    @NonNull
    public final com.huawei.location.lite.common.http.d_2 labelSix;
    @NonNull
    public final ClearImageEditText tabTwo;
    @NonNull
    public final EditText tabThree;
    /**
     * tabFour and labelTen are the form's two RadioButton fields, and labelThree is its only
     * RadioGroup; any relation between them is not recorded in this class.
     */
    @NonNull
    public final RadioButton tabFour;
    @NonNull
    public final RadioButton labelTen;
    @NonNull
    public final RadioGroup labelThree;
    @NonNull
    public final UserTabView tabOne;
    @NonNull
    public final TextView skuOne;
    @NonNull
    public final TextView skuTwo;
    @NonNull
    public final UserTabView tabFive;
    @NonNull
    public final TitleBar tabSeven;
    @NonNull
    public final TextView clearableInput;
    /**
     * noteInput, requestHelper, skuThree and labelEleven through labelThirteen are typed only as
     * View. Callers that need a subclass method must cast, and the constructor accepts any view in
     * those slots.
     */
    @NonNull
    public final View noteInput;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView phoneInput;
    @NonNull
    public final View requestHelper;
    @NonNull
    public final TextView option;
    @NonNull
    public final TextView passwordInput;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final View skuThree;
    @NonNull
    public final View labelEleven;
    @NonNull
    public final View labelTwelve;
    @NonNull
    public final View labelThirteen;
    @NonNull
    public final EditText labelFourteen;

    /**
     * Many parameters share a type (ten TextView, six View, three EditText), so a misordered call
     * still compiles. The assignments below follow the parameter order one to one.
     */
    public FormBinding(@NonNull ConstraintLayout rootView, @NonNull Button optionTwo, @NonNull Group labelFour, @NonNull Group labelFive, @NonNull EditText labelOne, @NonNull com.huawei.location.lite.common.http.d_2 labelSix, @NonNull ClearImageEditText tabTwo, @NonNull EditText tabThree, @NonNull RadioButton tabFour, @NonNull RadioButton labelTen, @NonNull RadioGroup labelThree, @NonNull UserTabView tabOne, @NonNull TextView skuOne, @NonNull TextView skuTwo, @NonNull UserTabView tabFive, @NonNull TitleBar tabSeven, @NonNull TextView clearableInput, @NonNull View noteInput, @NonNull TextView labelNine, @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView phoneInput, @NonNull View requestHelper, @NonNull TextView option, @NonNull TextView passwordInput, @NonNull TextView labelTwo, @NonNull View skuThree, @NonNull View labelEleven, @NonNull View labelTwelve, @NonNull View labelThirteen, @NonNull EditText labelFourteen) {
        this.optionTwo = optionTwo;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelOne = labelOne;
        this.labelSix = labelSix;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.labelTen = labelTen;
        this.labelThree = labelThree;
        this.tabOne = tabOne;
        this.skuOne = skuOne;
        this.skuTwo = skuTwo;
        this.tabFive = tabFive;
        this.tabSeven = tabSeven;
        this.clearableInput = clearableInput;
        this.noteInput = noteInput;
        this.labelNine = labelNine;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.phoneInput = phoneInput;
        this.requestHelper = requestHelper;
        this.option = option;
        this.passwordInput = passwordInput;
        this.labelTwo = labelTwo;
        this.skuThree = skuThree;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
    }
}
