/*
 * Binds a subject card whose games sit in a horizontal grid that pages through a PageSnapHelper,
 * using the subject's row count as the span count. Each bind sets the small title, creates or
 * reuses the grid layout manager, and posts an exposure pass over the games. It then hands the
 * subject to the adapter and attaches a new snap helper. The adapter is built lazily with the
 * presenter as its event helper and also serves as the card's download listener.
 */
package app.home.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.GameVerticalSlideItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.game.vertical.PageSnapHelper;
import com.gh.gamecenter.home.custom.adapter.CustomGameVerticalAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import java.util.List;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;
import home.custom.CardItem;
import home.custom.CustomSubjectItem;
import app.presenter.SpecialTopicPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import core.ThreadUtils;

/**
 * 横向分页滑动的游戏图标样式
 */
public final class VerticalSlideViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final GameVerticalSlideItemCustomBinding binding;
    @NotNull
    public final Lazy provider;
    @NotNull
    public final Lazy adapterLazy;

    public VerticalSlideViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull GameVerticalSlideItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
        this.provider = LazyKt.lazy(LazyThreadSafetyMode.NONE, () ->
                new SpecialTopicPresenter(viewModel)
        );
        // Built on the first getAdapter call; the transparent-background flag is read from
        // getFromSearch at that moment and is not reread on later binds.
        this.adapterLazy = LazyKt.lazy(() -> {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            boolean transparentBackground = getExposureSource().getFromSearch();
            SpecialTopicPresenter eventHelper = getEventHelper();
            return new CustomGameVerticalAdapter(context,
                    transparentBackground,
                    eventHelper
            );
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemAnimator(null);
    }

    public final CustomGameVerticalAdapter getAdapter() {
        return (CustomGameVerticalAdapter) this.adapterLazy.getValue();
    }

    @NotNull
    public final GameVerticalSlideItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public SpecialTopicPresenter getEventHelper() {
        return (SpecialTopicPresenter) this.provider.getValue();
    }



    @Override
    @Nullable
    public DownloadEventListener getListener() {
        // Returning the adapter forces its lazy creation if no bind has done so yet.
        return getAdapter();
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);
        if (!(item instanceof CustomSubjectItem)) {
            return;
        }
        LayoutTitleCustomBinding layoutTitle = getBinding().layoutTitle;
        Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
        setSubjectTitle(layoutTitle, (CustomSubjectItem) item, getEventHelper(), "title_type_small");

        SubjectEntity entity = ((CustomSubjectItem) item).getData();
        List<GameEntity> list = entity.getGames();

        // Without a game list the bind stops after the title, leaving the grid, listeners and
        // adapter as the previous bind left them.
        if (list == null) {
            return;
        }
        // Listeners left by the snap helper of an earlier bind are cleared before a new one is
        // attached at the end of this method.
        getBinding().recyclerView.clearOnScrollListeners();
        getBinding().recyclerView.setOnFlingListener(null);
        // With horizontal orientation the span count is the number of rows, so a row count of 2
        // lays the games out two per column.
        int spanCount = entity.getRowCount();
        PageSnapHelper pageSnapHelper = new PageSnapHelper(spanCount, true);
        // The first bind creates the grid and sets the adapter; later binds keep both and change
        // only the span count when it differs, for example a card going from 2 to 3 rows. A layout
        // manager that is not a GridLayoutManager is left untouched.
        if (getBinding().recyclerView.getLayoutManager() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), spanCount, 0, false);
            getBinding().recyclerView.setLayoutManager(gridLayoutManager);
            getBinding().recyclerView.setAdapter(getAdapter());
        } else {
            RecyclerView.LayoutManager layoutManager = getBinding().recyclerView.getLayoutManager();
            GridLayoutManager gridLayoutManager2 = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
            boolean sameSpanCount = gridLayoutManager2 != null && gridLayoutManager2.getSpanCount() == spanCount;
            if (!sameSpanCount && gridLayoutManager2 != null) {
                gridLayoutManager2.setSpanCount(spanCount);
            }
        }

        ThreadUtils.postTask$default(true, false, () -> {
            int index = 0;
            for (Object game : list) {
                int nextIndex = index + 1;
                // The index turns negative only after int overflow, matching the check in Kotlin's
                // indexed iteration.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each game is passed with its zero-based position in the subject's list and the
                // bound card.
                bindGameExposure(
                        (GameEntity) game,
                        index,
                        item
                );
                index = nextIndex;
            }
            return Unit.INSTANCE;
        }, 2, null);


        // The subject reaches the adapter after the exposure task is posted, and the snap helper
        // is attached last, after the old listeners were cleared above.
        getAdapter().setSubject(((CustomSubjectItem) item).getData());
        pageSnapHelper.attachToRecyclerView(getBinding().recyclerView);
    }
}
