/*
 * Collector whose emit always throws the throwable given at construction.
 */
package yc0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class z0_2 implements j_2<Object> {
   @NotNull
   @xb0.f_2
   public final Throwable a;

   public z0_2(@NotNull Throwable a) {
      this.a = a;
   }

   // Every emission fails with the stored throwable.
   @Override
   @Nullable
   public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> continuation) {
      throw sneakyThrow(this.a);
   }

   /**
    * The cast to T lets a checked throwable escape without a throws clause; the return type only
    * lets callers write throw, since the method never returns.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
