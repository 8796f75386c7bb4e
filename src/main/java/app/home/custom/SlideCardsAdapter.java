package app.home.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.databinding.HomeSlideCardItemCustomBinding;
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.BannerInRecyclerController;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.discover.SubSlideViewModel;
import app.tracking.ExtensionsKt;
import home.custom.CustomPageModel;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The slide-with-cards row of a common content collection: an endless slide carousel on the left
 * (CustomHomeSlideListAdapter in binding.recyclerView, with its page indicator and auto-scroll) and
 * the collection's first two sub-slide cards on the right. The home page builds it with the page's
 * shared view pool and slide position map (the selected slide of each collection survives a
 * rebind); the follow feed builds it with a SubSlideViewModel that loads the first card's games.
 * Clicks and the colour of the shown slide go to the SlideCardsAdapterListener.
 */
public final class SlideCardsAdapter {

    public interface SlideCardsAdapterListener {
        void onLinkClick(@NotNull LinkEntity linkEntity, @NotNull String text, @Nullable ExposureEvent exposureEvent);

        void onGameClick(int index, @NotNull GameEntity gameEntity, @NotNull String text, @Nullable LinkEntity linkEntity);

        /** The colour of the slide now shown (blended while paging), and whether the header is expanded. */
        void onSlideChanged(int color, boolean expanded);

        void onCardClick(@NotNull GameEntity gameEntity, @NotNull HomeSubSlide homeSubSlide, @NotNull String text);
    }

    @Nullable
    private final RecyclerView.RecycledViewPool sharedViewPool;
    @NotNull
    private final LifecycleOwner lifecycleOwner;
    @NotNull
    private final HomeSlideWithCardsCustomBinding binding;
    @Nullable
    private final Map<String, Integer> slidePositionMap;
    @NotNull
    private final String pageId;
    @NotNull
    private final String pageName;
    @Nullable
    private final SubSlideViewModel useCase;
    private final int outerSequence;
    @Nullable
    private final List<ExposureSource> exposureSources;
    @NotNull
    private final SlideCardsAdapterListener listener;

    @NotNull
    private final LinearLayoutManager layoutManager;
    @NotNull
    private final PagerSnapHelper snapHelper;
    @NotNull
    private final CustomHomeSlideListAdapter listAdapter;
    @NotNull
    private final BannerInRecyclerController bannerController;

    @Nullable
    private CustomPageModel.CollectionData collection;
    @NotNull
    private List<HomeSlide> slides = Collections.emptyList();
    private int selectedIndex;
    /** The first card's games observer; a rebind replaces it. */
    @Nullable
    private Observer<List<GameEntity>> gamesObserver;
    private boolean cardVisible;
    private boolean expanded;
    private float alpha = 1f;

    /** The home page's form. */
    public SlideCardsAdapter(@Nullable RecyclerView.RecycledViewPool sharedViewPool, @NotNull LifecycleOwner lifecycleOwner,
                             @NotNull HomeSlideWithCardsCustomBinding binding, @Nullable Map<String, Integer> slidePositionMap,
                             @NotNull String pageId, @NotNull String pageName, @NotNull SlideCardsAdapterListener listener) {
        this(sharedViewPool, lifecycleOwner, binding, slidePositionMap, pageId, pageName, null, 0, null, listener);
    }

    /** The follow feed's form: the first card's games come from useCase. */
    public SlideCardsAdapter(@NotNull SubSlideViewModel useCase, @NotNull LifecycleOwner lifecycleOwner,
                             @NotNull HomeSlideWithCardsCustomBinding binding, int outerSequence,
                             @Nullable List<ExposureSource> exposureSources, @NotNull String pageLevel,
                             @NotNull SlideCardsAdapterListener listener) {
        this(null, lifecycleOwner, binding, null, "", pageLevel, useCase, outerSequence, exposureSources, listener);
    }

