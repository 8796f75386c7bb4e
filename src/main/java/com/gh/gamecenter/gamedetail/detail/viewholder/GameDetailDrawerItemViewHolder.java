/*
 * Binds a game-detail drawer module that shows up to two link entries side by side, each with an
 * optional icon, a title and an arrow. bind reads the drawer group from the game data, sets the
 * container's padding and colours, and shows or hides the group title and the second slot
 * depending on the link count. It then hands the first and second links to bindSubItem as slots 1
 * and 2. bindSubItem fills one entry and routes its clicks to onDrawerItemClick, which opens the
 * link and reports the click with the group name, the entry title and its slot.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemGameDetailDrawerBinding;
import com.gh.gamecenter.databinding.SubItemGameDetailDrawerBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailLink;
import com.gh.gamecenter.gamedetail.entity.GameDetailLinksItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.analytics.GameRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

public final class GameDetailDrawerItemViewHolder
        extends BaseGameDetailItemViewHolder {

    @NotNull
    public final ItemGameDetailDrawerBinding binding;

    public GameDetailDrawerItemViewHolder(@NotNull ItemGameDetailDrawerBinding binding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel gameDetailViewModel) {
        super(binding.getRoot(), downloadButton, gameDetailViewModel);
        this.binding = binding;
    }

    /**
     * Does nothing, not even tracking, when the link has no entity. Otherwise it opens the link
     * page and then records the click. slot is the 1-based drawer slot that bindSubItem passes in.
     */
    public static final void onDrawerItemClick(final GameDetailLink gameDetailLink, final GameDetailDrawerItemViewHolder gameDetailDrawerItemViewHolder, final int slot, final View view) {
        LinkEntity entity = gameDetailLink.getLink();
        if (entity != null) {
            GameRouter.openLink(gameDetailDrawerItemViewHolder.getContext(), entity, "游戏详情-抽屉列表", "");
            // The group name for tracking is looked up from the holder's current game data at
            // click time, not captured at bind time; with no game data or no drawer group it is
            // reported as null.
            final GameDetailData gameDetail = gameDetailDrawerItemViewHolder.getGameDetail();
            final GameDetailLinksItem linksItem = gameDetail != null ? gameDetail.getLinkDrawer() : null;
            final String linksTitle = linksItem != null ? linksItem.getName() : null;
            AnalyticsTracker.INSTANCE.trackComponentClick(gameDetailDrawerItemViewHolder.getGameId(), gameDetailDrawerItemViewHolder.getGameName(), gameDetailDrawerItemViewHolder.getGameStatus(), "组件内容", gameDetailDrawerItemViewHolder.getModuleType(), linksTitle, gameDetailDrawerItemViewHolder.getSequence(), gameDetailLink.getTitle(), slot, entity.getType(), entity.getLink(), entity.getText(), gameDetailDrawerItemViewHolder.getDownloadStatusText());
        }
    }

    @NotNull
    public final ItemGameDetailDrawerBinding getBinding() {
        return this.binding;
    }

    /**
     * Binds one drawer entry into the given sub-binding; sequence is the slot number passed
     * unchanged to the click handler. The same method serves both slots, so per-slot styling such
     * as the background is set by the caller before this runs.
     */
    public final void bindSubItem(final SubItemGameDetailDrawerBinding binding, final GameDetailLink data, final int sequence) {
        final SimpleDraweeView simpleDraweeView = binding.iconImage;
        final GameDetailLink.ComponentIcon icon = data.getComponentIcon();
        // An empty string counts the same as null here, so an icon with a blank url leaves the
        // image view hidden.
        final CharSequence url = icon != null ? icon.getIcon() : null;
        // the icon is hidden when there is no icon url
        ExtensionsKt.setVisibilityWithCallback(simpleDraweeView, url == null || url.length() == 0, () -> {
            final GameDetailLink.ComponentIcon componentIcon = data.getComponentIcon();
            // The icon is read again from data inside the callback rather than reusing url.
            ImageUtils.display(binding.iconImage, componentIcon != null ? componentIcon.getIcon() : null);
            ExtensionsKt.updateRoundingParams(binding.iconImage, roundingParams -> {
                // The rounding overlay uses the same container colour that bind gives the divider
                // strip.
                roundingParams.setOverlayColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, getContext()));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        binding.contentText.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, getContext()));
        binding.contentText.setText(data.getTitle());
        final ImageView imageView = binding.arrowIcon;
        // The arrow is hidden for entries without a link, which matches onDrawerItemClick ignoring
        // such entries; the click listener below is still attached to them.
        ExtensionsKt.setVisibilityWithCallback(imageView, data.getLink() == null, () -> {
            binding.arrowIcon.setImageResource(com.gh.gamecenter.common.R.drawable.ic_auxiliary_arrow_right_12);
            return Unit.INSTANCE;
        });
        // Setting a new listener on each bind replaces the previous one, so a recycled row never
        // opens the link of earlier data.
        binding.getRoot().setOnClickListener(view -> onDrawerItemClick(data, this, sequence, view));
    }

    @Override // com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
    public void bind(@NotNull GameDetailData gameDetailData) {
        // super.bind runs before the early return, so the base bind happens even when there is no
        // drawer group; in that case none of this holder's own views are touched.
        super.bind(gameDetailData);
        final GameDetailLinksItem linksItem = gameDetailData.getLinkDrawer();
        if (linksItem == null) {
            return;
        }
        // Horizontal padding is 16dp on both sides and the bottom is 8dp. The top is 0 when the
        // group name is shown and 8dp otherwise; for example, a group without a shown name gets
        // 16/8/16/8.
        binding.getRoot().setPadding(ExtensionsKt.dpToPx(16.0F), linksItem.getShowName() ? 0 : ExtensionsKt.dpToPx(8.0F), ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(8.0F));
        // the second drawer and the divider are only shown when there is more than one link
        final View root = binding.drawer2Container.getRoot();
        // 0 and 8 are View.VISIBLE and View.GONE.
        root.setVisibility(linksItem.getData().size() > 1 ? 0 : 8);
        final View dividerContainer = binding.dividerContainer;
        dividerContainer.setVisibility(linksItem.getData().size() > 1 ? 0 : 8);
        binding.dividerContainer.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, getContext()));
        binding.divider.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100679, getContext()));
        final TextView titleTv = binding.titleTv;
        ExtensionsKt.setVisibilityWithCallback(titleTv, !linksItem.getShowName(), () -> {
            getBinding().titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, getContext()));
            getBinding().titleTv.setText(linksItem.getName());
            return Unit.INSTANCE;
        });
        // getOrNull guards against a short list: with zero links neither slot is bound, and the
        // second slot has already been set to GONE above.
        final GameDetailLink firstLink = CollectionsKt.getOrNull(linksItem.getData(), 0);
        if (firstLink != null) {
            // A lone entry gets the full-width background, while the first of a pair gets the
            // left-side background so it matches the right-side background of the second slot.
            binding.drawer1Container.getRoot().setBackground(linksItem.getData().size() == 1
                    ? ExtensionsKt.getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_game_detail_drawer_item_style, getContext())
                    : ExtensionsKt.getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_game_detail_drawer_left_item_style, getContext()));
            final SubItemGameDetailDrawerBinding drawer1Container = binding.drawer1Container;
            bindSubItem(drawer1Container, firstLink, 1);
        }
        // Only indexes 0 and 1 are read, so links beyond the second are never shown; for example,
        // a group of three binds slots 1 and 2 and drops the third.
        final GameDetailLink secondLink = CollectionsKt.getOrNull(linksItem.getData(), 1);
        if (secondLink != null) {
            binding.drawer2Container.getRoot().setBackground(ExtensionsKt.getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_game_detail_drawer_right_item_style, getContext()));
            final SubItemGameDetailDrawerBinding drawer2Container = binding.drawer2Container;
            bindSubItem(drawer2Container, secondLink, 2);
        }
    }
}
