/*
 * Adds the page id and page name given at construction to a JSON object builder, under
 * "classification_id" and "classification_name". A caller reaches the writing code either through
 * the untyped Function1 bridge or through the typed overload directly.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ClassificationPayload extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        // A null builder is rejected with an exception before any entry is written.
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("classification_id", $pageId);
        jsonObjectBuilder.put("classification_name", $pageName);
    }

    public ClassificationPayload(String pageId, String pageName) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
    }
}
