/*
 * Binds one recommendation label chip in a custom home page card. Every bind re-applies the label
 * text, a fixed grey text colour and the label background, then installs a debounced click that
 * opens the label's link and logs a custom-page click built from the label, its link and the given
 * page location.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelCustomBinding;
import com.gh.gamecenter.entity.RecommendLabel;
import com.gh.gamecenter.feature.entity.PageLocation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.analytics.GameRouter;

import app.analytics.EventTracker;

public final class CustomHomeGameTestV2RecommendViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final ItemHomeGameTestV2RecommendLabelCustomBinding binding;

    public CustomHomeGameTestV2RecommendViewHolder(@NotNull ItemHomeGameTestV2RecommendLabelCustomBinding itemHomeGameTestV2RecommendLabelCustomBinding) {
        super(itemHomeGameTestV2RecommendLabelCustomBinding.getRoot());
        this.binding = itemHomeGameTestV2RecommendLabelCustomBinding;
    }

    /**
     * linkText is never displayed; it only fills the second argument of the click event. Because
     * text, colour and background are set unconditionally, a recycled holder shows none of its
     * previous label's styling.
     */
    public final void bindLabel(@NotNull RecommendLabel recommendLabel, @NotNull String linkText, @NotNull PageLocation pageLocation) {
        // Taken from the label view and captured by the click lambda, so the link is opened from
        // this view's context.
        Context context = this.binding.tvLabel.getContext();
        this.binding.tvLabel.setText(recommendLabel.getText());
        TextView textView = this.binding.tvLabel;
        textView.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_666666, context));
        this.binding.tvLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_game_test_v2_recommend_label));
        AppCompatTextView appCompatTextView = this.binding.tvLabel;
        // Opens the label's link and reports the click
        ExtensionsKt.setDebouncedClickListener(appCompatTextView, () -> {
            GameRouter.openLink(context, recommendLabel.getLink(), "\u65b0\u6e38\u5f00\u6d4b", "");
            // Arguments are positional: the page location fields in order, then the link's type,
            // target and text, two empty slots, and the label text last.
            EventTracker.logCustomPageClick$default(EventTracker.INSTANCE, "\u81ea\u5b9a\u4e49\u9875\u9762", linkText, "\u5185\u5bb9\u6807\u7b7e",
                    pageLocation.getPageId(), pageLocation.getPageName(), pageLocation.getPageBusinessId(),
                    pageLocation.getPosition(), pageLocation.getTabId(), pageLocation.getTabName(), pageLocation.getTabType(),
                    recommendLabel.getLink().getType(), recommendLabel.getLink().getLink(), recommendLabel.getLink().getText(),
                    null, null, recommendLabel.getText(), 24576, null);
            return Unit.INSTANCE;
        });
    }
}
