/*
 * Kotlin one-argument function that writes the analytics payload for a click on the guide label of
 * a search result. GuideClickAction creates it and passes it to JsonBuilder.build, whose
 * JsonObjectBuilder reaches invoke. It writes the game id and name, the list position, and the
 * clicked view's index in the tag container. Its button name comes from the game's content-tag
 * zone name rather than a fixed string.
 */
package com.gh.gamecenter.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.feature.entity.GameEntity;

import json.JsonObjectBuilder;

@SourceDebugExtension({"SMAP\nSearchGameResultAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SearchGameResultAdapter.kt\ncom/gh/gamecenter/search/SearchGameResultAdapter$Companion$showContentTag$zoneView$2$1$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1220:1\n1#2:1221\n*E\n"})
public final class SearchGameResultAdapter$SearchGameResultHelper$GuideClickAction$GuideClickLogger extends Lambda implements Function1 {
    public final GameEntity $this_run;
    public final int $gamePosition;
    public final LinearLayout $tagContainer;
    public final View $it;
    // GuideClickAction passes the same game here and in $this_run. This one supplies the content
    // tag and that one supplies id and name.
    public final GameEntity $gameEntity;

    public SearchGameResultAdapter$SearchGameResultHelper$GuideClickAction$GuideClickLogger(GameEntity gameEntity, int gamePosition, LinearLayout linearLayout, View view, GameEntity gameEntity2) {
        super(1);
        this.$this_run = gameEntity;
        this.$gamePosition = gamePosition;
        this.$tagContainer = linearLayout;
        this.$it = view;
        this.$gameEntity = gameEntity2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Casts its argument, so anything other than a JsonObjectBuilder throws
        // ClassCastException.
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", this.$this_run.getId());
        jsonObjectBuilder.put("game_name", this.$this_run.getName());
        jsonObjectBuilder.put("game_position", this.$gamePosition);
        // -1 if the clicked view is no longer a child of the container, otherwise its zero-based
        // index.
        jsonObjectBuilder.put("link_position", this.$tagContainer.indexOfChild(this.$it));
        GameEntity.ContentTag contentTag = this.$gameEntity.getContentTag();
        // Throws if the game has no content tag, so this logger relies on the guide label being
        // shown only for games that have one.
        Intrinsics.checkNotNull(contentTag);
        CharSequence zoneName = contentTag.getZoneEntity().getCustomName();
        // An empty custom zone name is logged as "攻略", and a name such as "Z" is logged as "Z".
        // trackSearchTagClick always gets "攻略", so the two events can carry different button
        // names.
        jsonObjectBuilder.put("button_name", zoneName.length() == 0 ? "攻略" : zoneName);
    }
}
