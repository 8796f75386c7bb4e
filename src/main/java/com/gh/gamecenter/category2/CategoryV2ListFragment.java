/*
 * Shows the games of one category page as a paged list, with a filter bar for size and sort type
 * and a row of removable selected tags above it. Filter and tag choices live in a
 * CategoryV2ViewModel taken from the parent fragment's store, so sibling fragments share it, while
 * the list's own CategoryListViewModel is built per fragment from the page id. A filter choice
 * goes to the shared model through postFilter, comes back through its filter LiveData, is handed
 * to updateGameFilter, and the list model's filterChangedLiveData then triggers onRefresh.
 * Download callbacks are active only between onResume and onPause, and update rows or show an
 * unzip-failure dialog.
 */
package com.gh.gamecenter.category2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.view.CategoryFilterView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.databinding.FragmentCategoryListBinding;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.common.util.DialogUtils;
import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import app.exposure2.RecyclerViewExposureKt;
import com.ethanhua.skeleton.Skeleton;
import app.exposure.ExposureHandler;
import app.tracking.ExtensionsKt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 游戏列表Fragment
 * 用于显示分类中的游戏列表，支持筛选和标签显示
 */
@SourceDebugExtension("SMAP\nCategoryV2ListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CategoryV2ListFragment.kt\ncom/gh/gamecenter/category2/CategoryV2ListFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,258:1\n57#2,2:259\n1#3:261\n134#4:262\n*S KotlinDebug\n*F\n+ 1 CategoryV2ListFragment.kt\ncom/gh/gamecenter/category2/CategoryV2ListFragment\n*L\n39#1:259,2\n76#1:262\n*E\n")
public final class CategoryV2ListFragment extends BaseListFragment<GameEntity, CategoryListViewModel> {
    @Override
    @NotNull
    public RelativeLayout createContentView() {
        // The binding is kept in a field because the filter bar, the tag container and the empty
        // view are all reached through it later, and each of those uses checks it for null first.
        FragmentCategoryListBinding bindingInflate = FragmentCategoryListBinding.inflate(getLayoutInflater());
        this.binding = bindingInflate;
        RelativeLayout root = bindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null means the list gets no item decoration.
        return null;
    }

    /**
     * Lazily resolves the shared CategoryV2ViewModel through ParentFragmentProvider and
     * ViewModelStoreSupplier, so the store is looked up on first use and not at construction.
     */
    public final Lazy viewModelLazy$delegate;
    /**
     * Created once by getAdapter and reused; every use checks its type or nullness before calling
     * into it.
     */
    public CategoryV2ListAdapter adapter;
    /**
     * Registered in onResume and unregistered in onPause, so download events only reach the
     * adapter while the fragment is resumed.
     */
    public final DataWatcher downloadListener;
    /**
     * The tag adapter is built on first use, which happens when SelectedTagsApplier first fills
     * the tag row.
     */
    public final Lazy tagAdapterLazy$delegate;
    /**
     * Filled from the "last_page_data" argument in onCreate and stays null when that argument is
     * missing or is not a HashMap.
     */
    public HashMap<String, String> lastPageData;
    public FragmentCategoryListBinding binding;
    /**
     * Both start as empty strings and get their real values from the arguments in onCreate.
     */
    public String pageId;
    public String pageName;

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    public final CategoryV2ViewModel getViewModel() {
        return (CategoryV2ViewModel) viewModelLazy$delegate.getValue();
    }

    public final SelectedTagsAdapter getTagAdapter() {
        return (SelectedTagsAdapter) tagAdapterLazy$delegate.getValue();
    }

    /**
     * 刷新时先清理适配器中的记录
     */
    @Override
    public void onRefresh() {
        // The adapter's recorded keys are cleared before the base class reloads, so records from
        // the previous result are not carried into the new one.
        RecyclerView.Adapter ra = adapter;
        if (ra instanceof CategoryV2ListAdapter ca) {
            ca.clearKeys();
        }
        super.onRefresh();
    }

