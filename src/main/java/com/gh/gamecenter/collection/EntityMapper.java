package com.gh.gamecenter.collection;

import a50.Function1;

import b50.Lambda;

import com.gh.common.filter.GameFilter;
import com.gh.gamecenter.entity.GamesCollectionEntity;

import dd0.NotNull;

import java.util.List;

import n20.Single;
import n20.SingleEmitter;
import n20.SingleSource;

// Parses each entity's filter string, then emits the same list.
public final class EntityMapper extends Lambda<SingleSource<? extends List<GamesCollectionEntity>>>
        implements Function1<List<GamesCollectionEntity>, SingleSource<? extends List<GamesCollectionEntity>>> {
    public static final EntityMapper INSTANCE = new EntityMapper();

    public EntityMapper() {
        super(1);
    }

    @Override
    public final SingleSource<? extends List<GamesCollectionEntity>> invoke(@NotNull List<GamesCollectionEntity> data) {
        for (GamesCollectionEntity it : data) {
            it.setFilter(GameFilter.parse(it.getFilterString()));
        }

        // The list is emitted when the Single is subscribed, always as a success.
        return Single.create(emitter -> emitData(data, emitter));
    }

    private static void emitData(List data, SingleEmitter emitter) {
        emitter.onSuccess(data);
    }
}
