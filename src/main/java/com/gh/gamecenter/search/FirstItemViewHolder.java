/*
 * Binds the top item of a combined search result: a game row, optional content tags, and an
 * optional area holding a banner carousel and/or a horizontal card strip. bind() stores the game
 * and keyword in fields that the banner and card click handlers read through the static accessors,
 * so a click always refers to the latest bind that had a game. The banner layout is inflated in
 * the constructor because the banner controller needs its pager. The card layout and adapter are
 * created on first use. Each bind clears the container and re-adds whichever of these layouts the
 * game's setting asks for. The banner controller observes the fragment's lifecycle, and
 * attachBanner and detachBanner forward a RecyclerView to it.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.common.util.DisplayUtils;
import app.download8.GameDownloadViews;
import app.exposure2.ExposureAction;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.assist.SearchHistoryStore;
import app.install.GameItemViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.view.ScaleIndicatorView;
import com.gh.gamecenter.databinding.ItemSearchFirstBannerBinding;
import com.gh.gamecenter.databinding.ItemSearchFirstCardBinding;
import com.gh.gamecenter.databinding.SearchGameFirstItemBinding;
import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.feature.entity.FirstSetting;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import search.SearchItemData;
import search.SearchResultCardAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 综合搜索 - 第一项汇总
 */
public final class FirstItemViewHolder extends RecyclerView.ViewHolder implements ExposureEventProvider {

    @NotNull
    public final String searchType;

    @NotNull
    public final androidx.collection.ArrayMap<String, String> searchMap;

    @NotNull
    public final String entrance;

    @NotNull
    public final String sourceEntrance;

    @NotNull
    public final Fragment fragment;

    /**
     * Game from the latest bind that had one; null before the first such bind. A bind whose data
     * has no game leaves the previous value in place.
     */
    @Nullable
    public GameEntity entity;

    /**
     * Keyword of the latest successful bind, saved to history when the row, a banner or a card is
     * tapped.
     */
    @NotNull
    public String keyword = "";

    @NotNull
    public final SearchGameFirstItemBinding binding;

    @NotNull
    public final SearchHistoryStore dao;

    /**
     * Inflated against the container for layout params but not attached; bindBanners adds it to
     * the container.
     */
    @NotNull
    public final Lazy bannerBinding = LazyKt.lazy(() -> ItemSearchFirstBannerBinding.inflate(
            LayoutInflater.from(getBinding().getRoot().getContext()), getBinding().llFirstSettingContainer, false));

    /**
     * Drives the banner pager and indicator; its adapter comes from a factory wired to a
     * BannerClickHandler for this holder.
     */
    @NotNull
    public final BannerController<FirstSetting.Banner, BannerItemAdapter.BannerViewHolder> bannerController;

    @NotNull
    public final Lazy cardBinding = LazyKt.lazy(() -> ItemSearchFirstCardBinding.inflate(
            LayoutInflater.from(getBinding().getRoot().getContext()), getBinding().llFirstSettingContainer, false));

    /**
     * Created on first use, so holders whose games never show cards do not build it.
     */
    @NotNull
    public final Lazy cardAdapter = LazyKt.lazy(() -> new SearchResultCardAdapter(new CardClickHandler(this)));

    /**
     * Set only when tags are shown; a later bind that hides tags leaves the previous value.
     */
    @Nullable
    public GameEntity.ContentTag currentTag;

    public FirstItemViewHolder(
            @NotNull String searchType,
            @NotNull androidx.collection.ArrayMap<String, String> searchMap,
            @NotNull String entrance,
            @NotNull String sourceEntrance,
            @NotNull Fragment fragment,
            @NotNull SearchGameFirstItemBinding binding,
            @NotNull SearchHistoryStore dao) {
        super(binding.getRoot());
        this.searchType = searchType;
        this.searchMap = searchMap;
        this.entrance = entrance;
        this.sourceEntrance = sourceEntrance;
        this.fragment = fragment;
        this.binding = binding;
        this.dao = dao;

        // Calling getBannerBinding here forces the banner layout to inflate during construction,
        // before the controller is built.
        ViewPager2 viewPager = getBannerBinding().vpBanner;
        ScaleIndicatorView indicator = getBannerBinding().bannerIndicator;
        this.bannerController = new BannerController<>(viewPager, indicator, () -> new BannerItemAdapter(new BannerClickHandler(this)));
        // Registering the controller as an observer ties it to the fragment's lifecycle events.
        fragment.getLifecycle().addObserver(bannerController);
    }

    /**
     * Static accessors that give the click handlers the holder's current dao, game and keyword.
     */
    public static final SearchHistoryStore getDao(FirstItemViewHolder holder) {
        return holder.dao;
    }

