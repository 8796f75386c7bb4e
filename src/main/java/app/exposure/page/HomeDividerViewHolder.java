/*
 * Holds a home-list divider row and sizes it: the root layout's height is set from a dp value, and
 * the inner divider view is painted with the divider color.
 */
package app.exposure.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.HomeDividerItemBinding;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

public final class HomeDividerViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public HomeDividerItemBinding binding;

    public HomeDividerViewHolder(@NotNull HomeDividerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The only argument is the height in dp; the color always comes from R.color.ui_divider. The
     * root's existing LayoutParams object is changed in place and reassigned, so its width and any
     * margins from the layout stay as declared.
     */
    public final void setDividerHeightAndColor(float f) {
        ViewGroup.LayoutParams layoutParams = this.binding.rootLayout.getLayoutParams();
        layoutParams.height = ExtensionsKt.dpToPxFloat(f);
        this.binding.rootLayout.setLayoutParams(layoutParams);
        View view = this.binding.divider;
        Context context = this.binding.getRoot().getContext();
        view.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, context));
    }

    @NotNull
    public final HomeDividerItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull HomeDividerItemBinding binding) {
        this.binding = binding;
    }
}
