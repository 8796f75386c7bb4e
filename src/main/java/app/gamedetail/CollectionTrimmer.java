/*
 * Cuts the game collection list down to at most its first six entries before it reaches the game
 * detail page. A list of ten comes back with six entries, and a list of four comes back whole.
 */
package app.gamedetail;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.HomeGameCollectionEntity;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class CollectionTrimmer extends Lambda<List<? extends HomeGameCollectionEntity>>
        implements Function1<List<HomeGameCollectionEntity>, List<? extends HomeGameCollectionEntity>> {

    public static final CollectionTrimmer INSTANCE = new CollectionTrimmer();

    public CollectionTrimmer() {
        super(1);
    }

    @Override
    public final List<HomeGameCollectionEntity> invoke(@NonNull List<HomeGameCollectionEntity> list) {
        // CollectionsKt.take returns the first 6 elements in their original order, or all of them
        // when the list is shorter, so an empty input gives an empty result.
        return CollectionsKt.take(list, 6);
    }
}
