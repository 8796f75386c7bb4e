/*
 * Obtains a ViewModel for a fragment, and from a ViewModel a nullable LiveData of string pairs.
 * getResultLiveData accepts a null ViewModel.
 */
package app.bridge2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;

public interface LiveDataProvider {
    @Nullable
    LiveData<Pair<String, String>> getResultLiveData(@Nullable ViewModel viewModel);
    @NonNull
    ViewModel getViewModel(@NonNull Fragment fragment);
}
