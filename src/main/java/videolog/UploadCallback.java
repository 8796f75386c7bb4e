/*
 * Response handler for the video log upload whose success path only checks that the body is
 * non-null and then discards it.
 */
package videolog;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UploadCallback extends BiResponse<ResponseBody> {
   @Override
   public void onSuccess(@NotNull ResponseBody data) {
      Intrinsics.checkNotNullParameter(data, "data");
   }
}
