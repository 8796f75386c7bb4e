/*
 * Stateless record for the dialog being shown. A single shared INSTANCE writes only the event name
 * constant and then the EventLogUtils shared fields, so every caller can reuse it.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "halo_fun_installed_launch_dialog_show" record that EventLogUtils.logInstalledLaunchDialogShow sends, then the shared fields.
 */
public final class HaloFunInstalledLaunchDialogShowEvent extends Lambda implements Function1 {
    public static final HaloFunInstalledLaunchDialogShowEvent INSTANCE = new HaloFunInstalledLaunchDialogShowEvent();

    /**
     * Private, so the INSTANCE field holds the only object of this class, and that object captures
     * no values.
     */
    private HaloFunInstalledLaunchDialogShowEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", EventLogUtils.HALO_FUN_INSTALLED_LAUNCH_SHOW_EVENT);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
