/*
 * Shows home recommendations in a GridView and forwards link clicks from a lazily built
 * HomeRecommendAdapter to the caller's RecommendListener. bind trims the list to whole rows and
 * computes the column count. It configures the grid on first use, then sets the shared adapter and
 * hands it the trimmed list with the columns and exposure events.
 */
package app.home.custom;

import android.widget.GridView;

import kotlin.collections.CollectionsKt;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.ItemHomeRecommendListCustomBinding;
import com.gh.gamecenter.entity.HomeRecommend;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.HomeRecommendAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class RecommendListHolder {

    /**
     * Upper bound on grid columns, also used as the row width in limitRecommends.
     */
    public static final int MAX_COLUMNS = 5;
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final ItemHomeRecommendListCustomBinding binding;
    @NotNull
    public final RecommendListener listener;
    @NotNull
    public final Lazy adapter = LazyKt.lazy(new Function0<HomeRecommendAdapter>() {
        @Override
        @NotNull
        public HomeRecommendAdapter invoke() {
            return new HomeRecommendAdapter(new HomeRecommendAdapter.OnRecommendClickListener() {
                @Override
                public void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                    Intrinsics.checkNotNullParameter(link, "link");
                    Intrinsics.checkNotNullParameter(text, "text");

                    listener.onLinkClick(link, text, exposureEvent);
                }
            });
        }
    });

    public RecommendListHolder(@NotNull ItemHomeRecommendListCustomBinding binding, @NotNull RecommendListener listener) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.binding = binding;
        this.listener = listener;
    }

    @NotNull
    public final ItemHomeRecommendListCustomBinding getBinding() {
        return binding;
    }

    public final HomeRecommendAdapter getAdapter() {
        return (HomeRecommendAdapter) adapter.getValue();
    }

    public final List<HomeRecommend> limitRecommends(List<HomeRecommend> list) {
        // 数量不少于 {MAX_COLUMNS} 时，截取为 {MAX_COLUMNS} 的倍数（最多 10 个）
        // 否则全部显示
        int fullRows = list.size() / MAX_COLUMNS;
        // Examples: 3 items give 0 full rows and keep all 3; 7 give 1 row and keep 5; 12 give 2
        // rows and keep 10; 17 give 3 rows, or 15, capped to 10.
        int limit = Math.min(10, (fullRows == 0) ? list.size() : fullRows * MAX_COLUMNS);
        return CollectionsKt.take(list, limit);
    }

    public final void bind(@NotNull List<HomeRecommend> recommends, @Nullable List<ExposureEvent> exposureEvents) {
        Intrinsics.checkNotNullParameter(recommends, "recommends");
        List<HomeRecommend> result = limitRecommends(recommends);
        // The column count comes from the untrimmed list size, capped at 5; an empty list returns
        // before touching the grid, so the view keeps what it showed before.
        int count = recommends.size();
        if (count == 0) return;
        int columns = Math.min(count, 5);

        // On the first bind the grid gets spacing stretch, the column count and a 60 dp column
        // width; later binds change only a differing column count.
        if (binding.recommendGrid.getAdapter() == null) {
            binding.recommendGrid.setStretchMode(GridView.STRETCH_SPACING);
            binding.recommendGrid.setNumColumns(columns);
            binding.recommendGrid.setColumnWidth(ExtensionsKt.dpToPxFloat(60f));
        } else {
            if (binding.recommendGrid.getNumColumns() != columns) {
                binding.recommendGrid.setNumColumns(columns);
            }
        }

        // The adapter is set again on every bind, then given the trimmed list with the column
        // count.
        binding.recommendGrid.setAdapter(getAdapter());
        getAdapter().setData(result, columns, exposureEvents);
    }

    public interface RecommendListener {
        void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent);
    }

    public static final class Companion {

    }
}
