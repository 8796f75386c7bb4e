/*
 * Records which button was pressed in a dialog. The constructor captures the game id, name and
 * button text, and the typed invoke writes them under the event name held in an EventLogUtils
 * constant before the EventLogUtils shared builder appends its fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "halo_fun_installed_launch_dialog_click" record that EventLogUtils.logInstalledLaunchDialogClick sends: "game_id", "game_name", "button_text", then the shared fields.
 */
public final class HaloFunInstalledLaunchDialogClickEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $buttonText;

    public HaloFunInstalledLaunchDialogClickEvent(String gameId, String gameName, String buttonText) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $buttonText = buttonText;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The event name comes from a constant on EventLogUtils, so changing that constant renames
        // this event for every user of it.
        json.put("event", EventLogUtils.HALO_FUN_INSTALLED_LAUNCH_CLICK_EVENT);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("button_text", $buttonText);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
