/*
 * Lists a game's earlier APK versions, one GameEntity per row, with its first ApkEntity supplying
 * version, release date and update notes. Binding wires each row's download button through
 * DownloadItemUtils and picks the button label from the download manager's task for that URL, or
 * from the install cache when no task exists. A touch listener on the button intercepts the
 * release and shows a downgrade dialog when an installed copy is newer than the row's APK.
 * onDownloadTaskUpdate redraws the rows whose game id matches a download's "gameId" meta value,
 * and exposure events carry a single lazily created source shared by all rows.
 */
package com.gh.gamecenter.gamedetail.history;

import android.content.Context;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemHistoryApkBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.dialog.GameDetailScrollableTextDialogFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import app.analytics.DownloadItemUtils;
import com.gh.common.util.PackageUtils;

import java.util.Collection;

import io.github.g00fy2.versioncompare.Version;

import app.download4.DownloadManager;

import app.utils.TimeUtils;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import app.data.GameInstallCache;

import com.gh.common.exposure.IExposable;

import app.analytics.DialogHelper;

/**
* Package: com.gh.gamecenter.gamedetail.history
*/
@SourceDebugExtension({"SMAP\nHistoryApkListAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryApkListAdapter.kt\ncom/gh/gamecenter/gamedetail/history/HistoryApkListAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,208:1\n254#2,2:209\n*S KotlinDebug\n*F\n+ 1 HistoryApkListAdapter.kt\ncom/gh/gamecenter/gamedetail/history/HistoryApkListAdapter\n*L\n66#1:209,2\n*E\n"})
public final class HistoryApkListAdapter extends ListAdapter<GameEntity> implements IExposable {
    @NotNull
    public HistoryApkListViewModel viewModel;

    // Built on the first call to getExposureSource and then reused, so every row's exposure event
    // refers to the same ExposureSource instance.
    @NotNull
    public final Lazy exposureSourceLazy = LazyKt.lazy(ExposureSourceProvider.INSTANCE);

    // Passed to the download click setup with "+(历史版本)" appended.
    @NotNull
    public String entrance;

    // Supplier for exposureSourceLazy; each invoke creates a new ExposureSource, but the lazy
    // holder calls it at most once.
    public static final class ExposureSourceProvider extends Lambda<ExposureSource> implements Function0<ExposureSource> {
        public static final ExposureSourceProvider INSTANCE = new ExposureSourceProvider();

        public ExposureSourceProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final ExposureSource invoke() {
            return new ExposureSource("历史版本", "");
        }
    }

    // Handed to the downgrade dialog; when the dialog invokes it, the original button's click is
    // performed, running the download handling set up in onBindViewHolder.
    public static final class PerformClickAction extends Lambda implements Function0 {
        public final DownloadButton downloadButton;

        public PerformClickAction(DownloadButton downloadButton2) {
            super(0);
            this.downloadButton = downloadButton2;
        }

        @Override
        public Object invoke() {
            invokeClick();
            return Unit.INSTANCE;
        }

        public final void invokeClick() {
            this.downloadButton.performClick();
        }
    }

    public static final class HistoryApkViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public ItemHistoryApkBinding binding;

        public HistoryApkViewHolder(@NotNull ItemHistoryApkBinding itemHistoryApkBinding) {
            super(itemHistoryApkBinding.getRoot());
            this.binding = itemHistoryApkBinding;
        }

