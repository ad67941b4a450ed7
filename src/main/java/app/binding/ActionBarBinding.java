/*
 * Groups an action bar's button, icon image, title text and TitleBar into four public final fields
 * that the constructor sets once from its arguments, so other code reaches all four views through
 * one object.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.velmebex.widget.titlebar.TitleBar;

public final class ActionBarBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TitleBar titleBar;

    public ActionBarBinding(RelativeLayout layout, Button button, ImageView imageView, AppCompatTextView textView,
            TitleBar titleBar) {
        this.actionButton = button;
        this.iconView = imageView;
        this.titleText = textView;
        this.titleBar = titleBar;
    }
}
