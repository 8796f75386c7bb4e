/*
 * Holds a label name and id, a search string and an int position, and writes them into a
 * JsonObjectBuilder under label_name, label_id, search_content and position. The untyped invoke
 * casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LabelSearchPayload extends Lambda implements Function1 {
    public final String $labelName;
    public final String $labelId;
    public final String $searchContent;
    /**
     * An int, so position goes through the int overload of put. There is no range check, so any
     * value, including a negative one, is written as given.
     */
    public final int $position;

    public LabelSearchPayload(String labelName, String labelId, String searchContent, int position) {
        super(1);
        this.$labelName = labelName;
        this.$labelId = labelId;
        this.$searchContent = searchContent;
        this.$position = position;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("label_name", this.$labelName);
        json.put("label_id", this.$labelId);
        json.put("search_content", this.$searchContent);
        json.put("position", this.$position);
    }
}
