package app.home.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless factory for the lazy snap helper. Each invoke returns a new PagerSnapHelper.
 */
public final class PagerSnapHelperInitializer extends Lambda<PagerSnapHelper> implements Function0<PagerSnapHelper> 
{
   @Override
   @NonNull
   public final PagerSnapHelper invoke() {
      return new PagerSnapHelper();
   }
   
   public static final PagerSnapHelperInitializer INSTANCE = new PagerSnapHelperInitializer();
   
   public PagerSnapHelperInitializer() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }
}
