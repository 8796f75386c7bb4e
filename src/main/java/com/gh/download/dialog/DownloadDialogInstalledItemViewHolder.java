/*
 * Binds one row of the download dialog for an APK that belongs to the current game, choosing what
 * the row shows and how it is tagged. The row's look comes from the APK or its collection, the
 * game from the view model, download progress from DownloadManager, and install state from
 * PackageUtils. Each case shows or hides a fixed set of views and sets a download_item_type tag on
 * itemView. Click handling is then attached through DownloadDialogItemViewHolder's companion in
 * every case.
 */
package com.gh.download.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.DownloadDialogInstalledItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ApkLink;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.PackageUtils;

import manager.DownloadManager;

import entity.ItemType;

import config.ApiConfig;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

/**
 * Row holder whose only binding logic is bind, which must be called again on every reuse, because
 * each branch resets the visibility of the views it relies on.
 */
public final class DownloadDialogInstalledItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final DownloadDialogInstalledItemBinding binding;

    public DownloadDialogInstalledItemViewHolder(@NotNull DownloadDialogInstalledItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Rows fall into three groups: an APK with an apkLink, which only reports a debug error; a
     * plain APK with no collection and an empty detail link, which shows download or install
     * state; and a collection or detail-link row, which shows the "more" text.
     */
    public final void bind(@NotNull ApkEntity apkEntity, @NotNull DownloadViewModel viewModel,
            @Nullable ExposureEvent exposureEvent, @NotNull String entrance, @NotNull String path,
            @NotNull String location) {
        // Starts as the APK itself, so a row without a collection shows the APK's own icon, name
        // and remark.
        ApkEntity displayEntity = apkEntity;
        GameEntity gameEntity = viewModel.getGameEntity();
        GameCollectionEntity collection = apkEntity.getCollection();
        String versionName = gameEntity.getVersionName();
        if (collection != null) {
            String name = collection.getName();
            String icon = collection.getIcon();
            String remark = collection.getRemark();
            // A collection is shown with its own icon, remark and name
            displayEntity = new ApkEntity(null, null, null, null, null, null, null, null, null, 0, false, false, null,
                    null, null, null, icon, remark, name, null, null, null, 0, 0L, null, null, null, null, 267976703,
                    null);
        }
        // Icon, name and remark come from displayEntity, so for a collection they are the
        // collection's values, not the APK's.
        ImageUtils.display(binding.icon, displayEntity.getIcon());
        binding.name.setText(displayEntity.getName());
        binding.remark.setText(displayEntity.getRemark());
        binding.getRoot().setBackgroundResource(R.drawable.download_dialog_item_background);
        // All three labels are built from the game's versionName, not the APK's, before the code
        // knows which of them will be visible.
        binding.launch.setText("\u542f\u52a8" + versionName + "\u7248");
        binding.pluggable.setText(versionName + "\u6b64\u7248\u672c");
        binding.update.setText("\u66f4\u65b0" + versionName + "\u7248");
        ApkLink apkLink = apkEntity.getApkLink();
        // An APK carrying an apkLink is not expected here; the row's views are left as they were,
        // but the click binding below still runs.
        if (apkLink != null) {
            ExtensionsKt.reportDebugError("apkLink \u4e0d\u5e94\u8be5\u51fa\u73b0\u5728\u8fd9\u91cc", false, 2, null);
        } else {
            // A detail link of length zero counts as having none, so such an APK without a
            // collection gets the status layout.
            if (collection == null && apkEntity.getDetailLink().length() == 0) {
                binding.more.setVisibility(View.GONE);
                binding.currentTag.setVisibility(View.GONE);
                // A download entry matching this APK's URL takes priority over any
                // installed-package check.
                DownloadEntity downloadEntity = DownloadManager.getInstance().getDownloadEntityByUrl(apkEntity.getUrl());
                if (downloadEntity != null) {
                    binding.statusIcon.setVisibility(View.VISIBLE);
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.status.setVisibility(View.VISIBLE);
                    binding.remark.setVisibility(View.GONE);
                    binding.launch.setVisibility(View.GONE);
                    binding.pluggable.setVisibility(View.GONE);
                    binding.update.setVisibility(View.GONE);
                    RelativeLayout install = binding.install;
                    DownloadStatus done = DownloadStatus.done;
                    // The install view stays visible only when the download status is done; any
                    // other status hides it.
                    ExtensionsKt.goneIf(install, done != downloadEntity.getStatus());
                    binding.statusIcon.setImageResource(R.drawable.download_dialog_status_pause);
                    // The percent is truncated by the cast, so 42.9 shows as 42.
                    binding.progress.setProgress((int) downloadEntity.getPercent());
                    binding.status.setText(DownloadDialogItemViewHolder.Companion.getStatusText(downloadEntity));
                    if (done == downloadEntity.getStatus()) {
                        this.itemView.setTag(R.id.download_item_type, ItemType.INSTALL);
                    } else {
                        this.itemView.setTag(R.id.download_item_type, ItemType.DOWNLOADING);
                    }
                } else {
                    binding.statusIcon.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.GONE);
                    binding.status.setVisibility(View.GONE);
                    binding.install.setVisibility(View.GONE);
                    TextView remark = binding.remark;
                    // An empty remark hides the remark view, so that no blank line is left in the
                    // row.
                    ExtensionsKt.goneIf(remark, apkEntity.getRemark().length() == 0);
                    // The order matters: a pluggable APK wins over an updatable one, and both win
                    // over the check for a matching game id.
                    if (PackageUtils.isPluggable(apkEntity)) {
                        binding.pluggable.setVisibility(View.VISIBLE);
                        binding.update.setVisibility(View.GONE);
                        binding.launch.setVisibility(View.GONE);
                        this.itemView.setTag(R.id.download_item_type, ItemType.PLUGGABLE);
                    } else if (PackageUtils.isUpdatable(apkEntity, gameEntity.getId())) {
                        binding.update.setVisibility(View.VISIBLE);
                        binding.pluggable.setVisibility(View.GONE);
                        binding.launch.setVisibility(View.GONE);
                        this.itemView.setTag(R.id.download_item_type, ItemType.UPDATE);
                    } else if (Objects.equals(PackageUtils.getGameId(apkEntity.getPackageName()), gameEntity.getId())) {
                        binding.status.setVisibility(View.VISIBLE);
                        binding.pluggable.setVisibility(View.GONE);
                        binding.update.setVisibility(View.GONE);
                        SettingsEntity settings = ApiConfig.getSettings();
                        Iterable<String> packages;
                        boolean noLaunch = false;
                        // Packages listed in the settings are only marked as installed, not launchable
                        if (settings != null && (packages = settings.getNoLaunchPackages()) != null) {
                            // The loop does not stop at the first match; any equal entry sets
                            // noLaunch.
                            for (String packageName : packages) {
                                if (Objects.equals(packageName, apkEntity.getPackageName())) {
                                    noLaunch = true;
                                }
                            }
                        }
                        if (noLaunch) {
                            binding.status.setVisibility(View.VISIBLE);
                            binding.launch.setVisibility(View.GONE);
                            binding.status.setText("\u5df2\u5b89\u88c5");
                            this.itemView.setTag(R.id.download_item_type, ItemType.INSTALLED);
                        } else {
                            binding.launch.setVisibility(View.VISIBLE);
                            binding.status.setVisibility(View.GONE);
                            binding.status.setText("\u70b9\u51fb\u542f\u52a8");
                            this.itemView.setTag(R.id.download_item_type, ItemType.LAUNCH);
                        }
                    } else {
                        // No view is changed and no tag is set in this case, so itemView keeps
                        // whatever tag it already carried.
                        ExtensionsKt.reportDebugError(
                                "\u4e0b\u8f7d\u5f39\u7a97-\u6211\u7684\u7248\u672c\u51fa\u73b0\u672a\u77e5\u7c7b\u578b",
                                false, 2, null);
                    }
                }
            } else {
                // All status and action views are hidden here, and only "more" is shown, with the
                // remark shown when it is not empty.
                binding.more.setVisibility(View.VISIBLE);
                binding.currentTag.setVisibility(View.GONE);
                binding.statusIcon.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                binding.pluggable.setVisibility(View.GONE);
                binding.install.setVisibility(View.GONE);
                binding.update.setVisibility(View.GONE);
                binding.status.setVisibility(View.GONE);
                binding.launch.setVisibility(View.GONE);
                if (collection != null) {
                    TextView remark = binding.remark;
                    // For a collection, the collection's remark decides visibility, matching the
                    // text set from displayEntity above.
                    ExtensionsKt.goneIf(remark, collection.getRemark().length() == 0);
                } else {
                    TextView remark = binding.remark;
                    ExtensionsKt.goneIf(remark, apkEntity.getRemark().length() == 0);
                }
                TextView more = binding.more;
                String moreText;
                if (collection != null) {
                    // Only the current collection shows currentTag, and its text uses the game's
                    // versionName in a distinct colour; other collections get a different colour
                    // and text.
                    if (collection.isCurrent()) {
                        binding.currentTag.setVisibility(View.VISIBLE);
                        TextView moreView = binding.more;
                        Context context = moreView.getContext();
                        moreView.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_05CBA3, context));
                        moreText = gameEntity.getVersionName() + "\u6b64\u7248\u672c";
                    } else {
                        TextView moreView = binding.more;
                        Context context = moreView.getContext();
                        moreView.setTextColor(ExtensionsKt.toColor(2131100632, context));
                        moreText = "\u67e5\u770b\u5408\u96c6";
                    }
                } else {
                    moreText = "\u67e5\u770b\u8be6\u60c5";
                }
                more.setText(moreText);
                // Collections and detail-link APKs share the COLLECTION tag.
                this.itemView.setTag(R.id.download_item_type, ItemType.COLLECTION);
            }
        }
        DownloadDialogItemViewHolder.Companion companion = DownloadDialogItemViewHolder.Companion;
        View itemView = this.itemView;
        // Every path through bind reaches this call, so the item click is attached even after the
        // debug-error branches.
        DownloadDialogItemViewHolder.Companion.bindItemClick(companion, itemView, apkEntity, viewModel, exposureEvent,
                entrance, path, location, null, 128, null);
    }

    @NotNull
    public final DownloadDialogInstalledItemBinding getBinding() {
        return binding;
    }
}
