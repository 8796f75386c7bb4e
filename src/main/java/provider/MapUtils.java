package provider;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * The help search's shared state, looked up through TheRouter: the view model a help list fragment
 * shares with its search page, and the search key it publishes (first: the key, second: the
 * search type).
 */
public interface MapUtils {

    @Nullable
    ViewModel getViewModel(Fragment fragment);

    @Nullable
    LiveData<Pair<String, String>> getSearchKeyLiveData(@Nullable ViewModel viewModel);
}
