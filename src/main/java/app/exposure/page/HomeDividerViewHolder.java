package app.exposure.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.HomeDividerItemBinding;

import annotations3.l_2;

import app.tracking.ExtensionsKt;

public final class HomeDividerViewHolder extends RecyclerView.ViewHolder {

    @l_2
    public HomeDividerItemBinding binding;

    public HomeDividerViewHolder(@l_2 HomeDividerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Only the height comes from the argument. It is in dp and converted to pixels. The divider
     * color is always ui_divider.
     */
    public final void setDividerHeightAndColor(float f) {
        // The existing params are reused, so the other layout attributes are kept.
        ViewGroup.LayoutParams layoutParams = this.binding.rootLayoutAlias.getLayoutParams();
        layoutParams.height = ExtensionsKt.dpToPxFloat(f);
        // Setting the params again is what requests a new layout. Changing the height field alone
        // would not resize the view.
        this.binding.rootLayoutAlias.setLayoutParams(layoutParams);
        View view = this.binding.dividerView;
        Context context = this.binding.getRoot().getContext();
        view.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, context));
    }

    @l_2
    public final HomeDividerItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@l_2 HomeDividerItemBinding binding) {
        this.binding = binding;
    }
}
