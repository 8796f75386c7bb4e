/*
 * A text view that measures its width against a ceiling of 1000dp instead of the parent's width
 * limit, so long single-line text can exceed the space offered. The height spec passes through
 * unchanged.
 */
package com.gh.gamecenter.home.custom.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WidthUnlimitedTextView extends AppCompatTextView {
    /**
     * The 1000dp ceiling converted to pixels once, at construction.
     */
    public final int MAX_WIDTH;

    /**
     * 自定义测量宽高
     */
    @JvmOverloads
    public WidthUnlimitedTextView(@NotNull Context context) {
        // A mask of 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    /**
     * 自定义测量宽高
     */
    @JvmOverloads
    public WidthUnlimitedTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // A mask of 4 resets only defStyleAttr to 0 and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public WidthUnlimitedTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        this.MAX_WIDTH = ExtensionsKt.dpToPxFloat(1000);

    }

    public /* synthetic */ WidthUnlimitedTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces attrs with null, and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int getMAX_WIDTH() {
        return MAX_WIDTH;
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, so the width may grow up to
        // MAX_WIDTH whatever width spec the parent passed.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(MAX_WIDTH, Integer.MIN_VALUE), heightMeasureSpec);
    }
}
