/*
 * Handles one page of the Wi-Fi auto-download game list: a non-empty page requests the next page
 * and then starts downloads for the current one.
 */
package app.floating;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AutoDownloadResponse extends BiResponse<List<GameEntity>> {
   public final int page;
   public final int pageSize;
   public final boolean isTeenagerMode;

   public AutoDownloadResponse(int page, int pageSize, boolean isTeenagerMode) {
      super();
      this.page = page;
      this.pageSize = pageSize;
      this.isTeenagerMode = isTeenagerMode;
   }

   @Override
   public void onSuccess(@NotNull List<GameEntity> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // An empty page ends the paging. Page and pageSize carry over, so page 2 follows page 1 with
      // the same size.
      if (!data.isEmpty()) {
         GlobalPriorityChainHelper helper = GlobalPriorityChainHelper.INSTANCE;
         GlobalPriorityChainHelper.forwardPageRequest(helper, this.page + 1, this.pageSize, this.isTeenagerMode);
         GlobalPriorityChainHelper.forwardAutoDownload(helper, data, this.isTeenagerMode);
      }
   }
}
