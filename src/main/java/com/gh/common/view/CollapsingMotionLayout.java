/*
 * MotionLayout whose animation progress follows the collapse of an AppBarLayout that is its direct
 * parent. It registers itself as an offset listener when attached to the window and unregisters
 * when detached. It therefore reacts only while attached and only when that parent is an
 * AppBarLayout; any other parent leaves progress untouched.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollapsingMotionLayout extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {
    @JvmOverloads
    public CollapsingMotionLayout(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style attribute fall back to
        // null and 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public CollapsingMotionLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CollapsingMotionLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Drives the motion progress from how far the parent AppBarLayout has collapsed.
    @Override
    public void onOffsetChanged(@Nullable AppBarLayout appBarLayout, int verticalOffset) {
        // The app bar reports collapse as a negative offset, so it is negated. For example, offset
        // -150 with a scroll range of 300 gives progress 0.5, and a range of 0 gives 0 instead of
        // dividing by zero.
        float offset = -verticalOffset;
        Float scrollRange = null;
        if (appBarLayout != null) {
            scrollRange = Float.valueOf(appBarLayout.getTotalScrollRange());
        }
        // A null app bar leaves the range null, so this check throws.
        Intrinsics.checkNotNull(scrollRange);
        setProgress(scrollRange.floatValue() == 0f ? 0f : offset / scrollRange.floatValue());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        AppBarLayout appBarLayout = parent instanceof AppBarLayout ? (AppBarLayout) parent : null;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    @JvmOverloads
    public CollapsingMotionLayout(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
