/*
 * Handles the result of a game feedback request sent by DiscoveryViewModel.submitFeedback. A
 * success runs the caller's callback and ignores the response body. A failure first goes through
 * BiResponse's own handling and then shows a toast saying that feedback failed.
 */
package discovery;

import com.gh.gamecenter.common.retrofit.BiResponse;

import app.utils.ToastUtils2;

import okhttp3.ResponseBody;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DiscoveryViewModel$FeedbackCallback extends BiResponse<ResponseBody> {
    public final Function0<Unit> callback;

    public DiscoveryViewModel$FeedbackCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The callback runs only on success, so callers see nothing beyond the toast when the
        // request fails.
        this.callback.invoke();
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        Intrinsics.checkNotNullParameter(exception, "exception");
        super.onFailure(exception);
        ToastUtils2.show("反馈失败");
    }
}
