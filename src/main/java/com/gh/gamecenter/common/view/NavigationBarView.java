/*
 * Acts as a spacer as tall as the navigation bar: on API 19 or later its height comes from
 * DisplayUtils.getNavigationBarHeight, and below that it is 0.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import com.gh.common.util.DisplayUtils;

public final class NavigationBarView extends View {
    @JvmOverloads
    public NavigationBarView(@Nullable Context context) {
        this(context, null);
    }

    @JvmOverloads
    public NavigationBarView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public NavigationBarView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height = DisplayUtils.getNavigationBarHeight(getContext());
        }
        // The height spec is ignored, so layout_height has no effect; the width takes the parent's
        // spec size whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
