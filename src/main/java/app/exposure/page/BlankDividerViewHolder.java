package app.exposure.page;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemBlankDividerBinding;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adapter row that shows a plain block whose height and background color are set by
 * setDividerColorAndHeight.
 */
public final class BlankDividerViewHolder extends RecyclerView.ViewHolder {
    public static final float DIVIDER_HEIGHT = 8.0f;

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @NotNull
    public ItemBlankDividerBinding binding;

    public BlankDividerViewHolder(@NotNull ItemBlankDividerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Bit 2 of the mask marks an omitted color, which then falls back to the surface color.
    public static void setDividerColorAndHeightDefault$default(BlankDividerViewHolder holder, float height, int color, int mask, Object marker) {
        if ((mask & 2) != 0) {
            Context context = holder.binding.getRoot().getContext();
            color = ExtensionsKt.getColorWithContext(R.color.ui_surface, context);
        }
        // Only the color has a default here. The height is always passed through as given.
        holder.setDividerColorAndHeight(height, color);
    }

    /**
     * height is in dp and is converted to pixels. The width is MATCH_PARENT. A fresh base
     * LayoutParams replaces any margins the layout declared on rootAlias.
     */
    public final void setDividerColorAndHeight(float height, int color) {
        this.binding.rootAlias.setBackgroundColor(color);
        this.binding.rootAlias.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ExtensionsKt.dpToPxFloat(height)));
    }

    @NotNull
    public final ItemBlankDividerBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull ItemBlankDividerBinding binding) {
        this.binding = binding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
