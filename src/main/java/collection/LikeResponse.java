/*
 * Handles the result of a vote or unvote request made by GamesCollectionViewModel.likeCollection.
 * On success it shows a toast that matches the direction of the action, then runs the caller's
 * callback. On failure it calls the base handler and, for HTTP errors, reads the error body as
 * text and passes it with the application to ErrorHelper.handleError.
 */
package collection;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.BiResponse;

import app.analytics.ErrorHelper;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;
import com.gh.gamecenter.common.retrofit.Response;

import app.utils.ToastUtils2;

public final class LikeResponse extends BiResponse<ResponseBody> {
    public final Function0<Unit> $successCallback;
    /**
     * True for a vote and false for an unvote; it only picks the success toast text.
     */
    public final boolean $this_likeCollection;
    public final GamesCollectionViewModel this$0;

    public LikeResponse(boolean isLike, Function0<Unit> function0, GamesCollectionViewModel gamesCollectionViewModel) {
        this.$this_likeCollection = isLike;
        this.$successCallback = function0;
        this.this$0 = gamesCollectionViewModel;
    }

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        ToastUtils2.showToast(this.$this_likeCollection ? "点赞成功" : "取消点赞");
        this.$successCallback.invoke();
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        super.onFailure(exception);
        if (exception instanceof HttpException) {
            Application application = this.this$0.getApplication();
            retrofit2.Response<?> response = ((HttpException) exception).response();
            ResponseBody errorBody;
            String errorJson;
            // errorJson stays null when the response or its error body is absent. string() reads
            // the body and can throw IOException, which this method declares.
            if (response != null && (errorBody = response.errorBody()) != null) {
                errorJson = errorBody.string();
            } else {
                errorJson = null;
            }
            ErrorHelper.handleError(application, errorJson, false, null, null, null, null, null, null, 508, null);
        }
    }
}
