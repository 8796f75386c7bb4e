/*
 * Error callback of the gift status request: it shows a toast and still completes the page's
 * Single successfully with the list as the loader left it, with games filled in. A status failure
 * therefore never becomes a page error, unlike a failed list fetch in SubscribeErrorHandler.
 */
package gamedetail.dorsania;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.SingleEmitter;

import toast.ToastUtils;

public final class DorsaniaStatusError extends Lambda implements Function1 {
   public final DorsaniaListViewModel viewModel;
   public final SingleEmitter<List<DorsaniaEntity>> emitter;
   public final ArrayList<DorsaniaEntity> dorsaniaList;

   public DorsaniaStatusError(DorsaniaListViewModel viewModel, SingleEmitter<List<DorsaniaEntity>> emitter, ArrayList<DorsaniaEntity> dorsaniaList) {
      super(1);
      this.viewModel = viewModel;
      this.emitter = emitter;
      this.dorsaniaList = dorsaniaList;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable throwable) {
      // The list is still delivered, only without gift statuses
      ToastUtils.showToast(this.viewModel.getApplication(), "获取礼包状态失败");
      this.emitter.onSuccess(this.dorsaniaList);
   }
}
