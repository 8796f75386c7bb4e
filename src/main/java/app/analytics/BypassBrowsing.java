/*
 * Builds the "BypassBrowsing" analytics event. The constructor captures eleven values. Applying
 * the object to a JsonObjectBuilder writes the event name plus one key per value, then hands the
 * same builder to the function that EventLogUtils.INSTANCE.getEventBuilder() returns. The
 * Function1 shape lets it be passed wherever a builder-receiving lambda is expected. All fields
 * are final, so one instance can be applied more than once.
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class BypassBrowsing extends Lambda implements Function1 {
    public final String $bypassId;
    public final String $bypassName;
    public final int $bypassStatus;
    public final int $bypassVisitTime;
    public final String $branchId;
    public final String $branchName;
    public final int $inProcessTime;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $source;

    /**
     * Parameter order differs from field order. inProcessTime, bypassVisitTime and bypassStatus
     * are all int, so swapping two of them at a call site still compiles and silently mislabels
     * values.
     */
    public BypassBrowsing(String source, String bypassName, String bypassId, String branchId, String branchName, int inProcessTime, int bypassVisitTime, String linkType, String linkId, String linkText, int bypassStatus) {
        super(1);
        this.$source = source;
        this.$bypassName = bypassName;
        this.$bypassId = bypassId;
        this.$branchId = branchId;
        this.$branchName = branchName;
        this.$inProcessTime = inProcessTime;
        this.$bypassVisitTime = bypassVisitTime;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$bypassStatus = bypassStatus;
    }

    /**
     * Generic Function1 entry point. It casts the argument, so anything other than a
     * JsonObjectBuilder throws ClassCastException. It returns Unit.INSTANCE because the typed
     * overload is void.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "BypassBrowsing");
        jsonObjectBuilder.put("source", this.$source);
        jsonObjectBuilder.put("bypass_name", this.$bypassName);
        jsonObjectBuilder.put("bypass_id", this.$bypassId);
        jsonObjectBuilder.put("branch_id", this.$branchId);
        jsonObjectBuilder.put("branch_name", this.$branchName);
        jsonObjectBuilder.put("inprocess_time", this.$inProcessTime);
        jsonObjectBuilder.put("bypass_visit_time", this.$bypassVisitTime);
        jsonObjectBuilder.put("link_type", this.$linkType);
        jsonObjectBuilder.put("link_id", this.$linkId);
        jsonObjectBuilder.put("link_text", this.$linkText);
        jsonObjectBuilder.put("bypass_status", this.$bypassStatus);
        // Called after every put above, so the shared step receives the builder with all of this
        // event's keys.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
