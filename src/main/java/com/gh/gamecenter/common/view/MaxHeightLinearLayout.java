/*
 * Caps the height a LinearLayout may take by rewriting the height spec passed to it before normal
 * measuring. The cap comes from the maxHeight attribute, defaulting to 240dp in pixels. It can be
 * changed later through setMaxHeight, which triggers a new layout pass.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class MaxHeightLinearLayout extends LinearLayout {
    /**
     * Cap in pixels; 0 turns the limit off, leaving the parent's spec untouched.
     */
    public int maxHeight;

    @JvmOverloads
    public MaxHeightLinearLayout(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public MaxHeightLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public MaxHeightLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
            // Without the attribute, the same 240dp default used for code-created views applies.
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightLinearLayout_maxHeight, ExtensionsKt.dpToPxFloat(240f));
            typedArray.recycle();
        } else {
            maxHeight = ExtensionsKt.dpToPxFloat(240f);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // The mode check covers all three modes, so any nonzero maxHeight applies. The mode is
        // kept for EXACTLY and AT_MOST: EXACTLY 600 with a 480 cap becomes EXACTLY 480, and AT_MOST 300
        // stays AT_MOST 300. UNSPECIFIED becomes AT_MOST maxHeight.
        if (maxHeight != 0 && (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED)) {
            if (mode == MeasureSpec.UNSPECIFIED) {
                size = maxHeight;
                mode = MeasureSpec.AT_MOST;
            } else {
                // Picks the smaller value, so a spec already below the cap passes through as is.
                size = RangesKt.coerceAtMost(size, maxHeight);
            }
        }
        // The width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode));
    }

    public final void setMaxHeight(int value) {
        maxHeight = value;
        // Re-measuring is needed because the cap is only applied inside onMeasure.
        requestLayout();
    }
}
