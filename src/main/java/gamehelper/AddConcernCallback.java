/*
 * Handles the server's reply to a request to follow one game. The optional caller callback gets
 * success or failure, and only a success also posts a FollowEvent with followed set to true on the
 * default EventBus. ConcernHelper.addConcern creates one instance for each request.
 */
package gamehelper;

import com.gh.gamecenter.common.retrofit.Response;

import org.greenrobot.eventbus.EventBus;

import events.FollowEvent;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class AddConcernCallback extends Response<ResponseBody> {
    public final ConcernHelper.ConcernCallback callback;
    public final String gameId;

    AddConcernCallback(ConcernHelper.ConcernCallback callback, String gameId) {
        super();
        this.callback = callback;
        this.gameId = gameId;
    }

    @Override
    public void onFailure(@Nullable HttpException e) {
        // The base Response handling runs first. The caller callback is optional, so a null one is
        // skipped without error.
        super.onFailure(e);
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        if (callback != null) {
            callback.onSuccess();
        }
        // Posted after the callback and whether or not a callback was given. The true flag marks
        // the game as followed.
        EventBus.getDefault().post(new FollowEvent(gameId, true));
    }
}
