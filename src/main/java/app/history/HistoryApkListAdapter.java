/*
 * Binds a list of game entries, each standing for one past release, into rows that show the first
 * APK's version, release date and update notes, along with a download button. Binding first hands
 * the button to the shared download setup. For entries with exactly one APK it then overrides the
 * button text, using the download manager's task for that URL and the installed version. A touch
 * listener catches the button's release and shows a reinstall hint when an older version is
 * installed, replaying the click only after the user confirms. Download task changes reach the
 * list through onDownloadTaskUpdate, which redraws the rows whose game id matches the task.
 */
package app.history;

import android.content.Context;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.DownloadItemUtils;
import app.analytics.PackageUtils;
import app.data.GameInstallCache;
import app.download4.DownloadManager;
import app.exposure.ExposureLookup;
import app.paging.BaseListAdapter;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.utils.TimeUtils;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.ItemHistoryApkBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import kotlin.jvm.functions.Function0;

import gamedetail.dialog.ScrollableTextDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.gh.gamecenter.download.VersionComparator;

/**
 * Paged list adapter over GameEntity rows that also answers exposure lookups by position, so each
 * visible row can report its stored exposure event.
 */
@SourceDebugExtension("SMAP\nHistoryApkListAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryApkListAdapter.kt\ncom/gh/gamecenter/gamedetail/history/HistoryApkListAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,209:1\n254#2,2:210\n*S KotlinDebug\n*F\n+ 1 HistoryApkListAdapter.kt\ncom/gh/gamecenter/gamedetail/history/HistoryApkListAdapter\n*L\n66#1:210,2\n*E\n")
public final class HistoryApkListAdapter extends BaseListAdapter<GameEntity> implements ExposureLookup {
    /**
     * Read only by shouldPromptUpdate, which takes the game name from it.
     */
    @NotNull
    public HistoryViewModel mViewModel;
    /**
     * Prefix of the entrance label given to the download setup, with "+(历史版本)" appended at bind
     * time.
     */
    @NotNull
    public String mEntrance;
    /**
     * Lazily creates one ExposureSource labelled "历史版本", which every row's exposure event then
     * shares.
     */
    @NotNull
    public final Lazy exposureSource$delegate;

