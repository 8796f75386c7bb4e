package event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The app-wide Rx event bus: observe(type) gives the events that reach the bus under that type.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    private final PublishSubject<RxEvent.Type> events = PublishSubject.create();

    private EventBus() {
    }

    public Observable<RxEvent.Type> observe(RxEvent.Type type) {
        return events.filter(event -> event == type);
    }
}
