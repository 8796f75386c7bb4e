/*
 * Casts whatever the producer returns to ViewModelStoreOwner on each call and returns its store,
 * throwing ClassCastException otherwise.
 */
package app.installed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [androidx.lifecycle.ViewModelStore] from the provided owner.
 */
internal class ViewModelStoreSupplier(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
