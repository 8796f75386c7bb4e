/*
 * Tracks analytics events after a delay, on the main thread. fixDelay posts a message to the
 * shared handler, tagged with a caller-chosen what code and carrying the event name in its data
 * bundle. When the delay has passed, the handler reads the name back and tracks it. cancelEvent
 * removes every still-pending message with that code, so callers must reuse the same code to
 * cancel an event they scheduled.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.tracking.SensorsBridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EventDelayDispatcher {
    @NotNull
    public static final String EVENT_NAME_KEY = "event_name";
    @NotNull
    public static final EventDelayDispatcher instance = new EventDelayDispatcher();
    @NotNull
    public static final EventMessageHandler handler = new EventMessageHandler();

    // Tracks the event named in the message once its delay has passed
    public static final class EventMessageHandler extends Handler {
        public EventMessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            String string = msg.getData().getString(EVENT_NAME_KEY);
            // A message without a name is still tracked, with an empty event name, rather than
            // being skipped.
            SensorsBridge.trackEventArgs(string != null ? string : "");
        }
    }

    public final void fixDelay(int what, @NotNull String eventName, long delayMillis) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Handler eventMessageHandler = handler;
        Message message = new Message();
        message.what = what;
        message.getData().putString(EVENT_NAME_KEY, eventName);
        eventMessageHandler.sendMessageDelayed(message, delayMillis);
    }

    public final void cancelEvent(int what) {
        handler.removeMessages(what);
    }
}
