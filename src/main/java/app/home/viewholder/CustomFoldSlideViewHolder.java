/*
 * Shows a custom-page subject as a title plus a stack of large image cards managed by
 * StackLayoutManagerV2. The layout manager, card adapter and event presenter are each created
 * lazily, once per holder, and the adapter is built from the presenter. The first bind installs
 * the manager and adapter into the RecyclerView, and every bind refreshes the adapter data. Three
 * callbacks feed selectPosition: the scroll going idle, scroll callbacks with no vertical delta,
 * and the stack's position-change callback. Through them the front card is marked exposed and the
 * previous card has its animation reset, while StackTransformer fades and shrinks the cards behind
 * the front one.
 */
package app.home.viewholder;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;
import app.presenter.SpecialTopicPresenter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.stacklayoutmanager2.StackLayoutManagerV2;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.databinding.RecyclerFoldSlideLargeImageCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.adapter.CustomFoldSlideLargeImageItemAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import com.gh.gamecenter.common.view.stacklayoutmanager2.LayoutAnimation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import core.ThreadUtils;

/**
 * 卡堆模式 -- 折叠滑动大图布局 Holder
 */
public final class CustomFoldSlideViewHolder extends SubjectTitleViewHolder {
    /**
     * The card currently at the front of the stack. selectPosition replaces it, and
     * onRecyclerAttached resets its animation.
     */
    @Nullable
    public CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder selectedHolder;

    @NotNull
    public final RecyclerFoldSlideLargeImageCustomBinding binding;

    @NotNull
    public final Lazy eventHelperLazy;
    @NotNull
    public final Lazy layoutManagerLazy;
    @NotNull
    public final Lazy adapterLazy;


    /**
     * Added in onRecyclerAttached and removed in onRecyclerDetached, so it only reports while the
     * RecyclerView passed to those callbacks is attached.
     */
    @NotNull
    public final RecyclerView.OnScrollListener scrollListener;

    /**
     * Stays true until the first bind that gets a CustomSubjectItem, which jumps to the adapter's
     * start position once; later binds keep whatever position the stack is at.
     */
    public boolean firstBind = true;

    public CustomFoldSlideViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RecyclerFoldSlideLargeImageCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;

