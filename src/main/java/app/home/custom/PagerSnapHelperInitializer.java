package app.home.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.a0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless factory for the lazy snap helper. Each invoke returns a new a0_2.
 */
public final class PagerSnapHelperInitializer extends Lambda<a0_2> implements Function0<a0_2> 
{
   @Override
   @NonNull
   public final a0_2 invoke() {
      return new a0_2();
   }
   
   public static final PagerSnapHelperInitializer INSTANCE = new PagerSnapHelperInitializer();
   
   public PagerSnapHelperInitializer() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }
}
