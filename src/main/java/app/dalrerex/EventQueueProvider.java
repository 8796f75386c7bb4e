package app.dalrerex;

import com.gh.gamecenter.common.dalrerex.DalrerexEvent;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Initializer for DalrerexUploader.eventQueue. kotlin.LazyKt.lazy calls it once, on first access, to
 * create the empty set.
 */
public final class EventQueueProvider extends Lambda<HashSet<DalrerexEvent>> implements Function0<HashSet<DalrerexEvent>> {
    public static final EventQueueProvider INSTANCE = new EventQueueProvider();

    public EventQueueProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final HashSet<DalrerexEvent> invoke() {
        return new HashSet<>();
    }
}
