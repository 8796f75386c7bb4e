/*
 * Shows the games for one tag, with a horizontal strip of tags and a size and sort filter bar
 * above the list. onViewCreated reads the tag and exposure data from the arguments, asks
 * TagsListViewModel to fetch the tag, and observes three LiveData streams: tags fill the strip,
 * filter changes refresh the list, and a load failure hides strip and filter and shows the failed
 * layout. The game list comes from BaseListFragment through the lazily built GameListAdapter and
 * its ExposureListener. Download updates arrive through a DataWatcher while resumed, and EventBus
 * events for deletions and package changes update the adapter.
 */
package com.gh.gamecenter.tag;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.FragmentTagsBinding;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.common.util.DialogUtils;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import app.exposure.ExposureListener;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

import listadapter.GameListAdapter;
import listadapter.TagAdapter;

import app.paging.BaseListAdapter;
import app.paging.LoadType;

import app.download4.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.tracking.ExtensionsKt;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public final class TagsListFragment extends BaseListFragment<GameEntity, TagsListViewModel> {
    public FragmentTagsBinding mBinding;
    public GameListAdapter adapter;
    public ExposureListener exposureTracker;
    /**
     * Set in onCreate; createViewModel returns this same instance to the base class.
     */
    public TagsListViewModel mViewModel;
    /**
     * Stays empty until onViewCreated copies the tag argument; a missing argument leaves it empty,
     * and that empty name is still passed to fetchTagByName.
     */
    public String tag = "";
    /**
     * Registered in onResume and removed in onPause, so download progress reaches the list only
     * while the fragment is resumed.
     */
    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            // The adapter is created lazily by getAdapter, so updates arriving before then are
            // dropped.
            if (adapter != null) {
                adapter.onDownloadUpdate(downloadEntity);
            }
            // Reads the unzip_status entry of the download's meta map; only the exact string
            // FAILURE leads to the dialog check.
            if ("FAILURE".equals(downloadEntity.getMeta().get("unzip_status"))) {
                showUnzipFailure(downloadEntity);
            }
        }

        @Override
        public void onDataInit(DownloadEntity downloadEntity) {
            if (adapter != null) {
                adapter.onDownloadUpdate(downloadEntity);
            }
        }
    };

    @Override
    public void onReloadRequested() {
        // Reload the tags if they never loaded, otherwise refresh the game list
        boolean reloadTags = false;
        // For example, after a failed tag fetch the strip has no adapter, so reloadTags is true;
        // after a list failure with five tags showing, itemCount is 5 and the list refresh runs
        // instead.
        if (failedLayout != null && failedLayout.getVisibility() == View.VISIBLE) {
            RecyclerView.Adapter<?> tagAdapter = mBinding.tagsRecyclerView.getAdapter();
            reloadTags = tagAdapter == null || tagAdapter.getItemCount() == 0;
        }
        if (reloadTags) {
            mViewModel.fetchTagByName(tag);
        } else {
            // Posted with a 200 ms delay on the UI handler, while the loading views below switch
            // at once.
            uiHandler.postDelayed(() -> viewModel.loadData(LoadType.REFRESH), 200L);
        }
        // Whichever branch ran, the screen enters the loading state: skeleton shown, failed and
        // empty layouts hidden, list hidden until data returns.
        if (contentView != null) {
            contentView.setBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        }
        if (loadingHelper != null) {
            loadingHelper.show();
        }
        if (failedLayout != null) {
            failedLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public BaseListAdapter<GameEntity> getAdapter() {
        // Built once and cached; exposureTracker is set only here, so it stays null until
        // getAdapter has run at least once.
        GameListAdapter listAdapter = adapter;
        if (listAdapter == null) {
            listAdapter = new GameListAdapter(requireContext(), mViewModel, entrance);
            adapter = listAdapter;
            exposureTracker = new ExposureListener(this, listAdapter);
        }
        return listAdapter;
    }

    @Override
    public LinearLayout createContentView() {
        // Keeps the binding so other methods can reach the tag strip, filter container, skeleton
        // and divider.
        FragmentTagsBinding binding = FragmentTagsBinding.inflate(getLayoutInflater());
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Resets the adapter's index before the base refresh; filter changes observed in
        // onViewCreated also end up here.
        if (adapter != null) {
            adapter.clearIndex();
        }
        super.onRefresh();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // A new skeleton is bound with the current theme colours, hidden at once and stored as
        // loadingHelper, so the next loadingHelper.show() draws in the new mode.
        SkeletonScreen skeletonScreen = Skeleton.bind(mBinding.listSkeleton).shimmer(true).angle(18).color(com.gh.gamecenter.R.color.ui_skeleton_highlight)
                .duration(1200).n(0.8F).l(0.1F).load(com.gh.gamecenter.R.layout.fragment_tags_skeleton).show();
        skeletonScreen.hide();
        loadingHelper = skeletonScreen;
        if (contentView != null) {
            contentView.setBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        }
        mBinding.tagsRecyclerView.setBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        // Rebinding every tag item lets TagAdapter redraw it in the new mode.
        RecyclerView.Adapter<?> tagAdapter = mBinding.tagsRecyclerView.getAdapter();
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        mBinding.divider.setBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.ui_background, requireContext()));
        ConfigFilterView filterView = mBinding.configContainer;
        View container = filterView.getContainer();
        container.setBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        // The view keeps its own size list (the tag page has no subject setting, so the default
        // sizes); refreshStyle re-colours the tabs and rebuilds a showing size popup.
        filterView.refreshStyle();
    }

    @Override
    public TagsListViewModel createViewModel() {
        // Same fragment and same class as in onCreate, so this returns the same TagsListViewModel
        // instance as mViewModel.
        return ViewModelProviders.of(this, null).get(TagsListViewModel.class);
    }

    // Only shows the dialog when the game item of the failed download is on screen
    public final void showUnzipFailure(DownloadEntity downloadEntity) {
        // Walks the adapter's key-to-position map; a key matches when it contains the download's
        // package name and its position resolves to a view the layout manager has laid out. The
        // first match shows the dialog and returns, so several matching keys still give only one
        // dialog.
        if (adapter != null) {
            Map<String, Integer> map = adapter.getIndexMap();
            if (map != null) {
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    String packageName = downloadEntity.getPackageName();
                    if (entry.getKey().contains(packageName)
                            && layoutManager.findViewByPosition(entry.getValue()) != null) {
                        DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity);
                        return;
                    }
                }
            }
        }
    }

    public final void setupTagList(ArrayList<TagEntity> list) {
        // Each call installs a fresh horizontal layout manager and a new TagAdapter; the callback
        // scrolls the strip to the position TagAdapter reports.
        mBinding.tagsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.tagsRecyclerView.setAdapter(new TagAdapter(requireContext(), mViewModel, list, position -> {
            mBinding.tagsRecyclerView.scrollToPosition(position);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this, null).get(TagsListViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBDownloadStatus status) {
        // Only the delete status reaches the adapter; every other status is ignored here.
        if ("delete".equals(status.getStatus())) {
            if (adapter != null) {
                adapter.onDownloadStatus(status);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(downloadListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMenuRes(com.gh.gamecenter.R.menu.menu_download);
        setNavigationTitle("\u6807\u7b7e\u8be6\u60c5");
        if (contentView != null) {
            contentView.setBackgroundColor(ExtensionsKt.toColor(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        }
        // Built before the arguments are read, so the skeleton covers the screen while the tag
        // loads; onNightModeChanged later replaces it.
        loadingHelper = Skeleton.bind(mBinding.listSkeleton).shimmer(true).angle(18).color(com.gh.gamecenter.R.color.ui_skeleton_highlight)
                .duration(1200).n(0.8F).l(0.1F).load(com.gh.gamecenter.R.layout.fragment_tags_skeleton).show();
        Bundle arguments = getArguments();
        String tagArgument = arguments != null ? arguments.getString("tag") : null;
        tag = tagArgument == null ? "" : tagArgument;
        Bundle listArguments = getArguments();
        ArrayList<ExposureSource> exposureSources = listArguments != null
                ? listArguments.getParcelableArrayList("exposure_source_list")
                : null;
        // A non-empty list from the intent takes priority; only when it is missing or empty are
        // exposure sources built from the source and from arguments.
        if (exposureSources != null && !exposureSources.isEmpty()) {
            mViewModel.setExposureSources(exposureSources);
        } else {
            Bundle sourceArguments = getArguments();
            String source;
            if (sourceArguments == null || (source = sourceArguments.getString("source")) == null) {
                source = "";
            }
            Bundle fromArguments = getArguments();
            Object from = fromArguments != null ? fromArguments.getString("from") : null;
            // A missing from becomes the enum constant rather than a string, so neither equals
            // check below matches and no exposure sources are set, as with others. For example,
            // from search with source x gives two entries, the second carrying x; game_detail
            // gives one entry carrying the source.
            if (from == null) {
                from = TagsActivity.EntranceType.OTHERS;
            }
            if (TagsActivity.EntranceType.GAME_DETAIL.getValue().equals(from)) {
                mViewModel.setExposureSources(CollectionsKt.mutableListOf(new ExposureSource[]{new ExposureSource("\u6e38\u620f\u8be6\u60c5", source)}));
            } else if (TagsActivity.EntranceType.SEARCH.getValue().equals(from)) {
                mViewModel.setExposureSources(CollectionsKt.mutableListOf(new ExposureSource[]{new ExposureSource("\u9996\u9875\u641c\u7d22", ""),
                        new ExposureSource("\u70ed\u95e8\u6807\u7b7e", source)}));
            }
        }
        // Observers are added right after the fetch; LiveData hands its latest value to a newly
        // active observer, so a result is not missed.
        mViewModel.fetchTagByName(tag);
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(mViewModel.getTagsLiveData(), this, tags -> {
            // Strip and filter become visible only when tags arrive, undoing what the failure
            // observer hid.
            mBinding.tagsRecyclerView.setVisibility(View.VISIBLE);
            mBinding.configContainer.setVisibility(View.VISIBLE);
            setupTagList(tags);
            return Unit.INSTANCE;
        });
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(mViewModel.getFilterChangedLiveData(), this, refresh -> {
            onRefresh();
            return Unit.INSTANCE;
        });
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(mViewModel.getLoadFailedLiveData(), this, isError -> {
            // A false value changes nothing; recovery goes through onReloadRequested.
            if (isError) {
                mBinding.tagsRecyclerView.setVisibility(View.GONE);
                mBinding.configContainer.setVisibility(View.GONE);
                showFailed();
            }
            return Unit.INSTANCE;
        });
        mBinding.configContainer.setOnConfigSetupListener(new ConfigFilterView.OnConfigFilterSetupListener() {
            @Override
            public void onSizeSelected(SubjectSettingEntity.Size sortSize) {
                // A null sortType here, and a null sortSize below, leave that setting unchanged.
                // Each callback changes only its own setting.
                mViewModel.updateFilter(sortSize, null);
            }

            @Override
            public void onSortTypeSelected(ConfigFilterView.SortType sortType) {
                mViewModel.updateFilter(null, sortType);
            }

            @Override
            public void onSizePopupOpened() {}
        });
        // exposureTracker is only set in getAdapter, so the adapter must already exist by this
        // point.
        recyclerView.addOnScrollListener(exposureTracker);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBPackage busFour) {
        // Ignores events raised during the initial package scan and reacts only to installs or
        // uninstalls, rebinding every row so its install state is redrawn.
        if (!busFour.getFromInit() && busFour.isInstalledOrUninstalled()) {
            RecyclerView.Adapter<?> listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }
}
