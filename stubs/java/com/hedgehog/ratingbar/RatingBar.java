// Replacement for hedgehog's RatingBar: a row of five tappable stars (plain filled/empty shapes) with a change listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFA000;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored, so there are always five 24dp oval stars, where the library
     * reads the star count, size and images from attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(gap);
            star.setLayoutParams(params);
            final int rating = i + 1;
            star.setOnClickListener(v -> {
                if (!mClickable) return;
                setStar(rating);
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(rating);
            });
            addView(star);
        }
        setStar(0);
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    /** Fills the first {@code starCount} stars (rounded down) and empties the rest. */
    public void setStar(float starCount) {
        // Fractions are dropped, so 3.5 fills three stars; the library can draw a half star.
        int filled = (int) Math.max(0, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < filled ? COLOR_FILLED : COLOR_EMPTY);
            ((ImageView) getChildAt(i)).setImageDrawable(shape);
        }
    }
}
