/*
 * Callable that returns the activity's ViewModelStore, read from the activity each time it is
 * invoked.
 */
package com.lg.vspace.ui.launcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = this@ViewModelStoreProvider.activity.viewModelStore
}
