/*
 * Records a tag-based search in a classification page by writing the page id and name, the search
 * text and the tag into the JSON object builder passed to invoke. All four strings are captured by
 * the constructor. The untyped invoke casts its argument and returns Unit; the typed invoke does
 * the writing.
 */
package app.tracking;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ClassificationSearchTagPayload extends Lambda implements Function1 {
    public final String $gameTag;
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * The game_tag entry always holds a list of exactly one element, even for a null tag, because
     * listOf wraps whatever single value it receives.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("classification_id", $pageId);
        jsonObjectBuilder.put("classification_name", $pageName);
        jsonObjectBuilder.put("search_content", $searchContent);
        // game_tag is the only value here passed through CollectionsKt.listOf before put; the other three go in
        // as given.
        jsonObjectBuilder.put("game_tag", CollectionsKt.listOf($gameTag));
    }

    public ClassificationSearchTagPayload(String pageId, String pageName, String searchContent, String gameTag) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$searchContent = searchContent;
        this.$gameTag = gameTag;
    }
}
