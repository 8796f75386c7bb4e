/*
 * Adapts a no-argument Kotlin callback to a BiResponse over a raw ResponseBody; on success the
 * body is ignored and only the stored callback runs.
 */
package app.forum;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BbsSuccessCallbackResponse extends BiResponse<ResponseBody> {
  public final Function0<Unit> onSuccess;
  
  public BbsSuccessCallbackResponse(Function0<Unit> onSuccess) {
    this.onSuccess = onSuccess;
  }
  
  @Override
  public void onSuccess(@NotNull ResponseBody data) {
    this.onSuccess.invoke();
  }
}
