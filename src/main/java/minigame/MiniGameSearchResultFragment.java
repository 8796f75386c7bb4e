/*
 * Supplies the game search result screen with a view model backed by the mini-game repository. It
 * passes the fragment's search key and the entrance that was handed to the activity.
 */
package minigame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import search.SearchGameResultFragment;

import com.gh.gamecenter.search.SearchGameResultViewModel;

public final class MiniGameSearchResultFragment extends SearchGameResultFragment {
   @Override
   @NotNull
   public SearchGameResultViewModel createViewModel() {
      Application application = HaloApp.getInstance().getApplication();
      String searchKey = this.getSearchKey();
      MiniGameSearchResultRepository repository = new MiniGameSearchResultRepository();
      Activity activity = this.getActivity();
      Intent intent;
      String sourceEntrance;
      // Falls back to an empty entrance when there is no activity, no intent or no source_entrance
      // extra.
      if (activity == null || (intent = activity.getIntent()) == null
              || (sourceEntrance = intent.getStringExtra("source_entrance")) == null) {
         sourceEntrance = "";
      }

      // Scoped to this fragment, so the factory is used only when no view model exists yet.
      return ViewModelProviders.of(this, new SearchGameResultViewModel.Factory(application, searchKey, repository, "输入搜索", sourceEntrance)).get(SearchGameResultViewModel.class);
   }
}
