/*
 * Lays out children in a LinearLayout inset by four edge widths from the CardLayout attributes,
 * and paints a frame of edge and corner drawables into those insets. init turns the insets into
 * extra padding and picks the plain or transparent drawable set. onMeasure grows the offered
 * height by the top and bottom insets. onDraw places corners and strips according to which insets
 * are nonzero. The inset setters keep the padding in step with the stored values, and setBottom
 * switches the bottom strip between two drawables.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

public class CardLinearLayout extends LinearLayout {

    /**
     * Inset widths in pixels for each edge, from the CardLayout left/top/right/bottom attributes;
     * 0 when an attribute is absent or the view is built without attributes. They size the frame
     * pieces in onDraw and are also folded into the padding.
     */
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    /**
     * Selects the frame_tran_* drawable set in init instead of frame_*; the drawables load only
     * there, so changing this later does not change what is drawn.
     */
    public boolean transparent;
    /**
     * Edge strips, a center strip that can replace the bottom strip, and four corner pieces;
     * onDraw skips any that are null.
     */
    public Drawable leftFrame;
    public Drawable topFrame;
    public Drawable rightFrame;
    public Drawable bottomFrame;
    public Drawable centerFrame;
    public Drawable leftTopSquare;
    public Drawable rightTopSquare;
    public Drawable leftBottomSquare;
    public Drawable rightBottomSquare;
    /**
     * True paints bottomFrame along the bottom inset and false paints centerFrame there; init sets
     * it to true and setBottom changes it.
     */
    public boolean useBottomFrame;

    public CardLinearLayout(Context context) {
        this(context, null);
    }

    public CardLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from the three-argument constructor, which the other two reach. It reads the insets,
     * adds them to the padding the layout attributes already set so children sit inside the frame,
     * then loads the drawables. Calling it again would add the insets to the padding a second
     * time.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        // ViewGroups skip onDraw by default, so without this the frame would never be painted.
        setWillNotDraw(false);
        useBottomFrame = true;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CardLayout);
            mLeft = ta.getDimensionPixelSize(R.styleable.CardLayout_left, 0);
            mTop = ta.getDimensionPixelSize(R.styleable.CardLayout_top, 0);
            mRight = ta.getDimensionPixelSize(R.styleable.CardLayout_right, 0);
            mBottom = ta.getDimensionPixelSize(R.styleable.CardLayout_bottom, 0);
            transparent = ta.getBoolean(R.styleable.CardLayout_tran, false);
            ta.recycle();
        }
        // Example: XML left padding of 4px with a 10px left inset gives 14px left padding.
        this.setPadding(getPaddingLeft() + mLeft, getPaddingTop() + mTop,
                getPaddingRight() + mRight, getPaddingBottom() + mBottom);

        if (transparent) {
            leftFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_left);
            topFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_top);
            rightFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_right);
            bottomFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_bottom);
            centerFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_center);
            leftTopSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_left_top_square);
            rightTopSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_right_top_square);
            leftBottomSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_left_bottom_square);
            rightBottomSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_tran_right_bottom_square);
        } else {
            leftFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_left);
            topFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_top);
            rightFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_right);
            bottomFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_bottom);
            centerFrame = ContextCompat.getDrawable(getContext(), R.drawable.frame_center);
            leftTopSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_left_top_square);
            rightTopSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_right_top_square);
            leftBottomSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_left_bottom_square);
            rightBottomSquare = ContextCompat.getDrawable(getContext(), R.drawable.frame_right_bottom_square);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four cases are tried in order: all four insets, left-top-right without bottom,
        // left-bottom-right without top, then left-right only. Any other mix, such as a zero left
        // or right inset, paints no frame.
        if (mLeft != 0 && mTop != 0 && mRight != 0 && mBottom != 0) {
            if (leftTopSquare != null) {
                // Corners take the full inset size and strips fill the span between them; in a
                // 300px-wide view with 10px side insets the top strip covers x 10 to 290.
                leftTopSquare.setBounds(0, 0, mLeft, mTop);
                leftTopSquare.draw(canvas);
            }
            if (topFrame != null) {
                topFrame.setBounds(mLeft, 0, getWidth() - mRight, mTop);
                topFrame.draw(canvas);
            }
            if (rightTopSquare != null) {
                rightTopSquare.setBounds(getWidth() - mRight, 0, getWidth(), mTop);
                rightTopSquare.draw(canvas);
            }
            if (leftFrame != null) {
                leftFrame.setBounds(0, mTop, mLeft, getHeight() - mBottom);
                leftFrame.draw(canvas);
            }
            if (rightFrame != null) {
                rightFrame.setBounds(getWidth() - mRight, mTop, getWidth(), getHeight() - mBottom);
                rightFrame.draw(canvas);
            }
            if (leftBottomSquare != null) {
                leftBottomSquare.setBounds(0, getHeight() - mBottom, mLeft, getHeight());
                leftBottomSquare.draw(canvas);
            }
            // The corners beside the bottom strip are painted either way; only the strip itself
            // switches drawable.
            if (useBottomFrame) {
                if (bottomFrame != null) {
                    bottomFrame.setBounds(mLeft, getHeight() - mBottom, getWidth() - mRight, getHeight());
                    bottomFrame.draw(canvas);
                }
            } else {
                if (centerFrame != null) {
                    centerFrame.setBounds(mLeft, getHeight() - mBottom, getWidth() - mRight, getHeight());
                    centerFrame.draw(canvas);
                }
            }
            if (rightBottomSquare != null) {
                rightBottomSquare.setBounds(getWidth() - mRight, getHeight() - mBottom, getWidth(), getHeight());
                rightBottomSquare.draw(canvas);
            }
        } else if ((mLeft != 0 && mTop != 0 && mRight != 0)) {
            if (leftTopSquare != null) {
                leftTopSquare.setBounds(0, 0, mLeft, mTop);
                leftTopSquare.draw(canvas);
            }
            if (topFrame != null) {
                topFrame.setBounds(mLeft, 0, getWidth() - mRight, mTop);
                topFrame.draw(canvas);
            }
            if (rightTopSquare != null) {
                rightTopSquare.setBounds(getWidth() - mRight, 0, getWidth(), mTop);
                rightTopSquare.draw(canvas);
            }
            if (leftFrame != null) {
                leftFrame.setBounds(0, mTop, mLeft, getHeight());
                leftFrame.draw(canvas);
            }
            if (rightFrame != null) {
                rightFrame.setBounds(getWidth() - mRight, mTop, getWidth(), getHeight());
                rightFrame.draw(canvas);
            }
        } else if ((mLeft != 0 && mBottom != 0 && mRight != 0)) {
            if (leftFrame != null) {
                leftFrame.setBounds(0, 0, mLeft, getHeight() - mBottom);
                leftFrame.draw(canvas);
            }
            if (rightFrame != null) {
                rightFrame.setBounds(getWidth() - mRight, 0, getWidth(), getHeight() - mBottom);
                rightFrame.draw(canvas);
            }
            if (leftBottomSquare != null) {
                leftBottomSquare.setBounds(0, getHeight() - mBottom, mLeft, getHeight());
                leftBottomSquare.draw(canvas);
            }
            if (useBottomFrame) {
                if (bottomFrame != null) {
                    bottomFrame.setBounds(mLeft, getHeight() - mBottom, getWidth() - mRight, getHeight());
                    bottomFrame.draw(canvas);
                }
            } else {
                if (centerFrame != null) {
                    centerFrame.setBounds(mLeft, getHeight() - mBottom, getWidth() - mRight, getHeight());
                    centerFrame.draw(canvas);
                }
            }
            if (rightBottomSquare != null) {
                rightBottomSquare.setBounds(getWidth() - mRight, getHeight() - mBottom, getWidth(), getHeight());
                rightBottomSquare.draw(canvas);
            }
        } else if (mLeft != 0 && mRight != 0) {

            if (leftFrame != null) {
                leftFrame.setBounds(0, 0, mLeft, getHeight());
                leftFrame.draw(canvas);
            }
            if (rightFrame != null) {
                rightFrame.setBounds(getWidth() - mRight, 0, getWidth(), getHeight());
                rightFrame.draw(canvas);
            }
        }
    }

    /**
     * Adds the top and bottom insets to the offered height, keeping the mode, so the insets now in
     * the padding do not come out of that height. AT_MOST 500px with 10px and 12px insets becomes
     * AT_MOST 522px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + mTop + mBottom,
                MeasureSpec.getMode(heightMeasureSpec)));
    }

    public int getmTop() {
        return mTop;
    }

    public int getmLeft() {
        return mLeft;
    }

    public int getmRight() {
        return mRight;
    }

    public int getmBottom() {
        return mBottom;
    }

    /**
     * Takes effect at the next onDraw; it does not itself request a redraw.
     */
    public void setBottom(boolean op) {
        useBottomFrame = op;
    }

    /**
     * Each inset setter swaps the old inset out of the padding and the new one in, keeping the
     * rest. Left padding 14 with mLeft 10 and setmLeft(6) gives 14 - 10 + 6 = 10. The padding is
     * set before the field because the old value is read from the field.
     */
    public void setmLeft(int mLeft) {
        setPadding(getPaddingLeft() - this.mLeft + mLeft, getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
        this.mLeft = mLeft;
    }

    public void setmTop(int mTop) {
        setPadding(getPaddingLeft(), getPaddingTop() - this.mTop + mTop,
                getPaddingRight(), getPaddingBottom());
        this.mTop = mTop;
    }

    public void setmRight(int mRight) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() - this.mRight + mRight,
                getPaddingBottom());
        this.mRight = mRight;
    }

    public void setmBottom(int mBottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() - this.mBottom + mBottom);
        this.mBottom = mBottom;
    }
}