    public static final GameEntity getGame(FirstItemViewHolder holder) {
        return holder.entity;
    }

    public static final String getKeyword(FirstItemViewHolder holder) {
        return holder.keyword;
    }

    public final void bindBanners(@Nullable List<FirstSetting.Banner> banners) {
        // A null list adds nothing, so no banner area appears for this bind.
        if (banners == null) {
            return;
        }

        // Relies on bind having cleared the container first; adding a view that already has a
        // parent throws in Android.
        binding.llFirstSettingContainer.addView(getBannerBinding().getRoot());

        bannerController.submitData(banners);
    }

    public final void bindCard(@Nullable FirstSetting.Card card) {
        if (card == null) {
            return;
        }

        binding.llFirstSettingContainer.addView(getCardBinding().getRoot());

        getCardBinding().tvTitle.setText(card.getTitle());
        // The card layout is reused across binds, so the adapter and the horizontal layout manager
        // are set only once per holder.
        if (getCardBinding().rvCards.getAdapter() == null) {
            getCardBinding().rvCards.setAdapter(getCardAdapter());
            getCardBinding().rvCards.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        // Guarded so rebinding does not stack decorations and multiply the gap.
        if (getCardBinding().rvCards.getItemDecorationCount() == 0) {
            getCardBinding().rvCards.addItemDecoration(new SpaceItemDecoration(binding.getRoot().getContext()));
        }

        // Preview items are replaced on every bind even though the adapter is reused.
        getCardAdapter().setCards(card.getPreview());
    }

    public final void bind(
            @NotNull String key,
            @Nullable SearchItemData data,
            @NotNull Function1<? super ExposureEvent, Unit> downloadListener) {
        GameEntity game;
        // With no data or no game, the method returns before touching any view, so the row keeps
        // showing the previous bind's content.
        if (data == null || (game = data.getGameEntity()) == null) {
            return;
        }
        this.entity = game;
        this.keyword = key;

        Context context = binding.getRoot().getContext();

        SearchGameItemBinding gameBinding = binding.gameItemIncluded;
        gameBinding.gameReserve.displayGameIcon(game);
        // A rating appears only with more than 3 comments. In that case the text is 12sp with an
        // icon, 8dp of end padding and the text_theme color. With 3 or fewer comments, the text is
        // empty and 10sp, with no icon, no padding and the primary_theme color.
        gameBinding.gameRating.setTextSize(game.getCommentCount() > 3 ? 12f : 10f);
        GameDownloadViews.bindGameName(gameBinding.gameName, game, false);
        GameDownloadViews.bindTestTags(gameBinding.labelList, game, "");
        TextView gameRating = gameBinding.gameRating;
        com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(gameRating, game.getCommentCount() > 3 ? ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating) : null, null, null);
        gameBinding.gameRating.setPadding(0, 0, game.getCommentCount() > 3 ? ExtensionsKt.dpToPxFloat(8f) : 0, 0);
        // A star of 10f is written as "10" instead of String.valueOf's "10.0"; any other value
        // uses String.valueOf, so 8.5f shows "8.5".
        gameBinding.gameRating.setText(game.getCommentCount() > 3 ? game.getStar() == 10f ? "10" : String.valueOf(game.getStar()) : "");
        gameBinding.gameRating.setTextColor(game.getCommentCount() > 3 ? ExtensionsKt.getColorWithContext(R.color.text_theme, context) : ExtensionsKt.getColorWithContext(R.color.primary_theme, context));
        gameBinding.gameDes.setText(game.getBrief());
        gameBinding.recommendStar.setRating(game.getRecommendStar());

        com.gh.gamecenter.feature.game.GameItemViewHolder.applyGameSubtitle(game, gameBinding.gameSubtitleTv, gameBinding.gameNameContainer, gameBinding.gameName, game.isAdIconActive(), gameBinding.adLabelTv, false, null);

        // Applied after the shared game-row setup so this layout always gets 16dp horizontal
        // padding.
        binding.gameItemIncluded.getRoot().setPadding(
                ExtensionsKt.dpToPxFloat(16f),
                0,
                ExtensionsKt.dpToPxFloat(16f),
                0);

        GameIndexViewHolder.Companion.bindGameItem(game, binding.gameItemIncluded);

        // The second exposure source pairs the search type's label with the keyword typed, and the
        // payload records the same keyword.
        ArrayList<ExposureSource> exposureSourceList = new ArrayList<>();
        exposureSourceList.add(new ExposureSource("首页搜索", ""));
        exposureSourceList.add(new ExposureSource(SearchType.Companion.parse(searchType).toChinese(), key));
        ExposureEvent exposureEvent = ExposureEvent.Companion.createEvent(game, exposureSourceList, null, ExposureAction.EXPOSURE);
        exposureEvent.getPayload().setSearchContent(key);

        // True when a content tag exists and at least one of these is present: custom tags, a
        // zone link, a forum, a server or a gift.
        boolean haveAnyTags = game.getContentTag() != null &&
                !(game.getContentTag().getCustomTags().isEmpty() &&
                        game.getContentTag().getZoneEntity().getLink().length() <= 0 &&
                        !game.getContentTag().isBbsExists() &&
                        !game.getContentTag().isServer() &&
                        !game.getContentTag().isDorsaniaExists());
        // For a linked game, tags are shown only when its content-tag switch is "on"
        boolean showTag =  (haveAnyTags && (!game.isUsingMirror() || (game.getMirrorData() != null && "on".equals(game.getMirrorData().getContentTagStatus()))));
        // The local copy shadows the field; both refer to the same binding.
        SearchGameFirstItemBinding binding = this.binding;
        LinearLayout tagContainer = binding.tagContainer;
        ExtensionsKt.goneIf(tagContainer, !showTag);
        // Tags are rebuilt on every bind that shows them, so their click handlers always use this
        // bind's game, keyword and exposure event. Visibility above is still updated on every
        // bind.
        if (showTag) {
            // Tags are rebuilt on each bind that shows them, using this bind's position, keyword
            // and exposure event.
            currentTag = game.getContentTag();
            SearchGameResultAdapter.helper.bindContentTags(
                    entrance,
                    searchType,
                    key,
                    getAdapterPosition(),
                    exposureEvent,
                    game,
                    binding.tagContainer,
                    sourceEntrance,
                    0);
        }
        // The listener captures this bind's key, data and exposure event, but reads the adapter
        // position only when it is tapped.
        binding.getRoot().setOnClickListener(v -> {
            this.dao.addItem(key);

            SearchGameResultAdapter.helper.handleGameClick(entrance, searchType, key, searchMap, exposureEvent, data, getAdapterPosition(), context, sourceEntrance);

        });

        // The caller receives this bind's exposure event on every successful bind.
        downloadListener.invoke(exposureEvent);

        // Clearing first lets the reused banner and card layouts be re-added without already
        // having a parent, and drops any area this game does not use.
        binding.llFirstSettingContainer.removeAllViews();
        FirstSetting setting = game.getFirstSetting();
        if (setting != null) {
            // The setting decides the order: banner above cards when isBannerPosition is true,
            // otherwise cards first. Either part is skipped when null.
            if (setting.isBannerPosition()) {
                bindBanners(setting.getBanner());
                bindCard(setting.getCard());
            } else {
                bindCard(setting.getCard());
                bindBanners(setting.getBanner());
            }
        }
    }