        @NotNull
        public final ItemHistoryApkBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NotNull ItemHistoryApkBinding itemHistoryApkBinding) {
            this.binding = itemHistoryApkBinding;
        }
    }

    public HistoryApkListAdapter(@NotNull Context context, @NotNull HistoryApkListViewModel viewModel, @NotNull String entrance) {
        super(context);
        this.viewModel = viewModel;
        this.entrance = entrance;
    }

    public final ExposureSource getExposureSource() {
        return (ExposureSource) this.exposureSourceLazy.getValue();
    }

    // Shows the expand button only when the description is cut off on its third line
    public static final void updateExpandVisibility(RecyclerView.ViewHolder viewHolder) {
        HistoryApkViewHolder historyApkViewHolder = (HistoryApkViewHolder) viewHolder;
        TextView textView = historyApkViewHolder.getBinding().expandTv;
        Layout layout = historyApkViewHolder.getBinding().updateDescTv.getLayout();
        // 0 and 8 are View.VISIBLE and View.GONE; index 2 is the third line, and a null layout
        // (text not yet laid out) counts as no ellipsis, which hides the button.
        textView.setVisibility(historyApkViewHolder.getBinding().updateDescTv.getLineCount() == 3 && ((layout != null ? layout.getEllipsisCount(2) : 0) > 0) ? 0 : 8);
    }

    // Opens a scrollable dialog with the APK's full update description, reached from the expand
    // button when the row's own text is cut off.
    public static final void showUpdateDescription(HistoryApkListAdapter historyApkListAdapter, ApkEntity apkEntity, View view) {
        GameDetailScrollableTextDialogFragment.Companion.show$default(GameDetailScrollableTextDialogFragment.Companion, historyApkListAdapter.mContext, "更新说明", apkEntity.getUpdateDesc(), null, null, false, 56, null);
    }

    // Action 1 is MotionEvent.ACTION_UP; returning true consumes the release so the button's own
    // click does not fire and is left to the dialog's action, while false lets the normal click
    // run.
    public static final boolean onDownloadButtonTouch(HistoryApkListAdapter historyApkListAdapter, ApkEntity apkEntity, DownloadButton downloadButton, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1 && historyApkListAdapter.matchesInstalledApk(apkEntity, downloadButton.getText())) {
            Context context = historyApkListAdapter.mContext;
            DialogHelper.showDowngradeDialog(context, new PerformClickAction(downloadButton));
            return true;
        } else {
            return false;
        }
    }

    // A null entity redraws every row; otherwise each row whose id equals the download's "gameId"
    // meta value is redrawn, all matches included, and no row changes when none match.
    public final void onDownloadTaskUpdate(@Nullable DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            notifyDataSetChanged();
            return;
        }

        int size = mEntityList.size();
        for (int i = 0; i < size; i++) {
            GameEntity gameEntity = mEntityList.get(i);
            if (Intrinsics.areEqual(ExtensionsKt.getMetaValue(downloadEntity, "gameId"), gameEntity.getId())) {
                notifyItemChanged(i);
            }
        }
    }

    // Returns true only when the label is "安装" or "下载" and the APK's package is installed in a
    // strictly higher version; any other label returns false without a package check.
    public final boolean matchesInstalledApk(ApkEntity apkEntity, CharSequence charSequence) {
        String gameName = null;
        if (Intrinsics.areEqual(charSequence, "下载")) {
            StringBuilder sb = new StringBuilder();
            GameEntity game = this.viewModel.getGame();
            if (game != null) {
                gameName = game.getName();
            }

            sb.append(gameName).append('_').append(apkEntity.getVersion());
        } else if (Intrinsics.areEqual(charSequence, "下载中")) {
            StringBuilder sb = new StringBuilder();
            GameEntity game = this.viewModel.getGame();
            if (game != null) {
                gameName = game.getName();
            }

            sb.append(gameName).append('_').append(apkEntity.getVersion());
        } else if (Intrinsics.areEqual(charSequence, "安装")) {
            StringBuilder sb = new StringBuilder();
            GameEntity game = this.viewModel.getGame();
            if (game != null) {
                gameName = game.getName();
            }

            sb.append(gameName).append('_').append(apkEntity.getVersion());
        } else if (Intrinsics.areEqual(charSequence, "启动")) {
            StringBuilder sb = new StringBuilder();
            GameEntity game = this.viewModel.getGame();
            if (game != null) {
                gameName = game.getName();
            }

            sb.append(gameName).append('_').append(apkEntity.getVersion());
        }

        Context context = this.mContext;
        if (Intrinsics.areEqual(charSequence, "安装") || Intrinsics.areEqual(charSequence, "下载")) {
            boolean installed = PackageUtils.isInstalled(context, apkEntity.getPackageName());
            if (installed) {
                String installedVersion = PackageUtils.getVersionByPackage(context, apkEntity.getPackageName());
                // Compares with versioncompare's Version: an installed 2.1.0 against an APK of
                // 2.0.5 returns true and triggers the downgrade dialog, while equal versions
                // return false.
                if ((new Version(installedVersion)).isHigherThan(new Version(apkEntity.getVersion()))) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent(int i) {
        // Returns the event stored on the entity, not the one built in onBindViewHolder.
        return mEntityList.get(i).getExposureEvent();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        Collection collection = mEntityList;
        boolean isEmpty = true;
        if (collection != null && !collection.isEmpty()) {
            isEmpty = false;
        }
        return !isEmpty ? mEntityList.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the single view type 100, the only one onCreateViewHolder accepts.
        return 100;
    }

    @Nullable
    public Void getFooter(int i) {
        // null means this adapter has no footer row.
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HistoryApkViewHolder) {
            GameEntity gameEntity = mEntityList.get(i);
            // Kotlin's first() throws on an empty APK list, so every entity must carry at least
            // one APK.
            ApkEntity apkEntity = CollectionsKt.first(gameEntity.getApk());
            ExposureEvent exposureEvent = ExposureEvent.createEvent(gameEntity, CollectionsKt.listOf(getExposureSource()), null, ExposureAction.EXPOSURE);
            HistoryApkViewHolder historyApkViewHolder = (HistoryApkViewHolder) viewHolder;
            ConstraintLayout root = historyApkViewHolder.getBinding().getRoot();
            // Colours are reset on every bind, so recycled rows always show the surface background
            // and the tips text colour.
            ExtensionsKt.setBackgroundColorRes(root, R.color.ui_surface);
            TextView textView = historyApkViewHolder.getBinding().expandTv;
            Context context = this.mContext;
            textView.setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.bg_ui_surface_expand_gradient, context));
            TextView textView2 = historyApkViewHolder.getBinding().expandTv;
            Context context2 = this.mContext;
            textView2.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.ui_text_tips, context2));
            historyApkViewHolder.getBinding().updateDescTv.setText(apkEntity.getUpdateDesc());
            // Posted so the check runs after the description has been laid out and its line and
            // ellipsis counts are known.
            historyApkViewHolder.getBinding().updateDescTv.post(() -> updateExpandVisibility(viewHolder));
            historyApkViewHolder.getBinding().versionTv.setText("版本" + apkEntity.getVersion());
            historyApkViewHolder.getBinding().releaseDateTv.setText(TimeUtils.formatTime(apkEntity.getUpdateTime(), "yyyy-MM-dd"));
            historyApkViewHolder.getBinding().expandTv.setOnClickListener(view -> showUpdateDescription(this, apkEntity, view));
            DownloadButton downloadButton = historyApkViewHolder.getBinding().downloadBtn;
            downloadButton.setOnTouchListener((view, motionEvent) -> onDownloadButtonTouch(this, apkEntity, downloadButton, view, motionEvent));
            Context context3 = historyApkViewHolder.getBinding().getRoot().getContext();
            // Installs the click handling on the button before its visibility and label are
            // settled below.
            DownloadItemUtils.setupDownloadClick(context3, downloadButton, gameEntity, this.entrance + "+(历史版本)", "其他", "历史版本", exposureEvent, null);
            // A download status of "off" or a null or empty URL hides the button with INVISIBLE,
            // which keeps its space in the layout, and skips the label logic.
            if (Intrinsics.areEqual(apkEntity.getDownloadStatus(), "off") || apkEntity.getUrl() == null || apkEntity.getUrl().length() == 0) {
                downloadButton.setVisibility(View.INVISIBLE);
                return;
            }

            // Rows with more than one APK skip the label logic below, so neither visibility nor
            // text is set here for them.
            if (gameEntity.getApk().size() != 1) {
                return;
            }

            downloadButton.setVisibility(View.VISIBLE);
            // An existing task for this URL decides the label: unzipping first, then launch or
            // install once done depending on whether the same version is installed, waiting, and
            // download-now for any other status.
            DownloadEntity downloadEntity = DownloadManager.getManager().getTaskByUrl(apkEntity.getUrl());
            String string;
            if (downloadEntity != null) {
                if (Intrinsics.areEqual("UNZIPPING", downloadEntity.getMeta().get("unzip_status"))) {
                    string = downloadButton.getResources().getString(R.string.unzipping);
                } else if (downloadEntity.getStatus() == DownloadStatus.done) {
                    string = GameInstallCache.isSameVersionInstalled(downloadEntity.getPackageName(), downloadEntity.getVersionName()) ? downloadButton.getResources().getString(R.string.launch) : downloadButton.getResources().getString(R.string.install);
                } else if (downloadEntity.getStatus() == DownloadStatus.waiting) {
                    string = downloadButton.getResources().getString(R.string.waiting);
                } else {
                    string = downloadButton.getResources().getString(R.string.download_now);
                }
            } else if (GameInstallCache.isSameVersionInstalled(apkEntity.getPackageName(), apkEntity.getVersion() == null ? "" : apkEntity.getVersion())) {
                string = downloadButton.getResources().getString(R.string.launch);
            } else {
                string = downloadButton.getResources().getString(R.string.download);
            }

            // The downloading style is used only when the chosen label text equals "下载中".
            downloadButton.setButtonStyle(Intrinsics.areEqual("下载中", string) ? DownloadButton.ButtonStyle.DOWNLOADING_NORMAL : DownloadButton.ButtonStyle.NORMAL);
            downloadButton.setText(string);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Any other view type fails; rethrow raises the checked IllegalAccessException unchecked,
        // so the outer throw is never reached and only satisfies the compiler.
        if (i == 100) {
            View view = inflater.inflate(R.layout.item_history_apk, viewGroup, false);
            ItemHistoryApkBinding binding = ItemHistoryApkBinding.bind(view);
            return new HistoryApkViewHolder(binding);
        } else {
            throw rethrow(new IllegalAccessException("No viewType is matched."));
        }
    }

    @Override
    public boolean areItemsTheSame(@Nullable GameEntity gameEntity, @Nullable GameEntity gameEntity2) {
        String otherId = null;
        String id = gameEntity != null ? gameEntity.getId() : null;
        if (gameEntity2 != null) {
            otherId = gameEntity2.getId();
        }

        return Intrinsics.areEqual(id, otherId);
    }

    @Override
    public boolean areContentsTheSame(@Nullable GameEntity gameEntity, @Nullable GameEntity gameEntity2) {
        String otherId = null;
        String id = gameEntity != null ? gameEntity.getId() : null;
        if (gameEntity2 != null) {
            otherId = gameEntity2.getId();
        }

        return Intrinsics.areEqual(id, otherId);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of type erasure, so the original throwable propagates
        // unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
