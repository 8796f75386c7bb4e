/*
 * Serves as the map step GameListViewModel applies to each page response, and holds the page
 * number and the view model whose totalTime it updates.
 */
package app.gamelist;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Publishes the TotalTime header of the first page and passes the body on.
 */
final class PageTotalTimeMapper extends Lambda<List<GameEntity>>
        implements Function1<Response<List<GameEntity>>, List<GameEntity>> {

    @Override
    public final List<GameEntity> invoke(@NotNull Response<List<GameEntity>> it) {
        // Later pages skip the header, so totalTime keeps the page-1 value while more pages load.
        if (this.page == 1) {
            MutableLiveData<Long> totalTime = this.viewModel.getTotalTime();
            String totalTimeHeader = it.headers().get("TotalTime");
            // A missing header posts 0; a non-numeric one makes parseLong throw inside the map
            // step, which fails that page's Single.
            totalTime.postValue(totalTimeHeader != null ? Long.parseLong(totalTimeHeader) : 0L);
        }

        return it.body();
    }

    PageTotalTimeMapper(int page, GameListViewModel viewModel) {
        // The 1 is the Kotlin lambda arity, matching invoke's single parameter.
        super(1);
        this.page = page;
        this.viewModel = viewModel;
    }

    private final int page;
    private final GameListViewModel viewModel;
}
