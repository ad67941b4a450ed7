/*
 * Keeps an icon, a text view and a TitleBar in final fields set once by the constructor; the text
 * view arrives as the header parameter and is stored in the field label.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

public final class IconHeaderTitleBinding {
  public final ImageView icon;

  public final AppCompatTextView label;

  public final TitleBar titleBar;

  public IconHeaderTitleBinding(ConstraintLayout rootView, ImageView icon,
      AppCompatTextView header, TitleBar titleBar) {
    this.icon = icon;
    this.label = header;
    this.titleBar = titleBar;
  }
}
