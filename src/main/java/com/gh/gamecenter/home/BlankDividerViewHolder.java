/*
 * Holds a blank divider row for a RecyclerView. applyStyle paints the divider view with a color
 * and sizes it to full width at a height given in dp. applyStyle$default fills in the color from a
 * fixed color resource when bit 2 of the mask is set, then delegates to applyStyle.
 */
package com.gh.gamecenter.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemBlankDividerBinding;

import org.jetbrains.annotations.NotNull;

public final class BlankDividerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Height in dp, the same unit applyStyle takes before converting it to pixels.
     */
    public static final float DIVIDER_HEIGHT = 8f;

    @NotNull
    public ItemBlankDividerBinding binding;

    public BlankDividerViewHolder(@NotNull ItemBlankDividerBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Only bit 2 of mask is checked; height is passed through unchanged whatever the mask, and
     * handler is not read.
     */
    public static void applyStyle$default(BlankDividerViewHolder holder, float height, int color, int mask, Object handler) {
        // the color defaults to the theme's divider color
        if ((mask & 2) != 0) {
            Context context = holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            color = ExtensionsKt.getColorByIdWithContext(2131100687, context);
        }
        holder.applyStyle(height, color);
    }

    public final void applyStyle(float height, int color) {
        this.binding.divider.setBackgroundColor(color);
        // -1 is MATCH_PARENT, so the divider spans the full width; the new plain layout params
        // carry no margins.
        this.binding.divider.setLayoutParams(new ViewGroup.LayoutParams(-1, ExtensionsKt.dpToPx(height)));
    }

    @NotNull
    public final ItemBlankDividerBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull ItemBlankDividerBinding itemBlankDividerBinding) {
        Intrinsics.checkNotNullParameter(itemBlankDividerBinding, "<set-?>");
        this.binding = itemBlankDividerBinding;
    }
}
