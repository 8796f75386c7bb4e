/*
 * Wraps one string and, when called as a Function1, puts it into a JsonObjectBuilder under
 * tab_content.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabContentEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $tabContent;

    public TabContentEvent(String tabContent) {
        super(1);
        this.$tabContent = tabContent;
    }

    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a JsonObjectBuilder throws ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder throws before the single put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("tab_content", this.$tabContent);
    }
}
