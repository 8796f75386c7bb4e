/*
 * Runs a home-page module that pairs an auto-scrolling horizontal carousel of HomeSlide items with
 * two side cards built from the HomeSubSlide entries of a content-label collection. bind stores
 * the collection and sets the root margin, then calls bindRecycler and bindFirstTwoCards.
 * bindRecycler sets up the carousel on its first call and restores the selected page on every
 * call. bindFirstTwoCards picks two sub-slides by refresh count and fills each card through
 * bindCard. The selected page is kept in selectedIndex, and its slide color (blended while
 * scrolling) goes to the CardEventListener through onColorChanged. game_explore cards with no
 * games load them through the view model and are rebound by SlideGameObserver.
 */
package com.gh.gamecenter.home.custom.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.ScaleIndicatorView;
import com.gh.gamecenter.common.view.ScrollEventListener;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;
import com.gh.gamecenter.databinding.HomeSlideCardItemCustomBinding;
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposurableCardView;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.home.custom.BannerInRecyclerController;
import com.gh.gamecenter.home.custom.HomeSlideViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomBaseChildAdapter;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import helper.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import image.ImageLoadOptions;

import collection.CollectionEntity;

/**
 * 轮播图+右侧组合卡片
 *
 * - 左侧 RecyclerView + SnapHelper 展示轮播 HomeSlide 列表，接管触摸与指示器
 * - 右侧两张卡片（firstCv/secondCv）展示两个 HomeSubSlide，支持 column/common_collection/game_explore 等类型
 * - 背景随轮播项色彩渐变，并回调 onColorChanged 给父级
 */
public final class CommonContentHomeSlideWithCardsUi {
    /**
     * Last collection passed to bind. While it is null, setCardContainerMargin only changes the
     * container margins.
     */
    @Nullable
    public CollectionEntity.ContentLabelGroup collection;
    /**
     * Coordinates of the last ACTION_DOWN on the carousel. A move compares against them to decide
     * whether the gesture is mostly horizontal.
     */
    public int touchDownX;
    public int touchDownY;
    /**
     * Real (unwrapped) index of the current carousel slide, updated by the page callbacks.
     * bindRecycler adds it to the adapter start position to restore the page, and
     * setCardContainerMargin treats -1 as the start position.
     */
    public int selectedIndex;
    /**
     * Sub-slide currently bound to firstCv. It is set before bindCard runs, so SlideGameObserver
     * can tell whether a late game load still belongs to this card.
     */
    @Nullable
    public HomeSubSlide firstSlide;
    @Nullable
    public HomeSubSlide secondSlide;
    /**
     * List from the last bindRecycler call. It is compared by equality so an unchanged list does
     * not trigger updateListData.
     */
    @Nullable
    public List<HomeSlide> slides;
    @NotNull
    public final HomeSlideViewModel useCase;
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    @NotNull
    public final HomeSlideWithCardsCustomBinding binding;
    /**
     * Copied onto each side-card game as its outer sequence for exposure events.
     */
    public final int outerSequence;
    @Nullable
    public final List<ExposureSource> exposureSources;
    @NotNull
    public final String pageLevelString;
    @NotNull
    public final CommonContentHomeSlideWithCardsUi.CardEventListener listener;
    /**
     * Created on first access. The adapter's initializer reads the snap helper and layout manager,
     * so the adapter and the RecyclerView share the same two instances.
     */
    @NotNull
    public final Lazy<FixLinearLayoutManager> layoutManager$delegate;
    @NotNull
    public final Lazy<PagerSnapHelper> snapHelper$delegate;
    @NotNull
    public final Lazy<CustomHomeSlideListAdapter> listAdapter$delegate;
    /**
     * Lifecycle-aware auto-scroll driver for the carousel. The touch listener pauses it while a
     * finger is down and restarts it on release.
     */
    @NotNull
    public final BannerInRecyclerController bannerController;

