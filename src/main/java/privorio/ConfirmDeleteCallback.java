/*
 * A no-argument Kotlin callback that deletes one draft: invoking it asks the adapter's view model
 * to delete the draft by its id, then records a tracking event labelled with the adapter's title.
 * The popup menu's delete dialog uses it as its confirm action.
 */
package privorio;

import com.gh.gamecenter.entity.PrivoRioEntity;

import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteCallback extends Lambda implements Function0 {
   public final PrivoRioAdapter adapter;
   public final PrivoRioEntity entity;

   @Override
   public Object invoke() {
      this.invokeDelete();
      return Unit.INSTANCE;
   }

   public final void invokeDelete() {
      this.adapter.mViewModel.deleteDraft(this.entity.getIdValue());
      AnalyticsTracker.trackEvent("点击删除按钮", this.adapter.title, "", "");
   }

   public ConfirmDeleteCallback(PrivoRioAdapter adapter, PrivoRioEntity entity) {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
      this.adapter = adapter;
      this.entity = entity;
   }
}
