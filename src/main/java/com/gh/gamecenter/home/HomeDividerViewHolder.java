/*
 * Holds a home-list divider row that pairs a spacer view with a divider line. applyHeight resizes
 * the spacer to a dp height and also colors the divider from a fixed color resource, so both are
 * set on every call.
 */
package com.gh.gamecenter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.HomeDividerItemBinding;

import org.jetbrains.annotations.NotNull;

public final class HomeDividerViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public HomeDividerItemBinding binding;

    public HomeDividerViewHolder(@NotNull HomeDividerItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void applyHeight(float height) {
        // The existing layout params are changed in place rather than replaced, which keeps their
        // width and any margins; setLayoutParams is still called so the view lays itself out
        // again.
        ViewGroup.LayoutParams layoutParams = this.binding.space.getLayoutParams();
        layoutParams.height = ExtensionsKt.dpToPx(height);
        this.binding.space.setLayoutParams(layoutParams);
        View view = this.binding.divider;
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        view.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100679, context));
    }

    @NotNull
    public final HomeDividerItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull HomeDividerItemBinding homeDividerItemBinding) {
        Intrinsics.checkNotNullParameter(homeDividerItemBinding, "<set-?>");
        this.binding = homeDividerItemBinding;
    }
}
