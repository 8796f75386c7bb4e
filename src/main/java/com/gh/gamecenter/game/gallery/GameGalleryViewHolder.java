/*
 * Fills a gallery card with a subject's title and up to eight rotated game icons, and hides any
 * icon slot that has no game. The card comes from an asynchronously inflated cell, which captures
 * the view binding in decorateView. bindView then sets the title and card colours and walks the
 * icon slots, showing one slot per game. For each shown game it sets the click handler and posts
 * an exposure event through ThreadUtils. A click goes through onGameIconClick to GameRouter.
 */
package com.gh.gamecenter.game.gallery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.view.AsyncCell;
import com.gh.gamecenter.databinding.GameGalleryItemBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.GameIconView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

import core.ThreadUtils;

public final class GameGalleryViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final GameGalleryViewHolder.GameGalleryItemCell cell;

    public GameGalleryViewHolder(@NotNull GameGalleryViewHolder.GameGalleryItemCell cell) {
        super(cell);
        this.cell = cell;
    }

    @NotNull
    public final GameGalleryViewHolder.GameGalleryItemCell getCell() {
        return this.cell;
    }

    /**
     * Walks the eight icon views with a running index. For example, with three games, icons 1–3
     * show games 0–2 and icons 4–8 become GONE. A null game list counts as zero games, so every
     * icon is hidden.
     */
    public final void bindView(@NotNull SubjectEntity subjectEntity, @NotNull GameGalleryItemBinding binding,
            @NotNull List<ExposureSource> basicExposureSource, @NotNull Function1<? super ExposureEvent, Unit> exposureClosure) {
        int position = 0;
        binding.titleTv.setText(subjectEntity.getName());
        TextView titleView = binding.titleTv;
        Context context = binding.getRoot().getContext();
        titleView.setTextColor(ExtensionsKt.toColor(R.color.text_primary, context));
        Iterator iterator = CollectionsKt.listOf(new GameIconView[]{binding.iconIv1, binding.iconIv2, binding.iconIv3, binding.iconIv4, binding.iconIv5, binding.iconIv6, binding.iconIv7, binding.iconIv8}).iterator();

        while (iterator.hasNext()) {
            int index = position;
            GameIconView iconView = (GameIconView) iterator.next();
            // Both branches set visibility, so each slot's state comes only from this subject.
            if (index >= (subjectEntity.getData() != null ? subjectEntity.getData().size() : 0)) {
                iconView.setVisibility(View.GONE);
            } else {
                List<GameEntity> games = subjectEntity.getData();
                if (games != null) {
                    // If no entity comes back for this index, the icon is not changed and keeps
                    // whatever visibility and listener it already had.
                    GameEntity gameEntity = com.gh.gamecenter.common.utils.ExtensionsKt.safelyGet(games, index);
                    if (gameEntity != null) {
                        // This sets the subject's data on the shared game entity itself. It runs
                        // before the entity is handed to the icon and captured for the exposure
                        // event.
                        gameEntity.setSubjectData(subjectEntity.getSubjectData());
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setRotation(35.0F);
                        iconView.setGame(gameEntity);
                        // The listener is cleared when games are not clickable, so a listener set
                        // earlier on this icon does not remain.
                        if (subjectEntity.isGameClickable()) {
                            iconView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    GameGalleryViewHolder.onGameIconClick(gameEntity, it);
                                }
                            });
                        } else {
                            iconView.setOnClickListener(null);
                        }

                        // report the exposure of this game off the main thread
                        ThreadUtils.postTask(true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The event joins basicExposureSource with one extra source whose
                                // value is the subject name followed by "-图集". For example, a
                                // subject named "A" gives "A-图集".
                                exposureClosure.invoke(
                                        ExposureEvent.createEventWithSourceConcat(gameEntity, basicExposureSource,
                                                CollectionsKt.listOf(new ExposureSource("专题", subjectEntity.getName() + "-图集")),
                                                null, app.exposure2.ExposureAction.EXPOSURE));
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }
            }

            // The index advances for every icon, whether it was shown or hidden.
            position = index + 1;
        }

        // The card background and title colour are applied after the icons are bound, each
        // resolved through the root view's context.
        CardView cardView = binding.cardView;
        Context cardContext = binding.getRoot().getContext();
        cardView.setCardBackgroundColor(ExtensionsKt.toColor(R.color.text_FAFAFA, cardContext));
        titleView = binding.titleTv;
        context = binding.getRoot().getContext();
        titleView.setTextColor(ExtensionsKt.toColor(R.color.text_primary, context));
    }

    public static final void onGameIconClick(GameEntity gameEntity, View view) {
        GameRouter.openGame(gameEntity);
    }

    /**
     * An AsyncCell that inflates game_gallery_item. Its binding stays null until decorateView
     * runs, so callers must check it before use.
     */
    public static final class GameGalleryItemCell extends AsyncCell {

        public final int layoutId = R.layout.game_gallery_item;
        @Nullable
        public GameGalleryItemBinding binding;
        /**
         * This is never assigned here, so the getter reports false unless it is set from outside.
         */
        public boolean delayFirstTimeBindView;

        @Override
        public int getLayoutId() {
            return this.layoutId;
        }

        @Override
        public boolean getDelayFirstTimeBindView() {
            return this.delayFirstTimeBindView;
        }

        public GameGalleryItemCell(@NotNull Context context) {
            super(context, null);
        }

        @Override
        @Nullable
        public View decorateView(@NotNull View view) {
            // The binding is kept for later bindView calls, and the root of the inflated view is
            // returned to the cell.
            this.binding = GameGalleryItemBinding.bind(view);
            return view.getRootView();
        }

        @Nullable
        public final GameGalleryItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@Nullable GameGalleryItemBinding binding) {
            this.binding = binding;
        }
    }
}
