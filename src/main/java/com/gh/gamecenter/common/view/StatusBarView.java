/*
 * Placeholder view whose measured height equals the system status bar height, so it can reserve
 * that space at the top of a layout. Only measuring differs from a plain View.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.gh.common.util.DisplayUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.Nullable;

/**
 * 状态栏占位View
 *
 * 高度等于状态栏高度
 */
public final class StatusBarView extends View {

    @JvmOverloads
    public StatusBarView(@Nullable Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public StatusBarView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public StatusBarView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Below API 19 the view takes no height
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the parent's height spec and any XML height. Width is the spec size
        // whatever its mode, so wrap_content gets the full offered width.
        int result = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 0 : DisplayUtils.getStatusBarHeight(this.getResources());
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), result);
    }
}
