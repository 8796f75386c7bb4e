/*
 * Turns one page of subject-list entries into games. Each entry's linked game is kept in input
 * order, and entries without one are skipped. HotGameListViewModel.fetchFlowable applies the
 * shared instance to every page it maps.
 */
package com.gh.gamecenter.gamecollection.choose;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

/**
 * 输出指定应用列表
 * */
@SourceDebugExtension("SMAP\nHotGameListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HotGameListViewModel.kt\ncom/gh/gamecenter/gamecollection/choose/HotGameListViewModel$provideDataSingle$2\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,78:1\n1603#2,9:79\n1855#2:88\n1856#2:90\n1612#2:91\n1#3:89\n*S KotlinDebug\n*F\n+ 1 HotGameListViewModel.kt\ncom/gh/gamecenter/gamecollection/choose/HotGameListViewModel$provideDataSingle$2\n*L\n35#1:79,9\n35#1:88\n35#1:90\n35#1:91\n35#1:89\n*E\n")
public final class GameListMapper extends Lambda<List<GameEntity>> implements Function1<List<SubjectListGameUnionEntity>, List<GameEntity>> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final GameListMapper INSTANCE = new GameListMapper();

    public GameListMapper() {
        super(1);
    }

    @Override
    public final List<GameEntity> invoke(@NotNull List<SubjectListGameUnionEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ArrayList<GameEntity> arrayList = new ArrayList<>();
        for (SubjectListGameUnionEntity entity : data) {
            // Entries with no linked game are dropped, so three entries whose middle one has none
            // give two games.
            GameEntity entity2 = entity.getLinkGameValue();
            if (entity2 != null) {
                arrayList.add(entity2);
            }
        }
        // Returns a read-only copy rather than the working list.
        return CollectionsKt.toList(arrayList);
    }
}
