/*
 * Renders a drawer row of up to two tappable link cells from the game detail's link drawer, each
 * with an optional icon, a text and an arrow. bindData sets the padding, the optional title and
 * the cell backgrounds, then hands the first two links to bindSubItem with positions 1 and 2; any
 * later links are not shown. bindSubItem wires the icon, text and arrow through goneIf, using
 * small Lambda classes that carry the sub-binding, link and holder they need. A tap on a cell
 * whose link is set goes through onSubItemClick, which opens the link and sends a module-click
 * event naming the drawer, the cell text and its position.
 */
package app.gamedetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;
import app.gamedetail.GameDetailViewModel;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemGameDetailDrawerBinding;
import com.gh.gamecenter.databinding.SubItemGameDetailDrawerBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailLink;
import com.gh.gamecenter.gamedetail.entity.GameDetailLinksItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawerItemViewHolder extends GameDetailViewHolder {

    @NonNull
    public final ItemGameDetailDrawerBinding binding;

    /**
     * Block handed to goneIf for the icon view: it displays the component icon URL (null when the
     * link has no component icon), then adjusts the view's rounding params with a
     * RoundingConfigurer bound to the same holder.
     */
    public static final class IconLoader extends Lambda<Unit> implements Function0<Unit> {
        public final GameDetailLink $link;
        public final DrawerItemViewHolder this$0;
        public final SubItemGameDetailDrawerBinding $this_bindSubItem;

        public static final class RoundingConfigurer extends Lambda<Unit> implements Function1<RoundingParams, Unit> {
            public final DrawerItemViewHolder this$0;

            public RoundingConfigurer(DrawerItemViewHolder drawerItemViewHolder) {
                super(1);
                this.this$0 = drawerItemViewHolder;
            }

            @Override
            public Unit invoke(RoundingParams roundingParams) {
                configure(roundingParams);
                return Unit.INSTANCE;
            }

            /**
             * Passes the ui_container_1 color, resolved against the holder's context when invoked,
             * to the rounding params supplied by updateRoundingParams.
             */
            public final void configure(@NonNull RoundingParams roundingParams) {
                roundingParams.u(ExtensionsKt.toColor(R.color.ui_container_1, this.this$0.getContext()));
            }
        }

        public IconLoader(SubItemGameDetailDrawerBinding subItemGameDetailDrawerBinding, GameDetailLink gameDetailLink, DrawerItemViewHolder drawerItemViewHolder) {
            super(0);
            this.$this_bindSubItem = subItemGameDetailDrawerBinding;
            this.$link = gameDetailLink;
            this.this$0 = drawerItemViewHolder;
        }

        @Override
        public Unit invoke() {
            loadIcon();
            return Unit.INSTANCE;
        }

        public final void loadIcon() {
            GameDetailLink.ComponentIcon componentIcon = this.$link.getComponentIcon();
            ImageUtils.display(this.$this_bindSubItem.iconIv, componentIcon != null ? componentIcon.getIcon() : null);
            SimpleDraweeView simpleDraweeView = this.$this_bindSubItem.iconIv;
            ExtensionsKt.updateRoundingParams(simpleDraweeView, new RoundingConfigurer(this.this$0));
        }
    }

    /**
     * Block handed to goneIf for the arrow view; it only sets the right-arrow drawable on the
     * cell's arrow.
     */
    public static final class ArrowSetter extends Lambda<Unit> implements Function0<Unit> {
        public final SubItemGameDetailDrawerBinding $this_bindSubItem;

        public ArrowSetter(SubItemGameDetailDrawerBinding subItemGameDetailDrawerBinding) {
            super(0);
            this.$this_bindSubItem = subItemGameDetailDrawerBinding;
        }

        @Override
        public Unit invoke() {
            setArrow();
            return Unit.INSTANCE;
        }

        public final void setArrow() {
            this.$this_bindSubItem.arrowIv.setImageResource(R.drawable.ic_auxiliary_arrow_right_12);
        }
    }

    public DrawerItemViewHolder(@NonNull ItemGameDetailDrawerBinding binding, @Nullable DownloadButton downloadButton, @NonNull GameDetailViewModel viewModel) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
    }

    /**
     * Binds one cell; the int is the cell's 1-based position, forwarded unchanged through
     * onSubItemClick into the tracking event.
     */
    public final void bindSubItem(SubItemGameDetailDrawerBinding subItemGameDetailDrawerBinding, GameDetailLink gameDetailLink, int i) {
        String str;
        SimpleDraweeView simpleDraweeView = subItemGameDetailDrawerBinding.iconIv;
        GameDetailLink.ComponentIcon componentIcon = gameDetailLink.getComponentIcon();
        if (componentIcon != null) {
            str = componentIcon.getIcon();
        } else {
            str = null;
        }
        // The hide condition is a missing component icon or an empty URL; an icon object whose URL
        // is null or "" is treated the same as no icon object.
        ExtensionsKt.goneIf(simpleDraweeView, str == null || str.length() == 0, new IconLoader(subItemGameDetailDrawerBinding, gameDetailLink, this));
        subItemGameDetailDrawerBinding.contentText.setTextColor(ExtensionsKt.toColor(R.color.text_primary, getContext()));
        subItemGameDetailDrawerBinding.contentText.setText(gameDetailLink.getText());
        ImageView imageView = subItemGameDetailDrawerBinding.arrowIv;
        // The arrow's hide condition is a null link, matching onSubItemClick, which does nothing
        // for such a cell; the click listener is set either way.
        ExtensionsKt.goneIf(imageView, gameDetailLink.getLink() == null, new ArrowSetter(subItemGameDetailDrawerBinding));
        subItemGameDetailDrawerBinding.getRoot().setOnClickListener(view -> onSubItemClick(gameDetailLink, this, i, view));
    }

    /**
     * All work is skipped when the link is null, so cells without a target neither navigate nor
     * emit an event.
     */
    public static final void onSubItemClick(GameDetailLink gameDetailLink, DrawerItemViewHolder drawerItemViewHolder, int i, View view) {
        LinkEntity link = gameDetailLink.getLink();
        if (link != null) {
            GameRouter.openLink(drawerItemViewHolder.getContext(), link, "游戏详情-抽屉列表", "");
            SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
            String str = drawerItemViewHolder.getGameId();
            String str2 = drawerItemViewHolder.getGameName();
            String str3 = drawerItemViewHolder.getGameType();
            String str4 = drawerItemViewHolder.getModuleType();
            // The drawer name is read from the holder's current data at click time, not from the
            // link itself; it is null when no data or no link drawer is set.
            GameDetailData data = drawerItemViewHolder.getData();
            GameDetailLinksItem linkDrawer;
            String drawerName;
            if (data != null && (linkDrawer = data.getLinkDrawer()) != null) {
                drawerName = linkDrawer.getName();
            } else {
                drawerName = null;
            }
            // Position i and the link's type, target and text are sent along with the holder's
            // game fields, sequence and button text.
            sensorsBridge.trackGameDetailModuleClick(str, str2, str3, "组件内容", str4, drawerName, drawerItemViewHolder.getSequence(), gameDetailLink.getText(), i, link.getType(), link.getLink(), link.getText(), drawerItemViewHolder.getButtonText());
        }
    }

    @Override
    public void bindData(@NonNull GameDetailData gameDetailData) {
        super.bindData(gameDetailData);
        final GameDetailLinksItem linkDrawer = gameDetailData.getLinkDrawer();
        // Without a link drawer nothing is rebound, and views keep whatever an earlier bind left
        // in them.
        if (linkDrawer == null) {
            return;
        }
        final ItemGameDetailDrawerBinding itemGameDetailDrawerBinding = this.binding;
        // Left and right padding are 16 and bottom padding is 8, all passed through toPx; top is 0
        // when the title is shown and 8 otherwise. For example, showName false gives (16, 8, 16,
        // 8).
        itemGameDetailDrawerBinding.getRoot().setPadding(ExtensionsKt.toPx(16.0f), linkDrawer.getShowName() ? 0 : ExtensionsKt.toPx(8.0f), ExtensionsKt.toPx(16.0f), ExtensionsKt.toPx(8.0f));
        View root = itemGameDetailDrawerBinding.drawer2Container.getRoot();
        // The second cell and the divider container appear only for two or more links (0 visible,
        // 8 gone); with a single link only the first cell remains.
        root.setVisibility(linkDrawer.getData().size() > 1 ? 0 : 8);
        View view = itemGameDetailDrawerBinding.dividerContainer;
        view.setVisibility(linkDrawer.getData().size() > 1 ? 0 : 8);
        itemGameDetailDrawerBinding.dividerContainer.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_container_1, getContext()));
        itemGameDetailDrawerBinding.divider.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_divider, getContext()));
        TextView textView = itemGameDetailDrawerBinding.titleTv;
        // The title is hidden when showName is false; TitleSetter carries the binding and drawer
        // needed to fill it.
        ExtensionsKt.goneIf(textView, !linkDrawer.getShowName(), new TitleSetter(itemGameDetailDrawerBinding, linkDrawer, this));
        // getOrNull yields null instead of throwing on a short list, so an empty list binds
        // neither cell; the first cell's visibility is not changed here.
        GameDetailLink firstLink = CollectionsKt.getOrNull(linkDrawer.getData(), 0);
        if (firstLink != null) {
            // A lone link gets the single-item background; with two or more, the first cell takes
            // the left style and the second cell the right style below.
            itemGameDetailDrawerBinding.drawer1Container.getRoot().setBackground(linkDrawer.getData().size() == 1 ? ExtensionsKt.toDrawable(R.drawable.bg_game_detail_drawer_item_style, getContext()) : ExtensionsKt.toDrawable(R.drawable.bg_game_detail_drawer_left_item_style, getContext()));
            SubItemGameDetailDrawerBinding subItemGameDetailDrawerBinding = itemGameDetailDrawerBinding.drawer1Container;
            bindSubItem(subItemGameDetailDrawerBinding, firstLink, 1);
        }
        GameDetailLink secondLink = CollectionsKt.getOrNull(linkDrawer.getData(), 1);
        if (secondLink != null) {
            itemGameDetailDrawerBinding.drawer2Container.getRoot().setBackground(ExtensionsKt.toDrawable(R.drawable.bg_game_detail_drawer_right_item_style, getContext()));
            SubItemGameDetailDrawerBinding subItemGameDetailDrawerBinding2 = itemGameDetailDrawerBinding.drawer2Container;
            bindSubItem(subItemGameDetailDrawerBinding2, secondLink, 2);
        }
    }

    @NonNull
    public final ItemGameDetailDrawerBinding getBinding() {
        return this.binding;
    }

    /**
     * Block handed to goneIf for the title: sets the primary text color from the holder's context
     * and shows the drawer's name.
     */
    static final class TitleSetter extends Lambda<Unit> implements Function0<Unit> {
        final GameDetailLinksItem $item;
        final ItemGameDetailDrawerBinding $this_run;
        final DrawerItemViewHolder this$0;

        TitleSetter(ItemGameDetailDrawerBinding itemGameDetailDrawerBinding, GameDetailLinksItem gameDetailLinksItem, DrawerItemViewHolder drawerItemViewHolder) {
            super(0);
            this.$this_run = itemGameDetailDrawerBinding;
            this.$item = gameDetailLinksItem;
            this.this$0 = drawerItemViewHolder;
        }

        @Override
        public Unit invoke() {
            setTitle();
            return Unit.INSTANCE;
        }

        public final void setTitle() {
            this.$this_run.titleTv.setTextColor(ExtensionsKt.toColor(R.color.text_primary, this.this$0.getContext()));
            this.$this_run.titleTv.setText(this.$item.getName());
        }
    }
}
