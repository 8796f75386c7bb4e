package app.forum;

import com.gh.gamecenter.common.retrofit.BiResponse;

import ih0.g0_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Used by followForum. It reports success to the callback and discards the response body.
 */
public final class BbsSuccessResponse extends BiResponse<g0_2> {
  public final Function0<Unit> onSuccess;
  
  public BbsSuccessResponse(Function0<Unit> onSuccess) {
    this.onSuccess = onSuccess;
  }
  
  @Override
  public void onSuccess(@NotNull g0_2 data) {
    this.onSuccess.invoke();
  }
}
