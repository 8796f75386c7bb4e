/*
 * Wraps a no-argument Kotlin callback as a BiResponse over a raw ResponseBody; on success the body
 * is discarded and the callback is invoked, nothing else.
 */
package app.forum;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BbsSuccessResponse extends BiResponse<ResponseBody> {
  public final Function0<Unit> onSuccess;
  
  public BbsSuccessResponse(Function0<Unit> onSuccess) {
    this.onSuccess = onSuccess;
  }
  
  @Override
  public void onSuccess(@NotNull ResponseBody data) {
    this.onSuccess.invoke();
  }
}
