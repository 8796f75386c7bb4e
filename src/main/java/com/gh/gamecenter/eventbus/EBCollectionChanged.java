package com.gh.gamecenter.eventbus;

import app.analytics.CollectionManager;

/**
 * The content with this id was added to (collected) or removed from the user's collection of the
 * given type; the collection lists of that type reload.
 */
public class EBCollectionChanged {

    private final String id;
    private final boolean collected;
    private final CollectionManager.CollectionType collectionType;

    public EBCollectionChanged(String id, boolean collected, CollectionManager.CollectionType collectionType) {
        this.id = id;
        this.collected = collected;
        this.collectionType = collectionType;
    }

    public CollectionManager.CollectionType getCollectionType() {
        return collectionType;
    }
}
