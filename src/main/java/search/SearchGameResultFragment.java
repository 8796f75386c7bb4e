/*
 * Shows game search results as a list and reruns the search whenever the shared keyword and type
 * pair changes. The pair comes from a SearchLocationViewModel held in the parent fragment's store
 * when there is a parent. Each change goes through onSearchChanged, which updates the adapter and
 * the list view model and, unless the same key repeats within 300 ms, clears the list and reloads
 * it. A floating menu with two suggestion buttons slides in and out near the list bottom, driven
 * by the scroll listener and two animations. Download, accelerate, VIP and event bus updates are
 * passed to the adapter so items redraw. The download callback lives from onResume to onPause,
 * while the accelerate and VIP listeners live from onViewCreated to onDestroyView.
 */
package search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.databinding.FragmentSearchResultBinding;
import com.gh.gamecenter.eventbus.EBAcctRecordChanged;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.search.SearchGameResultAdapter;
import com.fenrovio.assistant.HaloApp;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import callback.AccelerateState;
import callback.OnAccelerateListener;
import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import app.download4.DownloadManager;
import app.event.EventObserver;
import app.exposure2.RecyclerViewExposureKt;
import app.tracking.ExtensionsKt;
import app.exposure.ExposureHandler;
import helper.AnalyticsTracker;
import app.analytics.DialogHelper;
import app.analytics.GameBbsTracker;
import app.analytics.GameTrackUtils;
import app.assist.SearchHistoryRepository;
import app.assist.SearchHistoryStore;
import keyboard.KeyboardUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import com.therouter.TheRouter;
import minigame.MiniGameSearchResultFragment;
import app.paging.LoadType;
import app.bridge2.DialogService;
import suggest.SuggestRouter;
import app.utils.DensityUtils;
import search2.SearchLocationViewModel;
import com.gh.gamecenter.search.SearchGameResultViewModel;
import accelerator2.AcceleratorDataHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchGameResultFragment extends BaseListFragment<SearchItemData, SearchGameResultViewModel> {
  /**
   * Built once by getAdapter; it may still be null when a listener or event fires, so every user
   * checks it first.
   */
  @Nullable
  private SearchGameResultAdapter adapter;

  /**
   * Scoped to the parent fragment's ViewModelStore when a parent exists, otherwise to this
   * fragment, so fragments under one parent see the same keyword and type.
   */
  @NotNull
  private final Lazy searchViewModelLazy;

  /**
   * Key and System.currentTimeMillis time of the last accepted refresh; it starts as an empty key
   * at time 0, so the first call is always accepted, even with an empty key.
   */
  @NotNull
  private Pair<String, Long> lastSearch;
  /**
   * True only until the first onScrolled call, which decides once whether to show the open menu;
   * later calls take the hide-and-update path.
   */
  private boolean canCheckBottom;

  /**
   * Inflated from the fragment's layout inflater on the first getBinding call; the Lazy is final,
   * so the same binding is returned for the fragment's whole life.
   */
  @NotNull
  private final Lazy bindingLazy;

  /**
   * Restored from saved state in onCreate and saved in onSaveInstanceState; empty when nothing was
   * saved.
   */
  @NotNull
  private String searchKey;

  /**
   * Parsed with SearchType.Companion.parse for every tracked event; set on each onSearchChanged
   * call, even a repeated one.
   */
  @NotNull
  private String searchType;
  /**
   * Read only from the key_is_auto_load argument, default true, and returned by isAutoRefresh.
   */
  private boolean autoLoad;
  /**
   * True while the list moves; onClick ignores taps on the menu containers while it is set.
   */
  private boolean scrolling;
  /**
   * True from the start to the end of either menu animation; it keeps onScrolled from starting a
   * second hide and updateMenuVisibility from showing the closed button mid-animation.
   */
  private boolean menuAnimating;
  /**
   * Both animations are built in initAnimations, which must run before showMenu or hideMenu starts
   * them.
   */
  private Animation showAnimation;
  private Animation hideAnimation;

  /**
   * Looked up once through TheRouter; when null, the accelerate listener is neither added nor
   * removed.
   */
  @Nullable
  private DialogService downloadService;

  /**
   * At most one wait dialog is referenced; a new one replaces the old only after the old is
   * dismissed.
   */
  @Nullable
  private Dialog loadingDialog;

  /**
   * Registered in onResume and removed in onPause, so download changes reach the adapter only
   * while the fragment is resumed.
   */
  @NotNull
  private final DataWatcher downloadListener;

  /**
   * Added in onViewCreated and removed in onDestroyView, both through downloadService.
   */
  @NotNull
  private final OnAccelerateListener stateListener;

  /**
   * Added to the accelerator data holder singleton in onViewCreated and removed in onDestroyView.
   */
  @NotNull
  private final AcceleratorDataHolder.VipListener refreshListener;

  /**
   * Only lazy values and listeners are created here; the binding and the view models are produced
   * on first use.
   */
  public SearchGameResultFragment() {
    final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
      @Override
      @NotNull
      public final ViewModelStoreOwner invoke() {
        Fragment parentFragment = getParentFragment();
        // A fragment with no parent holds the shared view model in its own store.
        return parentFragment == null ? SearchGameResultFragment.this : parentFragment;
      }

      OwnerProvider() {
        super(0);
      }
    }

    final OwnerProvider ownerProvider = new OwnerProvider();
    // Passing null as the factory producer makes the lazy use the default factory.
    this.searchViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchLocationViewModel.class), new ViewModelStoreLazy(ownerProvider), null);
    this.lastSearch = new Pair<>("", 0L);
    this.canCheckBottom = true;

    final class BindingProvider extends Lambda<FragmentSearchResultBinding> implements Function0<FragmentSearchResultBinding> {
      @Override
      @NotNull
      public final FragmentSearchResultBinding invoke() {
        return FragmentSearchResultBinding.inflate(getLayoutInflater());
      }

      BindingProvider() {
        super(0);
      }
    }

    this.bindingLazy = LazyKt.lazy(new BindingProvider());
    this.searchKey = "";
    this.searchType = "";
    this.autoLoad = true;
    // The service is resolved when the fragment is constructed, before any lifecycle callback.
    this.downloadService = TheRouter.get(DialogService.class);
    this.downloadListener = new DataWatcher() {
      @Override
      public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
        SearchGameResultAdapter currentAdapter = SearchGameResultFragment.this.adapter;
        if (currentAdapter != null) {
          currentAdapter.onDownloadChanged(downloadEntity);
        }

        // A failed unzip also makes installIfVisible show a permission dialog, but only when that
        // game's item is on screen.
        if ("FAILURE".equals(downloadEntity.getMeta().get("unzip_status"))) {
          SearchGameResultFragment.this.installIfVisible(downloadEntity);
        }

      }

      @Override
      public void onDataInit(@NotNull DownloadEntity downloadEntity) {
        // Initial download data only updates the adapter; the unzip check runs only on changes.
        SearchGameResultAdapter currentAdapter = SearchGameResultFragment.this.adapter;
        if (currentAdapter != null) {
          currentAdapter.onDownloadChanged(downloadEntity);
        }

      }
    };
    this.stateListener = new OnAccelerateListener() {
      @Override
      public void onStateChanged(@NotNull AccelerateState state) {
        // Only Success and Normal states refresh the adapter's accelerate display; any other state
        // is ignored.
        if (state instanceof AccelerateState.Success || state instanceof AccelerateState.Normal) {
          SearchGameResultAdapter currentAdapter = SearchGameResultFragment.this.adapter;
          if (currentAdapter != null) {
            currentAdapter.refreshAccelerateState();
          }
        }

      }

      @Override
      public void onAccelerate(int multiple, @Nullable String type, @Nullable String status) {
      }
    };
    // A VIP change redraws every item.
    this.refreshListener = new AcceleratorDataHolder.VipListener() {
      @Override
      public void onVipChanged() {
        RecyclerView.Adapter<?> currentAdapter = SearchGameResultFragment.this.adapter;
        if (currentAdapter != null) {
          currentAdapter.notifyDataSetChanged();
        }

      }
    };
  }

  @NotNull
  public final FragmentSearchResultBinding getBinding() {
    // The first call inflates the binding, so it needs a layout inflater.
    return (FragmentSearchResultBinding) this.bindingLazy.getValue();
  }

  @NotNull
  public final String getSearchKey() {
    return this.searchKey;
  }

  @NotNull
  public final String getSearchType() {
    return this.searchType;
  }

  @Override
  @NotNull
  public RelativeLayout createContentView() {
    // The binding root supplies the content view.
    RelativeLayout root = this.getBinding().getRoot();
    return root;
  }

  @Override
  public int getLayoutRes() {
    // Returns 0 while createContentView supplies the layout from the binding.
    return 0;
  }

  public final SearchLocationViewModel getSearchViewModel() {
    return (SearchLocationViewModel) this.searchViewModelLazy.getValue();
  }

  @Override
  public boolean isAutoRefresh() {
    return this.autoLoad;
  }

  /**
   * Handles the six views registered in onViewCreated. A tap on the closed container opens the
   * menu and a tap on the open one closes it, each ignored while scrolling. The empty-state texts
   * and the floating buttons send the same suggestion types with the key prefixed; only the
   * tracked source label differs, and the floating buttons also close the menu.
   */
  @Override
  public void onClick(@NotNull View view) {
    switch (view.getId()) {
      case R.id.container_menu_close:
        if (this.scrolling) {
          return;
        }

        AnalyticsTracker.trackEvent("open_floating_window", "搜索页", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        this.showMenu();
        break;
      case R.id.container_menu_open:
        if (this.scrolling) {
          return;
        }

        AnalyticsTracker.trackEvent("close_floating_window", "搜索页", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        this.hideMenu();
        break;
      case R.id.skipFunctionTv:
        // The keyboard is hidden before the suggestion screen opens.
        KeyboardUtils.hideKeyboard(this.requireActivity());
        AnalyticsTracker.trackEvent("ask_more_func", "搜索页", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        SuggestRouter.reportSuggest(this.getContext(), SuggestType.FUNCTION, "", "求功能：" + this.searchKey);
        break;
      case R.id.skipGameTv:
        KeyboardUtils.hideKeyboard(this.requireActivity());
        AnalyticsTracker.trackEvent("ask_more_games", "搜索页", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        SuggestRouter.reportSuggest(this.getContext(), SuggestType.UPDATE, "", "求游戏：" + this.searchKey);
        break;
      case R.id.seek_function_btn:
        KeyboardUtils.hideKeyboard(this.requireActivity());
        AnalyticsTracker.trackEvent("ask_more_func", " 搜索页-悬浮按钮", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        SuggestRouter.reportSuggest(this.getContext(), SuggestType.FUNCTION, "", "求功能：" + this.searchKey);
        this.hideMenu();
        break;
      case R.id.seek_game_btn:
        KeyboardUtils.hideKeyboard(this.requireActivity());
        AnalyticsTracker.trackEvent("ask_more_games", " 搜索页-悬浮按钮", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        SuggestRouter.reportSuggest(this.getContext(), SuggestType.UPDATE, "", "求游戏：" + this.searchKey);
        this.hideMenu();
        break;
      default:
        break;
    }

  }

  /**
   * Key, type and autoLoad are set before super.onCreate, so they are in place before the base
   * class starts; the binding is used only after super.onCreate.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Missing saved strings fall back to empty, so the fields never hold null.
    if (savedInstanceState != null) {
      String savedKey = savedInstanceState.getString("searchKey");
      if (savedKey == null) {
        savedKey = "";
      }

      this.searchKey = savedKey;
      String savedType = savedInstanceState.getString("search_type");
      if (savedType == null) {
        savedType = "";
      }

      this.searchType = savedType;
    }

    Bundle arguments = this.getArguments();
    boolean isAutoLoad;
    if (arguments != null) {
      isAutoLoad = arguments.getBoolean("key_is_auto_load", true);
    } else {
      isAutoLoad = true;
    }

    this.autoLoad = isAutoLoad;
    super.onCreate(savedInstanceState);
    SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
    if (refreshLayout != null) {
      // Pull-to-refresh is turned off; refreshes are started by onSearchChanged.
      refreshLayout.setEnabled(false);
    }

    // The empty-state text view is made visible here; showEmpty later fills it with the ad link.
    this.getBinding().reuseNoneData.tvEmptyData.setVisibility(View.VISIBLE);
    this.getBinding().reuseNoneData.titleTv.setText("没有找到你的游戏~");
    LinearLayout noDataLayout = this.getBinding().reuseNoneData.layoutNoneMessage;
    Context context = this.requireContext();
    // The color is resolved against the fragment's context, so it follows the current theme.
    noDataLayout.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
  }

  @Override
  public void onPause() {
    super.onPause();
    DownloadManager.getManager().unregisterCallback(this.downloadListener);
    // An open menu is closed when the fragment pauses, using the hide animation.
    if (this.getBinding().containerMenuOpen.getVisibility() == 0) {
      this.hideMenu();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Mirrors the unregister in onPause so the callback is not registered twice.
    DownloadManager.getManager().registerCallback(this.downloadListener);
    // The scroll-to-top request is reset on each resume.
    this.viewModel.resetShouldScrollToTop();
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.getBinding().reuseNoneData.skipFunctionTv.setVisibility(View.VISIBLE);
    this.getBinding().reuseNoneData.skipGameTv.setVisibility(View.VISIBLE);

    // Every one of these views routes its clicks to onClick.
    for (Iterator<View> iterator = CollectionsKt.listOf(new View[]{this.getBinding().reuseNoneData.skipFunctionTv, this.getBinding().reuseNoneData.skipGameTv, this.getBinding().containerMenuClose, this.getBinding().containerMenuOpen, this.getBinding().seekFunctionBtn, this.getBinding().seekGameBtn}).iterator(); iterator.hasNext(); ) {
      iterator.next().setOnClickListener(this);
    }

    RecyclerView listView = this.recyclerView;
    RecyclerViewExposureKt.attachExposureHelper(listView, this, new ExposureHandler());
    listView = this.recyclerView;
    // checkNotNull throws if the base class has no list yet, since the scroll listener needs it.
    Intrinsics.checkNotNull(listView);
    listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        // When the scroll state is 0 the closed button is fully opaque; any other state sets
        // scrolling and dims it to half alpha, delayed by 300 ms when the button is not visible.
        if (newState == 0) {
          SearchGameResultFragment.this.scrolling = false;
          SearchGameResultFragment.this.getBinding().containerMenuClose.setAlpha(1.0F);
        } else {
          SearchGameResultFragment.this.scrolling = true;
          if (SearchGameResultFragment.this.getBinding().containerMenuClose.getVisibility() == 0) {
            SearchGameResultFragment.this.getBinding().containerMenuClose.setAlpha(0.5F);
          } else {
            SearchGameResultFragment.this.getBinding().containerMenuClose.postDelayed(() -> {
              SearchGameResultFragment.this.getBinding().containerMenuClose.setAlpha(0.5F);
            }, 300L);
          }
        }

      }

      @Override
      public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // First scroll only: if the last item is within 50 dp of the bottom and more pages remain,
        // nothing is shown; otherwise the open menu and both buttons appear at once without
        // animation. Example: with 20 items, last visible position 19 and the end not reached, the
        // method returns.
        if (SearchGameResultFragment.this.canCheckBottom) {
          SearchGameResultFragment.this.canCheckBottom = false;
          LinearLayoutManager manager = SearchGameResultFragment.this.layoutManager;
          Integer lastPosition;
          if (manager != null) {
            lastPosition = manager.findLastVisibleItemPosition();
          } else {
            lastPosition = null;
          }

          SearchGameResultAdapter currentAdapter = SearchGameResultFragment.this.adapter;
          // A missing adapter counts as 0 items, so the check then needs position -1 to match.
          int itemCount = currentAdapter != null ? currentAdapter.getItemCount() : 0;
          if (lastPosition != null && lastPosition == itemCount - 1) {
            LinearLayoutManager lastManager = SearchGameResultFragment.this.layoutManager;
            View lastView = null;
            if (lastManager != null) {
              lastView = lastManager.findViewByPosition(lastPosition);
            }

            // The last item is already within 50dp of the list bottom
            if (lastView != null && recyclerView.getBottom() - lastView.getBottom() > -DensityUtils.dpToPx(50.0F)) {
              SearchGameResultAdapter bottomAdapter = SearchGameResultFragment.this.adapter;
              if (bottomAdapter != null && !bottomAdapter.isEndReached()) {
                return;
              }
            }
          }

          SearchGameResultFragment.this.getBinding().containerMenuOpen.setVisibility(View.VISIBLE);
          SearchGameResultFragment.this.getBinding().seekGameBtn.setVisibility(View.VISIBLE);
          SearchGameResultFragment.this.getBinding().seekFunctionBtn.setVisibility(View.VISIBLE);
          return;
        }

        // Later scrolls close an open menu unless an animation is running, then decide whether to
        // show the closed button.
        if (SearchGameResultFragment.this.getBinding().containerMenuOpen.getVisibility() == 0 && !SearchGameResultFragment.this.menuAnimating) {
          SearchGameResultFragment.this.hideMenu();
        }

        SearchGameResultFragment.this.updateMenuVisibility(recyclerView);
      }
    });
    // Built here so the scroll listener and clicks have animations to start.
    this.initAnimations();
    LiveData<Pair<String, String>> keywordType = this.getSearchViewModel().getKeywordType();
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    final class ResultObserver extends Lambda<Unit> implements Function1<Pair<String, String>, Unit> {
      @Override
      public Unit invoke(Pair<String, String> pair) {
        String key = pair.component1();
        String type = pair.component2();
        SearchGameResultFragment.this.onSearchChanged(key, type);
        return Unit.INSTANCE;
      }

      ResultObserver() {
        super(1);
      }
    }

    ResultObserver resultObserver = new ResultObserver();
    // Observing with the view lifecycle stops updates once the view is destroyed; each new pair
    // goes to onSearchChanged.
    keywordType.observe(viewLifecycleOwner, value -> resultObserver.invoke(value));
    // MiniGameSearchResultFragment instances skip the loading dialog and the accelerate and VIP
    // listeners.
    if (!(this instanceof MiniGameSearchResultFragment)) {
      final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean loading) {
          // A true value replaces any open dialog with a new wait dialog; false only dismisses it,
          // and the field keeps the dismissed dialog.
          if (loading) {
            SearchGameResultFragment fragment = SearchGameResultFragment.this;
            if (fragment.loadingDialog != null) {
              fragment.loadingDialog.dismiss();
            }
            fragment.loadingDialog = DialogHelper.createWaitDialog(fragment.requireContext(), "数据刷新中...");
          } else {
            Dialog dialog = SearchGameResultFragment.this.loadingDialog;
            if (dialog != null) {
              dialog.dismiss();
            }
          }

          return Unit.INSTANCE;
        }

        LoadingObserver() {
          super(1);
        }
      }

      ((SearchGameResultViewModel) this.viewModel).getLoadingStateLiveData().observe(this.getViewLifecycleOwner(), new EventObserver<>(new LoadingObserver()));
      DialogService service = this.downloadService;
      if (service != null) {
        // Paired with removeStateListener in onDestroyView.
        service.addStateListener("", this.stateListener);
      }

      AcceleratorDataHolder.Companion.getInstance().addListener(this.refreshListener);
    }

  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration createItemDecoration() {
    return null;
  }

  /**
   * Creates the adapter on the first call only. The history store is the SearchActivity presenter
   * when the host is that activity and it returns one, otherwise a new SearchHistoryRepository.
   * The current type and key are passed at creation; later values reach the adapter through
   * onSearchChanged.
   */
  @Override
  @NotNull
  public SearchGameResultAdapter getAdapter() {
    if (this.adapter == null) {
      Context context = this.requireContext();
      FragmentActivity activity = this.getActivity();
      SearchActivity searchActivity;
      if (activity instanceof SearchActivity) {
        searchActivity = (SearchActivity) activity;
      } else {
        searchActivity = null;
      }

      SearchHistoryStore historyStore;
      if (searchActivity == null || (historyStore = searchActivity.getPresenter()) == null) {
        historyStore = new SearchHistoryRepository(this.requireContext());
      }

      SearchGameResultViewModel listViewModel = (SearchGameResultViewModel) this.viewModel;
      SearchGameResultAdapter newAdapter = new SearchGameResultAdapter(context, this, historyStore, listViewModel, this.entrance, this.searchType, this.viewModel.getSourceEntrance());
      newAdapter.setKeyword(this.searchKey);
      this.adapter = newAdapter;
    }

    SearchGameResultAdapter currentAdapter = this.adapter;
    Intrinsics.checkNotNull(currentAdapter);
    return currentAdapter;
  }

  /**
   * Hides the closed button when the last item is within 50 dp of the bottom while more pages
   * remain, and shows it otherwise; when the last item is not visible, it is shown only if no menu
   * animation is running. Both layoutManager and adapter must be non-null, or checkNotNull throws.
   */
  private void updateMenuVisibility(RecyclerView recyclerView) {
    LinearLayoutManager manager = this.layoutManager;
    Intrinsics.checkNotNull(manager);
    int lastPosition = manager.findLastVisibleItemPosition();
    SearchGameResultAdapter currentAdapter = this.adapter;
    Intrinsics.checkNotNull(currentAdapter);
    if (lastPosition == currentAdapter.getItemCount() - 1) {
      manager = this.layoutManager;
      Intrinsics.checkNotNull(manager);
      View lastView = manager.findViewByPosition(lastPosition);
      // The last item is already within 50dp of the list bottom
      if (lastView != null && recyclerView.getBottom() - lastView.getBottom() > -DensityUtils.dpToPx(50.0F)) {
        currentAdapter = this.adapter;
        if (currentAdapter != null && !currentAdapter.isEndReached()) {
          this.getBinding().containerMenuClose.setVisibility(View.GONE);
          return;
        }
      }

      this.getBinding().containerMenuClose.setVisibility(View.VISIBLE);
    } else if (!this.menuAnimating) {
      this.getBinding().containerMenuClose.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Both animations last 300 ms: show moves the X offset from 1.0 to 0.0, hide from 0.0 to 1.0,
   * and Y stays at 0.
   */
  public final void initAnimations() {
    this.showAnimation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
    this.showAnimation.setDuration(300L);
    this.showAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(@Nullable Animation animation) {
        // At the start of the show animation, the closed container loses its background and the
        // blank view and selected icon appear.
        SearchGameResultFragment.this.menuAnimating = true;
        SearchGameResultFragment.this.getBinding().containerMenuClose.setBackground(null);
        SearchGameResultFragment.this.getBinding().blank.setVisibility(View.VISIBLE);
        SearchGameResultFragment.this.getBinding().menuView.setImageResource(R.drawable.ic_search_menu_selected);
      }

      @Override
      public void onAnimationEnd(@Nullable Animation animation) {
        SearchGameResultFragment.this.menuAnimating = false;
        // Once the menu has slid in, the closed container is removed and the buttons appear 100 ms
        // and 130 ms later, one after the other.
        SearchGameResultFragment.this.getBinding().containerMenuClose.setVisibility(View.GONE);
        SearchGameResultFragment.this.getBinding().seekFunctionBtn.postDelayed(() -> {
          SearchGameResultFragment.this.getBinding().seekFunctionBtn.setVisibility(View.VISIBLE);
        }, 100L);
        SearchGameResultFragment.this.getBinding().seekGameBtn.postDelayed(() -> {
          SearchGameResultFragment.this.getBinding().seekGameBtn.setVisibility(View.VISIBLE);
        }, 130L);
      }

      @Override
      public void onAnimationRepeat(@Nullable Animation animation) {
      }
    });
    this.hideAnimation = new TranslateAnimation(1, 0.0F, 1, 1.0F, 1, 0.0F, 1, 0.0F);
    this.hideAnimation.setDuration(300L);
    this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(@Nullable Animation animation) {
        SearchGameResultFragment.this.menuAnimating = true;
        // The buttons are hidden at once, and after 200 ms, still inside the 300 ms slide, the
        // closed look is restored and the open container removed.
        SearchGameResultFragment.this.getBinding().containerMenuClose.setVisibility(View.VISIBLE);
        SearchGameResultFragment.this.getBinding().seekGameBtn.setVisibility(View.INVISIBLE);
        SearchGameResultFragment.this.getBinding().seekFunctionBtn.setVisibility(View.INVISIBLE);
        SearchGameResultFragment.this.getBinding().containerMenuClose.postDelayed(() -> {
          SearchGameResultFragment.this.getBinding().blank.setVisibility(View.GONE);
          SearchGameResultFragment.this.getBinding().containerMenuClose.setBackgroundResource(R.drawable.bg_search_menu);
          SearchGameResultFragment.this.getBinding().menuView.setImageResource(R.drawable.ic_search_menu_unselect);
          SearchGameResultFragment.this.getBinding().containerMenuOpen.setVisibility(View.GONE);
        }, 200L);
      }

      @Override
      public void onAnimationEnd(@Nullable Animation animation) {
        // Clearing the flag only at the end keeps onScrolled from starting another hide during the
        // slide.
        SearchGameResultFragment.this.menuAnimating = false;
      }

      @Override
      public void onAnimationRepeat(@Nullable Animation animation) {
      }
    });
  }

  /**
   * Only starts the animation; the open container is hidden by its listener 200 ms later.
   */
  private void hideMenu() {
    RelativeLayout menuOpen = this.getBinding().containerMenuOpen;
    menuOpen.startAnimation(this.hideAnimation);
  }

  /**
   * The container is made visible right after the animation starts, so it slides in from its
   * offset.
   */
  public final void showMenu() {
    RelativeLayout menuOpen = this.getBinding().containerMenuOpen;
    menuOpen.startAnimation(this.showAnimation);
    this.getBinding().containerMenuOpen.setVisibility(View.VISIBLE);
  }

  /**
   * The factory gets the app, the current key and type, and source_entrance from the host
   * activity's intent, which is empty when the activity, intent or extra is missing.
   * ViewModelProviders.of scopes it to this fragment, so an existing instance is returned and
   * these values matter only on first creation.
   */
  @Override
  @NotNull
  public SearchGameResultViewModel createViewModel() {
    HaloApp app = HaloApp.getInstance();
    String key = this.searchKey;
    SearchGameResultRepository repository = new SearchGameResultRepository();
    String type = this.searchType;
    Activity activity = this.getActivity();
    Intent intent;
    String sourceEntrance;
    if (activity == null || (intent = activity.getIntent()) == null
        || (sourceEntrance = intent.getStringExtra("source_entrance")) == null) {
      sourceEntrance = "";
    }

    return ViewModelProviders.of(this, new SearchGameResultViewModel.Factory(app, key, repository, type, sourceEntrance)).get(SearchGameResultViewModel.class);
  }

  /**
   * Sets only the field; the adapter and view model keep their key until the next onSearchChanged.
   */
  public final void setSearchKey(@NotNull String searchKey) {
    this.searchKey = searchKey;
  }

  /**
   * Type and view model key are updated on every call, and only an accepted call resets
   * lastSearch, clears the adapter and loads REFRESH. Example: key abc at t=1000 ms is accepted;
   * abc at 1200 updates only the type (200 < 300); abc at 1300 refreshes again; xyz at 1310
   * refreshes at once.
   */
  public final void onSearchChanged(@NotNull String key, @NotNull String type) {
    this.searchType = type;
    SearchGameResultAdapter currentAdapter = this.adapter;
    if (currentAdapter != null) {
      currentAdapter.setType(type);
    }

    SearchGameResultViewModel listViewModel = (SearchGameResultViewModel) this.viewModel;
    if (listViewModel != null) {
      listViewModel.updateSearchKey(key, type);
    }

    // The same keyword arriving again within 300 ms does not trigger another refresh
    if (!key.equals(this.lastSearch.getFirst())
        || System.currentTimeMillis() - this.lastSearch.getSecond().longValue() >= 300L) {
      this.lastSearch = new Pair<>(key, System.currentTimeMillis());
      this.searchKey = key;
      currentAdapter = this.adapter;
      if (currentAdapter != null) {
        currentAdapter.setKeyword(key);
      }

      currentAdapter = this.adapter;
      if (currentAdapter != null) {
        currentAdapter.clearData();
      }

      listViewModel = (SearchGameResultViewModel) this.viewModel;
      if (listViewModel != null) {
        listViewModel.loadData(LoadType.REFRESH);
      }

    }
  }

  /**
   * The flag is cleared before the scroll is posted, so later data changes do not scroll again;
   * the scroll runs 16 ms later on listRv.
   */
  @Override
  public void onChanged(@Nullable List<SearchItemData> data) {
    super.onChanged(data);
    if (this.viewModel.getShouldScrollToTop()) {
      this.viewModel.setShouldScrollToTop(false);
      this.postDelayed2(() -> {
        this.getBinding().listRv.scrollToPosition(0);
      }, 16L);
    }

  }

  @Override
  public void showEmpty() {
    super.showEmpty();
    // The ad text is shown, not hidden, whenever the result is empty.
    this.setEmptyText(this.getBinding().reuseNoneData.tvEmptyData, false);
    GameBbsTracker.INSTANCE.trackSearchEvent(SearchType.Companion.parse(this.searchType).toChinese(), this.searchKey);
  }

  /**
   * True hides the view. False shows it and, when a search_empty ad exists, sets its title as
   * text, with the span running from the title's first index to the text end, which covers the
   * whole text. LinkMovementMethod lets the span receive taps. With no ad, the view keeps its
   * earlier text.
   */
  public final void setEmptyText(@Nullable TextView view, boolean isHideAd) {
    if (isHideAd) {
      if (view != null) {
        view.setVisibility(View.GONE);
      }

    } else {
      if (view != null) {
        view.setVisibility(View.VISIBLE);
      }

      SettingsEntity.AD ad = GameTrackUtils.INSTANCE.findAdByLocation("search_empty");
      if (ad != null) {
        SpannableString text = new SpannableString(ad.getTitle());
        SearchEmptyAdSpan adSpan = new SearchEmptyAdSpan(ad, this);
        String content = text.toString();
        String title = ad.getTitle();
        // checkNotNull throws if the ad has a null title.
        Intrinsics.checkNotNull(title);
        text.setSpan(adSpan, StringsKt.indexOf(content, title, 0, false), text.length(), 33);
        if (view != null) {
          view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (view != null) {
          view.setText(text);
        }

      }
    }
  }

  /**
   * Scans the adapter's position map for keys containing the package name, case-sensitive. For the
   * first such key whose item view is currently laid out, it shows the permission dialog once and
   * returns; keys whose view is off-screen are skipped.
   */
  public final void installIfVisible(@NotNull DownloadEntity downloadEntity) {
    SearchGameResultAdapter currentAdapter = this.adapter;
    if (currentAdapter != null) {
      Map<String, Integer> positionMap = currentAdapter.getPositionMap();
      if (positionMap != null) {
        for (Map.Entry<String, Integer> entry : positionMap.entrySet()) {
          CharSequence key = entry.getKey();
          String packageName = downloadEntity.getPackageName();
          if (!StringsKt.contains(key, packageName, false)) {
            continue;
          }

          View itemView = this.layoutManager.findViewByPosition(entry.getValue().intValue());
          if (itemView != null) {
            DialogHelper.showPermissionDialog(this.requireContext(), downloadEntity);
            return;
          }
        }
      }
    }
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onEventMainThread(@NotNull EBDownloadStatus status) {
    // Only delete status changes are forwarded to the adapter.
    if ("delete".equals(status.getStatus())) {
      SearchGameResultAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
        currentAdapter.onDownloadStatusChanged(status);
      }
    }

  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onEventMainThread(@NotNull EBPackage busFour) {
    // Installs and uninstalls not marked as from init redraw the whole list.
    if (!busFour.getFromInit() && busFour.isInstalledOrUninstalled()) {
      RecyclerView.Adapter<?> currentAdapter = this.adapter;
      if (currentAdapter != null) {
        currentAdapter.notifyDataSetChanged();
      }
    }

  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onEventMainThread(@NotNull EBAcctRecordChanged startupAcceleration) {
    // Account record changes are forwarded to the adapter unfiltered.
    SearchGameResultAdapter currentAdapter = this.adapter;
    if (currentAdapter != null) {
      currentAdapter.notifyAcctRecordChanged(startupAcceleration);
    }

  }

  @Override
  public void onSaveInstanceState(@NotNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys match the ones onCreate reads from saved state.
    outState.putString("searchKey", this.searchKey);
    outState.putString("search_type", this.searchType);
    // onCreate reads autoLoad from the arguments, not from this saved value.
    outState.putBoolean("key_is_auto_load", this.autoLoad);
  }

  @Override
  public void onDestroyView() {
    // Removes what onViewCreated added and drops the dialog reference so a later view creates a
    // fresh one.
    super.onDestroyView();
    DialogService service = this.downloadService;
    if (service != null) {
      service.removeStateListener(this.stateListener);
    }

    AcceleratorDataHolder.Companion.getInstance().removeListener(this.refreshListener);
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
      this.loadingDialog = null;
    }
  }
}
