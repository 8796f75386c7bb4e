/*
 * Binds a recommend card and then trims its row of price and label tags to fit the item's width.
 * bind fills the views and posts arrangeTagsAfterLayout. That method gathers the tag views in
 * display order, makes them visible and posts wrapOverflowTags, which hides tags from the end
 * until the rest fit. Both steps are posted because widths are known only after layout. The tag
 * list is shared between them and shrinks as tags are hidden.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.MarginLayoutParamsCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.RecyclerRecommendCardCommonContentCollectionDetailCustomBinding;

import home.custom.CustomPageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CustomCollectionDetailRecommendCardViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final RecyclerRecommendCardCommonContentCollectionDetailCustomBinding binding;

    public CustomCollectionDetailRecommendCardViewHolder(@NotNull RecyclerRecommendCardCommonContentCollectionDetailCustomBinding recyclerRecommendCardCommonContentCollectionDetailCustomBinding) {
        super(recyclerRecommendCardCommonContentCollectionDetailCustomBinding.getRoot());
        this.binding = recyclerRecommendCardCommonContentCollectionDetailCustomBinding;
    }

    public static final void arrangeTagsAfterLayout(CustomCollectionDetailRecommendCardViewHolder customCollectionDetailRecommendCardViewHolder, CustomPageModel.RecommendCard item) {
        // Price, original price and copy are always candidates. The symbol goes first and the
        // label last, so overflow hides the label first and the symbol last.
        final List<TextView> tags = CollectionsKt.mutableListOf(customCollectionDetailRecommendCardViewHolder.binding.tvPrice, customCollectionDetailRecommendCardViewHolder.binding.tvOriginalPrice, customCollectionDetailRecommendCardViewHolder.binding.tvCopy);
        if (item.getHighlight().isShowCurrencySymbol()) {
            tags.add(0, customCollectionDetailRecommendCardViewHolder.binding.tvPriceSymbol);
        }
        TextView textView = customCollectionDetailRecommendCardViewHolder.binding.tvLabel;
        // The label joins the candidates only if the helper runs this callback for the blank-tag
        // flag it is given.
        ExtensionsKt.setVisibilityWithCallback(textView, StringsKt.isBlank(item.getTag()), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                tags.add(customCollectionDetailRecommendCardViewHolder.getBinding().tvLabel);
                return Unit.INSTANCE;
            }
        });
        // Every candidate is made visible so that each one has a real width when it is measured.
        for (TextView next : tags) {
            ExtensionsKt.setViewGoneOrVisible(next, false);
        }
        // Measured on the next pass, once the candidates shown above have been laid out.
        customCollectionDetailRecommendCardViewHolder.binding.getRoot().post(() -> customCollectionDetailRecommendCardViewHolder.wrapOverflowTags(tags));
    }

    // Hides tags from the end until the rest fit into the item width
    public final void wrapOverflowTags(List<TextView> list) {
        // An empty list ends the recursion, so the method stops even when not a single tag fits.
        if (!list.isEmpty()) {
            int totalWidth = 0;
            for (TextView next : list) {
                int width = next.getWidth();
                int margin = 0;
                ViewGroup.LayoutParams layoutParams = next.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // Only each tag's start margin is counted; end margins and the item's padding
                    // are not added.
                    margin = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) layoutParams);
                }
                totalWidth += margin + width;
            }
            // For example, with a 300 px item, tags of 80, 100+8 and 90+8 sum to 286 and fit. A
            // label of 60+8 raises the sum to 354, so the label is hidden and the next call sums
            // 286 and stops.
            if (totalWidth > this.itemView.getWidth()) {
                // removeLast also shrinks the list the caller holds, so a hidden tag is left out
                // of the next sum.
                ExtensionsKt.setViewGoneOrVisible(CollectionsKt.removeLast(list), true);
                wrapOverflowTags(list);
            }
        }
    }

    public final void bind(@NotNull CustomPageModel.RecommendCard item) {
        ImageUtils.display(this.binding.ivCover, item.getImage());
        this.binding.tvTitle.setText(item.getTitle());
        this.binding.tvLabel.setText(item.getTag());
        this.binding.tvPrice.setText(item.getHighlight().getText());
        // The original price gets the currency symbol through a string resource only when its own
        // deletion flag asks for it.
        this.binding.tvOriginalPrice.setText(item.getDeletion().isShowCurrencySymbol() ? this.itemView.getContext().getString(R.string.price_with_symbol, new Object[]{item.getDeletion().getText()}) : item.getDeletion().getText());
        // 16 = Paint.STRIKE_THRU_TEXT_FLAG
        this.binding.tvOriginalPrice.getPaint().setFlags(16);
        this.binding.tvCopy.setText(item.getAddedContent());
        TextView textView = this.binding.tvPriceSymbol;
        // The symbol is hidden when the highlight price hides its symbol, matching whether
        // arrangeTagsAfterLayout counts it as a tag.
        ExtensionsKt.setViewGoneOrVisible(textView, !item.getHighlight().isShowCurrencySymbol());
        // Posted so the new texts are laid out before the tags are arranged.
        this.binding.getRoot().post(() -> arrangeTagsAfterLayout(this, item));
    }

    @NotNull
    public final RecyclerRecommendCardCommonContentCollectionDetailCustomBinding getBinding() {
        return this.binding;
    }
}
