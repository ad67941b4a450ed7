/*
 * Keeps an icon, a text view and a TitleBar in final fields set once by the constructor; the text
 * view arrives as the title parameter and is stored in label, not titleBar.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

public final class IconLabelTitleBinding {
  public final ImageView icon;

  public final AppCompatTextView label;

  public final TitleBar titleBar;

  public IconLabelTitleBinding(ConstraintLayout rootView, ImageView icon,
      AppCompatTextView title, TitleBar titleBar) {
    this.icon = icon;
    this.label = title;
    this.titleBar = titleBar;
  }
}
