/*
 * Searches games by keyword and lists them with an adapter that lets the user pick games, reusing
 * the search list behaviour of EditorInsertGameFragment. onCreate obtains a ChooseGamesViewModel
 * and watches its selected game so matching rows are redrawn, and getAdapter hands the same view
 * model to the adapter. fetchObservable turns the search box text and the page number into a
 * request URL. A prompt view is hidden whenever the list shows content, an empty state or a
 * failure, and shown again when the search box is emptied.
 */
package com.gh.gamecenter.gamecollection.choose;

import app.adapter.EditorInsertGameFragment;
import app.adapter.GameAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import apiservice.ApiService2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.databinding.FragmentSearchGameBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;

import app.gamecollection.choose.AddSearchAndPlayedGameAdapter;

import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;

import settings.AppSettings;

import suggest.SuggestRouter;

@kotlin.Deprecated(message = "旧版本")
public final class AddSearchGameFragment extends EditorInsertGameFragment {
    public FragmentSearchGameBinding mBinding;
    public ChooseGamesViewModel mChooseGamesViewModel;

    @Override
    public GameAdapter getAdapter() {
        // Created once and then cached through setGameAdapter; it needs mChooseGamesViewModel,
        // which is set in onCreate, so a call before onCreate would give the adapter a null view
        // model.
        if (getGameAdapter() == null) {
            setGameAdapter(new AddSearchAndPlayedGameAdapter(requireContext(), mChooseGamesViewModel));
        }

        return getGameAdapter();
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        ApiService2 api = RetrofitManager.getInstance().getApi();
        StringBuilder builder = (new StringBuilder()).append(AppSettings.CHANNEL_NAME).append("games:search?").append("keyword=");
        EditText searchInput = getSearchInput();
        // When the input view is missing, the keyword becomes the text "null", because
        // String.valueOf receives a null reference.
        String keyword = String.valueOf(searchInput != null ? searchInput.getText() : null);
        return api.getGamesByUrl(
                builder.append(Uri.encode(keyword))
                        .append("&view=digest&from=game_list&page=")
                        .append(page)
                        .append("&channel=")
                        .append(HaloApp.getInstance().getChannel())
                        .append("&version=")
                        .append("5.47.1")
                        .toString()
        );
    }

    @Override
    public boolean shouldRequestFocus() {
        return false;
    }

    @Override
    public void showFailed() {
        super.showFailed();
        // The prompt is hidden in each result state; the text watcher set up in onViewCreated
        // brings it back once the box is emptied.
        mBinding.promptTv.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        mBinding.promptTv.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        super.showContent();
        mBinding.promptTv.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldDelaySearch() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        // No layout id is given because createContentView inflates the view binding itself and
        // keeps it in mBinding.
        return 0;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public View createContentView() {
        FragmentSearchGameBinding binding = FragmentSearchGameBinding.inflate(getLayoutInflater(), null, false);
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Redraw every item with the new theme colors
        GameAdapter adapter = getGameAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }

        // mBinding stays null until createContentView has run, so the color refresh is skipped
        // before the view exists.
        if (mBinding != null) {
            mBinding.searchContainer.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
            mBinding.listRv.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_background, requireContext()));
            mBinding.divider.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, requireContext()));
            mBinding.promptTv.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
            mBinding.searchInput.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.community_editor_insert_search_background, requireContext()));
            mBinding.searchInput.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, requireContext()));
            mBinding.searchButton.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, requireContext()));
            mBinding.promptTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_instance, requireContext()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory takes no arguments and the model is scoped to this fragment, so the fragment
        // and its adapter share one instance for the fragment's lifetime.
        mChooseGamesViewModel = ViewModelProviders.of(this, new ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel.class);
        LiveData<GameEntity> changedGame = mChooseGamesViewModel.getSelectedGame();
        // Refresh every list item that shows the changed game
        changedGame.observe(this, entity -> {
            GameAdapter adapter = getGameAdapter();
            if (adapter != null) {
                Iterable<?> dataList = adapter.getItems();
                if (dataList != null) {
                    int index = 0;
                    for (Object item : dataList) {
                        // Each item is cast to GameEntity and compared by id, so every row holding
                        // the changed game is refreshed and not just the first; index counts all
                        // rows, matched or not, so it equals the row position.
                        if (Objects.equals(((GameEntity) item).getId(), entity.getId())) {
                            GameAdapter currentAdapter = getGameAdapter();
                            if (currentAdapter != null) {
                                currentAdapter.notifyItemChanged(index);
                            }
                        }
                        index++;
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSubtitle("添加游戏");
        TextView emptyText = getEmptyText();
        if (emptyText != null) {
            emptyText.setText("没有找到相关游戏，换个搜索词试试？");
        }

        TextView searchInput = getSearchInput();
        if (searchInput != null) {
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Show the prompt again once the search input is cleared
                    if (s == null || s.length() == 0) {
                        mBinding.promptTv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Tapping skipGameTv in the empty state opens a suggestion of type UPDATE prefilled with a
        // fixed tag, so the user can report a game the search did not find.
        mBinding.reuseNoneData.skipGameTv.setOnClickListener(
                v -> SuggestRouter.submitSuggest(requireContext(), SuggestType.UPDATE, "【游戏单添加游戏】"));
    }
}