    /**
     * Builds each row in order: theme colours, text fields, click and touch handlers, the shared
     * download setup, and finally the button text override or hiding of the button.
     */
    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, final int n) {
        Intrinsics.checkNotNullParameter((Object) viewHolder, "holder");
        // Holders of any other type are left untouched.
        if (viewHolder instanceof HistoryApkViewHolder) {
            final GameEntity gameEntity = (GameEntity) this.items.get(n);
            // Only the first APK of an entry is shown, and every text and button decision reads
            // from it.
            final ApkEntity apkEntity = (ApkEntity) CollectionsKt.firstOrNull(gameEntity.getApks());
            // The event is built from the entity and the adapter's shared exposure source, with
            // the remaining arguments left at their defaults.
            final ExposureEvent exposureEvent = ExposureEvent.Companion.createDefault$default(ExposureEvent.Companion, gameEntity, CollectionsKt.listOf(this.getExposureSource()), (String) null, (String) null, 12, (Object) null);
            final HistoryApkViewHolder historyApkViewHolder = (HistoryApkViewHolder) viewHolder;
            final ConstraintLayout root = historyApkViewHolder.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue((Object) root, "getRoot(...)");
            // Colours are set again on every bind, so a recycled holder takes the current surface,
            // gradient and text colours.
            com.gh.gamecenter.common.utils.ExtensionsKt.setBackgroundColorRes(root, R.color.ui_surface);
            historyApkViewHolder.getBinding().expandTv.setBackground(ExtensionsKt.toDrawable(R.drawable.bg_ui_surface_expand_gradient, this.mContext));
            historyApkViewHolder.getBinding().expandTv.setTextColor(ExtensionsKt.toColor(R.color.text_theme, this.mContext));
            historyApkViewHolder.getBinding().updateDescTv.setText((CharSequence) apkEntity.getUpdateDescText());
            // Line count and layout are only known after the text view has been laid out, so the
            // expand check is posted to run after layout.
            historyApkViewHolder.getBinding().updateDescTv.post(() -> HistoryApkListAdapter.updateExpandVisibility(viewHolder));
            historyApkViewHolder.getBinding().versionTv.setText((CharSequence) ("版本" + apkEntity.getVersionString()));
            // The update time is formatted with the default pattern.
            historyApkViewHolder.getBinding().releaseDateTv.setText((CharSequence) TimeUtils.formatTimeDefault$default(apkEntity.getUpdateTimeValue(), (String) null, 2, (Object) null));
            // Tapping expand opens the full update notes in a scrollable dialog.
            historyApkViewHolder.getBinding().expandTv.setOnClickListener(clicked -> onUpdateInfoClick(this, apkEntity, clicked));
            final DownloadButton downloadButton = historyApkViewHolder.getBinding().downloadBtn;
            // A touch listener runs before the click; when it returns true on release, the click
            // is not delivered.
            downloadButton.setOnTouchListener((touched, motionEvent) -> onDownloadButtonTouch(this, apkEntity, downloadButton, touched, motionEvent));
            final Context context = historyApkViewHolder.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue((Object) context, "getContext(...)");
            Intrinsics.checkNotNull((Object) downloadButton);
            Intrinsics.checkNotNull((Object) gameEntity);
            // Shared setup of the button's behaviour with the entrance label, the "历史版本" location
            // and the exposure event; its callback redraws the row at position n, captured at bind
            // time.
            DownloadItemUtils.setupDownloadButtonDefault(context, downloadButton, gameEntity, this.mEntrance + "+(历史版本)", (String) null, "历史版本", exposureEvent, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    HistoryApkListAdapter.this.notifyItemChanged(n);
                    return Unit.INSTANCE;
                }
            }, 16, (Object) null);
            // When the status text is "off" or the URL is null or empty, control falls through and
            // the button is hidden; all other cases return early.
            if (!Intrinsics.areEqual((Object) apkEntity.getDownloadStatusText(), (Object) "off")) {
                final CharSequence urlValue = apkEntity.getUrlValue();
                if (urlValue != null && urlValue.length() != 0) {
                    // Only entries with exactly one APK get the text override; entries with
                    // several APKs keep whatever the shared setup set.
                    if (gameEntity.getApks().size() == 1) {
                        downloadButton.setVisibility(0);
                        // The task is looked up by the APK's URL; null means no download task
                        // exists for it.
                        final DownloadEntity taskByUrl = DownloadManager.getManager().getTaskByUrl(apkEntity.getUrlValue());
                        String buttonText;
                        if (taskByUrl != null) {
                            // A task whose meta marks it as unzipping shows "unzipping", whatever
                            // its download status.
                            if (Intrinsics.areEqual((Object) "UNZIPPING", (Object) taskByUrl.getMeta().get((Object) "unzip_status"))) {
                                buttonText = downloadButton.getResources().getString(R.string.unzipping);
                                Intrinsics.checkNotNull((Object) buttonText);
                            } else if (taskByUrl.getStatus() == DownloadStatus.done) {
                                final String packageName = taskByUrl.getPackageName();
                                final String versionName = taskByUrl.getVersionName();
                                Intrinsics.checkNotNullExpressionValue((Object) versionName, "getVersionName(...)");
                                if (GameInstallCache.isSameVersionInstalled(packageName, versionName)) {
                                    buttonText = downloadButton.getResources().getString(R.string.launch);
                                    Intrinsics.checkNotNull((Object) buttonText);
                                }
                                else {
                                    buttonText = downloadButton.getResources().getString(R.string.install);
                                    Intrinsics.checkNotNull((Object) buttonText);
                                }
                            }
                            else if (taskByUrl.getStatus() == DownloadStatus.waiting) {
                                buttonText = downloadButton.getResources().getString(R.string.waiting);
                                Intrinsics.checkNotNull((Object) buttonText);
                            }
                            else {
                                buttonText = downloadButton.getResources().getString(R.string.downloading);
                                Intrinsics.checkNotNull((Object) buttonText);
                            }
                        }
                        else {
                            // With no task, the installed version is compared with the APK's
                            // version string, and a null version is treated as the empty string.
                            final String versionString = apkEntity.getVersionString();
                            if (GameInstallCache.isSameVersionInstalled(apkEntity.getPackageNameText(), versionString == null ? "" : versionString)) {
                                buttonText = downloadButton.getResources().getString(R.string.launch);
                                Intrinsics.checkNotNull((Object) buttonText);
                            }
                            else {
                                buttonText = downloadButton.getResources().getString(R.string.download);
                                Intrinsics.checkNotNull((Object) buttonText);
                            }
                        }
                        // The downloading style is chosen only when the text equals the literal
                        // "下载中"; every other text gets the normal style.
                        downloadButton.setButtonStyle(Intrinsics.areEqual((Object) "下载中", (Object) buttonText) ? DownloadButton.ButtonStyle.DOWNLOADING_NORMAL : DownloadButton.ButtonStyle.NORMAL);
                        downloadButton.setText((CharSequence) buttonText);
                    }
                    return;
                }
            }
            // 4 is View.INVISIBLE, so the hidden button still keeps its space in the row.
            downloadButton.setVisibility(4);
        }
    }

    @Override
    public int getItemViewType(final int n) {
        // Every row uses view type 100, the only type onCreateViewHolder accepts.
        return 100;
    }

    @Override
    public int getItemCount() {
        // Returns the item count, or 0 when the list is null or empty.
        return (this.items == null || this.items.isEmpty()) ^ true ? this.items.size() : 0;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup, final int n) {
        // Any view type other than 100 raises IllegalAccessException, which sneakyThrow rethrows
        // without wrapping. The layout is inflated against the parent but not attached, since
        // RecyclerView attaches it.
        try {
            Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
            if (n != 100) {
                throw new IllegalAccessException("No viewType is matched.");
            }
            final View inflate = this.inflater.inflate(R.layout.item_history_apk, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(...)");
            final ItemHistoryApkBinding bind = ItemHistoryApkBinding.bind(inflate);
            Intrinsics.checkNotNullExpressionValue((Object) bind, "bind(...)");
            return new HistoryApkViewHolder(bind);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public boolean areItemsTheSame(@Nullable final GameEntity gameEntity, @Nullable final GameEntity gameEntity2) {
        // Items match by id, so two null entities, or two entities with null ids, count as the
        // same item.
        return Intrinsics.areEqual((Object) (gameEntity != null ? gameEntity.getId() : null), (Object) (gameEntity2 != null ? gameEntity2.getId() : null));
    }
    
    @Override
    public boolean areContentsTheSame(@Nullable final GameEntity gameEntity, @Nullable final GameEntity gameEntity2) {
        // Contents are compared by id alone, so an entity whose other fields change under the same
        // id is reported as unchanged.
        return Intrinsics.areEqual((Object) (gameEntity != null ? gameEntity.getId() : null), (Object) (gameEntity2 != null ? gameEntity2.getId() : null));
    }

    /**
     * The first call creates the source; later calls return the same instance.
     */
    public final ExposureSource getExposureSource() {
        return (ExposureSource) this.exposureSource$delegate.getValue();
    }

    /**
     * Runs on the posted callback. For example, three laid-out lines with an ellipsis count of 12
     * on line index 2 makes expand VISIBLE, while two lines makes it GONE.
     */
    public static final void updateExpandVisibility(final RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter((Object) viewHolder, "$holder");
        final HistoryApkViewHolder historyApkViewHolder = (HistoryApkViewHolder) viewHolder;
        final TextView expandTv = historyApkViewHolder.getBinding().expandTv;
        Intrinsics.checkNotNullExpressionValue((Object) expandTv, "expandTv");
        // Show the expand button only when the three-line description is truncated
        boolean b = false;
        if (historyApkViewHolder.getBinding().updateDescTv.getLineCount() == 3) {
            final Layout layout = historyApkViewHolder.getBinding().updateDescTv.getLayout();
            // A missing layout counts as zero ellipsized characters, so expand stays hidden.
            if (((layout != null) ? layout.getEllipsisCount(2) : 0) > 0) {
                b = true;
            }
        }
        // 0 is VISIBLE and 8 is GONE, so a hidden expand button takes no space.
        expandTv.setVisibility(b ? 0 : 8);
    }

    /**
     * Shows the full update notes under the title "更新说明", with the other dialog options left at
     * their defaults.
     */
    public static final void onUpdateInfoClick(final HistoryApkListAdapter this$0, final ApkEntity apkEntity, final View view) {
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        Intrinsics.checkNotNullParameter((Object) apkEntity, "$apkEntity");
        ScrollableTextDialogFragment.Companion.showDialogDefault(ScrollableTextDialogFragment.Companion, this$0.mContext, "更新说明", apkEntity.getUpdateDescText(), null, null, false, 56, null);
    }

    /**
     * Action 1 is ACTION_UP, so presses and moves always pass through. On release, when
     * shouldPromptUpdate holds, the event is consumed and the hint dialog opens. Confirming calls
     * performClick, which runs the click listener the shared setup installed.
     */
    public static final boolean onDownloadButtonTouch(final HistoryApkListAdapter this$0, final ApkEntity apkEntity, final DownloadButton downloadButton, final View view, final MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        Intrinsics.checkNotNullParameter((Object) apkEntity, "$apkEntity");
        Intrinsics.checkNotNullParameter((Object) downloadButton, "$this_run");
        if (motionEvent.getAction() != 1 || !this$0.shouldPromptUpdate(apkEntity, downloadButton.getText())) {
            return false;
        }
        final Context mContext = this$0.mContext;
        Intrinsics.checkNotNullExpressionValue((Object) mContext, "mContext");
        DialogHelper.showReinstallHintDialog(mContext, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                downloadButton.performClick();
                return Unit.INSTANCE;
            }
        });
        return true;
    }

    /**
     * A null task redraws every row. Otherwise each row whose game id equals the task's "gameId"
     * meta is redrawn, so every matching row is refreshed.
     */
    public final void onDownloadTaskUpdate(@Nullable final DownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            this.notifyDataSetChanged();
        }
        else {
            for (int size = this.items.size(), i = 0; i < size; ++i) {
                final GameEntity gameEntity = (GameEntity) this.items.get(i);
                if (Intrinsics.areEqual(ExtensionsKt.getMetaValue(downloadEntity, "gameId"), (Object) gameEntity.getId())) {
                    this.notifyItemChanged(i);
                }
            }
        }
    }
    
    @Override
    @Nullable
    public ExposureEvent findEvent(final int n) {
        // Returns the event stored on the entity, not the one built during binding.
        return ((GameEntity)this.items.get(n)).getExposureEvent();
    }
    
    @Override
    @Nullable
    public Void findEventList(final int n) {
        // This list reports no event lists.
        return null;
    }

    /**
     * Returns true only when the button reads "安装" or "下载", the package has a launch intent, and
     * its installed version name is lower than the APK's per VersionComparator. For example,
     * installed 1.2.0 against APK 1.3.0 with text "下载" gives true; "启动" or "下载中" always gives
     * false.
     */
    public final boolean shouldPromptUpdate(final ApkEntity apkEntity, final CharSequence charSequence) {
        if (Intrinsics.areEqual(charSequence, (Object) "下载")) {
            final StringBuilder sb = new StringBuilder();
            final GameEntity game = this.mViewModel.getGame();
            sb.append(game != null ? game.getName() : null).append('_').append(apkEntity.getVersionString());
        } else if (Intrinsics.areEqual(charSequence, (Object) "下载中")) {
            final StringBuilder sb2 = new StringBuilder();
            final GameEntity game2 = this.mViewModel.getGame();
            sb2.append(game2 != null ? game2.getName() : null).append('_').append(apkEntity.getVersionString());
        } else if (Intrinsics.areEqual(charSequence, (Object) "安装")) {
            final StringBuilder sb3 = new StringBuilder();
            final GameEntity game3 = this.mViewModel.getGame();
            sb3.append(game3 != null ? game3.getName() : null).append('_').append(apkEntity.getVersionString());
        } else if (Intrinsics.areEqual(charSequence, (Object) "启动")) {
            final StringBuilder sb4 = new StringBuilder();
            final GameEntity game4 = this.mViewModel.getGame();
            sb4.append(game4 != null ? game4.getName() : null).append('_').append(apkEntity.getVersionString());
        }
        if ((Intrinsics.areEqual(charSequence, (Object) "安装") || Intrinsics.areEqual(charSequence, (Object) "下载")) && PackageUtils.hasLaunchIntent(this.mContext, apkEntity.getPackageNameText()) && new VersionComparator(PackageUtils.getPackageVersionName(apkEntity.getPackageNameText())).isLessThan(new VersionComparator(apkEntity.getVersionString()))) {
            return true;
        }
        return false;
    }
    
    /**
     * Stores the view model and entrance prefix; the exposure source is not built until
     * getExposureSource is first called.
     */
    public HistoryApkListAdapter(@NotNull final Context context, @NotNull final HistoryViewModel mViewModel, @NotNull final String mEntrance) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter((Object)mEntrance, "mEntrance");
        this.mViewModel = mViewModel;
        this.mEntrance = mEntrance;
        this.exposureSource$delegate = LazyKt.lazy(new Function0<ExposureSource>() {
            @Override
            @NotNull
            public final ExposureSource invoke() {
                return new ExposureSource("历史版本", "");
            }
        });
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable propagate unchanged, and the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Holds the row's view binding so bind code reaches views directly; setBinding replaces it.
     */
    public static final class HistoryApkViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ItemHistoryApkBinding binding;

        @NotNull
        public final ItemHistoryApkBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NotNull final ItemHistoryApkBinding binding) {
            Intrinsics.checkNotNullParameter((Object) binding, "<set-?>");
            this.binding = binding;
        }

        public HistoryApkViewHolder(@NotNull final ItemHistoryApkBinding binding) {
            super((View) binding.getRoot());
            Intrinsics.checkNotNullParameter((Object) binding, "binding");
            this.binding = binding;
        }
    }
}
