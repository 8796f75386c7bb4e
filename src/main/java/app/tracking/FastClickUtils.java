/*
 * Runs one shared countdown on the main thread. startTimer reports false to its listener at once,
 * then reports true after the given number of millisecond ticks and stops the ticking. Each start
 * disposes the previous subscription and replaces the shared weak listener reference, so only one
 * timer is live and an earlier listener never receives true.
 */
package app.tracking;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

public final class FastClickUtils {
    @NotNull
    public static final FastClickUtils INSTANCE = new FastClickUtils();
    @Nullable
    public static WeakReference<Function1<? super Boolean, Unit>> clickCallbackRef;
    @Nullable
    public static Disposable timerDisposable;
    
    private FastClickUtils() {
        super();
    }
    
    /**
     * When bit 0 of mask is set, time falls back to 500 milliseconds; marker is ignored.
     */
    public static void startTimer$default(FastClickUtils utils, int time, Function1 listener, int mask, Object marker) {
        utils.startTimer((mask & 1) != 0 ? 500 : time, listener);
    }
    
    public final void startTimer(int time, @NotNull Function1<? super Boolean, Unit> listener) {
        // Held weakly, so a listener with no other references may be collected and then simply
        // receives no calls.
        clickCallbackRef = new WeakReference<>(listener);
        Disposable disposable = timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        WeakReference<Function1<? super Boolean, Unit>> reference = clickCallbackRef;
        if (reference != null) {
            Function1<? super Boolean, Unit> callback = reference.get();
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
        // 每毫秒计时一次，到达 time 后回调并停止计时
        Observable timer = Observable.interval(0L, 1L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Example: time 500 fires on the tick whose count reaches 500, about half a second after
        // start; time 0 fires on the very first tick.
        TimerTask task = new TimerTask(time);
        timerDisposable = timer.subscribe(new FunctionConsumer((Function1) task));
    }
    
    static final class TimerTask implements Function1<Long, Unit> {
        private final int time;
        
        public TimerTask(int time) {
            super();
            this.time = time;
        }
        
        @Override
        public Unit invoke(Long curTime) {
            // Ticks below time do nothing. At fire time the task reads the shared fields, so it
            // calls whichever listener is current then.
            if (curTime.longValue() >= time) {
                WeakReference<Function1<? super Boolean, Unit>> reference = clickCallbackRef;
                if (reference != null) {
                    Function1<? super Boolean, Unit> listener = reference.get();
                    if (listener != null) {
                        listener.invoke(Boolean.TRUE);
                    }
                }
                Disposable disposable = timerDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
