/*
 * Supplies the host activity's default ViewModel factory as a deferred Function0. LaunchFragment
 * pairs it with ViewModelStoreProvider so that its view model is built and kept at activity scope.
 */
package com.lg.vspace.ui.launcher;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        // The fragment is stored so that the activity lookup waits until invoke is called.
        this.$this_activityViewModels = fragment;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached. invoke
        // is therefore only valid after attachment, when the view model Lazy first resolves.
        ComponentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
