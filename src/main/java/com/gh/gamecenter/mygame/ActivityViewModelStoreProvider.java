/*
 * Deferred supplier of the host activity's ViewModelStore for a fragment. View models obtained
 * through it are scoped to the activity, so fragments of the same activity share one instance.
 */
package com.gh.gamecenter.mygame;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        ComponentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        return viewModelStore;
    }
}
