/*
 * Binds a game gallery card: a title, up to eight rotated game icons and a clickable card, all
 * inside a cell whose layout is inflated asynchronously. bind stores the current subject item,
 * then defers the view work to bindWhenInflated. There each icon gets its game, a click that
 * forwards to the lazily created SpecialTopicPresenter, and a posted task that reports one
 * exposure per game. getExposureEvents later reads the stored item to supply fresh exposure
 * events, and GameGalleryItemCell gives the layout id and holds the view binding once inflation
 * has run.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.analytics.GameTrackUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AsyncCell;
import com.gh.gamecenter.databinding.GameGalleryItemCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.GameIconView;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import app.exposure2.ExposureEventListProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.presenter.SpecialTopicPresenter;

import core.ThreadUtils;

import app.tracking.ExtensionsKt;

public final class CustomGameGalleryViewHolder
        extends SubjectTitleViewHolder
        implements ExposureEventListProvider {

    /**
     * This is the last subject item passed to bind, and getExposureEvents reads its games. It
     * stays null until a CustomSubjectItem is bound.
     */
    @Nullable
    public CustomSubjectItem galleryItem = null;
    /**
     * The presenter is built on the first getEventHelper call with no locking (NONE mode), so it
     * must be read from one thread.
     */
    @NotNull
    public final Lazy<SpecialTopicPresenter> presenterLazy;

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // This holder reports no single event; per-game events come from getExposureEvents.
        return null;
    }

    @Override
    @NotNull
    public SpecialTopicPresenter getEventHelper() {
        return presenterLazy.getValue();
    }

    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents() {
        // Returns null when no item or game list is bound. It may return an empty list when no
        // game has a fresh event, and games without an event or a fresh one are skipped.
        List<ExposureEvent> events = null;
        if (galleryItem != null) {
            if (galleryItem.getData() != null && galleryItem.getData().getGames() != null) {
                List<GameEntity> games = galleryItem.getData().getGames();
                events = new ArrayList<>();
                for (final GameEntity game : games) {
                    ExposureEvent e = game.getExposureEvent();
                    ExposureEvent fresh = null;

                    if (e != null) {
                        ExposureEvent exposure = e.getFreshExposureEvent();
                        if (exposure != null) {
                            fresh = exposure;
                        }
                    }
                    if (fresh != null) {
                        events.add(fresh);
                    }
                }
            }
        }
        return events;
    }

    public CustomGameGalleryViewHolder(@NotNull final CustomPageViewModel viewModel, @NotNull GameGalleryItemCell cell) {
        super(viewModel, cell.getRootView());
        // The presenter needs the view model, so its creation is deferred to a lazy that captures
        // it.
        presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SpecialTopicPresenter>() {
            @Override
            public SpecialTopicPresenter invoke() {
                return new SpecialTopicPresenter(viewModel);
            }
        });
    }

    @Override
    public void bind(@NotNull final CardItem item) {
        // The parent binding runs first. Items of any other type get no gallery binding and leave
        // galleryItem unchanged.
        super.bind(item);
        // 游戏画廊
        if (item instanceof CustomSubjectItem) {
            final CustomSubjectItem item2 = (CustomSubjectItem) item;
            final SubjectEntity subjectEntity = item2.getData();
            // The item is stored before the cell may be inflated, so exposure reads see it even
            // while view binding is still pending.
            galleryItem = item2;
            GameGalleryItemCell cell = itemView instanceof GameGalleryItemCell ? (GameGalleryItemCell) itemView : null;
            if (cell != null) {
                cell.bindWhenInflated(new Function1<AsyncCell, Unit>() {
                    @Override
                    public Unit invoke(final AsyncCell bindWhenInflated) {
                        final GameGalleryItemCustomBinding b = cell.getBinding();
                        // The binding is set only in decorateView; until then this block returns
                        // without touching any views.
                        if (b == null) {
                            return Unit.INSTANCE;
                        }
                        b.titleTv.setText(subjectEntity.getTitle());

                        TextView textView = b.titleTv;
                        Context context = b.getRoot().getContext();
                        textView.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.text_primary, context));
                        int position = 0;
                        // Slots are filled in order from the game list, and slots past its end are
                        // hidden: 5 games show icons 1 to 5 and hide 6 to 8. A null game at an
                        // index leaves that slot's visibility as it was.
                        for (GameIconView iconView : CollectionsKt.listOf(new GameIconView[]{b.iconIv1, b.iconIv2, b.iconIv3, b.iconIv4, b.iconIv5, b.iconIv6, b.iconIv7, b.iconIv8})) {
                            final int index = position;
                            position++;
                            List<GameEntity> list = subjectEntity.getGames();
                            if (index >= (list != null ? list.size() : 0)) {
                                iconView.setVisibility(View.GONE);
                            } else {
                                List<GameEntity> list2 = subjectEntity.getGames();
                                if (list2 != null) {
                                    final GameEntity game = (GameEntity) com.lg.common.extensions.ExtensionsKt.safeGet(list2, index);
                                    if (game != null) {
                                        // Subject and page name are written onto the game entity
                                        // before the click handler and the exposure task use it.
                                        game.setSubjectName(subjectEntity.getName());
                                        game.setPageName(getPageLocation().getPageName());
                                        iconView.setVisibility(View.VISIBLE);
                                        iconView.setRotation(35.0f);
                                        iconView.setGameIcon(game, subjectEntity.getShowIndexIconSubscript());
                                        // index is a per-slot final copy, so each click reports
                                        // its own position.
                                        iconView.setOnClickListener((v) -> getEventHelper().onGameClick(index, game));
                                        // Building and reporting the exposure happen in a posted
                                        // task rather than inline during bind.
                                        ThreadUtils.postTask(true, false, new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                // The event carries the slot index and the card's
                                                // column index, plus source data built from the
                                                // bound item.
                                                ExposureEvent exposureEvent = CustomPageExposureExtKt.createExposureEvent(
                                                        game,
                                                        buildExposureSources(((CustomSubjectItem) item).getData(), game),
                                                        getExposureSource().getExposureSources(),
                                                        index,
                                                        item.getColumnIndex(),
                                                        createTrackData(item));

                                                // Games with an empty id are never reported. The
                                                // reported flag on the entity stops a rebind of the
                                                // same entity from sending a second exposure.
                                                if (!(game.getId().length() == 0)) {
                                                    if (!game.isExposureReported()) {
                                                        GameTrackUtils.INSTANCE.trackExposure(exposureEvent);
                                                        game.setExposureReported(true);
                                                    }
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        CardView cardView = b.cardView;
                        Context context1 = b.getRoot().getContext();
                        cardView.setCardBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.text_FAFAFA, context1));
                        TextView textView1 = b.titleTv;
                        Context context2 = b.getRoot().getContext();
                        textView1.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.text_primary, context2));

                        FrameLayout rootLayout = b.getRoot();
                        // Taps on the card itself open the topic, while each icon has its own game
                        // click.
                        rootLayout.setOnClickListener((it) -> getEventHelper().openSpecialTopic());

                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    public static final class GameGalleryItemCell
            extends AsyncCell {

        @Nullable
        public GameGalleryItemCustomBinding binding;
        /**
         * This is returned to AsyncCell through getDelayFirstTimeBindView and defaults to false.
         */
        public boolean delayFirstTimeBind;
        public final int layoutId;

        @Override
        public boolean getDelayFirstTimeBindView() {
            return this.delayFirstTimeBind;
        }

        @Override
        public int getLayoutId() {
            return this.layoutId;
        }

        @Override
        @Nullable
        public View decorateView(@NotNull View rootView) {
            // Creates the binding from the inflated root; getBinding returns null until this runs.
            this.binding = GameGalleryItemCustomBinding.bind(rootView);
            return rootView.getRootView();
        }

        @Nullable
        public final GameGalleryItemCustomBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@Nullable GameGalleryItemCustomBinding gameGalleryItemCustomBinding) {
            this.binding = gameGalleryItemCustomBinding;
        }

        public GameGalleryItemCell(@NotNull Context context) {
            super(context);
            // Sets the layout this cell inflates to the gallery item layout.
            this.layoutId = R.layout.game_gallery_item_custom;
        }
    }
}
