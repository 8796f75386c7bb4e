/*
 * Times how long a period lasts after an initial delay. start schedules a tick on the main looper
 * after duration milliseconds, and the tick records its time and calls onStart. stop cancels any
 * pending tick and, if a tick has run, passes the milliseconds since that tick to onResult and
 * clears the record. For example, with the default 3000, start at t=0 and stop at t=10000 gives
 * onResult(7000), while stop at t=2000 gives no result.
 */
package app.browse.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimerCore implements StartStoppable {
  /**
   * Message code the handler reacts to, and handleMessage ignores every other code.
   */
  public static final int MESSAGE_TICK = 1;
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  @NotNull
  public final Handler handler;
  public long duration = 3000L;
  @Nullable
  public Function1<? super Long, Unit> onResult;
  @Nullable
  public Function0<Unit> onStart;
  /**
   * Wall-clock time of the last tick, or 0 when no result is owed; stop reports only when it is
   * above 0.
   */
  public long lastStartTime;

  public TimerCore() {
    Looper mainLooper = Looper.getMainLooper();
    // Bound to the main looper, so delayed ticks and their onStart calls run on the main thread.
    this.handler = (Handler)(new Handler(mainLooper) {
      public void handleMessage(@NotNull Message msg) {
         Intrinsics.checkNotNullParameter(msg, "msg");
         if (msg.what == TimerCore.MESSAGE_TICK) {
            TimerCore.this.onTick();
         }
      }
   });
  }

  public final void onTick() {
    this.lastStartTime = System.currentTimeMillis();
    Function0 onStart = this.onStart;
    if (onStart != null) {
      onStart.invoke();
    }

  }

  public final long getDuration() {
    return this.duration;
  }

  @Nullable
  public final Function1<Long, Unit> getOnResult() {
    return (Function1<Long, Unit>) this.onResult;
  }

  @Nullable
  public final Function0<Unit> getOnStart() {
    return this.onStart;
  }

  public final void setDuration(long value) {
    this.duration = value;
  }

  public final void setOnResult(@Nullable Function1<? super Long, Unit> value) {
    this.onResult = value;
  }

  public final void setOnStart(@Nullable Function0<Unit> value) {
    this.onStart = value;
  }

  /**
   * Each call posts its own message, and the wrappers here reach this at most once per started
   * period.
   */
  public void start() {
    long delay = this.duration;
    // A non-positive duration fires the start callback immediately.
    if (delay <= 0L) {
      this.onTick();
    } else {
      this.handler.sendEmptyMessageDelayed(MESSAGE_TICK, delay);
    }

  }

  public void stop() {
    // Removing the pending tick means a stop before the delay ends yields no result.
    this.handler.removeMessages(MESSAGE_TICK);
    if (this.lastStartTime > 0L) {
      Function1 result = this.onResult;
      if (result != null) {
        result.invoke(System.currentTimeMillis() - this.lastStartTime);
      }

      this.lastStartTime = 0L;
    }

  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
}
