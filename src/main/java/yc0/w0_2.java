/*
 * Manages one slot whose _state moves, only through the shared updater, between null, the v0_2.b()
 * marker, the v0_2.c() marker and a parked tc0.q_2 continuation. a claims a null slot by setting
 * v0_2.b(), and b releases it back to null. h signals the slot, and i consumes a signal and
 * reports it. e suspends until h is called, or resumes at once when a signal is already there.
 */
package yc0;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import za0.d1_2;

@SourceDebugExtension("SMAP\nStateFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StateFlow.kt\nkotlinx/coroutines/flow/StateFlowSlot\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,428:1\n1#2:429\n314#3,11:430\n*S KotlinDebug\n*F\n+ 1 StateFlow.kt\nkotlinx/coroutines/flow/StateFlowSlot\n*L\n298#1:430,11\n*E\n")
public final class w0_2 extends zc0.d_2<u0_2<?>> {
   @xb0.x_2
   @Nullable
   private volatile Object _state;
   /**
    * Static, so one updater serves every instance; each read, compare-and-set and swap of _state
    * below goes through it, also through c().
    */
   @NotNull
   public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(w0_2.class, Object.class, "_state");

   // Spins forever, handing every value read through the updater to the action.
   public final void g(AtomicReferenceFieldUpdater updater, Function1<Object, Unit> action, Object target) {
      while (true) {
         action.invoke(updater.get(target));
      }
   }

   @Override
   public boolean a(@NotNull u0_2<?> flow) {
      AtomicReferenceFieldUpdater updater = a;
      if (updater.get(this) != null) {
         return false;
      }
      updater.set(this, v0_2.b());
      return true;
   }

   @Nullable
   public final Object e(@NotNull Continuation<? super Unit> continuation) {
      tc0.q_2 cancellable = new tc0.q_2<>(lb0.c_2.e(continuation), 1);
      cancellable.J();
      // When the tc0.w0_2.b() check is on, a second parked continuation trips this assertion, so
      // the slot holds at most one waiter.
      if (tc0.w0_2.b() && c().get(this) instanceof tc0.q_2) {
         throw new AssertionError();
      }
      // Park the continuation in the slot; if the slot is no longer in its initial state it must be pending, so resume at once.
      if (!c().compareAndSet(this, v0_2.b(), cancellable)) {
         if (tc0.w0_2.b() && c().get(this) != v0_2.c()) {
            throw new AssertionError();
         }
         cancellable.resumeWith(d1_2.constructor_impl(Unit.INSTANCE));
      }
      // If the result equals lb0.d_2.l(), the caller's continuation goes to mb0.h_2.c and that
      // marker is returned; otherwise e finishes with Unit.
      Object result = cancellable.A();
      if (result == lb0.d_2.l()) {
         mb0.h_2.c(continuation);
      }
      if (result == lb0.d_2.l()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public Continuation<Unit>[] b(@NotNull u0_2<?> flow) {
      // Resets the slot to null so a can claim it again.
      a.set(this, null);
      return zc0.c_2.a;
   }

   /**
    * null and v0_2.c() need nothing, v0_2.b() becomes v0_2.c(), and a parked continuation is
    * swapped for v0_2.b() before it is resumed. A failed compare-and-set loops to reread the
    * state.
    */
   public final void h() {
      AtomicReferenceFieldUpdater updater = a;
      while (true) {
         Object state = updater.get(this);
         if (state == null) {
            return;
         }
         if (state == v0_2.c()) {
            return;
         }
         if (state == v0_2.b()) {
            if (a.compareAndSet(this, state, v0_2.c())) {
               return;
            }
            continue;
         }
         // A suspended continuation is waiting: reset the slot and resume it.
         if (a.compareAndSet(this, state, v0_2.b())) {
            Continuation waiter = (tc0.q_2) state;
            waiter.resumeWith(d1_2.constructor_impl(Unit.INSTANCE));
            return;
         }
      }
   }

   public final boolean i() {
      // Always leaves v0_2.b(), so a signal is consumed exactly once: two calls after one h return
      // true, then false.
      Object previous = a.getAndSet(this, v0_2.b());
      Intrinsics.m(previous);
      if (tc0.w0_2.b() && previous instanceof tc0.q_2) {
         throw new AssertionError();
      }
      return previous == v0_2.c();
   }

   public static final AtomicReferenceFieldUpdater c() {
      return a;
   }
}
