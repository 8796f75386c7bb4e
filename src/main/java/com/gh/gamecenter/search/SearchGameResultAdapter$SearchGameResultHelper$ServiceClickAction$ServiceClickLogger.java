/*
 * Kotlin one-argument function that fills the analytics payload for a click on the server-list
 * label of a search result. ServiceClickAction builds it and hands it to JsonBuilder.build, which
 * calls invoke with a JsonObjectBuilder. It stores game id and name, game position, the clicked
 * view's index in the tag container, and the fixed button name "开服表".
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

public final class SearchGameResultAdapter$SearchGameResultHelper$ServiceClickAction$ServiceClickLogger extends Lambda implements Function1 {
    public final GameEntity $this_run;
    public final int $gamePosition;
    public final LinearLayout $tagContainer;
    /**
     * The clicked label view, used only to find its index in $tagContainer.
     */
    public final View $it;

    public SearchGameResultAdapter$SearchGameResultHelper$ServiceClickAction$ServiceClickLogger(GameEntity gameEntity, int gamePosition, LinearLayout linearLayout, View view) {
        super(1);
        this.$this_run = gameEntity;
        this.$gamePosition = gamePosition;
        this.$tagContainer = linearLayout;
        this.$it = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Casts the argument, so a wrong type throws ClassCastException.
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", this.$this_run.getId());
        jsonObjectBuilder.put("game_name", this.$this_run.getName());
        jsonObjectBuilder.put("game_position", this.$gamePosition);
        // Second child logs 1. A view not inside the container logs -1.
        jsonObjectBuilder.put("link_position", this.$tagContainer.indexOfChild(this.$it));
        jsonObjectBuilder.put("button_name", "开服表");
    }
}