    public CommonContentHomeSlideWithCardsUi(@NotNull HomeSlideViewModel useCase, @NotNull LifecycleOwner lifecycleOwner, @NotNull HomeSlideWithCardsCustomBinding binding, int outerSequence, @Nullable List<ExposureSource> exposureSources, @NotNull String pageLevelString, @NotNull CommonContentHomeSlideWithCardsUi.CardEventListener listener) {
        super();
        this.useCase = useCase;
        this.lifecycleOwner = lifecycleOwner;
        this.binding = binding;
        this.outerSequence = outerSequence;
        this.exposureSources = exposureSources;
        this.pageLevelString = pageLevelString;
        this.listener = listener;
        this.layoutManager$delegate = LazyKt.lazy(new Function0<FixLinearLayoutManager>() {
            @NotNull
            @Override
            public final FixLinearLayoutManager invoke() {
                return new FixLinearLayoutManager(getContext(), 0, false);
            }
        });
        this.snapHelper$delegate = LazyKt.lazy(PagerSnapHelperProvider.INSTANCE);
        this.listAdapter$delegate = LazyKt.lazy(new Function0<CustomHomeSlideListAdapter>() {
            @NotNull
            @Override
            public final CustomHomeSlideListAdapter invoke() {
                return new CustomHomeSlideListAdapter(getContext(), getSnapHelper(), getLayoutManager(), true, new ListEventForwarder(CommonContentHomeSlideWithCardsUi.this));
            }
        });
        // Turns off item animations so list updates and restored positions apply without animated
        // changes.
        binding.recyclerView.setItemAnimator(null);
        // Each auto-scroll tick advances the carousel through the adapter's scrollToNext.
        // Registering the controller on lifecycleOwner lets it follow that owner's lifecycle.
        this.bannerController = new BannerInRecyclerController(() -> {
            CustomHomeSlideListAdapter adapter = getListAdapter();
            adapter.scrollToNext();
            return Unit.INSTANCE;
        });
        lifecycleOwner.getLifecycle().addObserver(this.bannerController);
    }

    /**
     * When bit 0x10 of mask is set, exposureSources is replaced by null. The marker argument is
     * not read.
     */
    public CommonContentHomeSlideWithCardsUi(HomeSlideViewModel useCase, LifecycleOwner lifecycleOwner, HomeSlideWithCardsCustomBinding binding, int outerSequence, List<ExposureSource> exposureSources, String pageLevelString, CommonContentHomeSlideWithCardsUi.CardEventListener listener, int mask, DefaultConstructorMarker marker) {
        this(useCase, lifecycleOwner, binding, outerSequence, (mask & 0x10) != 0 ? null : exposureSources, pageLevelString, listener);
    }

    // 仅合集类卡片随外边距切换装饰视图的显示
    public static final void setCollectionDecorVisible(HomeSlideCardItemCustomBinding binding, boolean visible, String type) {
        // Only the two collection types change; any other type leaves both decor views as they
        // were. visible maps to VISIBLE (0) and hidden maps to GONE (8).
        if (Intrinsics.areEqual(type, "column_collection") || Intrinsics.areEqual(type, "common_collection")) {
            int visibility = visible ? 0 : 8;
            binding.collectionDecor.setVisibility(visibility);
            binding.cardDecor.setVisibility(visibility);
        }
    }

    /**
     * Shows the game with its icon and wires a click that reports the game at the icon's own index
     * (0–2) within the card.
     */
    public static final void bindGameIcon(GameIconView view, HomeSubSlide homeSubSlide, CommonContentHomeSlideWithCardsUi ui, int position, GameEntity game) {
        view.displayGameIcon(game, true);
        view.setOnClickListener(it -> bindGameIcon$lambda$4(homeSubSlide, ui, position, game, it));
    }

    /**
     * Records a sub-slide click with the current refresh count and the "游戏" tag, then forwards the
     * game with the fixed text "右侧卡片-游戏" and the card's link.
     */
    public static final void bindGameIcon$lambda$4(HomeSubSlide $homeSubSlide, CommonContentHomeSlideWithCardsUi this$0, int position, GameEntity $game, View it) {
        AnalyticsTracker.INSTANCE.trackSubSlideClick(
            $homeSubSlide,
            this$0.useCase.getRefreshCount(),
            "游戏"
        );
        this$0.listener.onGameClicked(position, $game, "右侧卡片-游戏", $homeSubSlide.getLink());
    }

