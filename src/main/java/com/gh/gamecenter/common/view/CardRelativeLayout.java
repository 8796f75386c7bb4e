/*
 * Paints a card frame along the edges of a RelativeLayout from the same CardLayout attributes and
 * plain or transparent drawable sets. init reads the insets and flags once and loads one drawable
 * set, and onDraw places the drawables on every draw. The insets only say where drawables go: they
 * are not added to the View padding and measurement is untouched, so this class does not move
 * children inward.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

/**
 * Draws a card frame around its children; with reverse set, the top and bottom edges swap their drawables.
 */
public class CardRelativeLayout extends RelativeLayout {

    /**
     * Frame inset widths in pixels, kept apart from the View's real padding, which they leave
     * unchanged; 0 when the attribute is absent.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public boolean transparent;
    /**
     * With attributes present but this one missing it defaults to true, yet a view built in code
     * without attributes keeps false. When true the side strips are skipped.
     */
    public boolean reverse;
    public Drawable leftFrame;
    public Drawable topFrame;
    public Drawable rightFrame;
    public Drawable bottomFrame;
    public Drawable leftTopSquare;
    public Drawable rightTopSquare;
    public Drawable leftBottomSquare;
    public Drawable rightBottomSquare;

    public CardRelativeLayout(Context context) {
        this(context, null);
    }

    public CardRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the flags before loading drawables because transparent decides which set is loaded.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        // ViewGroups skip onDraw unless this is cleared, so the frame would not appear.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CardLayout);
            paddingLeft = ta.getDimensionPixelSize(R.styleable.CardLayout_left, 0);
            paddingTop = ta.getDimensionPixelSize(R.styleable.CardLayout_top, 0);
            paddingRight = ta.getDimensionPixelSize(R.styleable.CardLayout_right, 0);
            paddingBottom = ta.getDimensionPixelSize(R.styleable.CardLayout_bottom, 0);
            transparent = ta.getBoolean(R.styleable.CardLayout_tran, false);
            reverse = ta.getBoolean(R.styleable.CardLayout_reverse, true);
            ta.recycle();
        }

        // Drawables load only here, so changing transparent afterwards has no effect.
        if (transparent) {
            leftFrame = ContextCompat.getDrawable(context, R.drawable.frame_tran_left);
            topFrame = ContextCompat.getDrawable(context, R.drawable.frame_tran_top);
            rightFrame = ContextCompat.getDrawable(context, R.drawable.frame_tran_right);
            bottomFrame = ContextCompat.getDrawable(context, R.drawable.frame_tran_bottom);
            leftTopSquare = ContextCompat.getDrawable(context, R.drawable.frame_tran_left_top_square);
            rightTopSquare = ContextCompat.getDrawable(context, R.drawable.frame_tran_right_top_square);
            leftBottomSquare = ContextCompat.getDrawable(context, R.drawable.frame_tran_left_bottom_square);
            rightBottomSquare = ContextCompat.getDrawable(context, R.drawable.frame_tran_right_bottom_square);
        } else {
            leftFrame = ContextCompat.getDrawable(context, R.drawable.frame_left);
            topFrame = ContextCompat.getDrawable(context, R.drawable.frame_top);
            rightFrame = ContextCompat.getDrawable(context, R.drawable.frame_right);
            bottomFrame = ContextCompat.getDrawable(context, R.drawable.frame_bottom);
            leftTopSquare = ContextCompat.getDrawable(context, R.drawable.frame_left_top_square);
            rightTopSquare = ContextCompat.getDrawable(context, R.drawable.frame_right_top_square);
            leftBottomSquare = ContextCompat.getDrawable(context, R.drawable.frame_left_bottom_square);
            rightBottomSquare = ContextCompat.getDrawable(context, R.drawable.frame_right_bottom_square);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The parent draws first, so the frame lies over the background, and children, drawn after
        // onDraw, lie over the frame.
        super.onDraw(canvas);
        // Side strips appear only in normal mode, between the top and bottom insets; a zero side
        // inset skips its strip.
        if (!reverse) {
            if (paddingLeft != 0) {
                if (leftFrame != null) {
                    leftFrame.setBounds(0, paddingTop, paddingLeft, getHeight() - paddingBottom);
                    leftFrame.draw(canvas);
                }
            }
            if (paddingRight != 0) {
                if (rightFrame != null) {
                    // In a 300px-wide view with a 10px right inset the strip covers x 290 to 300.
                    rightFrame.setBounds(getWidth() - paddingRight, paddingTop,
                            getWidth(), getHeight() - paddingBottom);
                    rightFrame.draw(canvas);
                }
            }
        }

        // Each band spans the full width as corner, strip, corner; a zero side inset gives that
        // corner zero-width bounds.
        if (paddingTop != 0) {
            // Reverse mode paints the bottom corner and strip drawables here, and the top ones in
            // the bottom band.
            if (reverse) {
                if (leftBottomSquare != null) {
                    leftBottomSquare.setBounds(0, 0, paddingLeft, paddingTop);
                    leftBottomSquare.draw(canvas);
                }
                if (bottomFrame != null) {
                    bottomFrame.setBounds(paddingLeft, 0, getWidth() - paddingRight, paddingTop);
                    bottomFrame.draw(canvas);
                }
                if (rightBottomSquare != null) {
                    rightBottomSquare.setBounds(getWidth() - paddingRight, 0, getWidth(), paddingTop);
                    rightBottomSquare.draw(canvas);
                }
            } else {
                if (leftTopSquare != null) {
                    leftTopSquare.setBounds(0, 0, paddingLeft, paddingTop);
                    leftTopSquare.draw(canvas);
                }
                if (topFrame != null) {
                    topFrame.setBounds(paddingLeft, 0, getWidth() - paddingRight, paddingTop);
                    topFrame.draw(canvas);
                }
                if (rightTopSquare != null) {
                    rightTopSquare.setBounds(getWidth() - paddingRight, 0, getWidth(), paddingTop);
                    rightTopSquare.draw(canvas);
                }
            }
        }
        // The bottom band fills the last paddingBottom pixels; a 200px-tall view with a 12px inset
        // gets y 188 to 200.
        if (paddingBottom != 0) {
            if (reverse) {
                if (leftTopSquare != null) {
                    leftTopSquare.setBounds(0, getHeight() - paddingBottom, paddingLeft, getHeight());
                    leftTopSquare.draw(canvas);
                }
                if (topFrame != null) {
                    topFrame.setBounds(paddingLeft, getHeight() - paddingBottom,
                            getWidth() - paddingRight, getHeight());
                    topFrame.draw(canvas);
                }
                if (rightTopSquare != null) {
                    rightTopSquare.setBounds(getWidth() - paddingRight, getHeight() - paddingBottom,
                            getWidth(), getHeight());
                    rightTopSquare.draw(canvas);
                }
            } else {
                if (leftBottomSquare != null) {
                    leftBottomSquare.setBounds(0, getHeight() - paddingBottom, paddingLeft, getHeight());
                    leftBottomSquare.draw(canvas);
                }
                if (bottomFrame != null) {
                    bottomFrame.setBounds(paddingLeft, getHeight() - paddingBottom,
                            getWidth() - paddingRight, getHeight());
                    bottomFrame.draw(canvas);
                }
                if (rightBottomSquare != null) {
                    rightBottomSquare.setBounds(getWidth() - paddingRight,
                            getHeight() - paddingBottom, getWidth(), getHeight());
                    rightBottomSquare.draw(canvas);
                }
            }
        }

    }
}