    @Nullable
    @Override
    public ExposureEvent getExposureEvent() {
        // Returns null until a game is bound or when the game carries no event; otherwise it
        // returns the fresh event produced by the game's stored event.
        if (this.entity == null) {
            return null;
        }

        ExposureEvent exposureEvent = entity.getExposureEvent();
        if (exposureEvent == null) {
            return null;
        }

        return exposureEvent.getFreshExposureEvent();
    }

    @NotNull
    public final SearchGameFirstItemBinding getBinding() {
        return binding;
    }

    public final ItemSearchFirstBannerBinding getBannerBinding() {
        return (ItemSearchFirstBannerBinding) this.bannerBinding.getValue();
    }

    public final ItemSearchFirstCardBinding getCardBinding() {
        return (ItemSearchFirstCardBinding) this.cardBinding.getValue();
    }

    public final SearchResultCardAdapter getCardAdapter() {
        return (SearchResultCardAdapter) this.cardAdapter.getValue();
    }

    public final void attachBanner(@Nullable RecyclerView recyclerView) {
        // Forwarded to the controller; the detach call below takes the same RecyclerView.
        this.bannerController.attachRecyclerView(recyclerView);
    }

    public final void detachBanner(@Nullable RecyclerView recyclerView) {
        this.bannerController.detachRecyclerView(recyclerView);
    }

    /**
     * Puts an 8dp gap to the left of every card except the one at adapter position 0. For three
     * cards this gives gaps 0, 8dp and 8dp, so there is no leading space. A view with no adapter
     * position (-1) also gets the gap.
     */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;

        public SpaceItemDecoration(@NotNull Context context) {
            this.spacing = DisplayUtils.dip2px(context, 8f);
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : spacing;
        }
    }
}