    private SlideCardsAdapter(@Nullable RecyclerView.RecycledViewPool sharedViewPool, @NotNull LifecycleOwner lifecycleOwner,
                              @NotNull HomeSlideWithCardsCustomBinding binding, @Nullable Map<String, Integer> slidePositionMap,
                              @NotNull String pageId, @NotNull String pageName, @Nullable SubSlideViewModel useCase,
                              int outerSequence, @Nullable List<ExposureSource> exposureSources,
                              @NotNull SlideCardsAdapterListener listener) {
        this.sharedViewPool = sharedViewPool;
        this.lifecycleOwner = lifecycleOwner;
        this.binding = binding;
        this.slidePositionMap = slidePositionMap;
        this.pageId = pageId;
        this.pageName = pageName;
        this.useCase = useCase;
        this.outerSequence = outerSequence;
        this.exposureSources = exposureSources;
        this.listener = listener;
        Context context = binding.getRoot().getContext();
        this.layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        this.snapHelper = new PagerSnapHelper();
        this.listAdapter = new CustomHomeSlideListAdapter(context, snapHelper, layoutManager, true, new CustomHomeSlideListAdapter.SlideClickListener() {
            @Override
            public void onLinkClick(@NotNull LinkEntity exposureLink, @NotNull String name, @Nullable ExposureEvent exposureEvent) {
                listener.onLinkClick(exposureLink, name, exposureEvent);
            }

            @Override
            public void onGameClick(int position, @NotNull GameEntity gameEntity, @NotNull String name, @Nullable LinkEntity linkEntity) {
                listener.onGameClick(position, gameEntity, name, linkEntity);
            }
        });
        binding.recyclerView.setItemAnimator(null);
        // Each auto-scroll tick pages the carousel forward by one slide.
        this.bannerController = new BannerInRecyclerController(() -> {
            listAdapter.scrollToNext();
            return Unit.INSTANCE;
        });
        lifecycleOwner.getLifecycle().addObserver(bannerController);
    }

    /** The home holder's name for bindCollection. */
    public void setData(@NotNull CustomPageModel.CollectionData data, int position) {
        bindCollection(data, position);
    }

    public void bindCollection(@NotNull CustomPageModel.CollectionData data, int position) {
        CustomPageModel.CollectionData previous = this.collection;
        this.collection = data;
        // A collection seen before reopens on the slide it showed last.
        Integer saved = slidePositionMap != null ? slidePositionMap.get(data.getId()) : null;
        if (saved != null) {
            selectedIndex = saved;
        } else if (previous == null || !java.util.Objects.equals(previous.getId(), data.getId())) {
            selectedIndex = 0;
        }
        CustomPageModel.CollectionData.Slides slidesData = data.getSlides();
        bindSlides(slidesData != null ? slidesData.getSlide() : Collections.emptyList());
        List<HomeSubSlide> subSlides = slidesData != null ? slidesData.getSubSlide() : Collections.emptyList();
        bindCard(binding.firstCv, subSlides.size() > 0 ? subSlides.get(0) : null, 0);
        bindCard(binding.secondCv, subSlides.size() > 1 ? subSlides.get(1) : null, 1);
    }

    /** With a margin the cards get 8dp above and 16dp below them; without one 16dp and 24dp. */
    public void updatePadding(boolean showMargin) {
        setCardMargin(binding.firstCv.getRoot(), ExtensionsKt.dpToPx(showMargin ? 8f : 16f), -1);
        setCardMargin(binding.secondCv.getRoot(), -1, ExtensionsKt.dpToPx(showMargin ? 16f : 24f));
    }

