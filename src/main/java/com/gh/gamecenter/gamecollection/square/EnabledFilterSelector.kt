package com.gh.gamecenter.gamecollection.square

object EnabledFilterSelector: (GameCollectionListItemData) -> Boolean {
    /**
     * True for the game collection rows of the square list (the rows the alternative layout drops
     * below the header and the filter bar).
     */
    override fun invoke(it: GameCollectionListItemData) = it.isGameCollection
}
