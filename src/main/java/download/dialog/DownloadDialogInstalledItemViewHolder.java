/*
 * Binds one row of the download dialog's installed section from an ApkEntity and the dialog's
 * DownloadViewModel. The row takes one of three forms. A collection row leads to a group or to
 * details. A progress row appears when the download manager has a task for the apk's URL. An
 * action row shows pluggable, update, launch or installed, chosen by package checks against the
 * view model's game. Each form sets the visibility of the views it toggles, stores the chosen
 * DownloadButtonState as a tag on the item view, and then hands the same item view to
 * DownloadDialogItemViewHolder's shared click binding.
 */
package download.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.analytics.PackageUtils;
import app.crash.ItemViewHolder;
import app.download4.DownloadManager;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.DownloadDialogInstalledItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import java.util.List;

import settings.AppSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the generated binding for the row layout; the binding is reachable both as a public field
 * and through getBinding.
 */
public final class DownloadDialogInstalledItemViewHolder extends ItemViewHolder<Object> {
    @NotNull
    public final DownloadDialogInstalledItemBinding binding;

    public DownloadDialogInstalledItemViewHolder(@NotNull DownloadDialogInstalledItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The same views are bound again for other entries, so each branch below sets the visibility
     * of the views it toggles rather than relying on layout defaults; the apk-link branch is the
     * one path that changes no visibility.
     */
    public final void bind(@NotNull ApkEntity apkEntity, @NotNull DownloadViewModel viewModel, @Nullable ExposureEvent exposureEvent, @NotNull String entrance, @NotNull String path, @NotNull String location) {
        GameEntity gameEntity = viewModel.getGameEntity();
        GameCollectionEntity apkCollection = apkEntity.getApkCollection();
        // The game's plugin description is the version word in the launch, pluggable and update
        // labels, so all three texts are filled before any branch decides which button is visible.
        String version = gameEntity.getPluginDesc();
        ApkEntity displayEntity = apkEntity;
        if (apkCollection != null) {
            String iconUrl = apkCollection.getNewIconOrEmpty();
            String name = apkCollection.getNameOrEmpty();
            String remark = apkCollection.getRemarkOrEmpty();
            // For a grouped entry a separate ApkEntity is built from the collection's name, remark
            // and icon, so the display getters below show the collection's data instead of the
            // group entry's empty fields.
            displayEntity = new ApkEntity(null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, name, remark, iconUrl, null,
                    null, null, null, null, null, null, null, null, null, null, 1073283071, null);
        }

        ImageUtils.display(this.binding.icon, displayEntity.getPlatformIconOrDefault());
        this.binding.name.setText(displayEntity.getPlatformNameOrDefault());
        this.binding.remark.setText(displayEntity.getRemarkText());
        this.binding.getRoot().setBackgroundResource(R.drawable.download_dialog_item_background);
        this.binding.launch.setText("启动" + version + "版");
        this.binding.pluggable.setText(version + "此版本");
        this.binding.update.setText("更新" + version + "版");
        // Entries carrying an apk link are not expected in this holder; this branch only calls
        // noOpCheck and sets no tag, leaving every view as an earlier bind left it.
        if (apkEntity.getApkLink() != null) {
            app.extensions.ExtensionsKt.noOpCheck("apkLink 不应该出现在这里", true);
        } else if (apkCollection != null || apkEntity.getNameText().length() > 0) {
            this.binding.collection.setVisibility(View.VISIBLE);
            this.binding.collectionPluggableHint.setVisibility(View.GONE);
            this.binding.downloadStatusIcon.setVisibility(View.GONE);
            this.binding.progressBar.setVisibility(View.GONE);
            this.binding.pluggable.setVisibility(View.GONE);
            this.binding.install.setVisibility(View.GONE);
            this.binding.update.setVisibility(View.GONE);
            this.binding.status.setVisibility(View.GONE);
            this.binding.launch.setVisibility(View.GONE);
            // The remark is hidden when empty; for a group the collection's own remark is tested,
            // matching the text displayEntity supplied above.
            if (apkCollection != null) {
                ExtensionsKt.goneIf(this.binding.remark, apkCollection.getRemarkOrEmpty().length() == 0);
            } else {
                ExtensionsKt.goneIf(this.binding.remark, apkEntity.getRemarkText().length() == 0);
            }

            String collectionText;
            if (apkCollection != null) {
                // showPluggableHint is set by DownloadViewModel.buildItems for installed groups.
                // When it is true, the hint view appears and the label shows the
                // plugin-description text in text_05CBA3; otherwise the label gets the fixed
                // collection text in text_instance. Both branches set the colour, so a row bound
                // again never keeps the hint colour.
                if (apkCollection.isShowPluggableHint()) {
                    this.binding.collectionPluggableHint.setVisibility(View.VISIBLE);
                    TextView collectionView = this.binding.collection;
                    Context context = collectionView.getContext();
                    collectionView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_05CBA3, context));
                    collectionText = gameEntity.getPluginDesc() + "此版本";
                } else {
                    TextView collectionView = this.binding.collection;
                    Context context = collectionView.getContext();
                    collectionView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_instance, context));
                    collectionText = "查看合集";
                }
            } else {
                collectionText = "查看详情";
            }

            this.binding.collection.setText(collectionText);
            this.itemView.setTag(R.id.download_item_type, DownloadButtonState.COLLECTION);
        } else {
            this.binding.collection.setVisibility(View.GONE);
            this.binding.collectionPluggableHint.setVisibility(View.GONE);
            // A download task for this apk's URL takes precedence over install state: the row then
            // shows the pause icon, progress and status text and hides the remark and the launch,
            // pluggable and update buttons.
            DownloadEntity download = DownloadManager.getManager().getTaskByUrl(apkEntity.getUrlValue());
            if (download != null) {
                this.binding.downloadStatusIcon.setVisibility(View.VISIBLE);
                this.binding.progressBar.setVisibility(View.VISIBLE);
                this.binding.status.setVisibility(View.VISIBLE);
                this.binding.remark.setVisibility(View.GONE);
                this.binding.launch.setVisibility(View.GONE);
                this.binding.pluggable.setVisibility(View.GONE);
                this.binding.update.setVisibility(View.GONE);
                // Install stays visible only once the task status is done, and the tag follows the
                // same test: INSTALL when done, DOWNLOADING otherwise.
                ExtensionsKt.goneIf(this.binding.install, DownloadStatus.done != download.getStatus());
                this.binding.downloadStatusIcon.setImageResource(R.drawable.download_dialog_status_pause);
                this.binding.progressBar.setProgress((int) download.getPercent());
                // Status wording comes from the shared actions in DownloadDialogItemViewHolder.
                this.binding.status.setText(DownloadDialogItemViewHolder.DownloadDialogItemActions.getStatusText(download));
                if (DownloadStatus.done == download.getStatus()) {
                    this.itemView.setTag(R.id.download_item_type, DownloadButtonState.INSTALL);
                } else {
                    this.itemView.setTag(R.id.download_item_type, DownloadButtonState.DOWNLOADING);
                }
            } else {
                this.binding.downloadStatusIcon.setVisibility(View.GONE);
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.status.setVisibility(View.GONE);
                this.binding.install.setVisibility(View.GONE);
                ExtensionsKt.goneIf(this.binding.remark, apkEntity.getRemarkText().length() == 0);
                // The first matching check wins. A standalone apk that also has an update is shown
                // as pluggable, and the same-game launch row is reached only when neither earlier
                // check holds. DownloadViewModel.getPriority tests installed apks in this same
                // order.
                if (PackageUtils.isStandaloneApk(apkEntity)) {
                    this.binding.pluggable.setVisibility(View.VISIBLE);
                    this.binding.update.setVisibility(View.GONE);
                    this.binding.launch.setVisibility(View.GONE);
                    this.itemView.setTag(R.id.download_item_type, DownloadButtonState.PLUGGABLE);
                } else if (PackageUtils.isUpdateAvailable(apkEntity, gameEntity.getId())) {
                    this.binding.update.setVisibility(View.VISIBLE);
                    this.binding.pluggable.setVisibility(View.GONE);
                    this.binding.launch.setVisibility(View.GONE);
                    this.itemView.setTag(R.id.download_item_type, DownloadButtonState.UPDATE);
                } else if (Intrinsics.areEqual(PackageUtils.getGhId(apkEntity.getPackageNameText()), gameEntity.getId())) {
                    this.binding.status.setVisibility(View.VISIBLE);
                    this.binding.pluggable.setVisibility(View.GONE);
                    this.binding.update.setVisibility(View.GONE);
                    SettingsEntity settingsEntity = AppSettings.loadSettings();
                    boolean whiteListed = false;
                    List<String> whitePackages;
                    // When settings load and the package appears in getGameDownloadBlackList, the
                    // row shows the installed status text with no button and is tagged INSTALLED;
                    // otherwise the launch button shows and the row is tagged LAUNCH.
                    if (settingsEntity != null && (whitePackages = settingsEntity.getGameDownloadBlackList()) != null) {
                        for (String whitePackage : whitePackages) {
                            if (Intrinsics.areEqual(whitePackage, apkEntity.getPackageNameText())) {
                                whiteListed = true;
                            }
                        }
                    }

                    if (whiteListed) {
                        this.binding.status.setVisibility(View.VISIBLE);
                        this.binding.launch.setVisibility(View.GONE);
                        this.binding.status.setText("已安装");
                        this.itemView.setTag(R.id.download_item_type, DownloadButtonState.INSTALLED);
                    } else {
                        this.binding.launch.setVisibility(View.VISIBLE);
                        this.binding.status.setVisibility(View.GONE);
                        this.binding.status.setText("点击启动");
                        this.itemView.setTag(R.id.download_item_type, DownloadButtonState.LAUNCH);
                    }
                } else {
                    // Any other installed apk reaches noOpCheck, sets no tag and keeps the
                    // pluggable, update and launch visibility from an earlier bind.
                    app.extensions.ExtensionsKt.noOpCheck("下载弹窗-我的版本出现未知类型", true);
                }
            }
        }

        // Click handling is attached after the tag has been set on itemView, passing the same
        // entrance, path and location, with null as the last argument.
        DownloadDialogItemViewHolder.DownloadDialogItemActions companion = DownloadDialogItemViewHolder.DownloadDialogItemActions;
        View itemView = this.itemView;
        companion.bindItemClick(itemView, apkEntity, viewModel, exposureEvent, entrance, path, location, null);
    }

    @NotNull
    public final DownloadDialogInstalledItemBinding getBinding() {
        return this.binding;
    }
}
