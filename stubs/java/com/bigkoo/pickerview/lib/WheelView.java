// Replacement for Android-PickerView's WheelView: a vertical wheel of adapter items that is dragged or flung and settles on one item.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    /** Handler messages: redraw, settle on the nearest item, report the selected item. */
    public static final int WHAT_INVALIDATE = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    private static final int ITEMS_VISIBLE = 7;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /** Scroll distance from the item at initPosition, in pixels. */
    public float totalScrollY;
    public int initPosition;
    public float itemHeight;
    public boolean isLoop;

    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private boolean isOptions;
    private boolean centerLabel = true;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new FlingTask(velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(1f);
        setTextSize(20f);
    }

    /**
     * This stub scales the size as sp, so it follows the user's font scale. The library multiplies
     * the size by the screen density alone and ignores sizes of 0 or less.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        remeasure();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setTypeface(Typeface font) {
        paintOuterText.setTypeface(font);
        paintCenterText.setTypeface(font);
        remeasure();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0f) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            remeasure();
        }
    }

    /** 0 keeps the colour the items outside the dividers have (the library's 3.x wheels do so). */
    public void setTextColorOut(int textColorOut) {
        if (textColorOut != 0) {
            paintOuterText.setColor(textColorOut);
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    /** Whether a unit label is drawn only beside the centre item (options pickers draw none). */
    public void isCenterLabel(boolean centerLabel) {
        // This stub only stores the flag, because it never draws a unit label; the library draws
        // its label beside the items.
        this.centerLabel = centerLabel;
    }

    /** Options pickers show the items' own text (IPickerViewData); other wheels show numbers two digits wide. */
    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = 0;
        remeasure();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The index of the item at the centre, after the wheel has settled. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + (itemHeight == 0f ? 0 : Math.round(totalScrollY / itemHeight));
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private void remeasure() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        itemHeight = lineSpacingMultiplier * (metrics.descent - metrics.ascent);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (!isOptions && item instanceof Integer) {
            return String.format(java.util.Locale.ENGLISH, "%02d", (Integer) item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0f) {
            return;
        }
        float centerY = getHeight() / 2f;
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int centerIndex = initPosition + change;
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        float half = itemHeight / 2f;
        String centerText = null;
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = centerIndex + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // This stub draws rows evenly spaced and flat, where the library places and squeezes
            // its items along a curve.
            float y = centerY + i * itemHeight - offset;
            String text = textOf(adapter.getItem(index));
            boolean inCenter = Math.abs(y - centerY) < half;
            Paint paint = inCenter ? paintCenterText : paintOuterText;
            float x = (getWidth() - paint.measureText(text)) / 2f + textXOffset;
            canvas.drawText(text, x, y + baseline, paint);
            if (inCenter) {
                centerText = text;
            }
        }
        float left = 0f;
        float right = getWidth();
        // In this stub, WRAP fits the lines to the centre item's text, where the library fits them
        // to its widest item.
        if (dividerType == DividerType.WRAP && centerText != null) {
            float textWidth = paintCenterText.measureText(centerText);
            left = Math.max(0f, (getWidth() - textWidth) / 2f - 12f);
            right = Math.min(getWidth(), (getWidth() + textWidth) / 2f + 12f);
        }
        canvas.drawLine(left, centerY - half, right, centerY - half, paintDivider);
        canvas.drawLine(left, centerY + half, right, centerY + half, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // In this stub, a tap settles on the nearest item, while the library scrolls an
                // item tapped above or below the centre into the centre.
                if (!flung) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    /** Moves the wheel so that the nearest item stands at the centre, then reports it. */
    private void smoothScroll() {
        cancelFuture();
        if (itemHeight == 0f) {
            return;
        }
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int distance = (int) (offset > itemHeight / 2f ? itemHeight - offset : -offset);
        future = executor.scheduleWithFixedDelay(new SettleTask(distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        if (itemHeight != 0f) {
            // Whole items from here on, so getCurrentItem and the drawing agree.
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        }
        invalidate();
        if (onItemSelectedListener != null) {
            final int index = getCurrentItem();
            postDelayed(() -> onItemSelectedListener.onItemSelected(index), 200L);
        }
    }

    /** Slows a fling by 20 px/s every step; past an end (no loop) it turns back, and below 20 it settles. */
    private final class FlingTask implements Runnable {
        private float velocity;

        FlingTask(float velocityY) {
            velocity = Math.max(-2000f, Math.min(2000f, velocityY));
        }

        @Override
        public void run() {
            if (Math.abs(velocity) <= 20f) {
                cancelFuture();
                handler.sendEmptyMessage(WHAT_SMOOTH_SCROLL);
                return;
            }
            int step = (int) (velocity * 10f / 1000f);
            totalScrollY -= step;
            if (!isLoop) {
                float top = -initPosition * itemHeight;
                float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                if (totalScrollY <= top) {
                    totalScrollY = top;
                    velocity = 40f;
                } else if (totalScrollY >= bottom) {
                    totalScrollY = bottom;
                    velocity = -40f;
                }
            }
            velocity += velocity < 0f ? 20f : -20f;
            handler.sendEmptyMessage(WHAT_INVALIDATE);
        }
    }

    /** Covers the remaining distance a tenth at a time (at least 1 px), then reports the item. */
    private final class SettleTask implements Runnable {
        private int remaining;

        SettleTask(int distance) {
            remaining = distance;
        }

        @Override
        public void run() {
            if (Math.abs(remaining) <= 1) {
                totalScrollY += remaining;
                cancelFuture();
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                return;
            }
            int step = (int) (remaining * 0.1f);
            if (step == 0) {
                step = remaining < 0 ? -1 : 1;
            }
            totalScrollY += step;
            remaining -= step;
            handler.sendEmptyMessage(WHAT_INVALIDATE);
        }
    }
}
