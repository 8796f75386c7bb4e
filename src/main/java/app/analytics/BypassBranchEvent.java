/*
 * Writes a "bypass_branch" record into a JSON builder: the source, the bypass and branch names and
 * ids, three int values (count, sequence, priority) and the link's type, id and text, then applies
 * EventLogUtils' event builder. All eleven values are set once in the constructor and copied to
 * the builder in one fixed order; no timestamp is added here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "bypass_branch" record that EventLogUtils.logBypassBranchEvent sends: "source", "bypass_name", "bypass_id", "branch_id", "branch_name", "count", "sequence", "link_type", "link_id", "link_text", "priority", then the shared fields.
 */
public final class BypassBranchEvent extends Lambda implements Function1 {
    public final String $source;
    public final String $bypassName;
    public final String $bypassId;
    public final String $branchId;
    public final String $branchName;
    public final int $count;
    public final int $sequence;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;
    public final int $priority;

    /**
     * Eight strings and three ints are mixed, so swapping two adjacent strings still compiles but
     * puts each value under the other's key.
     */
    public BypassBranchEvent(String source, String bypassName, String bypassId, String branchId, String branchName, int count, int sequence, String linkType, String linkId, String linkText, int priority) {
        super(1);
        $source = source;
        $bypassName = bypassName;
        $bypassId = bypassId;
        $branchId = branchId;
        $branchName = branchName;
        $count = count;
        $sequence = sequence;
        $linkType = linkType;
        $linkId = linkId;
        $linkText = linkText;
        $priority = priority;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Fields are written in the same order as the constructor parameters.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "bypass_branch");
        json.put("source", $source);
        json.put("bypass_name", $bypassName);
        json.put("bypass_id", $bypassId);
        json.put("branch_id", $branchId);
        json.put("branch_name", $branchName);
        json.put("count", $count);
        json.put("sequence", $sequence);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        json.put("priority", $priority);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
