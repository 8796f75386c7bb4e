/*
 * Fills the JSON object that updateActivityLabel sends, putting the label's identifier under
 * tag_activity_id, or null when there is no label. The untyped invoke casts its argument to
 * JsonObjectBuilder, forwards it to the typed one and returns Unit.
 */
package app.article.detail;

import com.gh.gamecenter.entity.ActivityLabelEntity;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LabelJsonBuilder extends Lambda implements Function1 {
    public final ActivityLabelEntity label;

    public LabelJsonBuilder(ActivityLabelEntity label) {
        super(1);
        this.label = label;
    }

    @Override
    public Object invoke(Object builder) {
        this.invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder builder) {
        ActivityLabelEntity labelEntity = this.label;
        builder.put("tag_activity_id", labelEntity != null ? labelEntity.getIdentifier() : null);
    }
}
