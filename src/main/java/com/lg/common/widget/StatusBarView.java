/*
 * A view that always measures as tall as the status bar and as wide as the parent's width spec
 * offers. It ignores its own layout height and any attributes beyond what View reads.
 */
package com.lg.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ScreenUtils;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusBarView extends View {
    public /* synthetic */ StatusBarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask nulls the attributes and bit 4 zeroes defStyleAttr. The one-argument
        // constructor passes 6.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int statusBarHeight;
        // Below API 19 the height is 0, so the view collapses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            statusBarHeight = 0;
        } else {
            statusBarHeight = ScreenUtils.getStatusBarHeight(getResources());
        }
        // The spec size is used whatever the mode, so an UNSPECIFIED width spec can yield its
        // size, often 0.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }

    @JvmOverloads
    public StatusBarView(@Nullable Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public StatusBarView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public StatusBarView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
