/*
 * Shows the user's played games as a paged list, with two summary cards above it: one for
 * most-played games, which needs usage-stats access, and one for recently played games. The view
 * model feeds both cards and the total-count label through LiveData, which is observed once the
 * fragment first becomes visible. The adapter also follows download progress through a listener
 * that is registered while the fragment is visible, and follows package and download-delete events
 * from the event bus. When the loaded list is empty, a dialog can offer installed and downloaded
 * games so the user can mark them as played.
 */
package playedgame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.databinding.FragmentPlayedGameBinding;
import com.gh.gamecenter.databinding.LayoutPlayedGameCardBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.appbar.AppBarLayout;

import config.Constants;

import app.data.GameInstallCache;

import app.community.answer.InstalledGameDialog;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import extensions.ViewExtensions;

import app.analytics.DialogHelper;
import helper.UsageStatsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.download4.DownloadManager;

import eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.paging.BaseListAdapter;

import core.ThreadUtils;

import app.utils.SharedPrefsHelper;

public final class PlayedGameFragment extends ListFragment<GameEntity, PlayedGameViewModel> {

    /**
     * Assigned in onViewInflated. The total-count observer, bindPlayedGames and bindRecentGames
     * all read it, so none of them may run before the view is inflated.
     */
    public FragmentPlayedGameBinding mBinding;

    /**
     * Built on first access, and it calls requireContext, so the adapter must not be touched
     * before the fragment is attached. It shares this fragment's view model.
     */
    public final Lazy mAdapter$delegate = LazyKt.lazy(new Function0<PlayedGameAdapter>() {
        @Override
        public final PlayedGameAdapter invoke() {
            Context context = PlayedGameFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            return new PlayedGameAdapter(context, PlayedGameFragment.this.getViewModel());
        }
    });

