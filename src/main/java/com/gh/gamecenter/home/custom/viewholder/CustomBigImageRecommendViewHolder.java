/*
 * Shows a single big-image recommendation card: bind fills the image and three text lines from the
 * item's data and makes the whole card clickable. A click builds a LinkEntity from the item's
 * link, type and text and passes it to the event tracker. That tracker is a ChildEventHelper
 * created lazily from the page view model. Items of any other CardItem type get only the base
 * class binding.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.BigImageRecommendItemCustomBinding;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import org.jetbrains.annotations.NotNull;

import helper.ChildEventHelper;

import model.CollectionEntity;
import model.CustomBigImageRecommendItem;
import home.custom.CardItem;

public final class CustomBigImageRecommendViewHolder extends BaseCustomViewHolder {
    /**
     * Built without locking on the first getEventTracker call and reused for the rest of the
     * holder's life.
     */
    public final Lazy viewModelLazy;

    public final BigImageRecommendItemCustomBinding binding;

    public CustomBigImageRecommendViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull BigImageRecommendItemCustomBinding binding) {
        // The base holder takes the root card view, which is read from the binding.
        super(customPageViewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(customPageViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = binding;
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CustomBigImageRecommendViewHolder$ViewModelInitializer(customPageViewModel));
    }

    @NotNull
    public final BigImageRecommendItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public ChildEventHelper getEventTracker() {
        return (ChildEventHelper) this.viewModelLazy.getValue();
    }

    @Override
    public void bind(@NotNull CardItem customItem) {
        Intrinsics.checkNotNullParameter(customItem, "item");
        // The base bind runs for every item, before the type check below.
        super.bind(customItem);
        if (customItem instanceof CustomBigImageRecommendItem) {
            CollectionEntity.BigImageRecommend content = ((CustomBigImageRecommendItem) customItem).getData();
            BigImageRecommendItemCustomBinding binding = this.binding;
            ImageUtils.display(binding.recommendImage, content.getImage());
            TextView textView = binding.recommendTag;
            Intrinsics.checkNotNullExpressionValue(textView, "recommendTag");
            // The tag and the second text are shown or hidden by emptiness: an empty tag passes
            // true and a non-empty one passes false; the first text line has no such check.
            ExtensionsKt.setViewGoneOrVisible(textView, content.getTag().length() == 0);
            TextView textView2 = binding.recommendTextTwo;
            Intrinsics.checkNotNullExpressionValue(textView2, "recommendTextTwo");
            ExtensionsKt.setViewGoneOrVisible(textView2, content.getTextTwo().length() == 0);
            // All three texts are set on every bind, so a reused holder never keeps an older
            // item's text.
            binding.recommendTag.setText(content.getTag());
            binding.recommendTextOne.setText(content.getTextOne());
            binding.recommendTextTwo.setText(content.getTextTwo());
            // The listener captures this item, so after the holder is recycled a click follows the
            // latest bound item.
            binding.getRoot().setOnClickListener((v) -> onItemClick(customItem, this, v));
        }
    }

    public static final void onItemClick(CardItem customItem, CustomBigImageRecommendViewHolder customBigImageRecommendViewHolder, View view) {
        Intrinsics.checkNotNullParameter(customItem, "$item");
        Intrinsics.checkNotNullParameter(customBigImageRecommendViewHolder, "this$0");
        // Only link, type and text are copied from the item's link entity into a new LinkEntity;
        // the remaining arguments are null, false or left at their defaults.
        LinkEntity entity = new LinkEntity(null, null, null, customItem.getLinkEntity().getLink(), customItem.getLinkEntity().getType(), null, null, null, customItem.getLinkEntity().getText(), null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 16776935, null);
        customBigImageRecommendViewHolder.getEventTracker().onLinkClick(entity);
    }
}
