package service;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

/**
 * The game evaluation plugin's service, looked up through TheRouter (absent when the plugin is not
 * there): initCallback sets the plugin up on a game detail page's list and returns the work the
 * page disposes with itself, or null.
 */
public interface ServiceInterface {

    @Nullable
    Disposable initCallback(String gameId, String gameName, String extra, Fragment fragment, RecyclerView recyclerView);
}
