/*
 * Turns touch input into a pixel offset, dragOffset, which onDraw renders as rows sliding past a
 * fixed centre row, and which settle folds back into a whole item index. The touch handlers and
 * onDraw share currentItem and dragOffset. A move changes only dragOffset; currentItem changes
 * only in settle, setCurrentItem and setAdapter, and each of those resets the offset to zero.
 * Width and height come from onMeasure, where the height is five rows and the width follows the
 * widest item text.
 */
package com.fenrino.datepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.fenrino.datepicker.adapter.ArrayWheelAdapter;
import com.fenrino.datepicker.listener.OnItemSelectedListener;
import com.meldevex.datepicker.R;

/**
 * A vertical wheel of items with the current one in the middle between two dividers. Dragging
 * moves the items; on release the wheel settles on the item nearest the middle, and a tap above or
 * below the middle moves to the item tapped. Only a move by the user that changes the current item
 * is reported to the listener; setCurrentItem reports nothing.
 */
public class WheelView extends View {

    /**
     * Rows counted in the measured height; onDraw paints one extra row beyond these on each side.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final float LINE_SPACING_MULTIPLIER = 2.0f;

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean loop = true;
    private int currentItem;
    /** How far the items are dragged, in pixels; positive when moved down. */
    private float dragOffset;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = getResources().getDimension(R.dimen.pickerview_textsize);
        // Each row is twice the text size tall: a 16 px text gives 32 px rows and a measured
        // height of 160 px plus padding.
        itemHeight = textSize * LINE_SPACING_MULTIPLIER;
        // Press and release closer than this distance count as a tap rather than a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outPaint.setTextSize(textSize);
        outPaint.setColor(Color.rgb(0xA8, 0xA8, 0xA8));
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.primaryColor));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        dragOffset = 0f;
        // Keeps the index inside the new item count; with an empty adapter clamp yields 0. Layout
        // is requested because the measured width depends on the new item texts.
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    /** With loop on, the first item follows the last one. */
    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Holds index in 0..count-1; when count is 0 the upper bound is -1, and max then makes the
     * result 0.
     */
    private int clamp(int index) {
        return Math.max(0, Math.min(index, count() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (int i = 0; i < count(); i++) {
            // Both paints share the text size, so measuring with the centre paint gives the width
            // of any row.
            textWidth = Math.max(textWidth, (int) centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        // One row height is added beyond the widest text and the padding.
        int width = textWidth + getPaddingLeft() + getPaddingRight() + (int) itemHeight;
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The dividers are drawn before the empty check, so an empty wheel still shows them.
        canvas.drawLine(0f, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0f, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        // Splits the drag into whole rows and a pixel remainder, both keeping the sign of
        // dragOffset because the cast truncates toward zero. With 32 px rows, an offset of 70
        // gives shift 2 and remainder 6, so the item two before currentItem sits 6 px below the
        // centre.
        int shift = (int) (dragOffset / itemHeight);
        float remainder = dragOffset - shift * itemHeight;
        int middle = currentItem - shift;
        // i runs from -3 to 3: seven rows for five visible, so rows sliding in at the top and
        // bottom edges are already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = middle + i;
            if (loop) {
                // floorMod also wraps negative indexes: with 12 items, index -1 becomes 11.
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + remainder;
            // Only a row whose centre lies within half a row of the middle gets the centre colour.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outPaint;
            // Ascent is negative, so this baseline puts the vertical middle of the text on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty wheel leaves the gesture to other views.
        if (count() == 0) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the wheel is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the movement since the previous event; downY keeps the press position for
                // the tap test on release.
                dragOffset += y - lastY;
                lastY = y;
                if (!loop) {
                    // Without loop, the offset is bounded so that the first item (max) or the last
                    // item (min) can reach the centre but no further. With 10 items, 32 px rows
                    // and currentItem 3, the range is -192 to 96.
                    float max = currentItem * itemHeight;
                    float min = (currentItem - (count() - 1)) * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the press and release points are compared, so a finger that wanders and
                // comes back within touchSlop still taps. The tapped row is its distance from the
                // centre rounded to rows: with 32 px rows, a tap 70 px below the centre selects
                // currentItem + 2.
                if (Math.abs(y - downY) < touchSlop) {
                    performClick();
                    settle(currentItem + Math.round((y - getHeight() / 2f) / itemHeight));
                } else {
                    // Settles on the row shown nearest the centre: an offset of 70 px with 32 px
                    // rows rounds to 2, and a downward drag moves back two items.
                    settle(currentItem - Math.round(dragOffset / itemHeight));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles by the drag alone, with no tap test.
                settle(currentItem - Math.round(dragOffset / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int target) {
        // With loop the target wraps around the item count; without it the target stops at the
        // first or last item.
        int index = loop ? Math.floorMod(target, count()) : clamp(target);
        // Compared before currentItem is overwritten, so settling back onto the same item resets
        // the offset without calling the listener.
        boolean changed = index != currentItem;
        currentItem = index;
        dragOffset = 0f;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
