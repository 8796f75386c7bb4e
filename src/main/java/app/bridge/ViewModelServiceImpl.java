/*
 * Lets other modules reach SearchLocationViewModel and its keyword LiveData without naming the
 * class. getViewModel obtains the instance, and getResultLiveData reads the LiveData from whatever
 * ViewModel it is given.
 */
package app.bridge;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.LiveDataProvider;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import search2.SearchLocationViewModel;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class ViewModelServiceImpl implements LiveDataProvider {
    /**
     * Any other ViewModel type, or null, yields null, because instanceof is false in both cases.
     */
    @Override
    @Nullable
    public LiveData<Pair<String, String>> getResultLiveData(@Nullable ViewModel viewModel) {
        return viewModel instanceof SearchLocationViewModel
            ? ((SearchLocationViewModel) viewModel).getKeywordType() : null;
    }

    @Override
    @NotNull
    public ViewModel getViewModel(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The view model lives in the parent fragment's store when there is a parent
        Fragment parentFragment = fragment.getParentFragment();
        // Using the parent's store means child fragments of the same parent share one instance,
        // while a fragment without a parent gets its own.
        ViewModelStore viewModelStore = (parentFragment != null ? parentFragment : fragment).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "getViewModelStore(...)");
        // The factory comes from the fragment itself even when the store belongs to the parent; it
        // is used only if that store holds no SearchLocationViewModel yet.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "getDefaultViewModelProviderFactory(...)");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
        // ViewModelProvider.get returns the instance already in the store, or creates and stores
        // one, so repeated calls return the same object for as long as that store lives.
        return provider.get(SearchLocationViewModel.class);
    }
}
