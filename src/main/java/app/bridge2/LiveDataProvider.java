package app.bridge2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.h1_2;

import annotations3.NonNull;
import annotations3.Nullable;
import types.HeaderPair;

/**
 * getViewModel never returns null, but getResultLiveData may return null.
 */
public interface LiveDataProvider {
    @Nullable
    LiveData<HeaderPair<String, String>> getResultLiveData(@Nullable h1_2 viewModel);
    @NonNull
    h1_2 getViewModel(@NonNull Fragment fragment);
}
