/*
 * Callable that returns the activity's default ViewModel factory, read from the activity on each
 * call rather than captured up front.
 */
package com.lg.vspace.ui.launcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = this@ViewModelFactoryProvider.activity.defaultViewModelProviderFactory
}