    /** A negative margin leaves that side as it is. */
    private static void setCardMargin(@NotNull View card, int top, int bottom) {
        ViewGroup.LayoutParams params = card.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            if (top >= 0) marginParams.topMargin = top;
            if (bottom >= 0) marginParams.bottomMargin = bottom;
            card.setLayoutParams(marginParams);
        }
    }

    /** The row's state as its holder tracks it: at the top of the page, header expanded, header alpha. */
    public void updateState(boolean cardVisible, boolean expanded, float alpha) {
        this.cardVisible = cardVisible;
        this.expanded = expanded;
        this.alpha = alpha;
    }

    public void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
    }

    public void onAttached(@Nullable RecyclerView recyclerView) {
        bannerController.attach(recyclerView);
    }

    public void onDetached(@Nullable RecyclerView recyclerView) {
        bannerController.detach(recyclerView);
    }

    private void bindSlides(@NotNull List<HomeSlide> slideList) {
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(layoutManager);
            if (sharedViewPool != null) {
                binding.recyclerView.setRecycledViewPool(sharedViewPool);
            }
            binding.recyclerView.setAdapter(listAdapter);
            snapHelper.attachToRecyclerView(binding.recyclerView);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // While paging, the colour is blended from the slide leaving toward the one
                    // coming in, by how far the first visible page has moved out.
                    int first = layoutManager.findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(first);
                    if (first == RecyclerView.NO_POSITION || firstView == null || firstView.getWidth() == 0) return;
                    float offset = -firstView.getLeft() / (float) firstView.getWidth();
                    int current = listAdapter.toRealPosition(first);
                    int next = listAdapter.toRealPosition(first + 1);
                    binding.bannerIndicator.onPageScrolled(current, offset);
                    listener.onSlideChanged(ColorUtils.blendARGB(colorOf(current), colorOf(next), offset), expanded);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView == null) return;
                    selectedIndex = listAdapter.toRealPosition(layoutManager.getPosition(snapView));
                    saveSelectedIndex();
                    listener.onSlideChanged(colorOf(selectedIndex), expanded);
                    bannerController.onPageSelected();
                }
            });
            listAdapter.submitList(slideList, true);
        } else if (!slides.equals(slideList)) {
            listAdapter.notifyListChanged(slideList);
        }
        slides = slideList;
        if (selectedIndex >= slideList.size()) {
            selectedIndex = 0;
        }
        // The carousel reports Int.MAX_VALUE items; it starts near the middle on the selected slide,
        // so it can be paged both ways.
        int count = slideList.size();
        int middle = Integer.MAX_VALUE / 2;
        int start = count > 1 ? middle - middle % count + selectedIndex : 0;
        layoutManager.scrollToPosition(start);
        listener.onSlideChanged(colorOf(selectedIndex), expanded);
        binding.bannerIndicator.setPageSize(count);
        binding.bannerIndicator.refresh();
        bannerController.onPageSelected();
    }

    private void saveSelectedIndex() {
        CustomPageModel.CollectionData data = collection;
        if (slidePositionMap != null && data != null) {
            slidePositionMap.put(data.getId(), selectedIndex);
        }
    }

    /** A slide's placeholder colour, or the surface colour when it has none. */
    private int colorOf(int index) {
        HomeSlide slide = index >= 0 && index < slides.size() ? slides.get(index) : null;
        String color = slide != null ? slide.getPlaceholderColor() : null;
        if (color != null && color.length() > 0) {
            return com.gh.gamecenter.common.utils.ExtensionsKt.toColor(color, Color.BLACK);
        }
        return ExtensionsKt.toColor(R.color.ui_surface, binding.getRoot().getContext());
    }

    /**
     * Title, description and image of a sub slide; an absent one hides its card. The follow feed's
     * first card also shows up to three games its useCase loads for it.
     */
    private void bindCard(@NotNull HomeSlideCardItemCustomBinding item, @Nullable HomeSubSlide subSlide, int position) {
        item.getRoot().setVisibility(subSlide == null ? View.GONE : View.VISIBLE);
        if (subSlide == null) return;
        item.titleTv.setText(subSlide.getTitle());
        item.descTv.setText(subSlide.getCardDesc());
        item.descTv.setVisibility(subSlide.getCardDesc().length() > 0 ? View.VISIBLE : View.GONE);
        ImageUtils.display(item.cardIv, subSlide.getImage());
        item.countTv.setVisibility(View.GONE);
        item.labelIv.setVisibility(View.GONE);
        List<GameIconView> icons = java.util.Arrays.asList(item.gameIconIv1, item.gameIconIv2, item.gameIconIv3);
        for (GameIconView icon : icons) {
            icon.setVisibility(View.GONE);
        }
        if (useCase != null && position == 0) {
            if (gamesObserver != null) useCase.getGames().removeObserver(gamesObserver);
            gamesObserver = games -> bindCardGames(icons, subSlide, games);
            useCase.getGames().observe(lifecycleOwner, gamesObserver);
            useCase.refreshSubSlide(subSlide);
        }
        item.getRoot().setOnClickListener(view -> {
            // The game passed along only carries the card's place in the row.
            GameEntity cardGame = new GameEntity();
            cardGame.setSequence(position);
            cardGame.setOuterSequence(outerSequence);
            listener.onCardClick(cardGame, subSlide, "右侧卡片");
        });
    }

    private void bindCardGames(@NotNull List<GameIconView> icons, @NotNull HomeSubSlide subSlide, @Nullable List<GameEntity> games) {
        for (int i = 0; i < icons.size(); i++) {
            GameIconView icon = icons.get(i);
            GameEntity game = games != null && i < games.size() ? games.get(i) : null;
            icon.setVisibility(game == null ? View.GONE : View.VISIBLE);
            if (game == null) continue;
            game.setSequence(i);
            game.setOuterSequence(outerSequence);
            icon.displayGameIcon(game, true);
            int index = i;
            icon.setOnClickListener(view -> listener.onGameClick(index, game, "右侧卡片-游戏", subSlide.getResolvedLink()));
        }
    }
}
