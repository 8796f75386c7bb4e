/*
 * Kotlin one-argument function that writes the analytics payload for a click on a custom content
 * tag of a search result. TagClickAction builds it and JsonBuilder.build runs it with a
 * JsonObjectBuilder. Besides game id, name, list position and the view's index in the tag
 * container, it writes the tag link's type, id and text. It uses the tag's own text as the button
 * name.
 */
package com.gh.gamecenter.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.feature.entity.GameEntity;

import json.JsonObjectBuilder;

public final class SearchGameResultAdapter$SearchGameResultHelper$TagClickAction$TagClickLogger extends Lambda implements Function1 {
    public final GameEntity $this_run;
    public final int $gamePosition;
    public final LinearLayout $tagContainer;
    /**
     * The clicked tag view. It is named $view here because $it holds the custom tag.
     */
    public final View $view;
    /**
     * The custom tag behind the clicked view, which supplies the link fields and the button name.
     */
    public final GameEntity.CustomTag $it;

    public SearchGameResultAdapter$SearchGameResultHelper$TagClickAction$TagClickLogger(GameEntity gameEntity, int gamePosition, LinearLayout linearLayout, View view, GameEntity.CustomTag customTag) {
        super(1);
        this.$this_run = gameEntity;
        this.$gamePosition = gamePosition;
        this.$tagContainer = linearLayout;
        this.$view = view;
        this.$it = customTag;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Casts the argument, so anything other than a JsonObjectBuilder throws
        // ClassCastException.
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", this.$this_run.getId());
        jsonObjectBuilder.put("game_name", this.$this_run.getName());
        jsonObjectBuilder.put("game_position", this.$gamePosition);
        // Zero-based index of the clicked view, or -1 if it has left the container.
        jsonObjectBuilder.put("link_position", this.$tagContainer.indexOfChild(this.$view));
        // Unlike TagClickAction's trackSearchTagClick call, these link values are written as
        // returned, without replacing nulls by empty strings.
        jsonObjectBuilder.put("link_type", this.$it.getLink().getType());
        jsonObjectBuilder.put("link_id", this.$it.getLink().getLink());
        jsonObjectBuilder.put("link_text", this.$it.getLink().getText());
        jsonObjectBuilder.put("button_name", this.$it.getText());
    }
}
