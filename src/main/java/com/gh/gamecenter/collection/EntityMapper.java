/*
 * Used as a flatMap step: invoke rewrites each entity's games list in place through
 * RegionSettingHelper, then wraps that same list object in a Single that succeeds with it. The
 * filtering runs as soon as invoke is called, before anything subscribes to the returned Single.
 */
package com.gh.gamecenter.collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.entity.GamesCollectionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

// Drops the region-filtered games of each entity, then emits the same list.
public final class EntityMapper extends Lambda<SingleSource<? extends List<GamesCollectionEntity>>>
        implements Function1<List<GamesCollectionEntity>, SingleSource<? extends List<GamesCollectionEntity>>> {
    public static final EntityMapper INSTANCE = new EntityMapper();

    public EntityMapper() {
        // The 1 passed to Lambda is the function's arity, matching the single list argument of
        // invoke.
        super(1);
    }

    @Override
    public final SingleSource<? extends List<GamesCollectionEntity>> invoke(@NotNull List<GamesCollectionEntity> data) {
        for (GamesCollectionEntity it : data) {
            it.setGames(RegionSettingHelper.filterSimpleGames(it.getGames()));
        }

        return Single.create(emitter -> emitData(data, emitter));
    }

    private static void emitData(List data, SingleEmitter emitter) {
        emitter.onSuccess(data);
    }
}
