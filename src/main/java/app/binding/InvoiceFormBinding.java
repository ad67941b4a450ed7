/*
 * Holds a form's views in 28 public final fields, each set once by the constructor from the
 * argument in the same position, so other code reaches every view through one object. The views
 * fall into two runs. Each run has a UserTabView, a TabView, a ClearImageEditText, a Group,
 * another UserTabView and several InvoiceView rows. A single title bar, button, text view and two
 * images sit alongside them.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.common.invoice.view.InvoiceView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.TabView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Every field is public and final, so a reference cannot be replaced after construction; a caller
 * that needs other views has to build a new instance.
 */
@SuppressWarnings("unused")
public final class InvoiceFormBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final UserTabView userTabView1;

    @NonNull
    public final TabView tabView1;

    @NonNull
    public final ClearImageEditText editText1;

    @NonNull
    public final InvoiceView invoiceView1;

    /**
     * Group is the ConstraintLayout helper that applies visibility and elevation to all the views
     * it references at once, so group1 and group2 each let one call show or hide a whole set.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final InvoiceView invoiceView2, invoiceView3;

    @NonNull
    public final UserTabView userTabView2;

    @NonNull
    public final InvoiceView invoiceView4, invoiceView5, invoiceView6, invoiceView7, invoiceView8;

    @NonNull
    public final Button button;

    @NonNull
    public final UserTabView userTabView3;

    @NonNull
    public final TabView tabView2;

    @NonNull
    public final ClearImageEditText editText2;

    @NonNull
    public final Group group2;

    @NonNull
    public final UserTabView userTabView4;

    @NonNull
    public final InvoiceView invoiceView9, invoiceView10, invoiceView11, invoiceView12, invoiceView13;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView imageView1, imageView2;

    public InvoiceFormBinding(ConstraintLayout layout, TextView textView, UserTabView userTabView1, TabView tabView1,
            ClearImageEditText editText1, InvoiceView invoiceView1, Group group1, InvoiceView invoiceView2,
            InvoiceView invoiceView3, UserTabView userTabView2, InvoiceView invoiceView4, InvoiceView invoiceView5,
            InvoiceView invoiceView6, InvoiceView invoiceView7, InvoiceView invoiceView8, Button button,
            UserTabView userTabView3, TabView tabView2, ClearImageEditText editText2, Group group2,
            UserTabView userTabView4, InvoiceView invoiceView9, InvoiceView invoiceView10, InvoiceView invoiceView11,
            InvoiceView invoiceView12, InvoiceView invoiceView13, TitleBar titleBar, ImageView imageView1,
            ImageView imageView2) {
        this.textView = textView;
        this.userTabView1 = userTabView1;
        this.tabView1 = tabView1;
        this.editText1 = editText1;
        this.invoiceView1 = invoiceView1;
        this.group1 = group1;
        this.invoiceView2 = invoiceView2;
        this.invoiceView3 = invoiceView3;
        this.userTabView2 = userTabView2;
        this.invoiceView4 = invoiceView4;
        this.invoiceView5 = invoiceView5;
        this.invoiceView6 = invoiceView6;
        this.invoiceView7 = invoiceView7;
        this.invoiceView8 = invoiceView8;
        this.button = button;
        this.userTabView3 = userTabView3;
        this.tabView2 = tabView2;
        this.editText2 = editText2;
        this.group2 = group2;
        this.userTabView4 = userTabView4;
        this.invoiceView9 = invoiceView9;
        this.invoiceView10 = invoiceView10;
        this.invoiceView11 = invoiceView11;
        this.invoiceView12 = invoiceView12;
        this.invoiceView13 = invoiceView13;
        this.titleBar = titleBar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }
}
