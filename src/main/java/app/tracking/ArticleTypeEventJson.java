/*
 * Holds one article type and writes it under "article_type" when invoked with a JSON object
 * builder; the Object overload casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleTypeEventJson extends Lambda implements Function1 {
    public final String $articleType;

    public ArticleTypeEventJson(String articleType) {
        super(1);
        this.$articleType = articleType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("article_type", this.$articleType);
    }
}
