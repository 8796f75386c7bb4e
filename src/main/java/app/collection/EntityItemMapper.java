/*
 * Turns one page of content entities into CommonContentCollectionDetailOldItem rows. A single
 * shared instance serves as a Kotlin Function1 that Rx map calls on each later page.
 */
package app.collection;

import org.jetbrains.annotations.NotNull;

import app.feed.CollectionDetailItem;
import app.feed.CommonContentCollectionDetailOldItem;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntityItemMapper extends Lambda<List<? extends CollectionDetailItem>> implements Function1<List<SolvaTiaContentEntity>, List<? extends CollectionDetailItem>> {

    public static final EntityItemMapper INSTANCE = new EntityItemMapper();

    public EntityItemMapper() {
        super(1);
    }

    @Override
    public final List<CollectionDetailItem> invoke(@NotNull List<SolvaTiaContentEntity> it) {
        // The input's size, or 10 for a non-Collection input, is only the starting capacity.
        Collection<CollectionDetailItem> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (SolvaTiaContentEntity collectionEntity : it) {
            // A null entry throws NullPointerException, so one bad element fails the whole page
            // instead of being skipped.
            Objects.requireNonNull(collectionEntity);
            collection.add(new CommonContentCollectionDetailOldItem(collectionEntity));
        }
        // toMutableList copies into a new list, so the caller gets a list separate from the one
        // built here.
        return CollectionsKt.toMutableList(collection);
    }
}
