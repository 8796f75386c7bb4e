/*
 * Shows the recommended-games tab of the save-game screen and keeps its rows in step with
 * downloads. A DownloadListener, registered in onResume and removed in onPause, passes each
 * download change to GameArchiveRecommendAdapter, which finds rows through its keyPositions map.
 * The same map lets handleUnzipFailure act only on rows that are on screen. Event-bus handlers
 * refresh rows when a download is deleted or when a package event of either listed type arrives.
 * The view model is built with the "recommend" type and has to be fetched before the adapter,
 * which reads the mViewModel field.
 */
package savegame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.fenrovio.assistant.HaloApp;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;

import app.analytics.DialogHelper;
import app.analytics.EventLogUtils;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.download4.DownloadManager;

import eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import app.paging.BaseListAdapter;

import skeleton.LoadingSkeleton;
import com.ethanhua.skeleton.Skeleton;

import app.tracking.ExtensionsKt;

public final class GameArchiveListRecommendFragment extends ListFragment<GameEntity, GameArchiveViewModel> {
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(() -> FragmentListBaseBinding.inflate(getLayoutInflater()));
    /**
     * Reads recommendAdapter on every call, so before the adapter exists the row update is
     * skipped, but the unzip check and logging still run.
     */
    @NotNull
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            GameArchiveRecommendAdapter gameArchiveRecommendAdapter = recommendAdapter;
            if (gameArchiveRecommendAdapter != null) {
                gameArchiveRecommendAdapter.onDownloadUpdated(downloadEntity);
            }
            // Compared through Intrinsics.areEqual, so a missing unzip_status entry (null) does
            // not count as a failure.
            if (Intrinsics.areEqual(downloadEntity.getMeta().get("unzip_status"), "FAILURE")) {
                handleUnzipFailure(downloadEntity);
            }
            // Only the add status is logged, using the entry's game id and name.
            if (downloadEntity.getStatus() == DownloadStatus.add) {
                EventLogUtils eventLogUtils = EventLogUtils.instance;
                String gameId = downloadEntity.getGameId();
                Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                String name = downloadEntity.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                eventLogUtils.logDownloadAdded(gameId, name);
            }
        }

        @Override
        public void onDataInit(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            GameArchiveRecommendAdapter gameArchiveRecommendAdapter = recommendAdapter;
            if (gameArchiveRecommendAdapter != null) {
                gameArchiveRecommendAdapter.onDownloadUpdated(downloadEntity);
            }
        }
    };
    /**
     * Assigned by getMViewModel and read by getAdapter.
     */
    public GameArchiveViewModel mViewModel;
    @Nullable
    public GameArchiveRecommendAdapter recommendAdapter;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        View contentView = this.contentView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        contentView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
    }

    @Override
    public void initViews() {
        // The skeleton is built only when the container layout exists; it shimmers the
        // fragment_tags_skeleton layout with a radius of 18 and a duration of 1200.
        FrameLayout frameLayout = this.containerLayout;
        if (frameLayout != null) {
            LoadingSkeleton.Builder builder = Skeleton.bind(frameLayout).setShimmer(true).setRadius(18).setHighlightColor(R.color.ui_skeleton_highlight).setDuration(1200).setBaseAlpha(0.8f).setHighlightAlpha(0.1f);
            builder.setLayout(R.layout.fragment_tags_skeleton);
            this.loadingSkeleton = builder.build();
        }
    }

    @Override
    public void reset() {
        // The adapter's positions are cleared before the base reset, so download events cannot
        // match rows of the list being discarded; setData rebuilds them for the next list.
        GameArchiveRecommendAdapter gameArchiveRecommendAdapter = this.recommendAdapter;
        if (gameArchiveRecommendAdapter != null) {
            gameArchiveRecommendAdapter.clearKeyPositions();
        }
        super.reset();
    }

    @Override
    @NotNull
    public BaseListAdapter<GameEntity> getAdapter() {
        // Created once from the fragment's context and view model; later calls return the same
        // instance.
        GameArchiveRecommendAdapter gameArchiveRecommendAdapter = this.recommendAdapter;
        if (gameArchiveRecommendAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            GameArchiveViewModel mViewModel2 = this.mViewModel;
            if (mViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                mViewModel2 = null;
            }
            gameArchiveRecommendAdapter = new GameArchiveRecommendAdapter(requireContext, mViewModel2);
            this.recommendAdapter = gameArchiveRecommendAdapter;
        }
        return gameArchiveRecommendAdapter;
    }

    @Override
    @NotNull
    public GameArchiveViewModel getMViewModel() {
        // Returns the view model already held for this fragment if there is one; the factory gets
        // the application instance and the "recommend" type.
        GameArchiveViewModel gameArchiveViewModel = ViewModelProviders.of(this, new GameArchiveViewModel.Factory(HaloApp.Companion.getInstance(), "recommend")).get(GameArchiveViewModel.class);
        this.mViewModel = gameArchiveViewModel;
        if (gameArchiveViewModel != null) {
            return gameArchiveViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public int getLayoutRes() {
        // Zero because the view comes from createContentView and the binding.
        return 0;
    }

    public final FragmentListBaseBinding getBinding() {
        return (FragmentListBaseBinding) this.binding$delegate.getValue();
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    @Nullable
    public Void createItemDecoration() {
        return null;
    }

    /**
     * Delivered on the main thread, where the adapter's row notifications are made; only the
     * delete status is forwarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus eBDownloadStatus) {
        Intrinsics.checkNotNullParameter(eBDownloadStatus, "status");
        if (Intrinsics.areEqual("delete", eBDownloadStatus.getStatus())) {
            GameArchiveRecommendAdapter gameArchiveRecommendAdapter = this.recommendAdapter;
            if (gameArchiveRecommendAdapter != null) {
                gameArchiveRecommendAdapter.onDownloadStatusChanged(eBDownloadStatus);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: this listener receives download changes only while the fragment is
        // resumed, so rows are not updated by it in between.
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    // Shows the dialog only when an item of the failed package is currently laid out.
    public final void handleUnzipFailure(@NotNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        // Matching is a case-sensitive substring test of the package name against each key, where
        // a key holds the game id, the package names and the position.
        GameArchiveRecommendAdapter gameArchiveRecommendAdapter = this.recommendAdapter;
        if (gameArchiveRecommendAdapter != null) {
            Map keyPositions = gameArchiveRecommendAdapter.getKeyPositions();
            if (keyPositions != null) {
                Iterator it2 = keyPositions.entrySet().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it2.next();
                    CharSequence key = (CharSequence) entry.getKey();
                    String packageName = downloadEntity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    if (StringsKt.contains(key, (CharSequence) packageName, false)) {
                        // The loop breaks after the first dialog, so one event shows at most one
                        // dialog even when several keys match.
                        if (this.layoutManager.findViewByPosition(((Number) entry.getValue()).intValue()) != null) {
                            DialogHelper.showPermissionDialog(requireContext(), downloadEntity);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage eBPackage) {
        Intrinsics.checkNotNullParameter(eBPackage, "busFour");
        // Either listed package event type rebinds every row with notifyDataSetChanged instead of
        // searching keyPositions.
        if (Intrinsics.areEqual("安装", eBPackage.getType()) || Intrinsics.areEqual("卸载", eBPackage.getType())) {
            GameArchiveRecommendAdapter gameArchiveRecommendAdapter = this.recommendAdapter;
            if (gameArchiveRecommendAdapter != null) {
                gameArchiveRecommendAdapter.notifyDataSetChanged();
            }
        }
    }
}
