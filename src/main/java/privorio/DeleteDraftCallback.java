/*
 * A no-argument Kotlin callback that asks the adapter's view model to delete the stored draft by
 * id, then records a tracking event labelled with the adapter's title. The adapter hands it to the
 * row delete dialog, so it runs only when that dialog is confirmed.
 */
package privorio;

import com.gh.gamecenter.entity.PrivoRioEntity;

import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteDraftCallback extends Lambda implements Function0 {
   public final PrivoRioAdapter adapter;
   public final PrivoRioEntity draftEntity;

   @Override
   public Object invoke() {
      this.invokeDelete();
      return Unit.INSTANCE;
   }

   public final void invokeDelete() {
      this.adapter.mViewModel.deleteDraft(this.draftEntity.getIdValue());
      AnalyticsTracker.trackEvent("点击删除按钮", this.adapter.title, "", "");
   }

   public DeleteDraftCallback(PrivoRioAdapter adapter, PrivoRioEntity draftEntity) {
      // Arity 0 matches Function0.
      super(0);
      this.adapter = adapter;
      this.draftEntity = draftEntity;
   }
}
