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
    public static void setDividerColorAndHeightDefault$default(BlankDividerViewHolder blankDividerViewHolder, float f, int i, int i2, Object object) {
        if ((i2 & 2) != 0) {
            Context context = blankDividerViewHolder.binding.getRoot().getContext();
            i = ExtensionsKt.getColorWithContext(R.color.ui_surface, context);
        }
        // Only the color has a default here. The height f is always passed through as given.
        blankDividerViewHolder.setDividerColorAndHeight(f, i);
    }

    /**
     * f is in dp and is converted to pixels. Width -1 is MATCH_PARENT. A fresh base LayoutParams
     * replaces any margins the layout declared on rootAlias.
     */
    public final void setDividerColorAndHeight(float f, int i) {
        this.binding.rootAlias.setBackgroundColor(i);
        this.binding.rootAlias.setLayoutParams(new ViewGroup.LayoutParams(-1, ExtensionsKt.dpToPxFloat(f)));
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