    /**
     * Records a card click tagged "卡片", then forwards a GameEntity built mostly from defaults.
     * Among the shown arguments it carries only the card slot and the current refresh count,
     * together with the sub-slide.
     */
    public static final void onCardClicked$lambda$5(HomeSubSlide $homeSubSlide, CommonContentHomeSlideWithCardsUi this$0, int position, View it) {
        AnalyticsTracker.INSTANCE.trackSubSlideClick(
            $homeSubSlide,
            this$0.useCase.getRefreshCount(),
            "卡片"
        );
        this$0.listener.onCardClicked(
            new GameEntity(null, null, null, null, null, null, null, false, null, false, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null, null, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false,
                false, false, null, 0, null, null, null, null, null, null, null, null, null, 0.0F, 0, false, null, 0L,
                null, null, null, null, null, null, null, null, null, false, null, null, null, null, false, false, null,
                null, null, null, null, 0L, null, 0, null, null, null, null, false, null, null, null, null, null, null,
                null, null, null, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, false, false,
                null, null, null, null, null, null, null, null, null, Integer.valueOf(position),
                Integer.valueOf(this$0.useCase.getRefreshCount()),
                null, null, null, null, false, null, 0L, null, false, null, null, null, null, null, null, null, null,
                false, null, null, null, null, 0, null, null, null, null, null, null, null, false, null, null, null,
                null, 0, null, null, null, null, null, null, false, -1, -1, -1, -1, -4, 8191, null),
            $homeSubSlide,
            "右侧卡片"
        );
    }

    public final Context getContext() {
        // Every view and resource lookup in this class that is not tied to a specific child view
        // resolves through the binding root's context.
        Context context = binding.getRoot().getContext();
        return context;
    }

    public final FixLinearLayoutManager getLayoutManager() {
        return layoutManager$delegate.getValue();
    }

    public final PagerSnapHelper getSnapHelper() {
        return snapHelper$delegate.getValue();
    }

    public final CustomHomeSlideListAdapter getListAdapter() {
        return listAdapter$delegate.getValue();
    }

    @NotNull
    public final HomeSlideWithCardsCustomBinding getBinding() {
        return binding;
    }

    public final void onAttachedToRecyclerView(@Nullable RecyclerView view) {
        bannerController.onAttachedToRecyclerView(view);
    }

    public final void onDetachedFromRecyclerView(@Nullable RecyclerView view) {
        bannerController.onDetachedFromRecyclerView(view);
    }

