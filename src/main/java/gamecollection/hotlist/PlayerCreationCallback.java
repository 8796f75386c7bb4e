/*
 * Handles a reload of the player creation hot list. On success it runs the caller's callback and,
 * when the response and its data list exist, posts a copy of that list as the new list data. On
 * failure it still runs the callback and posts INIT_FAILED as the load state.
 */
package gamecollection.hotlist;

import app.paging.LoadState;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GameCollectionPlayerCreationEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class PlayerCreationCallback extends Response<GameCollectionPlayerCreationEntity> {
    public final Function0<Unit> callback;
    public final PlayerCreationViewModel viewModel;

    public PlayerCreationCallback(Function0<Unit> callback, PlayerCreationViewModel viewModel) {
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@Nullable GameCollectionPlayerCreationEntity response) {
        super.onResponse(response);
        this.callback.invoke();
        if (response != null) {
            List list = response.getData();
            if (list != null) {
                // A new ArrayList is posted, so later changes to the response's own list do not
                // reach listData observers.
                PlayerCreationViewModel.getListSource(this.viewModel).postValue(new ArrayList(list));
            }

        }
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        this.callback.invoke();
        PlayerCreationViewModel.getStatusSource(this.viewModel).postValue(LoadState.INIT_FAILED);
    }
}