        // Unlike the other two lazies, this one is not synchronized. The adapter factory reads it,
        // so creating the adapter also creates the presenter.
        this.eventHelperLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CreateEventHelperLazy(viewModel));
        this.layoutManagerLazy = LazyKt.lazy(CreateLayoutManagerLazy.INSTANCE);
        this.adapterLazy = LazyKt.lazy(new CreateAdapterLazy());


        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Once a drag or fling settles, the card the stack manager reports as current
                // becomes the selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleScrollPosition(CustomFoldSlideViewHolder.this, layoutManagerOf(CustomFoldSlideViewHolder.this).getCurrentPosition());
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback with a dy of 0 also reselects the current card, so the
                // selection can change before the scroll goes idle.
                if (dy == 0) {
                    handleScrollPosition(CustomFoldSlideViewHolder.this, layoutManagerOf(CustomFoldSlideViewHolder.this).getCurrentPosition());
                }
            }
        };
        binding.recyclerView.setNestedScrollingEnabled(false);

        // Reading getLayoutManager here creates the stack manager in the constructor, before any
        // bind installs it. Position changes it reports go straight to selectPosition.
        this.getLayoutManager().setStackChangeListener(new StackLayoutManagerV2.StackChangeListener() {
            @Override
            public void onOverScroll(boolean isOverScroll) {
            }

            @Override
            public void onPositionChanged(int position) {
                handleScrollPosition(CustomFoldSlideViewHolder.this, position);
            }
        });
    }

    public final CustomFoldSlideLargeImageItemAdapter getAdapter() {
        return (CustomFoldSlideLargeImageItemAdapter) adapterLazy.getValue();
    }

    @NotNull
    public final RecyclerFoldSlideLargeImageCustomBinding getBinding() {
        return binding;
    }

    @NotNull
    @Override
    public SpecialTopicPresenter getEventHelper() {
        return (SpecialTopicPresenter) eventHelperLazy.getValue();
    }


    /**
     * Looks up the laid-out holder for the position, and resets the old card's animation if that
     * holder differs from the current selection. Only an ImageItemViewHolder becomes the new
     * selection and is marked exposed. When no holder is laid out at that position, the old card
     * is reset but stays recorded as selectedHolder.
     */
    public final void selectPosition(int position) {
        RecyclerView.ViewHolder vh = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (!Intrinsics.areEqual(selectedHolder, vh)) {
            if (selectedHolder != null) {
                selectedHolder.resetAnimation();
            }
        }
        if (vh instanceof CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder) {
            selectedHolder = (CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder) vh;
            selectedHolder.markExposedIfNeeded();
        }
    }

    @NotNull
    @Override
    public DownloadEventListener getListener() {
        return getAdapter();
    }

    public final StackLayoutManagerV2 getLayoutManager() {
        return (StackLayoutManagerV2) layoutManagerLazy.getValue();
    }

    @Override
    public void onRecyclerAttached(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        // Re-attaching resets the animation of the card that was selected before the detach.
        if (selectedHolder != null) {
            selectedHolder.resetAnimation();
        }
    }

    @Override
    public void onRecyclerDetached(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void bind(@NotNull CardItem item) {
        super.bind(item);
        // Other card types still run the base bind but leave the stack untouched.
        if (!(item instanceof CustomSubjectItem)) {
            return;
        }
        LayoutTitleCustomBinding title = binding.layoutTitle;

        // 顶部标题
        SubjectTitleViewHolder.setSubjectTitle$default(this, title, (CustomSubjectItem) item, getEventHelper(), null, 8, null);

        // 子游戏 item 曝光
        ThreadUtils.postTask$default(true, false, new BindItemsLambda(item, this), 2, null);

        // Both checks test the adapter before it is set, so on the first bind the layout manager
        // goes in before the adapter. Neither is replaced on later binds; only setData runs every
        // time.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(getLayoutManager());
        }

        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(getAdapter());
        }
        ((CustomFoldSlideLargeImageItemAdapter) adapterLazy.getValue()).setData((CustomSubjectItem) item);



        if (firstBind) {
            firstBind = false;
            // The start position is read after setData, so it comes from the adapter holding the
            // item just bound.
            binding.recyclerView.scrollToPosition(getAdapter().getStartPosition());
        }
    }

    /**
     * Static bridges used by the listeners built in the constructor. Each one only forwards to the
     * holder.
     */
    public static final StackLayoutManagerV2 layoutManagerOf(CustomFoldSlideViewHolder holder) {
        return holder.getLayoutManager();
    }

    public static final void handleScrollPosition(CustomFoldSlideViewHolder holder, int position) {
        holder.selectPosition(position);
    }


    /**
     * Builds the card adapter from the item view's context and this holder's presenter.
     */
    private final class CreateAdapterLazy extends Lambda<CustomFoldSlideLargeImageItemAdapter> implements Function0<CustomFoldSlideLargeImageItemAdapter> {
        private CreateAdapterLazy() {
            super(0);
        }

        @NotNull
        @Override
        public final CustomFoldSlideLargeImageItemAdapter invoke() {
            Context context = CustomFoldSlideViewHolder.this.itemView.getContext();
            SpecialTopicPresenter presenter = CustomFoldSlideViewHolder.this.getEventHelper();
            return new CustomFoldSlideLargeImageItemAdapter(context, presenter);
        }
    }


    private static final class CreateEventHelperLazy extends Lambda<SpecialTopicPresenter> implements Function0<SpecialTopicPresenter> {
        private final CustomPageViewModel viewModel;

        CreateEventHelperLazy(CustomPageViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @NotNull
        @Override
        public final SpecialTopicPresenter invoke() {
            return new SpecialTopicPresenter(viewModel);
        }
    }

    /**
     * INSTANCE is only a shared factory. Every invoke returns a new StackLayoutManagerV2 with its
     * own StackTransformer, so each holder owns a separate manager.
     */
    public static final class CreateLayoutManagerLazy extends Lambda<StackLayoutManagerV2> implements Function0<StackLayoutManagerV2> {
        public static final CreateLayoutManagerLazy INSTANCE = new CreateLayoutManagerLazy();

        public CreateLayoutManagerLazy() {
            super(0);
        }

        @NotNull
        @Override
        public final StackLayoutManagerV2 invoke() {
            return new StackLayoutManagerV2(
                    214,
                    310,
                    new StackTransformer()
            );
        }
    }

    /**
     * Fades and scales each card by how many places it sits behind the current one and by the
     * manager's offset fraction.
     */
    public static final class StackTransformer implements LayoutAnimation {
        @NotNull
        public final TimeInterpolator interpolator;

        public StackTransformer() {
            this.interpolator = new TimeInterpolator() {
                @Override
                public float getInterpolation(float input) {
                    return easeInQuart(input);
                }
            };
        }

        @Override
        public void transformItem(@NotNull View child, int position, @NotNull StackLayoutManagerV2 layoutManager) {
            // Each place behind the front card costs this share of alpha; with 4 visible cards the
            // ratio is 0.25.
            float ratio = 1f / layoutManager.getVisibleCount();
            float alpha, scale;
            if (position == layoutManager.getCurrentPosition()) {
                // The front card keeps full size and fades by the fourth power of the offset
                // fraction. At 0.5 its alpha is 1 - 0.0625 = 0.9375, so it stays nearly opaque
                // until the fraction nears 1.
                alpha = 1 - interpolator.getInterpolation(layoutManager.getOffsetFraction());
                scale = 1f;
            } else {
                // Cards behind lose ratio alpha and 0.1 scale per place, and win part of it back
                // as the offset grows. With ratio 0.25, a card two places back at offset 0.5 gets
                // alpha 0.125 + 1 - 0.5 = 0.625 and scale 1 - 0.2 + 0.05 = 0.85.
                alpha = ratio * layoutManager.getOffsetFraction() + (1 - ratio * (position - layoutManager.getCurrentPosition()));
                scale = 1 - 0.1f * (position - layoutManager.getCurrentPosition()) + 0.1f * layoutManager.getOffsetFraction();
            }

            // Alpha goes only on the cl_container view, when the card has one, while scale applies
            // to the whole card.
            View child_container = child.findViewById(R.id.cl_container);
            if (child_container != null) {
                child_container.setAlpha(alpha);
            }
            // With the pivot at the right edge and the vertical middle, shrunken cards stay flush
            // right and centered in height.
            child.setPivotY((float) child.getMeasuredHeight() / 2);
            child.setPivotX((float) child.getWidth());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }

        /**
         * Quartic ease-in: 0.5 maps to 0.0625 and 1 maps to 1, so the curve stays low for most of
         * its range.
         */
        public static final float easeInQuart(float $this_easeInQuart) {
            return $this_easeInQuart * $this_easeInQuart * $this_easeInQuart * $this_easeInQuart;
        }
    }

    /**
     * Reports exposure for every game in the subject, with the game's list index. bind posts it
     * through ThreadUtils.
     */
    static final class BindItemsLambda extends Lambda<Unit> implements Function0<Unit> {
        private final CardItem item;
        private final CustomFoldSlideViewHolder owner;

        BindItemsLambda(CardItem cardItem, CustomFoldSlideViewHolder begin) {
            super(0);
            this.item = cardItem;
            this.owner = begin;
        }

        @Override
        public Unit invoke() {
            int index = 0;
            Iterable iterable = ((CustomSubjectItem) item).getData().getGames();
            // A null game list reports nothing.
            if (iterable != null) {
                for (Object game : iterable) {
                    // Throws if the int index wraps negative, rather than reporting a negative
                    // position.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // 手动上报输出
                    owner.bindGameExposure((GameEntity) game, index, item);
                    index++;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
