package event;

/**
 * An event of the app-wide Rx event bus (EventBus), told apart by its type;
 * com.lg.core.base.BaseActivity.subscribeEvent runs an action for each event of one type.
 */
public final class RxEvent {
    /** The kinds of bus events (no file names one yet). */
    public enum Type {
    }
}
