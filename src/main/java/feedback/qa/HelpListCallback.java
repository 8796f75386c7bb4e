/*
 * Turns the help-list network response into the result of an RxJava single. A successful list goes
 * to the emitter that the view model's fetch created. A failure first goes through the base
 * response handling and then marks the view model's load state as failed.
 */
package feedback.qa;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feedback.entity.HelpEntity;

import org.jetbrains.annotations.NotNull;

import app.paging.LoadState;

import java.io.IOException;
import java.util.List;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class HelpListCallback extends BiResponse<List<HelpEntity>> {
    public final SingleEmitter<List<HelpEntity>> emitter;
    public final HelpListViewModel viewModel;

    public HelpListCallback(SingleEmitter<List<HelpEntity>> emitter, HelpListViewModel viewModel) {
        this.emitter  = emitter;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NotNull List<HelpEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        emitter.onSuccess(data);
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        Intrinsics.checkNotNullParameter(exception, "exception");
        super.onFailure(exception);
        // postValue can be called from any thread. INIT_FAILED is the only state this callback
        // reports, whatever the exception was.
        HelpListViewModel.stateLiveDataOf(viewModel).postValue(LoadState.INIT_FAILED);
    }
}