    /**
     * showMargin true gives a top margin of 8dp and a bottom margin of 16dp; false gives 16dp and
     * 24dp. It then recomputes the two sub-slide indices the same way bindFirstTwoCards does, so
     * decor visibility follows the cards on screen, and re-sends the selected slide's color.
     */
    public final void setCardContainerMargin(boolean showMargin) {
        int topMargin = showMargin ? ExtensionsKt.dpToPx(8.0F) : ExtensionsKt.dpToPx(16.0F);
        ViewGroup.LayoutParams layoutParams = binding.cardsContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        // Margins change only when the container's params are MarginLayoutParams.
        if (params != null) {
            params.topMargin = topMargin;
            params.bottomMargin = ExtensionsKt.dpToPx(!showMargin ? 24.0F : 16.0F);
            binding.cardsContainer.setLayoutParams(params);
        }
        CollectionEntity.ContentLabelGroup group = this.collection;
        if (group != null) {
            CollectionEntity.ContentLabelGroup.Detail detail = group.getDetail();
            if (detail != null) {
                List<HomeSubSlide> subSlides = detail.getSubSlides();
                if (subSlides != null) {
                    if (!subSlides.isEmpty()) {
                        // Example: refresh count 3 with 4 sub-slides gives first index 6 % 4 = 2
                        // and second index 7 % 4 = 3. With a single sub-slide both indices are 0.
                        // The isEmpty check keeps the modulo from dividing by zero.
                        int firstIndex = useCase.getRefreshCount() * 2 % subSlides.size();
                        int secondIndex = (useCase.getRefreshCount() * 2 + 1) % subSlides.size();
                        HomeSubSlide first = CollectionsKt.getOrNull(subSlides, firstIndex);
                        if (first != null) {
                            String type = first.getType();
                            if (type != null) {
                                setCollectionDecorVisible(binding.firstCv, showMargin, type);
                            }
                        }
                        HomeSubSlide second = CollectionsKt.getOrNull(subSlides, secondIndex);
                        if (second != null) {
                            String type = second.getType();
                            if (type != null) {
                                setCollectionDecorVisible(binding.secondCv, showMargin, type);
                            }
                        }
                    }
                    // The color is re-sent only when the detail's sub-slide list is non-null,
                    // because this block sits inside that check.
                    CollectionEntity.ContentLabelGroup currentGroup = this.collection;
                    if (currentGroup != null) {
                        CollectionEntity.ContentLabelGroup.Detail currentDetail = currentGroup.getDetail();
                        if (currentDetail != null) {
                            List<HomeSlide> slideList = currentDetail.getSlides();
                            if (slideList != null) {
                                // The chosen index is mapped to a real position before it is used
                                // to look up the slide list.
                                int index = selectedIndex == -1 ? getListAdapter().getStartPosition() : selectedIndex;
                                int realPosition = getListAdapter().getRealPosition(index);
                                CommonContentHomeSlideWithCardsUi.CardEventListener cardEventListener = this.listener;
                                HomeSlide slide = CollectionsKt.getOrNull(slideList, realPosition);
                                String color;
                                int colorInt;
                                // A color string that toColor cannot parse becomes black. A
                                // missing slide or a null color falls back to the resource color.
                                if (slide != null && (color = slide.getColor()) != null) {
                                    colorInt = ExtensionsKt.toColor(color, Color.BLACK);
                                } else {
                                    Context context = binding.getRoot().getContext();
                                    colorInt = ExtensionsKt.getColorByIdWithContext(2131100687, context);
                                }
                                cardEventListener.onColorChanged(colorInt);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the collection for later margin changes and gives the root a negative bottom margin
     * of 8dp. Cards are bound only when sub-slides exist, which also keeps bindFirstTwoCards from
     * taking a modulo by zero.
     */
    public final void bind(@NotNull CollectionEntity.ContentLabelGroup collection, int position) {
        this.collection = collection;
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            params.bottomMargin = -ExtensionsKt.dpToPx(8.0F);
            binding.getRoot().setLayoutParams(params);
        }
        bindRecycler(collection.getDetail().getSlides());
        if (!collection.getDetail().getSubSlides().isEmpty()) {
            bindFirstTwoCards(collection, collection.getDetail().getSubSlides());
        }
    }

    /**
     * Sets the title and the title and description colors on every call, then lays out the card by
     * type. A game_explore card with no games registers a SlideGameObserver, starts the load and
     * returns before any click listener is set. The observer calls this method again once the
     * games arrive.
     */
    @SuppressLint("SetTextI18n")
    public final void bindCard(CollectionEntity.ContentLabelGroup collection, HomeSlideCardItemCustomBinding item, HomeSubSlide homeSubSlide, int position) {
        Drawable drawableById;
        ExposurableCardView root = item.getRoot();
        ConstraintLayout cardContainer = item.cardContainer;
        SimpleDraweeView cardIv = item.cardIv;
        TextView titleTv = item.titleTv;
        TextView descTv = item.descTv;
        LinearLayout textContainer = item.textContainer;
        TextView countTv = item.countTv;
        ImageView labelIv = item.labelIv;
        GameIconView gameIconIv1 = item.gameIconIv1;
        GameIconView gameIconIv2 = item.gameIconIv2;
        GameIconView gameIconIv3 = item.gameIconIv3;
        List<GameIconView> gameIcons = CollectionsKt.listOf(new GameIconView[]{gameIconIv1, gameIconIv2, gameIconIv3});
        titleTv.setText((CharSequence) homeSubSlide.getTitle());
        Context context2 = titleTv.getContext();
        titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context2));
        Context context3 = descTv.getContext();
        descTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100638, context3));
        // Enters the switch unless the card is game_explore with an empty game list; that case
        // goes to the asynchronous branch below.
        if (!Intrinsics.areEqual(homeSubSlide.getType(), "game_explore") || !homeSubSlide.getGameInfo().getGames().isEmpty()) {
            String type = homeSubSlide.getType();
            switch (type) {
                // Game-list types show up to three game icons, a "+N" count, an optional label and
                // the cover image, and place the text container near the top.
                case "column":
                case "server":
                case "game_list_detail":
                case "column_test_v2":
                case "game_explore":
                    titleTv.setVisibility(0);
                    descTv.setVisibility(8);
                    for (GameIconView icon : gameIcons) {
                        // All three icons become visible when any game exists and are trimmed
                        // afterwards. Example: with 2 games, icons 1 and 2 stay visible and icon 3
                        // becomes GONE.
                        icon.setVisibility(!homeSubSlide.getGameInfo().getGames().isEmpty() ? 0 : 8);
                    }
                    if (homeSubSlide.getGameInfo().getGames().size() == 1) {
                        gameIconIv2.setVisibility(8);
                        gameIconIv3.setVisibility(8);
                    }
                    if (homeSubSlide.getGameInfo().getGames().size() == 2) {
                        gameIconIv3.setVisibility(8);
                    }
                    // Binds at most three games. Each icon receives its index n, which the click
                    // handler reports as the position.
                    Iterator<GameEntity> gameIterator = CollectionsKt.take(homeSubSlide.getGameInfo().getGames(), 3).iterator();
                    int index = 0;
                    while (gameIterator.hasNext()) {
                        GameEntity game = gameIterator.next();
                        int n = index++;
                        if (n < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        if (n == 0) {
                            bindGameIcon(gameIconIv1, homeSubSlide, this, n, game);
                        } else if (n == 1) {
                            bindGameIcon(gameIconIv2, homeSubSlide, this, n, game);
                        } else if (n == 2) {
                            bindGameIcon(gameIconIv3, homeSubSlide, this, n, game);
                        }
                    }
                    int n2 = 0;
                    // Each of the first three games gets its index as sequence, plus outerSequence
                    // and the page level. Its exposure event joins the outer sources (an empty
                    // list if there are none) with a collection source "name+type+id" and a
                    // right-card source named after the sub-slide.
                    for (GameEntity game2 : CollectionsKt.take(homeSubSlide.getGameInfo().getGames(), 3)) {
                        int n3 = n2++;
                        game2.setPageLevelString(this.pageLevelString);
                        ExposureEvent.Companion companion2 = ExposureEvent.Companion;
                        game2.setSequence(n3);
                        game2.setOuterSequence(this.outerSequence);
                        List<ExposureSource> sourceList = this.exposureSources;
                        if (sourceList == null) {
                            sourceList = new ArrayList<>();
                        }
                        game2.setExposureEvent(ExposureEvent.createEventWithSourceConcat(game2, sourceList, CollectionsKt.listOf(new ExposureSource[]{new ExposureSource(
                            "通用内容合集",
                            collection.getName() + "+" + collection.getType() + "+" + collection.getId()
                        ), new ExposureSource("右侧卡片", homeSubSlide.getName())}), null, ExposureAction.EXPOSURE));
                    }
                    // Collects events from every game in the list, not only the three shown, and
                    // skips games that have no event.
                    ArrayList<ExposureEvent> exposureEvent = new ArrayList<>();
                    for (GameEntity next : homeSubSlide.getGameInfo().getGames()) {
                        ExposureEvent it = next.getExposureEvent();
                        if (it != null) {
                            exposureEvent.add(it);
                        }
                    }
                    root.setExposureEventList(exposureEvent);
                    // The count shows only when the statistics count exceeds 3. Example: a count
                    // of 10 shows "+7".
                    byte b = homeSubSlide.getGameInfo().getStatistics().getGameCount() > 3 ? (byte) 1 : (byte) 0;
                    countTv.setVisibility(b != 0 ? 0 : 8);
                    countTv.setTypeface(Typeface.createFromAsset(countTv.getContext().getAssets(), "fonts/d_din_bold_only_number.ttf"));
                    countTv.setText((CharSequence) ("+" + (homeSubSlide.getGameInfo().getStatistics().getGameCount() - 3)));
                    // labelIv is visible for any non-empty label. Only "official" and
                    // "special_choice" get a drawable; any other label leaves it visible with no
                    // image.
                    labelIv.setVisibility(homeSubSlide.getGameInfo().getLabel().length() > 0 ? 0 : 8);
                    String label = homeSubSlide.getGameInfo().getLabel();
                    if (Intrinsics.areEqual(label, "official")) {
                        Context context4 = labelIv.getContext();
                        drawableById = ExtensionsKt.getDrawableByIdWithContext(R.drawable.label_official, context4);
                    } else if (Intrinsics.areEqual(label, "special_choice")) {
                        Context context5 = labelIv.getContext();
                        drawableById = ExtensionsKt.getDrawableByIdWithContext(R.drawable.label_premium, context5);
                    } else {
                        drawableById = null;
                    }
                    labelIv.setImageDrawable(drawableById);
                    item.cardIv.setVisibility(0);
                    // The view tag holds the URL last loaded into cardIv, so rebinding the same
                    // image skips the reload.
                    if (!Intrinsics.areEqual(homeSubSlide.getImage(), cardIv.getTag(R.string.tag_img_url_id))) {
                        ImageUtils imageUtils = ImageUtils.INSTANCE;
                        ImageUtils.display$default(imageUtils, cardIv, homeSubSlide.getImage(), true, new ImageLoadOptions(), false, null, 48, null);
                        cardIv.setTag(R.string.tag_img_url_id, homeSubSlide.getImage());
                    }
                    // ConstraintSet side codes here are 3 = TOP, 4 = BOTTOM, 6 = START, 7 = END,
                    // and 0 = PARENT_ID. The text container is pinned to the parent's top with
                    // 8dp. The count sits at the parent's end (10dp) when there is no label,
                    // otherwise 4dp after the third icon.
                    ConstraintSet set2 = new ConstraintSet();
                    set2.clone(cardContainer);
                    set2.clear(textContainer.getId(), 3);
                    set2.clear(textContainer.getId(), 4);
                    set2.connect(textContainer.getId(), 3, 0, 3, ExtensionsKt.dpToPx(8.0f));
                    if (homeSubSlide.getGameInfo().getLabel().length() == 0) {
                        set2.clear(countTv.getId(), 6);
                        set2.connect(countTv.getId(), 7, 0, 7, ExtensionsKt.dpToPx(10.0f));
                    } else {
                        set2.clear(countTv.getId(), 7);
                        set2.connect(countTv.getId(), 6, gameIconIv3.getId(), 7, ExtensionsKt.dpToPx(4.0f));
                    }
                    set2.applyTo(cardContainer);
                    break;
                // Collection types show the title and description, hide the games, count and
                // label, and center the text container vertically by tying its top and bottom to
                // the parent.
                case "column_collection":
                case "common_collection":
                    titleTv.setVisibility(0);
                    descTv.setVisibility(0);
                    countTv.setVisibility(8);
                    labelIv.setVisibility(8);
                    item.cardIv.setVisibility(0);
                    for (GameIconView icon : gameIcons) {
                        icon.setVisibility(8);
                    }
                    descTv.setText((CharSequence) homeSubSlide.getDescription());
                    if (!Intrinsics.areEqual(homeSubSlide.getImage(), cardIv.getTag(R.string.tag_img_url_id))) {
                        ImageUtils.display$default(ImageUtils.INSTANCE, cardIv, homeSubSlide.getImage(), true, new ImageLoadOptions(), false, null, 48, null);
                        cardIv.setTag(R.string.tag_img_url_id, homeSubSlide.getImage());
                    }
                    ConstraintSet set = new ConstraintSet();
                    set.clone(cardContainer);
                    set.clear(textContainer.getId(), 3);
                    set.clear(textContainer.getId(), 4);
                    set.connect(textContainer.getId(), 3, 0, 3);
                    set.connect(textContainer.getId(), 4, 0, 4);
                    set.applyTo(cardContainer);
                    break;
                // Other types keep only the title and colors set above and leave visibility
                // unchanged; they still get the card click listener.
                default:
                    break;
            }
        } else {
            // Adds a new observer on each such bind. It removes itself only after a matching,
            // non-null delivery.
            useCase.getExploreGames().observe(lifecycleOwner, new SlideGameObserver(position, this, homeSubSlide, collection, item));
            useCase.loadExploreGames(homeSubSlide);
            return;
        }
        CommonContentHomeSlideWithCardsUi ui = this;
        // The click listener reports the card slot (0 or 1) passed by bindFirstTwoCards.
        root.setOnClickListener(view -> onCardClicked$lambda$5(homeSubSlide, ui, position, view));
    }

    /**
     * Requires a non-empty list, since both indices are taken modulo its size. Each chosen
     * sub-slide records its index and a round equal to how often the list has wrapped. Example:
     * refresh count 3 with size 4 gives positions 2 and 3, both with round 6 / 4 = 7 / 4 = 1.
     */
    public final void bindFirstTwoCards(CollectionEntity.ContentLabelGroup collection, List<HomeSubSlide> list) {
        int firstIndex = useCase.getRefreshCount() * 2 % list.size();
        int secondIndex = (useCase.getRefreshCount() * 2 + 1) % list.size();
        HomeSubSlide first = CollectionsKt.getOrNull(list, firstIndex);
        if (first != null) {
            // Assigned before bindCard so a SlideGameObserver created during that call compares
            // against the current card.
            firstSlide = first;
            first.setPosition(firstIndex);
            first.setRound(useCase.getRefreshCount() * 2 / list.size());
            HomeSlideCardItemCustomBinding firstCv = binding.firstCv;
            bindCard(collection, firstCv, first, 0);
        }
        HomeSubSlide second = CollectionsKt.getOrNull(list, secondIndex);
        if (second != null) {
            secondSlide = second;
            second.setPosition(secondIndex);
            second.setRound((useCase.getRefreshCount() * 2 + 1) / list.size());
            HomeSlideCardItemCustomBinding secondCv = binding.secondCv;
            bindCard(collection, secondCv, second, 1);
        }
    }

    /**
     * Setup runs only on the first call, detected by a missing adapter. Later calls push data only
     * when the list differs from the stored one. Every call then scrolls to startPosition +
     * selectedIndex, sends that slide's color, resets the indicator and restarts auto-scroll.
     */
    public final void bindRecycler(List<HomeSlide> slides) {
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(getLayoutManager());
            binding.recyclerView.setAdapter(getListAdapter());
            getSnapHelper().attachToRecyclerView(binding.recyclerView);
            // Action codes are 0 = down, 1 = up, 2 = move. Down stops the grandparent from
            // intercepting, up releases it, and a move lets the grandparent intercept only while
            // vertical motion dominates (dx 30, dy 10 keeps it blocked). The listener returns
            // false, so the carousel still handles every event.
            binding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int action = event.getAction();
                    boolean touching = true;
                    if (action == 0) {
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        rv.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (action == 1) {
                        rv.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (action == 2) {
                        int dx = x - touchDownX;
                        int dy = y - touchDownY;
                        boolean horizontal = Math.abs(dx) > Math.abs(dy);
                        rv.getParent().getParent().requestDisallowInterceptTouchEvent(horizontal);
                    }
                    // touching stays true only for down and move. Any other action, including
                    // cancel, restarts auto-scroll.
                    if (event.getAction() != 0 && event.getAction() != 2) {
                        touching = false;
                    }
                    BannerInRecyclerController controller = bannerController;
                    if (touching) {
                        controller.pauseAutoScroll();
                    } else {
                        controller.startAutoScroll();
                    }
                    // Expects a TouchSlopRecyclerView three levels above the carousel and enables
                    // its touch slop while a finger is down. If none is found, it reports a debug
                    // error instead.
                    ViewParent parent = getBinding().recyclerView.getParent().getParent().getParent();
                    if (parent instanceof TouchSlopRecyclerView) {
                        ((TouchSlopRecyclerView) parent).setTouchSlopEnabled(touching);
                    } else {
                        ExtensionsKt.reportDebugError$default("TouchSlopRecyclerView not found", false, 2, null);
                    }
                    return false;
                }
            });
            RecyclerView recyclerView = binding.recyclerView;
            ScrollEventListener scrollEventListener = new ScrollEventListener(binding.recyclerView);
            // ScrollEventListener turns RecyclerView scrolling into ViewPager2-style page
            // callbacks for the indicator, the selection and the background color.
            scrollEventListener.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // At idle (state 0) the snapped view's adapter position is mapped to a real
                    // index and stored. If no view is snapped, index 0 is used for the color only
                    // and selectedIndex is left unchanged.
                    if (scrollEventListener.getScrollState() == 0) {
                        View view = getSnapHelper().findSnapView(getLayoutManager());
                        int index;
                        if (view != null) {
                            index = getListAdapter().getRealPosition(getLayoutManager().getPosition(view));
                            selectedIndex = index;
                        } else {
                            index = 0;
                        }
                        CommonContentHomeSlideWithCardsUi.CardEventListener cardEventListener = listener;
                        HomeSlide slide = ExtensionsKt.safelyGet(getListAdapter().getDataList(), index);
                        String color;
                        int colorInt;
                        if (slide != null && (color = slide.getColor()) != null) {
                            colorInt = ExtensionsKt.toColor(color, Color.BLACK);
                        } else {
                            Context context = getBinding().getRoot().getContext();
                            colorInt = ExtensionsKt.getColorByIdWithContext(2131100687, context);
                        }
                        cardEventListener.onColorChanged(colorInt);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // The indicator receives the real position, so it follows the real slide count
                    // rather than the adapter's positions.
                    getBinding().bannerIndicator.onPageScrolled(getListAdapter().getRealPosition(position), positionOffset);
                    int current = getListAdapter().getRealPosition(position);
                    int next = getListAdapter().getRealPosition(position + 1);
                    selectedIndex = current;
                    HomeSlide slide = ExtensionsKt.safelyGet(getListAdapter().getDataList(), current);
                    String color;
                    int currentColor;
                    if (slide != null && (color = slide.getColor()) != null) {
                        currentColor = ExtensionsKt.toColor(color, Color.BLACK);
                    } else {
                        Context context = getBinding().getRoot().getContext();
                        currentColor = ExtensionsKt.getColorByIdWithContext(2131100687, context);
                    }
                    // position + 1 is mapped through getRealPosition too, so the next slide's
                    // color is looked up at a real index. If that slide or its color is missing,
                    // nextColor equals currentColor and no blend happens.
                    HomeSlide nextSlide = ExtensionsKt.safelyGet(getListAdapter().getDataList(), next);
                    String nextColorString;
                    int nextColor;
                    if (nextSlide != null && (nextColorString = nextSlide.getColor()) != null) {
                        nextColor = ExtensionsKt.toColor(nextColorString, Color.BLACK);
                    } else {
                        nextColor = currentColor;
                    }
                    // Mixes by scroll fraction. Example: an offset of 0.25 yields 75% of the
                    // current color and 25% of the next.
                    int blendARGB = ColorUtils.blendARGB(currentColor, nextColor, positionOffset);
                    listener.onColorChanged(blendARGB);
                }

                @Override
                public void onPageSelected(int position) {
                    selectedIndex = getListAdapter().getRealPosition(position);
                }
            });
            recyclerView.addOnScrollListener(scrollEventListener);
            getListAdapter().submitList(slides, false);
        } else if (!Intrinsics.areEqual(this.slides, slides)) {
            getListAdapter().updateListData(slides);
        }
        this.slides = slides;
        // selectedIndex is a real index and is added to the start position. getRealPosition maps
        // the result back before the color is looked up in the given list.
        int position = getListAdapter().getStartPosition() + selectedIndex;
        getLayoutManager().scrollToPosition(position);
        int realPosition = getListAdapter().getRealPosition(position);
        CommonContentHomeSlideWithCardsUi.CardEventListener cardEventListener = this.listener;
        HomeSlide slide = CollectionsKt.getOrNull(slides, realPosition);
        String color;
        int colorInt;
        if (slide != null && (color = slide.getColor()) != null) {
            colorInt = ExtensionsKt.toColor(color, Color.BLACK);
        } else {
            Context context = binding.getRoot().getContext();
            colorInt = ExtensionsKt.getColorByIdWithContext(2131100687, context);
        }
        cardEventListener.onColorChanged(colorInt);
        ScaleIndicatorView indicator = binding.bannerIndicator;
        // The indicator's page count comes from getRealCount rather than the adapter's item count.
        indicator.setPageSize(getListAdapter().getRealCount());
        indicator.refresh();
        // Restarts auto-scroll after every bind, including rebinds with unchanged data.
        bannerController.startAutoScroll();
    }

    /**
     * 轮播与右侧卡片的事件回调
     */
    public interface CardEventListener {
        void onLinkClicked(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent event);

        void onGameClicked(int position, @NotNull GameEntity game, @NotNull String text, @Nullable LinkEntity link);

        void onColorChanged(int color);

        void onCardClicked(@NotNull GameEntity game, @NotNull HomeSubSlide homeSubSlide, @NotNull String text);
    }
}