    public CategoryV2ListFragment() {
        super();

        this.pageId = "";

        this.pageName = "";


        {
            // Chooses the owner of the shared view model: the parent fragment when nested,
            // otherwise this fragment.
            Function0 factoryProducer = new ParentFragmentProvider();
            this.viewModelLazy$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryV2ViewModel.class), new ViewModelStoreSupplier(factoryProducer), null);

        }

        this.downloadListener = new DataWatcher() {
            @Override
            public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                RecyclerView.Adapter ra = adapter;
                if (ra instanceof CategoryV2ListAdapter) {
                    CategoryV2ListAdapter ca = (CategoryV2ListAdapter) ra;
                    ca.onDownloadUpdated(downloadEntity);
                }

                // Only change events can open the unzip-failure dialog; onDataInit below updates
                // the row but never checks "unzip_status".
                if (Intrinsics.areEqual(downloadEntity.getMeta().get("unzip_status"), "FAILURE")) {
                    installFromDownload(downloadEntity);
                }
            }

            @Override
            public void onDataInit(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                RecyclerView.Adapter ra = adapter;
                if (ra instanceof CategoryV2ListAdapter) {
                    CategoryV2ListAdapter ca = (CategoryV2ListAdapter) ra;
                    ca.onDownloadUpdated(downloadEntity);
                }
            }
        };
        // Clicks on a tag in this adapter go to ListItemClickHandler, which removes that tag from
        // the shared view model.
        this.tagAdapterLazy$delegate = LazyKt.lazy(new TagAdapterFactory());
    }

    /**
     * 设置筛选栏
     */
    public final void setupFilterView() {
        CategoryFilterView filterView;
        // Does nothing if the binding is not there yet; once shown, size and type choices go to
        // the shared view model and any click on the bar asks the parent to refresh.
        if (binding != null && (filterView = binding.filterView) != null) {
            filterView.setVisibility(View.VISIBLE);
            filterView.setOnConfigSetupListener(new CategoryFilterView.OnCategoryFilterSetupListener() {
                @Override
                public void onSizeSelected(@NotNull SubjectSettingEntity.Size sortSize) {
                    Intrinsics.checkNotNullParameter(sortSize, "sortSize");
                    // The default-argument mask 2 leaves the sort type at its default, so only the
                    // new size is posted.
                    CategoryV2ViewModel.postFilter$default(viewModelOf(CategoryV2ListFragment.this), sortSize, null, 2, null);
                }

                @Override
                public int getMaxHeight() {
                    FragmentCategoryListBinding binding = getBinding(CategoryV2ListFragment.this);
                    int containerHeight = 0;
                    // The popup may use the root height minus the tag container height; for
                    // example, 1800 px of root and a 120 px tag row give 1680 px, and a missing
                    // binding counts as 0.
                    int rootHeight = binding != null && binding.getRoot() != null ? binding.getRoot().getHeight() : 0;
                    FragmentCategoryListBinding binding2 = getBinding(CategoryV2ListFragment.this);
                    if (binding2 != null) {
                        FrameLayout tagsContainer = binding2.flTagsContainer;
                        if (tagsContainer != null) {
                            containerHeight = tagsContainer.getHeight();
                        }
                    }
                    return rootHeight - containerHeight;
                }

                @Override
                public void onTypeSelected(@NotNull CategoryFilterView.SortOption sortType) {
                    Intrinsics.checkNotNullParameter(sortType, "sortType");
                    // Mask 1 leaves the size at its default, so only the sort type is posted.
                    CategoryV2ViewModel.postFilter$default(viewModelOf(CategoryV2ListFragment.this), null, sortType, 1, null);
                }
            });
            filterView.setOnFilterClickListener(new CategoryFilterView.OnFilterClickListener() {
                @Override
                public void onSizeClicked() {
                    // Both clicks do the same thing, which is a no-op unless the parent is a
                    // CategoryV2Fragment.
                    notifyParentFragment(CategoryV2ListFragment.this);
                }

                @Override
                public void onTypeClicked() {
                    notifyParentFragment(CategoryV2ListFragment.this);
                }
            });
        }
    }

    public static final CategoryV2ListAdapter getAdapter(CategoryV2ListFragment that) {
        return that.adapter;
    }

    public static final FragmentCategoryListBinding getBinding(CategoryV2ListFragment that) {
        return that.binding;
    }

    /**
     * Returns the base class's list view model, not the shared CategoryV2ViewModel.
     */
    public static final CategoryListViewModel getPresenter(CategoryV2ListFragment that) {
        return that.viewModel;
    }

    private final class ParentFragmentProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        ParentFragmentProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final ViewModelStoreOwner invoke() {
            Fragment parentFragment = CategoryV2ListFragment.this.getParentFragment();
            // Without a parent, the shared view model is scoped to this fragment alone and nothing
            // is shared.
            return parentFragment == null ? CategoryV2ListFragment.this : parentFragment;
        }
    }

    private final class TagAdapterFactory extends Lambda<SelectedTagsAdapter> implements Function0<SelectedTagsAdapter> {
        TagAdapterFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final SelectedTagsAdapter invoke() {
            // Each call builds a new adapter, but the lazy delegate calls it only once per
            // fragment.
            return new SelectedTagsAdapter(new ListItemClickHandler(CategoryV2ListFragment.this));
        }
    }

    @NotNull
    /**
     * 创建适配器
     * 初始化游戏列表适配器
     */
    @Override
    public CategoryV2ListAdapter getAdapter() {
        // Built once and cached; it uses the list view model, creating one if the base field is
        // still null, plus the shared view model, the entrance and lastPageData read in onCreate,
        // so it must not be built before onCreate has run.
        CategoryV2ListAdapter categoryV2ListAdapter = adapter;
        if (categoryV2ListAdapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            CategoryListViewModel categoryListViewModel = viewModel != null ? viewModel : createViewModel();
            CategoryV2ViewModel viewModel = getViewModel();
            String entrance = this.entrance;
            HashMap<String, String> map = lastPageData;
            CategoryV2ListAdapter categoryV2ListAdapter2 = new CategoryV2ListAdapter(context, categoryListViewModel, viewModel, entrance, map);
            categoryV2ListAdapter = categoryV2ListAdapter2;
            this.adapter = categoryV2ListAdapter2;
        }
        return categoryV2ListAdapter;
    }

    public static final CategoryV2ViewModel viewModelOf(CategoryV2ListFragment that) {
        return that.getViewModel();
    }

    public static final SelectedTagsAdapter tagAdapterOf(CategoryV2ListFragment that) {
        return that.getTagAdapter();
    }

    @Override
    @NotNull
    /**
     * 创建列表ViewModel
     */
    public CategoryListViewModel createViewModel() {
        // The factory gets the page id and the "exposure_source_list" argument, which is null when
        // there are no arguments; ViewModelProviders.of(this) scopes this model to this fragment,
        // unlike the shared one.
        Bundle arguments = getArguments();
        return ViewModelProviders.of(this, new CategoryListViewModel.Factory(this.pageId, arguments != null ? arguments.getParcelableArrayList("exposure_source_list") : null)).get(CategoryListViewModel.class);
    }

    /**
     * 夜间模式切换时刷新筛选栏颜色
     */
    @Override
    public void onNightModeChanged() {
        CategoryFilterView filterView;
        super.onNightModeChanged();
        FragmentCategoryListBinding binding = this.binding;
        // Skips the recoloring when the binding or the filter bar is missing.
        if (binding == null || (filterView = binding.filterView) == null) {
            return;
        }
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
        // Colors are resolved again from the current context so the filter bar takes the values of
        // the new mode.
        filterView.setRootBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context2));
        Context context3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
        filterView.setItemTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context3));
        filterView.togglePopup();
    }

    public static final void notifyParentFragment(CategoryV2ListFragment that) {
        that.notifyParentRefresh();
    }

    public static final void submitTags(CategoryV2ListFragment that, List<CategoryV2ViewModel.SelectedTags> list) {
        that.updateTagFilter(list);
    }

    public final void notifyParentRefresh() {
        Fragment parentFragment = getParentFragment();
        // Only a CategoryV2Fragment parent is told to refresh; any other parent, or none, is
        // ignored.
        CategoryV2Fragment categoryV2Fragment = parentFragment instanceof CategoryV2Fragment ? (CategoryV2Fragment) parentFragment : null;
        if (categoryV2Fragment != null) {
            categoryV2Fragment.notifyRefresh();
        }
    }

    @Override
    /**
     * 重写创建方法，初始化游戏列表Fragment
     * 设置页面参数、加载空状态数据并配置重置按钮
     *
     * @param savedInstanceState 之前保存的状态，可为null
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ReuseNoneDataBinding reuseNoneDataBinding;
        Bundle idArguments = getArguments();
        // A missing page id or page name becomes an empty string.
        String pageIdArgument = idArguments != null ? idArguments.getString("key_page_id") : null;
        this.pageId = pageIdArgument == null ? "" : pageIdArgument;
        Bundle arguments = getArguments();
        String pageNameArgument = arguments != null ? arguments.getString("key_page_name") : null;
        this.pageName = pageNameArgument != null ? pageNameArgument : "";
        Bundle arguments2 = getArguments();
        Serializable serializable = arguments2 != null ? arguments2.getSerializable("last_page_data") : null;
        this.lastPageData = serializable instanceof HashMap ? (HashMap) serializable : null;
        Bundle arguments3 = getArguments();
        String string = arguments3 != null ? arguments3.getString("entrance") : null;
        // A missing entrance falls back to a fixed default label.
        this.entrance = string == null ? "其他" : string;
        // The arguments are read first, so pageId, lastPageData and entrance are already set for
        // any work the base onCreate does.
        super.onCreate(savedInstanceState);
        // Sets up the empty-state texts and turns actionTv into a visible reset button. Each view
        // is skipped if the binding is not there yet.
        FragmentCategoryListBinding fragmentCategoryListBinding = this.binding;
        TextView textView = (fragmentCategoryListBinding == null || (reuseNoneDataBinding = fragmentCategoryListBinding.reuseNoneData) == null) ? null : reuseNoneDataBinding.actionTv;

        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }

        FragmentCategoryListBinding fragmentCategoryListBinding2 = this.binding;
        TextView textView2 = (fragmentCategoryListBinding2 == null || (reuseNoneDataBinding = fragmentCategoryListBinding2.reuseNoneData) == null) ? null : reuseNoneDataBinding.titleTv;
        if (textView2 != null) {
            textView2.setText(getString(R.string.game_empty_second));
        }

        FragmentCategoryListBinding fragmentCategoryListBinding3 = this.binding;
        TextView textView3 = (fragmentCategoryListBinding3 == null || (reuseNoneDataBinding = fragmentCategoryListBinding3.reuseNoneData) == null) ? null : reuseNoneDataBinding.descTv;
        if (textView3 != null) {
            textView3.setVisibility(View.VISIBLE);
        }

        FragmentCategoryListBinding fragmentCategoryListBinding4 = this.binding;
        TextView textView4 = (fragmentCategoryListBinding4 == null || (reuseNoneDataBinding = fragmentCategoryListBinding4.reuseNoneData) == null) ? null : reuseNoneDataBinding.descTv;
        if (textView4 != null) {
            textView4.setText(getString(R.string.game_empty_second_desc));
        }

        FragmentCategoryListBinding fragmentCategoryListBinding5 = this.binding;
        TextView textView5 = (fragmentCategoryListBinding5 == null || (reuseNoneDataBinding = fragmentCategoryListBinding5.reuseNoneData) == null) ? null : reuseNoneDataBinding.actionTv;

        if (textView5 != null) {
            // This button's click is wired in onViewCreated to resetFilters.
            textView5.setText("重置");
        }
    }

    /**
     * 下载被删除时通知适配器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        RecyclerView.Adapter ra;
        Intrinsics.checkNotNullParameter(status, "status");
        // Only "delete" statuses are forwarded; the cast relies on the field's declared adapter
        // type.
        if (Intrinsics.areEqual("delete", status.getStatus()) && (ra = adapter) != null) {
            ((CategoryV2ListAdapter) ra).onDownloadStatusChanged(status);
        }
    }

    @Override
    /**
     * 暂停时取消注册下载监听器
     */
    public void onPause() {
        super.onPause();

        DownloadManager downloadManager = DownloadManager.getManager();
        // Paired with the registration in onResume, so the same listener is never left registered
        // while paused.
        downloadManager.unregisterCallback(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        DownloadManager downloadManager = DownloadManager.getManager();
        downloadManager.registerCallback(downloadListener);
    }

    public static final void resetFilters(CategoryV2ListFragment fragment, View view) {
        CategoryV2ViewModel viewModel = fragment.getViewModel();
        // The order is: record the click, select all categories in the shared model, reset the
        // type label, then post an empty filter.
        viewModel.trackAllCategoriesClick("游戏列表");
        viewModel.selectAllCategories();
        FragmentCategoryListBinding fragmentCategoryListBinding = fragment.binding;
        CategoryFilterView filterView;
        if (fragmentCategoryListBinding != null && (filterView = fragmentCategoryListBinding.filterView) != null) {
            filterView.resetTypeLabel();
        }
        // Mask 7 passes null for all three Size fields, and mask 2 leaves the sort type at its
        // default, so the list returns to an unfiltered size.
        CategoryV2ViewModel.postFilter$default(viewModel, new SubjectSettingEntity.Size(null, null, null, 7, null), null, 2, null);
    }

    public static final void dispatchFilter(Function1 observer, Object value) {
        // Bridges a LiveData emission to the Kotlin function observer.
        observer.invoke(value);
    }

    public static final void dispatchSelectedTags(Function1 observer, Object value) {
        observer.invoke(value);
    }

    @Override
    /**
     * 重写视图创建方法，初始化列表和监听器
     * 包括RecyclerView设置、加载骨架屏和数据监听
     *
     * @param view 创建的视图
     * @param savedInstanceState 之前保存的状态，可为null
     */
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the filter bar is wired against the created views.
        setupFilterView();
        MutableLiveData filterChangedLiveData;
        CategoryListViewModel viewModel2 = this.viewModel;
        // Each non-null emission of filterChangedLiveData calls onRefresh, and the Boolean value
        // itself is ignored.
        if (viewModel2 != null && (filterChangedLiveData = viewModel2.getFilterChangedLiveData()) != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            final class BooleanRefreshObserver extends Lambda implements Function1 {
                BooleanRefreshObserver() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((boolean) ((Boolean) o));
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean refresh) {
                    CategoryV2ListFragment.this.onRefresh();
                }

            }
            com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(filterChangedLiveData, viewLifecycleOwner, new BooleanRefreshObserver());
        }
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mListRv");
        RecyclerViewExposureKt.attachExposureHelper(recyclerView, this, new ExposureHandler());

        FragmentCategoryListBinding fragmentCategoryListBinding = this.binding;
        // Shows a shimmering skeleton over listSkeleton and keeps it as the loading helper; the
        // numbers set its angle, duration in ms and mask widths.
        this.loadingHelper = Skeleton.bind(fragmentCategoryListBinding != null ? fragmentCategoryListBinding.listSkeleton : null).shimmer(true).angle(18).color(R.color.ui_skeleton_highlight).duration(1200).maskWidth(0.8f).gradientCenterColorWidth(0.1f).load(R.layout.fragment_category_game_list_skeleton).show();
        FragmentCategoryListBinding fragmentCategoryListBinding2 = this.binding;
        ReuseNoneDataBinding reuseNoneDataBinding;
        TextView textView;
        if (fragmentCategoryListBinding2 != null && (reuseNoneDataBinding = fragmentCategoryListBinding2.reuseNoneData) != null && (textView = reuseNoneDataBinding.actionTv) != null) {
            final CategoryV2ListFragment fragment = CategoryV2ListFragment.this;
            // The empty view's reset button clears all filters through resetFilters.
            textView.setOnClickListener(view1 -> resetFilters(fragment, view1));
        }

        CategoryV2ViewModel categoryViewModel = getViewModel();
        LiveData filter = categoryViewModel.getFilter();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class GameListDataObserver extends Lambda implements Function1 {
            GameListDataObserver() {

                super(1);

            }

            @Override
            public Object invoke(Object o) {

                invoke((CategoryV2ViewModel.GameFiltered) o);

                return Unit.INSTANCE;

            }


            public final void invoke(CategoryV2ViewModel.GameFiltered gameFiltered) {



                CategoryListViewModel categoryListViewModel = CategoryV2ListFragment.this.viewModel;


                // A null filter emission fails here with an exception instead of reaching
                // updateGameFilter.
                Intrinsics.checkNotNull(gameFiltered);


                // Every filter emitted by the shared model is applied to this fragment's list
                // model, which then signals filterChangedLiveData.
                categoryListViewModel.updateGameFilter(gameFiltered);



            }



        }

        Function1 filterObserver = new GameListDataObserver();
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        filter.observe(viewLifecycleOwner3, value -> dispatchFilter(filterObserver, value));
        LiveData selectedTags = categoryViewModel.getSelectedTags();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final class TagListObserver extends Lambda implements Function1 {
            TagListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            public final void invoke(List<CategoryV2ViewModel.SelectedTags> list) {
                CategoryV2ListFragment categoryV2ListFragment3 = CategoryV2ListFragment.this;
                Intrinsics.checkNotNull(list);
                // Each tag list emission redraws the tag row through updateTagFilter.
                submitTags(categoryV2ListFragment3, list);
            }

        }
        Function1 tagsObserver = new TagListObserver();
        selectedTags.observe(viewLifecycleOwner4, value -> dispatchSelectedTags(tagsObserver, value));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        RecyclerView.Adapter ra;
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        // Events from initialization, and events that are not install or uninstall, are ignored;
        // otherwise the whole list is redrawn so row states match the installed packages.
        if (busFour.getFromInit() || !busFour.isInstalledOrUninstalled() || (ra = adapter) == null) {
            return;
        }
        ra.notifyDataSetChanged();
    }

    /**
     * 处理解压失败的下载
     * 对应游戏在列表中可见时弹出提示
     *
     * @param downloadEntity 下载实体
     */
    public final void installFromDownload(@NotNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        RecyclerView.Adapter ra = adapter;
        if (!(ra instanceof CategoryV2ListAdapter)) {
            return;
        }
        CategoryV2ListAdapter categoryV2ListAdapter = (CategoryV2ListAdapter) ra;

        // A null map means there are no recorded rows, so no dialog is shown.
        Map<String, Integer> keyToPosition = categoryV2ListAdapter.getKeyToPosition();
        if (keyToPosition == null) {
            return;
        }

        Iterator<Map.Entry<String, Integer>> iterator = keyToPosition.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            } else {
                Map.Entry<String, Integer> next = iterator.next();
                // The key must contain the package name as a case-sensitive substring, and the row
                // must have a view in the layout manager; for example, a key holding "com.x.game"
                // at position 5 matches only if findViewByPosition(5) is not null.
                if (StringsKt.contains(next.getKey(), downloadEntity.getPackageName(), false) && this.layoutManager.findViewByPosition(next.getValue().intValue()) != null) {
                    DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity);
                    // Stops at the first match, so at most one dialog is shown per event.
                    return;
                }
            }
        }
    }

    /**
     * 更新已选标签栏
     * 没有已选标签时隐藏标签栏
     *
     * @param selectTags 已选标签列表
     */
    public final void updateTagFilter(List<CategoryV2ViewModel.SelectedTags> selectTags) {
        FragmentCategoryListBinding fragmentCategoryListBinding = this.binding;
        // Without a binding, tag updates are dropped.
        if (fragmentCategoryListBinding == null) {
            return;
        }
        FrameLayout frameLayout = fragmentCategoryListBinding.flTagsContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flTagsContainer");
        // The container's visibility follows selectTags.isEmpty(), and SelectedTagsApplier is
        // passed along to fill the tag row with the given list.
        com.gh.gamecenter.common.utils.ExtensionsKt.goneIf(frameLayout, selectTags.isEmpty(), new SelectedTagsApplier(fragmentCategoryListBinding, this, selectTags));
    }

    @Override
    public int getLayoutRes() {
        // No layout id is given; the content view comes from the binding inflated in
        // createContentView.
        return 0;
    }

}
