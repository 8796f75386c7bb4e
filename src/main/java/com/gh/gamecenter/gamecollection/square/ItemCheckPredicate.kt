/*
 * Stateless predicate that accepts an item only when its isChecked flag is true.
 */
package com.gh.gamecenter.gamecollection.square

import collection.CollectionItemData

object ItemCheckPredicate : (CollectionItemData) -> Boolean {
    override fun invoke(item: CollectionItemData): Boolean = item.isChecked
}