    /**
     * Sends each download update to the adapter. It only receives updates between onVisible and
     * onInvisible, which register and unregister it.
     */
    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            PlayedGameFragment.this.getPlayedGameAdapter().onDownloadUpdate(downloadEntity);
        }

        @Override
        public void onDataInit(DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            onDataChanged(downloadEntity);
        }
    };
    /**
     * The view model is scoped to this fragment through ViewModelProviders. Repeated calls return
     * the same instance for the fragment's lifetime.
     */
    public final Lazy mViewModel$delegate = LazyKt.lazy(new Function0<PlayedGameViewModel>() {
        @Override
        public final PlayedGameViewModel invoke() {
            return ViewModelProviders.of(PlayedGameFragment.this, null).get(PlayedGameViewModel.class);
        }
    });

    public final PlayedGameAdapter getPlayedGameAdapter() {
        return (PlayedGameAdapter) this.mAdapter$delegate.getValue();
    }

    public final PlayedGameViewModel getViewModel() {
        return (PlayedGameViewModel) this.mViewModel$delegate.getValue();
    }

    @Override
    public int getRealLayoutId() {
        return R.layout.fragment_played_game;
    }

    @Override
    public RecyclerView.o_2 createItemDecoration() {
        return null;
    }

    /**
     * Binds the layout once and keeps the binding. It sets the static card titles and empty text,
     * ties pull-to-refresh to the app bar offset, and wires the usage-stats button on the
     * most-played card.
     */
    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        super.onViewInflated(inflatedView);
        FragmentPlayedGameBinding binding = FragmentPlayedGameBinding.bind(inflatedView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.mBinding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.noneDataBinding.noneDataTv.setText("还没有玩过的游戏哦~");
        final FragmentPlayedGameBinding runBinding = binding;
        // Swipe refresh stays enabled only while the app bar is at rest, so pulling down does not
        // refresh while the header is collapsed.
        binding.appBarLayout.e((appBarLayout, verticalOffset) ->
                PlayedGameFragment.onViewInflated$lambda$2$lambda$1(runBinding, appBarLayout, verticalOffset));
        // The total count shown here comes from the getTotalCount observer in onFirstVisible.
        binding.playedGameDataView.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/d_din_bold_only_number.ttf"));
        LayoutPlayedGameCardBinding layoutPlayedGameCardBinding = binding.mostPlayedBinding;
        layoutPlayedGameCardBinding.titleTv.setText("玩的最多");
        // Only the most-played card gets this button. The recent card needs no usage-stats
        // permission.
        layoutPlayedGameCardBinding.enableUsageStatsView.setOnClickListener(view ->
                PlayedGameFragment.onViewInflated$lambda$4$lambda$3(this, view));
        binding.recentlyPlayedBinding.titleTv.setText("最近在玩");
    }

    /**
     * Enables refresh only for an absolute offset below 2. For example, offsets 0 and -1 leave it
     * enabled, while -40 disables it.
     */
    public static final void onViewInflated$lambda$2$lambda$1(FragmentPlayedGameBinding fragmentPlayedGameBinding, AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(fragmentPlayedGameBinding, "$this_run");
        fragmentPlayedGameBinding.swipeRefreshLayout.setEnabled(Math.abs(verticalOffset) < 2);
    }

    /**
     * Does nothing on API levels below 22, or when access is already granted. Otherwise it opens
     * the usage-stats dialog, whose confirm action requests access.
     */
    public static final void onViewInflated$lambda$4$lambda$3(PlayedGameFragment playedGameFragment, View view) {
        Intrinsics.checkNotNullParameter(playedGameFragment, "this$0");
        if (Build.VERSION.SDK_INT >= 22 && !UsageStatsUtils.hasUsageAccess()) {
            DialogHelper.showUsageStatsDialog(playedGameFragment.requireContext(),
                    () -> PlayedGameFragment.onViewInflated$lambda$4$lambda$3$lambda$0(playedGameFragment), null);
        }
    }

    public static final void onViewInflated$lambda$4$lambda$3$lambda$0(PlayedGameFragment playedGameFragment) {
        Intrinsics.checkNotNullParameter(playedGameFragment, "this$0");
        Context context = playedGameFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The request code 233 is the one onActivityResult checks before re-binding the
        // most-played card.
        UsageStatsUtils.requestUsageAccess(context, 233);
    }

    /**
     * Runs once per fragment. All three observers are tied to the view lifecycle owner, so they
     * stop when the view is destroyed.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        setSubtitle("玩过的游戏");
        // Posts UsageStatsRequestAction through ThreadUtils, so the usage-stats refresh is not run
        // inline here.
        ThreadUtils.postTaskWithDefaults(false, false, UsageStatsRequestAction.INSTANCE, 3, null);
        getViewModel().getTotalCount().observe(getViewLifecycleOwner(), str -> {
            FragmentPlayedGameBinding fragmentPlayedGameBinding = this.mBinding;
            if (fragmentPlayedGameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentPlayedGameBinding = null;
            }
            fragmentPlayedGameBinding.playedGameDataView.setText((String) str);
        });
        getViewModel().getPlayedList().observe(getViewLifecycleOwner(), value -> {
            List<GameEntity> list = (List<GameEntity>) value;
            Intrinsics.checkNotNull(list);
            bindPlayedGames(list);
        });
        getViewModel().getGameList().observe(getViewLifecycleOwner(), value -> {
            List<GameEntity> list = (List<GameEntity>) value;
            Intrinsics.checkNotNull(list);
            bindRecentGames(list);
        });
    }

    /**
     * Fills the most-played card from the list. Its empty and permission hints depend on whether
     * usage access is available. Icons and rank badges are then assigned in list order and hidden
     * by count.
     */
    public final void bindPlayedGames(List<GameEntity> list) {
        FragmentPlayedGameBinding fragmentPlayedGameBinding;
        // Below API 22 the access check is skipped and treated as granted.
        boolean hasUsageAccess = Build.VERSION.SDK_INT < 22 || UsageStatsUtils.hasUsageAccess();
        FragmentPlayedGameBinding fragmentPlayedGameBinding2 = this.mBinding;
        if (fragmentPlayedGameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentPlayedGameBinding = null;
        } else {
            fragmentPlayedGameBinding = fragmentPlayedGameBinding2;
        }
        LayoutPlayedGameCardBinding layoutPlayedGameCardBinding = fragmentPlayedGameBinding.mostPlayedBinding;
        List gameIconViews = CollectionsKt.listOf(layoutPlayedGameCardBinding.gameIcon1, layoutPlayedGameCardBinding.gameIcon2, layoutPlayedGameCardBinding.gameIcon3);
        List rankViews = CollectionsKt.listOf(layoutPlayedGameCardBinding.rank1Iv, layoutPlayedGameCardBinding.rank2Iv, layoutPlayedGameCardBinding.rank3Iv);
        // With access, only the empty hint can show, and only for an empty list. All icons and
        // ranks are hidden first and re-evaluated by the size checks below.
        if (hasUsageAccess) {
            View emptyTv = layoutPlayedGameCardBinding.emptyTv;
            Intrinsics.checkNotNullExpressionValue(emptyTv, "emptyTv");
            emptyTv.setVisibility(list.isEmpty() ? 0 : 8);
            View enableUsageStatsTv = layoutPlayedGameCardBinding.enableUsageStatsTv;
            Intrinsics.checkNotNullExpressionValue(enableUsageStatsTv, "enableUsageStatsTv");
            enableUsageStatsTv.setVisibility(8);
            View enableUsageStatsView = layoutPlayedGameCardBinding.enableUsageStatsView;
            Intrinsics.checkNotNullExpressionValue(enableUsageStatsView, "enableUsageStatsView");
            enableUsageStatsView.setVisibility(8);
            Iterator it = gameIconViews.iterator();
            while (it.hasNext()) {
                View view = (View) it.next();
                Intrinsics.checkNotNull(view);
                view.setVisibility(8);
            }
            Iterator it2 = rankViews.iterator();
            while (it2.hasNext()) {
                View view2 = (View) it2.next();
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(8);
            }
        } else {
            // Without access, the permission prompt and its button appear only when the list is
            // empty. The empty hint stays hidden, so the user sees the prompt rather than "nothing
            // played".
            View emptyTv = layoutPlayedGameCardBinding.emptyTv;
            Intrinsics.checkNotNullExpressionValue(emptyTv, "emptyTv");
            emptyTv.setVisibility(8);
            View enableUsageStatsTv = layoutPlayedGameCardBinding.enableUsageStatsTv;
            Intrinsics.checkNotNullExpressionValue(enableUsageStatsTv, "enableUsageStatsTv");
            enableUsageStatsTv.setVisibility(list.isEmpty() ? 0 : 8);
            View enableUsageStatsView = layoutPlayedGameCardBinding.enableUsageStatsView;
            Intrinsics.checkNotNullExpressionValue(enableUsageStatsView, "enableUsageStatsView");
            enableUsageStatsView.setVisibility(list.isEmpty() ? 0 : 8);
        }
        int index = 0;
        // The game at position i goes to icon view i. Each click listener captures its own game.
        for (Object obj : list) {
            int nextIndex = index + 1;
            // Guards against the index counter overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final GameEntity gameEntity = (GameEntity) obj;
            GameIconView gameIconView = (GameIconView) gameIconViews.get(index);
            gameIconView.setGame(gameEntity);
            gameIconView.setOnClickListener(view3 -> PlayedGameFragment.bindPlayedGames$lambda$12(this, gameEntity, view3));
            index = nextIndex;
        }
        // Each slot gets a goneIf flag from the size. For size 2, slots one and two get false and
        // slot three gets true, so icon 3 and rank 3 are the ones flagged.
        int size = list.size();
        GameIconView gameIconView2 = layoutPlayedGameCardBinding.gameIcon1;
        Intrinsics.checkNotNullExpressionValue(gameIconView2, "gameIcon1");
        ViewExtensions.goneIf(gameIconView2, size == 0);
        ImageView imageView = layoutPlayedGameCardBinding.rank1Iv;
        Intrinsics.checkNotNullExpressionValue(imageView, "rank1Iv");
        ViewExtensions.goneIf(imageView, size == 0);
        GameIconView gameIconView3 = layoutPlayedGameCardBinding.gameIcon2;
        Intrinsics.checkNotNullExpressionValue(gameIconView3, "gameIcon2");
        ViewExtensions.goneIf(gameIconView3, size < 2);
        ImageView imageView2 = layoutPlayedGameCardBinding.rank2Iv;
        Intrinsics.checkNotNullExpressionValue(imageView2, "rank2Iv");
        ViewExtensions.goneIf(imageView2, size < 2);
        GameIconView gameIconView4 = layoutPlayedGameCardBinding.gameIcon3;
        Intrinsics.checkNotNullExpressionValue(gameIconView4, "gameIcon3");
        ViewExtensions.goneIf(gameIconView4, size < 3);
        ImageView imageView3 = layoutPlayedGameCardBinding.rank3Iv;
        Intrinsics.checkNotNullExpressionValue(imageView3, "rank3Iv");
        ViewExtensions.goneIf(imageView3, size < 3);
    }

    /**
     * Opens game detail for the clicked game. The label passed tells it the click came from the
     * most-played card.
     */
    public static final void bindPlayedGames$lambda$12(PlayedGameFragment playedGameFragment, GameEntity gameEntity, View view) {
        Intrinsics.checkNotNullParameter(playedGameFragment, "this$0");
        Intrinsics.checkNotNullParameter(gameEntity, "$game");
        GameDetailActivity.GameDetailLauncher gameDetailLauncher = GameDetailActivity.Companion;
        Context context = playedGameFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        gameDetailLauncher.startGameDetailActivity(context, gameEntity.getId(), "玩过的游戏-玩的最多", null);
    }

    /**
     * Fills the recently-played card. It has no permission branch and no rank badges, only the
     * empty hint and up to three icons.
     */
    public final void bindRecentGames(List<GameEntity> list) {
        FragmentPlayedGameBinding fragmentPlayedGameBinding = this.mBinding;
        if (fragmentPlayedGameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentPlayedGameBinding = null;
        }
        LayoutPlayedGameCardBinding layoutPlayedGameCardBinding = fragmentPlayedGameBinding.recentlyPlayedBinding;
        final List gameIconViews = CollectionsKt.listOf(layoutPlayedGameCardBinding.gameIcon1, layoutPlayedGameCardBinding.gameIcon2, layoutPlayedGameCardBinding.gameIcon3);
        // For an empty list it shows the hint, hides every icon and returns before any binding.
        if (list.isEmpty()) {
            View emptyTv = layoutPlayedGameCardBinding.emptyTv;
            Intrinsics.checkNotNullExpressionValue(emptyTv, "emptyTv");
            emptyTv.setVisibility(0);
            Iterator it = gameIconViews.iterator();
            while (it.hasNext()) {
                View view = (View) it.next();
                Intrinsics.checkNotNull(view);
                view.setVisibility(8);
            }
            return;
        }
        View emptyTv = layoutPlayedGameCardBinding.emptyTv;
        Intrinsics.checkNotNullExpressionValue(emptyTv, "emptyTv");
        emptyTv.setVisibility(8);
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final GameEntity gameEntity = (GameEntity) obj;
            GameIconView gameIconView = (GameIconView) gameIconViews.get(index);
            gameIconView.setGame(gameEntity);
            gameIconView.setOnClickListener(view2 -> PlayedGameFragment.bindRecentGames$lambda$14$lambda$13(this, gameEntity, view2));
            index = nextIndex;
        }
        // Same thresholds as the most-played card. Size 1 flags icons two and three.
        int size = list.size();
        GameIconView gameIconView2 = layoutPlayedGameCardBinding.gameIcon1;
        Intrinsics.checkNotNullExpressionValue(gameIconView2, "gameIcon1");
        ViewExtensions.goneIf(gameIconView2, size == 0);
        GameIconView gameIconView3 = layoutPlayedGameCardBinding.gameIcon2;
        Intrinsics.checkNotNullExpressionValue(gameIconView3, "gameIcon2");
        ViewExtensions.goneIf(gameIconView3, size < 2);
        GameIconView gameIconView4 = layoutPlayedGameCardBinding.gameIcon3;
        Intrinsics.checkNotNullExpressionValue(gameIconView4, "gameIcon3");
        ViewExtensions.goneIf(gameIconView4, size < 3);
    }

    /**
     * Same as the most-played click, except the source label names the recent card.
     */
    public static final void bindRecentGames$lambda$14$lambda$13(PlayedGameFragment playedGameFragment, GameEntity gameEntity, View view) {
        Intrinsics.checkNotNullParameter(playedGameFragment, "this$0");
        Intrinsics.checkNotNullParameter(gameEntity, "$game");
        GameDetailActivity.GameDetailLauncher gameDetailLauncher = GameDetailActivity.Companion;
        Context context = playedGameFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        gameDetailLauncher.startGameDetailActivity(context, gameEntity.getId(), "玩过的游戏-最近在玩", null);
    }

    /**
     * Clears the adapter's entry index before the base release runs.
     */
    @Override
    public void onRelease() {
        getPlayedGameAdapter().clearEntryIndex();
        super.onRelease();
    }

    /**
     * After the base handling, it shows the empty state for a null or empty page. It then may
     * offer the mark-as-played dialog.
     */
    @Override
    public void onDataLoaded(List<GameEntity> list) {
        super.onDataLoaded(list);
        if (list == null || list.isEmpty()) {
            showEmpty();
        }
        // Starts from installed games, filtered and deduplicated by GameInstallCache. Finished
        // download tasks are then appended to that list.
        ArrayList<GameInstall> gameInstalls = GameInstallCache.deduplicate(GameInstallCache.filterInstalled(GameInstallCache.getInstalls()));
        Iterable<DownloadEntity> finishedTasks = DownloadManager.getManager().getFinishedTasks();
        Intrinsics.checkNotNull(finishedTasks);
        for (DownloadEntity downloadEntity : finishedTasks) {
            String gameId = downloadEntity.getGameId();
            String packageName = downloadEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            // Builds each download entry from its game id, package name, name and icon. Every
            // other GameInstall field is left at its default.
            gameInstalls.add(new GameInstall(gameId, packageName, downloadEntity.getName(), downloadEntity.getIcon(), null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 65520, null));
        }
        String str = Constants.SP_MARK_INSTALLED_GAME_MY_GAME;
        Intrinsics.checkNotNullExpressionValue(str, "SP_MARK_INSTALLED_GAME_MY_GAME");
        // The dialog opens only when all three hold: the preference flag is false, the loaded list
        // is null or empty, and there is at least one candidate game. Any one failing returns
        // early.
        if (SharedPrefsHelper.getBoolean(str, false) || ((list != null && !list.isEmpty()) || gameInstalls.isEmpty())) {
            return;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The two strings are passed to the dialog unchanged. The second one names this entry
        // point.
        InstalledGameDialog installedGameDialog = new InstalledGameDialog(context, gameInstalls, "我的星云_新", "我的游戏-标记玩过弹窗");
        installedGameDialog.show();
        // On confirm the list switches to its loading state.
        installedGameDialog.setOnConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                doConfirm();
                return Unit.INSTANCE;
            }

            public final void doConfirm() {
                PlayedGameFragment.this.showLoading();
            }
        });
    }

    @Override
    public BaseListAdapter<?> getAdapter() {
        return getPlayedGameAdapter();
    }

    /**
     * Handles only the usage-access request started with code 233, and only on API 22 and up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 233 || Build.VERSION.SDK_INT < 22) {
            return;
        }
        // Re-binds the most-played card from the last played list, so the permission prompt
        // disappears once access is granted. If no value has arrived yet, the card is left alone.
        List<GameEntity> list = (List) getViewModel().getPlayedList().getValue();
        if (list != null) {
            bindPlayedGames(list);
        }
        // Stores the current access state after the user returns from the permission screen.
        SharedPrefsHelper.putBoolean("usage_status_sp_key", UsageStatsUtils.hasUsageAccess());
    }

    /**
     * Only events that report an install or uninstall reach the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        if (busFour.isInstalledOrUninstalled()) {
            getPlayedGameAdapter().u();
        }
    }

    /**
     * Only the "delete" download status is passed to the adapter. Other statuses are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (Intrinsics.areEqual("delete", status.getStatus())) {
            getPlayedGameAdapter().onDownloadStatusChanged(status);
        }
    }

    /**
     * Paired with onInvisible, so the listener is registered only while the fragment is visible.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }
}
