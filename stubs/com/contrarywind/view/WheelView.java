// Stand-in for WheelView (com.contrarywind, not served): a vertical wheel that shows itemsVisible
// items of its adapter around the selected one, between two divider lines, scrolls with the
// finger and settles on the nearest item; cyclic wheels wrap around.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the adapter's items as flat rows of itemHeight around currentItem, shifted by dragOffset
 * while a finger moves; onTouchEvent turns each half-row of drag into a move() step, and on
 * release snaps back and reports currentItem to the listener.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int itemsVisible = 11;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private String label = "";
    private int gravity = Gravity.CENTER;
    private float textSizePx;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private int dividerColor = Color.rgb(0xD5, 0xD5, 0xD5);
    private int textColorCenter = Color.rgb(0x2A, 0x2A, 0x2A);
    private int textColorOut = Color.rgb(0xA8, 0xA8, 0xA8);
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSizePx = 20 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) textSizePx = size * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    private float itemHeight() {
        return textSizePx * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * Math.max(1, itemsVisible - 2));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat in this stub, without the library's curved wheel in which rows shrink
     * toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(density);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (count == 0) return;
        paint.setTextSize(textSizePx);
        int half = itemsVisible / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            Object item = adapter.getItem(index);
            String text = (item == null ? "" : item.toString()) + (i == 0 ? label : "");
            float y = centerY + i * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            boolean centered = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(centered ? textColorCenter : textColorOut);
            float width = paint.measureText(text);
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            float x = horizontal == Gravity.LEFT || horizontal == Gravity.START ? 0
                    : horizontal == Gravity.RIGHT || horizontal == Gravity.END ? getWidth() - width
                    : (getWidth() - width) / 2f;
            canvas.drawText(text, x + textXOffset, y + textSizePx / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                while (dragOffset > itemHeight / 2) {
                    if (!move(-1, count)) { dragOffset = 0; break; }
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2) {
                    if (!move(1, count)) { dragOffset = 0; break; }
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            // There is no fling or eased settling here: release snaps at once to the current row
            // and the listener hears at once, whereas the library lets the wheel coast and reports
            // after it stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean move(int step, int count) {
        int next = currentItem + step;
        if (cyclic) {
            currentItem = ((next % count) + count) % count;
            return true;
        }
        if (next < 0 || next >= count) return false;
        currentItem = next;
        return true;
    }
}
