/*
 * Builds a close target: a FrameLayout filled with a background drawable and holding one 60dp
 * icon, centred horizontally and raised 72dp above the bottom edge. The icon is exposed through
 * close so callers can use or restyle it.
 */
package com.gh.ndownload.ellelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gh.gamecenter.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NDownloadSuspendCloseLayout extends FrameLayout {
    @NotNull
    public final ImageView close;

    @JvmOverloads
    public NDownloadSuspendCloseLayout(@NotNull Context context) {
        // Mask 6 defaults both attrs and the style, to null and 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public NDownloadSuspendCloseLayout(@NotNull Context context, @Nullable  AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults only the style to 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public NDownloadSuspendCloseLayout(@NotNull Context context, @Nullable  AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setBackgroundResource(R.drawable.shape_download_suspend_close);
        ImageView container = new ImageView(context);
        // 20dp of padding on each side of the 60dp box leaves a 20dp square for the image.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
        container.setPadding(padding, padding, padding, padding);
        container.setBackgroundResource(R.drawable.shape_download_suspend_close_icon);
        container.setImageResource(R.drawable.ic_download_suspend_close);
        int closeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, context.getResources().getDisplayMetrics());
        LayoutParams closeLayoutParams = new LayoutParams(closeSize, closeSize);
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f, context.getResources().getDisplayMetrics());
        // The 72dp value is applied as the bottom margin, which lifts the icon above the bottom
        // edge.
        closeLayoutParams.bottomMargin = topMargin;
        closeLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(container, closeLayoutParams);
        this.close = container;
    }

    @NotNull
    public final ImageView getClose() {
        return close;
    }

    public NDownloadSuspendCloseLayout(Context context, AttributeSet set, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces the attributes with null and bit 4 replaces the style with 0,
        // ignoring the values passed in.
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
