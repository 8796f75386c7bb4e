/*
 * Fragment showing one of two tool lists, chosen in onViewCreated. With no game id, a BlockAdapter
 * shows the tool blocks and prepends the usage history on every resume. With a game id, a
 * ToolAdapter shows that game's tools, and a matching url argument opens its tool straight away.
 * load() picks its request by whether blockAdapter exists, so the adapter must be chosen before
 * the first load. showState takes the load state of whichever list is active and switches between
 * the list, empty, no-connection and loading views.
 */
package app.toolbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.paging.LoadState;

import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.databinding.FragmentToolboxBinding;

import kotlin.Unit;

import suggest.SuggestRouter;

/**
 * The tool catalogue (工具箱): the tool blocks, with the recently used tools first; with a
 * "game_id" argument, that game's tools instead, and with a "url" as well the tool of that link is
 * opened at once.
 */
public final class ToolBoxFragment extends ToolbarFragment {
    public FragmentToolboxBinding binding;
    public ToolBoxViewModel viewModel;
    public BlockAdapter blockAdapter;
    public ToolAdapter toolAdapter;

    @Override
    public View createCustomView() {
        binding = FragmentToolboxBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("工具箱");
        viewModel = ViewModelProviders.of(this).get(ToolBoxViewModel.class);
        // requireArguments throws when the fragment has no arguments; a missing key reads as the
        // empty string, and an empty game id selects the block catalogue below.
        String gameId = requireArguments().getString("game_id", "");
        String url = requireArguments().getString("url", "");
        viewModel.setGameId(gameId);

        binding.toolboxRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.closeIv.setOnClickListener(v -> binding.feedbackCv.setVisibility(View.GONE));
        binding.feedbackTv.setOnClickListener(v -> SuggestRouter.reportSuggest(requireContext(), SuggestType.UPDATE, null, null));
        // Pull-to-refresh and a tap on the no-connection view both rerun load, which requests
        // whichever list the chosen adapter shows.
        binding.toolboxRefresh.setOnRefreshListener(this::load);
        binding.reuseNoConnection.getRoot().setOnClickListener(v -> load());

        if (TextUtils.isEmpty(gameId)) {
            blockAdapter = new BlockAdapter(requireContext(), viewModel);
            binding.toolboxRv.setAdapter(blockAdapter);
            viewModel.getBlockLiveData().observe(getViewLifecycleOwner(), blockAdapter::setBlocks);
            viewModel.getBlockLoadState().observe(getViewLifecycleOwner(), this::showState);
        } else {
            toolAdapter = new ToolAdapter(requireContext(), true, viewModel);
            binding.toolboxRv.setAdapter(toolAdapter);
            viewModel.getToolBoxLiveData().observe(getViewLifecycleOwner(), tools -> toolAdapter.setItems(tools, false));
            viewModel.getListLoadState().observe(getViewLifecycleOwner(), this::showState);
            if (!TextUtils.isEmpty(url)) {
                // This request runs apart from loadToolBoxList. The loop does not stop at the
                // first match, so every tool whose url equals the argument is saved to history and
                // opened.
                viewModel.loadToolBoxes(gameId, tools -> {
                    for (ToolBoxEntity tool : tools) {
                        if (url.equals(tool.getUrl())) {
                            viewModel.saveHistory(tool);
                            startActivity(WebActivity.buildToolBoxIntent(requireContext(), tool, false));
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        // Must come after the adapter branch, because load decides between loadBlocks and
        // loadToolBoxList by whether blockAdapter was set.
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tools opened from the list come back as the recently used block.
        if (blockAdapter != null) {
            // This also runs on the first resume after onViewCreated, and again each time the user
            // comes back from an opened tool, so the history block stays current.
            blockAdapter.prependHistory(viewModel.getHistory());
        }
    }

    private void load() {
        binding.reuseLoading.getRoot().setVisibility(View.VISIBLE);
        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
        if (blockAdapter != null) {
            viewModel.loadBlocks();
        } else {
            viewModel.loadToolBoxList();
        }
    }

    private void showState(LoadState state) {
        // Every state delivery ends the pull-refresh spinner and hides the loading view that load
        // showed.
        binding.toolboxRefresh.setRefreshing(false);
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoConnection.getRoot().setVisibility(state == LoadState.INIT_FAILED ? View.VISIBLE : View.GONE);
        binding.reuseNoneData.getRoot().setVisibility(state == LoadState.INIT_EMPTY ? View.VISIBLE : View.GONE);
        // Only INIT_LOADED shows the list. For example, INIT_EMPTY shows only the empty view, and
        // a state such as INIT_OVER hides the list, the empty view and the no-connection view
        // alike.
        binding.toolboxRv.setVisibility(state == LoadState.INIT_LOADED ? View.VISIBLE : View.GONE);
    }
}
