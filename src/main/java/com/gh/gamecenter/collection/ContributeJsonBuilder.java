/*
 * Fills a JSON object builder with the entrance path and the games collection's game count, title
 * and id, and returns Unit, so it can be handed to the builder as a one-argument Kotlin function.
 */
package com.gh.gamecenter.collection;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import json.JsonObjectBuilder;

public final class ContributeJsonBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    private final String path;
    private final GamesCollectionEntity entity;

    public ContributeJsonBuilder(String path, GamesCollectionEntity entity) {
        super(1);
        this.path = path;
        this.entity = entity;
    }

    @Override
    public Unit invoke(@NonNull JsonObjectBuilder json) {
        json.put("source_entrance", path);
        // When the collection has no count object, game_num is written as null instead of
        // dereferencing it.
        json.put("game_num", entity.getCount() == null ? null : entity.getCount().getGame());
        json.put("game_collect_title", entity.getTitle());
        json.put("game_collect_id", entity.getId());
        return Unit.INSTANCE;
    }
}
