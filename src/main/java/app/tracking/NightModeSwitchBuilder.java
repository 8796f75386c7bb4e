/*
 * Fills a night_mode_switch event with whether the switch was automatic and the resulting mode,
 * then appends the common parameters. EventTracker.reportNightModeSwitch creates one per report.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NightModeSwitchBuilder extends Lambda implements Function1 {
    public final boolean $isNightMode;
    public final boolean $isAutoSwitch;

    @Override
    public Object invoke(Object arg) {
        invoke((JsonObjectBuilder) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "night_mode_switch");
        jsonObjectBuilder.put("is_auto_switch", $isAutoSwitch);
        jsonObjectBuilder.put("is_night_mode", $isNightMode);
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    /**
     * Argument order is isAutoSwitch then isNightMode, as in reportNightModeSwitch; the compiler
     * would not catch two swapped booleans.
     */
    public NightModeSwitchBuilder(boolean $isAutoSwitch, boolean $isNightMode) {
        super(1);
        this.$isAutoSwitch = $isAutoSwitch;
        this.$isNightMode = $isNightMode;
    }
}
