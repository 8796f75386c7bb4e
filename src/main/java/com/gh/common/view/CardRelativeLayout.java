/*
 * A RelativeLayout that draws an eight-piece frame inside margins of mLeft, mTop, mRight and
 * mBottom pixels, without changing padding or measurement. init reads the widths and two flags
 * from the CardLayout attributes and loads the tran or plain drawable set. onDraw draws side
 * strips only when not reversed, then a top row if mTop is non-zero and a bottom row if mBottom is
 * non-zero. With isReverse set, the two rows swap drawables: the bottom pieces paint the top row
 * and the top pieces paint the bottom row.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

public class CardRelativeLayout extends RelativeLayout {
    private Drawable bottomDrawable;
    /**
     * The attribute default is true, but with no attribute set the field keeps Java's false, so
     * instances built in code draw unreversed.
     */
    private boolean isReverse;
    private boolean isTran;
    private Drawable leftBottomDrawable;
    private Drawable leftTopDrawable;
    private int mBottom;
    private int mLeft;
    private Drawable mLeftDrawable;
    private int mRight;
    private Drawable mRightDrawable;
    private int mTop;
    private Drawable rightBottomDrawable;
    private Drawable rightTopDrawable;
    private Drawable topDrawable;

    public CardRelativeLayout(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Lets this ViewGroup run onDraw, which it otherwise skips.
        setWillNotDraw(false);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CardLayout);
            // Uses the same styleable indices as CardLinearLayout, plus index 2 for isReverse;
            // unlike CardLinearLayout, the widths are not added to the padding here.
            this.mLeft = obtainStyledAttributes.getDimensionPixelSize(1, 0);
            this.mTop = obtainStyledAttributes.getDimensionPixelSize(4, 0);
            this.mRight = obtainStyledAttributes.getDimensionPixelSize(3, 0);
            this.mBottom = obtainStyledAttributes.getDimensionPixelSize(0, 0);
            this.isTran = obtainStyledAttributes.getBoolean(5, false);
            this.isReverse = obtainStyledAttributes.getBoolean(2, true);
            obtainStyledAttributes.recycle();
        }
        // Uses the constructor's context rather than getContext(), and neither set has a center
        // drawable.
        if (this.isTran) {
            this.mLeftDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_left);
            this.topDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_top);
            this.mRightDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_right);
            this.bottomDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_bottom);
            this.leftTopDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_left_top_square);
            this.rightTopDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_right_top_square);
            this.leftBottomDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_left_bottom_square);
            this.rightBottomDrawable = ContextCompat.getDrawable(context, R.drawable.frame_tran_right_bottom_square);
            // This return keeps the plain set from replacing the tran drawables.
            return;
        }
        this.mLeftDrawable = ContextCompat.getDrawable(context, R.drawable.frame_left);
        this.topDrawable = ContextCompat.getDrawable(context, R.drawable.frame_top);
        this.mRightDrawable = ContextCompat.getDrawable(context, R.drawable.frame_right);
        this.bottomDrawable = ContextCompat.getDrawable(context, R.drawable.frame_bottom);
        this.leftTopDrawable = ContextCompat.getDrawable(context, R.drawable.frame_left_top_square);
        this.rightTopDrawable = ContextCompat.getDrawable(context, R.drawable.frame_right_top_square);
        this.leftBottomDrawable = ContextCompat.getDrawable(context, R.drawable.frame_left_bottom_square);
        this.rightBottomDrawable = ContextCompat.getDrawable(context, R.drawable.frame_right_bottom_square);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side strips run between the top and bottom rows; for example, height 50 with mTop 6 and
        // mBottom 4 spans y 6 to 46. A reversed frame draws no side strips.
        if (!this.isReverse) {
            if (this.mLeft != 0 && this.mLeftDrawable != null) {
                this.mLeftDrawable.setBounds(0, this.mTop, this.mLeft, getHeight() - this.mBottom);
                this.mLeftDrawable.draw(canvas);
            }
            if (this.mRight != 0 && this.mRightDrawable != null) {
                this.mRightDrawable.setBounds(getWidth() - this.mRight, this.mTop, getWidth(), getHeight() - this.mBottom);
                this.mRightDrawable.draw(canvas);
            }
        }
        // A zero mTop skips the whole top row, so its corners are not drawn even when mLeft and
        // mRight are set.
        int top = this.mTop;
        if (top != 0) {
            // When reversed, the bottom pieces are drawn at the top
            if (this.isReverse) {
                if (this.leftBottomDrawable != null) {
                    // Width 100 with mLeft = mRight = 4 and mTop 6 gives (0,0)-(4,6), then
                    // (4,0)-(96,6), then (96,0)-(100,6). A zero mLeft gives this corner zero
                    // width.
                    this.leftBottomDrawable.setBounds(0, 0, this.mLeft, top);
                    this.leftBottomDrawable.draw(canvas);
                }
                if (this.bottomDrawable != null) {
                    this.bottomDrawable.setBounds(this.mLeft, 0, getWidth() - this.mRight, this.mTop);
                    this.bottomDrawable.draw(canvas);
                }
                if (this.rightBottomDrawable != null) {
                    this.rightBottomDrawable.setBounds(getWidth() - this.mRight, 0, getWidth(), this.mTop);
                    this.rightBottomDrawable.draw(canvas);
                }
            } else {
                if (this.leftTopDrawable != null) {
                    this.leftTopDrawable.setBounds(0, 0, this.mLeft, top);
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
            }
        }
        // A zero mBottom skips the bottom row in both modes.
        int bottom = this.mBottom;
        if (bottom != 0) {
            // When reversed, the top pieces are drawn at the bottom
            if (this.isReverse) {
                if (this.leftTopDrawable != null) {
                    // The top pieces are mirrored into the bottom row; height 50 with mBottom 4
                    // gives y 46 to 50.
                    this.leftTopDrawable.setBounds(0, getHeight() - this.mBottom, this.mLeft, getHeight());
                    this.leftTopDrawable.draw(canvas);
                }
                if (this.topDrawable != null) {
                    this.topDrawable.setBounds(this.mLeft, getHeight() - this.mBottom, getWidth() - this.mRight, getHeight());
                    this.topDrawable.draw(canvas);
                }
                if (this.rightTopDrawable != null) {
                    this.rightTopDrawable.setBounds(getWidth() - this.mRight, getHeight() - this.mBottom, getWidth(), getHeight());
                    this.rightTopDrawable.draw(canvas);
                    return;
                }
                // Both returns end the method, since nothing follows the bottom row.
                return;
            }
            // When not reversed, the bottom row uses the bottom pieces in their usual places.
            if (this.leftBottomDrawable != null) {
                this.leftBottomDrawable.setBounds(0, getHeight() - bottom, this.mLeft, getHeight());
                this.leftBottomDrawable.draw(canvas);
            }
            if (this.bottomDrawable != null) {
                this.bottomDrawable.setBounds(this.mLeft, getHeight() - this.mBottom, getWidth() - this.mRight, getHeight());
                this.bottomDrawable.draw(canvas);
            }
            if (this.rightBottomDrawable != null) {
                this.rightBottomDrawable.setBounds(getWidth() - this.mRight, getHeight() - this.mBottom, getWidth(), getHeight());
                this.rightBottomDrawable.draw(canvas);
            }
        }
    }

    public CardRelativeLayout(Context context, AttributeSet attributeSet) {
        // defStyleAttr 0 applies no default style, and init runs after super in the three-argument
        // constructor.
        this(context, attributeSet, 0);
    }

    public CardRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }
}
