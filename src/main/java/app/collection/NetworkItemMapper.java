/*
 * Turns one page of recommend cards into CommonContentCollectionDetailRecommendCardItem rows. A
 * shared singleton acts as the Function1 for Rx map on later pages of the card layout.
 */
package app.collection;

import org.jetbrains.annotations.NotNull;

import app.feed.CommonContentCollectionDetailRecommendCardItem;
import app.feed.CollectionDetailItem;

import home.custom.CustomPageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkItemMapper extends Lambda<List<? extends CollectionDetailItem>> implements Function1<List<CustomPageModel.CardsItem>, List<? extends CollectionDetailItem>> {
    public static final NetworkItemMapper INSTANCE = new NetworkItemMapper();

    public NetworkItemMapper() {
        super(1);
    }

    @Override
    public final List<CollectionDetailItem> invoke(@NotNull List<CustomPageModel.CardsItem> it) {
        // The starting capacity matches the card count when the input is a Collection, and is 10
        // otherwise.
        Collection<CollectionDetailItem> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (CustomPageModel.CardsItem cardItem : it) {
            // Any null card aborts the mapping with NullPointerException instead of dropping that
            // card.
            Objects.requireNonNull(cardItem);
            collection.add(new CommonContentCollectionDetailRecommendCardItem(cardItem));
        }
        // The result is a fresh mutable copy, separate from the working collection.
        return CollectionsKt.toMutableList(collection);
    }
}
