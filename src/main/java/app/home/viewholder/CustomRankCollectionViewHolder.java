/*
 * Renders a custom-page rank collection as a horizontal list and records an exposure event for
 * every game in every collection of the item. bind first runs the parent bind. For collection
 * items it sets up the RecyclerView once, then posts a task that builds and tracks exposure
 * events, then hands the item to the adapter. The adapter and presenter are both created lazily,
 * and the adapter depends on the presenter. The adapter also serves as the download event
 * listener.
 */
package app.home.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.RankCollectionListCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.adapter.CustomRankCollectionAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import app.analytics.GameTrackUtils;
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;
import app.presenter.SubjectPresenter;
import core.ThreadUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class CustomRankCollectionViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final RankCollectionListCustomBinding binding;

    /**
     * The presenter is built on first access without synchronisation (NONE mode), so that first
     * access has to come from a single thread.
     */
    @NotNull
    public final Lazy<SubjectPresenter> presenterHolder;

    @NotNull
    @Override
    public SubjectPresenter getEventHelper() {
        return presenterHolder.getValue();
    }

    /**
     * The adapter uses the default synchronised lazy. Its first access builds it from the item
     * view's context and the presenter, which also forces the presenter into existence.
     */
    @NotNull
    public final Lazy<CustomRankCollectionAdapter> adapterHolder;

    public final CustomRankCollectionAdapter getAdapter() {
        return adapterHolder.getValue();
    }

    public CustomRankCollectionViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RankCollectionListCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        presenterHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SubjectPresenter(viewModel));
        adapterHolder = LazyKt.lazy(() -> {
            Context context = itemView.getContext();
            return new CustomRankCollectionAdapter(context, getEventHelper());
        });
    }

    @NotNull
    public final RankCollectionListCustomBinding getBinding() {
        return binding;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        super.bind(item);

        // Items that are not subject collections get only the parent's bind.
        if (item instanceof CustomSubjectCollectionItem) {
            // Setup runs only while the list has no adapter, so rebinds reuse the same adapter.
            // Turning nested scrolling off keeps the horizontal list from taking part in the
            // parent's nested scrolling.
            if (binding.listView.getAdapter() == null) {
                binding.listView.setNestedScrollingEnabled(false);
                binding.listView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.listView.setAdapter(getAdapter());
            }

            // Exposure events are built inside a posted task rather than inline in bind.
            ThreadUtils.postTask(true, false, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    exposeGames();
                    return Unit.INSTANCE;
                }

                private void exposeGames() {
                    for (CustomPageModel.CollectionModel.CollectionContent collection : ((CustomSubjectCollectionItem) item).getData().getData()) {
                        // The index restarts for each collection. The third game of any collection
                        // therefore gets position 2, whichever collection it belongs to.
                        int index = 0;
                        for (final GameEntity entity : collection.getGames()) {
                            final int position = index++;
                            // Each game carries two sources. The first joins the item's data name,
                            // display title and data id with "+". The second joins the
                            // collection's title, id and type.
                            final List<ExposureSource> sourceList = Arrays.asList(
                                new ExposureSource("专题合集", ((CustomSubjectCollectionItem) item).getData().getName() + "+" + item.getDisplayTitle() + "+" + ((CustomSubjectCollectionItem) item).getData().getId()),
                                new ExposureSource("专题", collection.getTitle() + "+" + collection.getId() + "+" + collection.getType())
                            );
                            // The page location and exposure event are rebuilt on every bind,
                            // including games already tracked. The entity therefore always holds
                            // an event built from the current item and column.
                            entity.setPageLocation(getPageLocation().getPageName());
                            entity.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(entity, sourceList, getExposureSource().getExposureSources(), position, item.getColumnIndex(), createTrackData(item)));
                            // Each game with an id is reported only once
                            if (entity.getId().isEmpty() || entity.isExposureTracked()) continue;
                            GameTrackUtils.INSTANCE.trackExposure(entity.getExposureEvent());
                            // Setting the flag after tracking is what makes later binds of the
                            // same entity take the continue branch above.
                            entity.setExposureTracked(true);
                        }
                    }
                }
            });

            // The adapter gets the item right away; it does not wait for the posted exposure task.
            getAdapter().setRankData((CustomSubjectCollectionItem)item);
        }
    }

    /**
     * Download events go to the adapter, which is created here if nothing has touched it yet.
     */
    @NotNull
    @Override
    public DownloadEventListener getListener() {
        return getAdapter();
    }
}
