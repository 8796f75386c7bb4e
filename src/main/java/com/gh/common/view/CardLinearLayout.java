/*
 * A LinearLayout that draws a frame of up to nine drawable pieces into margins of mLeft, mTop,
 * mRight and mBottom pixels. init reads those widths and the isTran flag from the CardLayout
 * attributes, adds the widths to the padding so children sit inside the frame, and loads either
 * the tran or the plain drawable set. onDraw picks one of four layouts from which widths are
 * non-zero, and onMeasure enlarges the height limit by mTop plus mBottom. The setters swap an old
 * width out of the padding for the new one, so padding stays base plus frame.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

public class CardLinearLayout extends LinearLayout {
    private Drawable bottomDrawable;
    private Drawable centerDrawable;
    /**
     * Chooses the bottom strip: true draws bottomDrawable, false draws centerDrawable in the same
     * bounds; init starts it as true.
     */
    private boolean isBottom;
    /**
     * Set only from attributes; true loads the frame_tran drawables instead of the plain frame
     * ones.
     */
    private boolean isTran;
    private Drawable leftBottomDrawable;
    private Drawable leftDrawable;
    private Drawable leftTopDrawable;
    /**
     * Frame thickness in pixels for each side (mBottom, mLeft, mRight, mTop); each one is also
     * counted inside the view's padding.
     */
    private int mBottom;
    private int mLeft;
    private int mRight;
    private int mTop;
    private Drawable rightBottomDrawable;
    private Drawable rightDrawable;
    private Drawable rightTopDrawable;
    private Drawable topDrawable;

    public CardLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Called once from the three-argument constructor after super, so the padding read here
     * already includes any padding given in XML.
     */
    private void init(Context context, AttributeSet attributeSet) {
        // A ViewGroup skips onDraw by default; clearing this flag lets the frame be drawn.
        setWillNotDraw(false);
        this.isBottom = true;
        if (attributeSet != null) {
            // Indices 1, 4, 3, 0 and 5 of the CardLayout styleable feed mLeft, mTop, mRight,
            // mBottom and isTran, and absent attributes give 0 or false. With no attribute set,
            // all widths stay 0 and isTran stays false.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CardLayout);
            this.mLeft = obtainStyledAttributes.getDimensionPixelSize(1, 0);
            this.mTop = obtainStyledAttributes.getDimensionPixelSize(4, 0);
            this.mRight = obtainStyledAttributes.getDimensionPixelSize(3, 0);
            this.mBottom = obtainStyledAttributes.getDimensionPixelSize(0, 0);
            this.isTran = obtainStyledAttributes.getBoolean(5, false);
            obtainStyledAttributes.recycle();
        }
        // Adds each frame width to the existing padding; for example, left padding 8 with mLeft 6
        // becomes 14. The setters subtract the old width back out, so they rely on the padding
        // holding exactly one copy of each width.
        setPadding(getPaddingLeft() + this.mLeft, getPaddingTop() + this.mTop, getPaddingRight() + this.mRight, getPaddingBottom() + this.mBottom);
        if (this.isTran) {
            this.leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_left);
            this.topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_top);
            this.rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_right);
            this.bottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_bottom);
            this.centerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_center);
            this.leftTopDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_left_top_square);
            this.rightTopDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_right_top_square);
            this.leftBottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_left_bottom_square);
            this.rightBottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_right_bottom_square);
            // This return keeps the plain drawables below from overwriting the tran set.
            return;
        }
        this.leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_left);
        this.topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_top);
        this.rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_right);
        this.bottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_bottom);
        this.centerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_center);
        this.leftTopDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_left_top_square);
        this.rightTopDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_right_top_square);
        this.leftBottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_left_bottom_square);
        this.rightBottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_right_bottom_square);
    }

    /**
     * Frame widths in pixels, the same values that are folded into the padding.
     */
    public int getmBottom() {
        return this.mBottom;
    }

    public int getmLeft() {
        return this.mLeft;
    }

    public int getmRight() {
        return this.mRight;
    }

    public int getmTop() {
        return this.mTop;
    }

    /**
     * Any null drawable is skipped. The branch depends on which widths are non-zero, tested in
     * order: all four, then no bottom, then no top, then sides only. Any other mix, such as mLeft
     * 0, draws nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Full frame on all four sides
        if (this.mLeft != 0 && this.mTop != 0 && this.mRight != 0 && this.mBottom != 0) {
            if (this.leftTopDrawable != null) {
                // Example with width 100, height 60, mLeft = mRight = 4 and mTop = mBottom = 6:
                // this corner is (0,0)-(4,6), the top strip is (4,0)-(96,6), and the right corner
                // is (96,0)-(100,6).
                this.leftTopDrawable.setBounds(0, 0, this.mLeft, this.mTop);
                this.leftTopDrawable.draw(canvas);
            }
            if (this.topDrawable != null) {
                this.topDrawable.setBounds(this.mLeft, 0, getWidth() - this.mRight, this.mTop);
                this.topDrawable.draw(canvas);
            }
            if (this.rightTopDrawable != null) {
                this.rightTopDrawable.setBounds(getWidth() - this.mRight, 0, getWidth(), this.mTop);
                this.rightTopDrawable.draw(canvas);
            }
            if (this.leftDrawable != null) {
                // Side strips fill the space between the corners; in the example they span y 6 to
                // 54.
                this.leftDrawable.setBounds(0, this.mTop, this.mLeft, getHeight() - this.mBottom);
                this.leftDrawable.draw(canvas);
            }
            if (this.rightDrawable != null) {
                this.rightDrawable.setBounds(getWidth() - this.mRight, this.mTop, getWidth(), getHeight() - this.mBottom);
                this.rightDrawable.draw(canvas);
            }
            if (this.leftBottomDrawable != null) {
                this.leftBottomDrawable.setBounds(0, getHeight() - this.mBottom, this.mLeft, getHeight());
                this.leftBottomDrawable.draw(canvas);
            }
            // bottomDrawable and centerDrawable share the bottom strip's bounds, and isBottom
            // picks which one is drawn.
            if (this.isBottom) {
                if (this.bottomDrawable != null) {
                    this.bottomDrawable.setBounds(this.mLeft, getHeight() - this.mBottom, getWidth() - this.mRight, getHeight());
                    this.bottomDrawable.draw(canvas);
                }
            } else {
                if (this.centerDrawable != null) {
                    this.centerDrawable.setBounds(this.mLeft, getHeight() - this.mBottom, getWidth() - this.mRight, getHeight());
                    this.centerDrawable.draw(canvas);
                }
            }
            if (this.rightBottomDrawable != null) {
                this.rightBottomDrawable.setBounds(getWidth() - this.mRight, getHeight() - this.mBottom, getWidth(), getHeight());
                this.rightBottomDrawable.draw(canvas);
            }
            // This return stops the later branches, whose conditions also hold when all four
            // widths are non-zero.
            return;
        }
        // Open at the bottom
        if (this.mLeft != 0 && this.mTop != 0 && this.mRight != 0) {
            if (this.leftTopDrawable != null) {
                this.leftTopDrawable.setBounds(0, 0, this.mLeft, this.mTop);
                this.leftTopDrawable.draw(canvas);
            }
            if (this.topDrawable != null) {
                this.topDrawable.setBounds(this.mLeft, 0, getWidth() - this.mRight, this.mTop);
                this.topDrawable.draw(canvas);
            }
            if (this.rightTopDrawable != null) {
                this.rightTopDrawable.setBounds(getWidth() - this.mRight, 0, getWidth(), this.mTop);
                this.rightTopDrawable.draw(canvas);
            }
            if (this.leftDrawable != null) {
                this.leftDrawable.setBounds(0, this.mTop, this.mLeft, getHeight());
                this.leftDrawable.draw(canvas);
            }
            if (this.rightDrawable != null) {
                this.rightDrawable.setBounds(getWidth() - this.mRight, this.mTop, getWidth(), getHeight());
                this.rightDrawable.draw(canvas);
            }
            return;
        }
        // Reached with mTop 0 and the other three widths non-zero: the side strips start at y 0
        // and stop above the bottom row.
        if (this.mLeft != 0 && this.mBottom != 0 && this.mRight != 0) {
            // Open at the top
            if (this.leftDrawable != null) {
                this.leftDrawable.setBounds(0, 0, this.mLeft, getHeight() - this.mBottom);
                this.leftDrawable.draw(canvas);
            }
            if (this.rightDrawable != null) {
                this.rightDrawable.setBounds(getWidth() - this.mRight, 0, getWidth(), getHeight() - this.mBottom);
                this.rightDrawable.draw(canvas);
            }
            if (this.leftBottomDrawable != null) {
                this.leftBottomDrawable.setBounds(0, getHeight() - this.mBottom, this.mLeft, getHeight());
                this.leftBottomDrawable.draw(canvas);
            }
            if (this.isBottom) {
                if (this.bottomDrawable != null) {
                    this.bottomDrawable.setBounds(this.mLeft, getHeight() - this.mBottom, getWidth() - this.mRight, getHeight());
                    this.bottomDrawable.draw(canvas);
                }
            } else {
                if (this.centerDrawable != null) {
                    this.centerDrawable.setBounds(this.mLeft, getHeight() - this.mBottom, getWidth() - this.mRight, getHeight());
                    this.centerDrawable.draw(canvas);
                }
            }
            if (this.rightBottomDrawable != null) {
                this.rightBottomDrawable.setBounds(getWidth() - this.mRight, getHeight() - this.mBottom, getWidth(), getHeight());
                this.rightBottomDrawable.draw(canvas);
            }
        } else if (this.mLeft != 0 && this.mRight != 0) {
            // Sides only
            if (this.leftDrawable != null) {
                // Here mTop and mBottom are both 0, so each side strip covers the whole height.
                this.leftDrawable.setBounds(0, 0, this.mLeft, getHeight());
                this.leftDrawable.draw(canvas);
            }
            if (this.rightDrawable != null) {
                this.rightDrawable.setBounds(getWidth() - this.mRight, 0, getWidth(), getHeight());
                this.rightDrawable.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Raises the height limit by mTop + mBottom and keeps the mode: AT_MOST 200 with mTop =
        // mBottom = 6 becomes AT_MOST 212. The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec) + this.mTop + this.mBottom, View.MeasureSpec.getMode(heightMeasureSpec)));
    }

    /**
     * Takes effect on the next draw, since this method does not call invalidate.
     */
    public void setBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    public void setShadow(int left, int top, int right, int bottom) {
        // Padding is rebuilt before the fields change because it subtracts the old widths: left
        // padding 14 with mLeft 6 and a new left of 10 gives 14 - 6 + 10 = 18. Assigning the
        // fields first would subtract the new width and leave the padding unchanged.
        setPadding((getPaddingLeft() - this.mLeft) + left, (getPaddingTop() - this.mTop) + top, (getPaddingRight() - this.mRight) + right, (getPaddingBottom() - this.mBottom) + bottom);
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
    }

    /**
     * Each single-side setter swaps that side's old width out of the padding for the new one
     * before storing it, as setShadow does, and passes the other three paddings through.
     */
    public void setmBottom(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (getPaddingBottom() - this.mBottom) + bottom);
        this.mBottom = bottom;
    }

    public void setmLeft(int left) {
        setPadding((getPaddingLeft() - this.mLeft) + left, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        this.mLeft = left;
    }

    public void setmRight(int right) {
        setPadding(getPaddingLeft(), getPaddingTop(), (getPaddingRight() - this.mRight) + right, getPaddingBottom());
        this.mRight = right;
    }

    public void setmTop(int top) {
        setPadding(getPaddingLeft(), (getPaddingTop() - this.mTop) + top, getPaddingRight(), getPaddingBottom());
        this.mTop = top;
    }

    public CardLinearLayout(Context context, AttributeSet attributeSet) {
        // Delegates with defStyleAttr 0, so no default style attribute is applied.
        this(context, attributeSet, 0);
    }

    public CardLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // init runs after the superclass constructor, so getContext and the padding getters are
        // usable.
        init(context, attributeSet);
    }
}
