/*
 * Renders one page of a paged grid of platform download tiles for a game, and turns taps on those
 * tiles into downloads, installs, launches, link openings or the opening of a sub-collection. Each
 * instance shows at most nine entries of the ApkEntity list it is given, chosen by its page index.
 * The download map keyed by URL, the collection state and the SparseArray of adapters are passed
 * in from outside; that SparseArray is looked up by page index, so one page can refresh tiles on
 * another. onBindViewHolder sets a tile's look and status text from install state and any download
 * task, and onDownloadItemClick later reads that text back to pick an action. Download actions go
 * through a permission dialog before downloadApk or updatePlugin hands the work to
 * DownloadManager.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.gh.common.constant.Config;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.common.exposure.ExposureUtils;
import helper.AnalyticsTracker;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DeviceUtils;
import com.gh.common.util.DialogUtils;
import app.analytics.GameRouter;
import com.gh.common.util.DisplayUtils;
import app.analytics.GameDownloadDialogHelper;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageHelper;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.listener.OnCollectionCallBackListener;
import com.gh.gamecenter.VoteActivity;
import com.gh.gamecenter.adapter.viewholder.PlatformViewHolder;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ApkLink;
import com.gh.gamecenter.entity.CollectionCloseEntity;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import settings.AppSettings;
import com.gh.gamecenter.manager.PackagesManager;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.common.util.FileUtils;
import com.gh.common.util.Util_System_Phone_State;
import com.fenvifen.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One adapter per grid page; the page size is columnCount times rowCount, which is nine tiles.
 */
public class PlatformAdapter extends BaseRecyclerAdapter<PlatformViewHolder> {

    /**
     * Told when a collection tile is opened or closed; it may be null, and every use checks for
     * that first.
     */
    private OnCollectionCallBackListener collectionListener;
    /**
     * Records which collection tile is open, as a position plus a page index, together with a list
     * of [page, position] pairs; -1 in both fields means none is open.
     */
    private CollectionCloseEntity collectionState;
    /**
     * Download tasks keyed by APK URL; binding reads from it, and a failed install removes its
     * entry.
     */
    private ArrayMap<String, DownloadEntity> downloadEntities;
    /**
     * Adapters indexed by page index, used to refresh a tile on another page when a different
     * collection tile is opened.
     */
    private SparseArray<PlatformAdapter> adapters;
    private List<ApkEntity> apkEntities;
    private GameEntity gameEntity;
    private String location;
    private String downloadSource;
    /**
     * Platform that should start its download, or open its collection, the first time its tile is
     * bound; it is set to null once used so it fires only once.
     */
    private String pendingPlatform;
    private int pageIndex;
    private int pageItemCount;
    private final int columnCount = 3;
    private final int rowCount = 3;
    private ExposureEvent exposureEvent;

    /**
     * Stores the shared state and works out how many tiles this page holds, which getItemCount
     * later returns.
     */
    public PlatformAdapter(Context context, OnCollectionCallBackListener collectionListener, GameEntity gameEntity,
                           CollectionCloseEntity collectionState,
                           ArrayMap<String, DownloadEntity> downloadEntities,
                           SparseArray<PlatformAdapter> adapters, List<ApkEntity> apkEntities, String location,
                           String downloadSource, int pageIndex, ExposureEvent exposureEvent, String pendingPlatform) {
        super(context);
        this.collectionListener = collectionListener;
        this.gameEntity = gameEntity;
        this.collectionState = collectionState;
        this.downloadEntities = downloadEntities;
        this.adapters = adapters;
        this.apkEntities = apkEntities;
        this.location = location;
        this.downloadSource = downloadSource;
        this.pageIndex = pageIndex;
        this.exposureEvent = exposureEvent;
        this.pendingPlatform = pendingPlatform;

        // With nine or fewer entries, the page shows all of them. Otherwise a page shows nine, or
        // whatever is left over: for 20 entries, page 0 shows 9 (20 - 0 >= 9) and page 2 shows 20
        // - 18 = 2.
        if (apkEntities.size() <= (columnCount * rowCount)) {
            pageItemCount = apkEntities.size();
        } else {
            if (apkEntities.size() - pageIndex * (columnCount * rowCount) >= (columnCount * rowCount)) {
                pageItemCount = columnCount * rowCount;
            } else {
                pageItemCount = apkEntities.size() - pageIndex * (columnCount * rowCount);
            }
        }
    }

    @Override
    public PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.game_download_item, parent, false);
        return new PlatformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlatformViewHolder holder, int position) {
        // Maps the page-local position into the full list; for example, page 1, position 4 reads
        // entry 1 * 9 + 4 = 13.
        final ApkEntity apkEntity = apkEntities.get(pageIndex * (columnCount * rowCount) + position);
        // A package name equal to this literal marks a special voting tile that shows only an
        // image and opens VoteActivity when tapped.
        if ("求版本".equals(apkEntity.getPackageName())) {
            holder.download_item_iv_pic.setVisibility(View.VISIBLE);
            holder.download_item_tv_hint.setVisibility(View.GONE);
            holder.download_item_progressbar.setVisibility(View.GONE);

            holder.download_item_tv_name.setVisibility(View.GONE);
            holder.download_item_tv_status.setVisibility(View.GONE);

            ImageUtils.loadResourceImage(holder.download_item_iv_pic, R.drawable.platform_vote);
            holder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            holder.itemView.setOnClickListener(this::startVoteActivity);

        } else {
            // A plain platform entry, as opposed to a collection, which is handled in the final
            // else branch.
            if (apkEntity.getApkCollection() == null) {
                holder.itemView.setOnClickListener(view -> onDownloadItemClick(apkEntity, holder, view));
                ApkLink apkLink = apkEntity.getApkLink();
                // A link entry shows only its icon; the hint text is set but stays hidden, and
                // tapping it opens the link instead of downloading.
                if (apkLink != null) {
                    holder.download_item_iv_pic.setVisibility(View.VISIBLE);
                    holder.download_item_tv_hint.setVisibility(View.GONE);
                    holder.download_item_tv_name.setVisibility(View.GONE);
                    holder.download_item_tv_status.setVisibility(View.GONE);
                    holder.download_item_progressbar.setVisibility(View.GONE);

                    holder.download_item_tv_hint.setText(apkLink.getName());
                    ImageUtils.display(holder.download_item_iv_pic, apkLink.getIcon());
                    holder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } else {
                    // The package counts as this game only when it has no gh_id meta-data or that
                    // value equals the game id. An installed package with a different gh_id is
                    // shown as not installed.
                    Object ghId = PackageUtils.getMetaData(mContext, apkEntity.getPackageName(), "gh_id");
                    boolean isValidGhId = ghId == null || ghId.equals(gameEntity.getId());
                    // 游戏已安装
                    if (PackageHelper.INSTANCE.getInstalledPackages().contains(apkEntity.getPackageName())
                            && isValidGhId) {
                        holder.download_item_iv_pic.setVisibility(View.GONE);
                        holder.download_item_tv_hint.setVisibility(View.GONE);
                        holder.download_item_progressbar.setVisibility(View.VISIBLE);
                        holder.download_item_tv_name.setVisibility(View.VISIBLE);
                        holder.download_item_tv_status.setVisibility(View.VISIBLE);

                        // The platform colour string must be parseable by Color.parseColor, or
                        // this call throws; the same colour is used for the border, the name text
                        // and the progress fill.
                        int colorId = Color.parseColor(PlatformUtils.getInstance(mContext).getPlatformColor(apkEntity.getPlatform()));
                        holder.itemView.setBackgroundDrawable(createStrokeDrawable(colorId));

                        //文字
                        holder.download_item_tv_name.setTextColor(colorId);
                        holder.download_item_tv_name.setText(PlatformUtils.getInstance(mContext).getPlatformName(apkEntity.getPlatform()));
                        //进度条
                        holder.download_item_progressbar.setProgressDrawable(createProgressDrawable(colorId));
                        // The task is looked up by the APK's URL, so a task for the same package
                        // under another URL is not found here.
                        DownloadEntity downloadEntity = downloadEntities.get(apkEntity.getUrl());
                        if (downloadEntity == null) { // 并没有下载任务
                            // With no task, the bar is drawn full; 1000 is the value this code
                            // uses for a full bar.
                            holder.download_item_progressbar.setProgress(1000);

                            // A plugin build is offered only when the game has a tag, the APK has
                            // a gh version and plugins are enabled for this location, and
                            // PackageUtils reports the package as not installed. That last check
                            // is separate from the PackageHelper list checked above.
                            if (gameEntity.getTag() != null && gameEntity.getTag().length() != 0
                                    && !TextUtils.isEmpty(apkEntity.getGhVersion())
                                    && !PackageUtils.isInstalled(mContext, apkEntity.getPackageName())
                                    && apkEntity.isPluginEnabled(PluginLocation.only_game)) { //有插件包，显示插件化字样
                                holder.download_item_tv_status.setText(R.string.pluggable);

                                DownloadEntity down = DownloadManager.getInstance(mContext).findByPackageName(apkEntity.getPackageName());

                                // If some other URL is already downloading for this package, the
                                // tile is made unclickable and its bar is emptied, so only one
                                // plugin download runs per package.
                                if (down != null && !down.getUrl().equals(apkEntity.getUrl())) {
                                    holder.itemView.setClickable(false);
                                    holder.download_item_progressbar.setProgress(0);
                                } else {
                                    holder.itemView.setClickable(true);
                                    holder.download_item_progressbar.setProgress(1000);
                                }

                            } else if (PackagesManager.INSTANCE.hasUpdate(gameEntity.getId(), apkEntity.getPackageName())) { // 是否有更新
                                holder.download_item_tv_status.setText(R.string.update);
                            } else {
                                // 已安装
                                SettingsEntity settings = AppSettings.getSettings();
                                boolean isInBlackList = false;
                                if (settings != null) {
                                    List<String> blackList = settings.getGameDownloadBlackList();
                                    for (String s : blackList) {
                                        if (s.equals(apkEntity.getPackageName())) {
                                            isInBlackList = true;
                                            break;
                                        }
                                    }
                                }
                                if (isInBlackList) {
                                    holder.download_item_tv_status.setText("已安装");
                                } else {
                                    holder.download_item_tv_status.setText(R.string.launch);
                                }
                            }
                        } else {// 正在下载
                            // 下载进度条
                            holder.download_item_progressbar.setProgress((int) (downloadEntity.getProgress() * 10.0));
                            // Only plugin and update tasks set a status text here; the label the
                            // click handler reads depends on this text.
                            if (downloadEntity.isPlugin()) {
                                DownloadStatus dstatus = downloadEntity.getStatus();
                                if (dstatus.equals(DownloadStatus.done)) {
                                    holder.download_item_tv_status.setText("安装插件");
                                } else if (dstatus.equals(DownloadStatus.subscribe)) {
                                    holder.download_item_tv_status.setText("插件化等待中");
                                } else {
                                    holder.download_item_tv_status.setText("插件化下载中");
                                }
                            } else if (downloadEntity.isUpdate()) {
                                DownloadStatus dstatus = downloadEntity.getStatus();
                                if (dstatus.equals(DownloadStatus.done)) {
                                    holder.download_item_tv_status.setText("安装更新");
                                } else if (dstatus.equals(DownloadStatus.subscribe)) {
                                    holder.download_item_tv_status.setText("更新等待中");
                                } else {
                                    holder.download_item_tv_status.setText("更新下载中");
                                }
                            }

                        }
                    } else { //当未安装该平台的这个游戏时
                        // 文字 = (正在下载)  图片=logo
                        DownloadEntity downloadEntity = downloadEntities.get(apkEntity.getUrl());
                        // Cancelled, hijacked and not-found tasks are treated like having no task,
                        // so the tile goes back to showing the platform logo and name for a fresh
                        // download.
                        if (downloadEntity == null ||
                                downloadEntity.getStatus().equals(DownloadStatus.cancel) ||
                                downloadEntity.getStatus().equals(DownloadStatus.hijack) ||
                                downloadEntity.getStatus().equals(DownloadStatus.notfound)) {
                            String logoUrl = PlatformUtils.getInstance(mContext).getIconUrl(apkEntity.getPlatform());
                            holder.download_item_iv_pic.setVisibility(View.VISIBLE);
                            holder.download_item_tv_hint.setVisibility(View.VISIBLE);
                            holder.download_item_tv_name.setVisibility(View.VISIBLE);
                            holder.download_item_tv_status.setVisibility(View.GONE);
                            holder.download_item_progressbar.setVisibility(View.GONE);
                            // The status view is hidden in this state, and onDownloadItemClick
                            // treats a hidden status as a tile that has not been downloaded.
                            holder.itemView.setBackgroundColor(0xffffffff);

                            holder.download_item_tv_hint.setText(PlatformUtils.getInstance(mContext).getPlatformName(apkEntity.getPlatform()));

                            // A remote icon URL wins; without one, a bundled drawable for the
                            // platform is used.
                            if (TextUtils.isEmpty(logoUrl)) {
                                int logo = PlatformUtils.getInstance(mContext).getPlatformPic(apkEntity.getPlatform());
                                ImageUtils.loadResourceImage(holder.download_item_iv_pic, logo);
                            } else {
                                ImageUtils.display(holder.download_item_iv_pic, logoUrl);
                            }
                        } else { // 已经有下载任务，显示下载进度
                            int colorId = Color.parseColor(PlatformUtils.getInstance(mContext).getPlatformColor(apkEntity.getPlatform()));

                            holder.download_item_iv_pic.setVisibility(View.GONE);
                            holder.download_item_tv_hint.setVisibility(View.GONE);

                            holder.download_item_progressbar.setVisibility(View.VISIBLE);
                            holder.download_item_tv_name.setVisibility(View.VISIBLE);
                            holder.download_item_tv_status.setVisibility(View.VISIBLE);

                            holder.itemView.setBackgroundDrawable(createStrokeDrawable(colorId));

                            //文字
                            holder.download_item_tv_name.setTextColor(colorId);
                            holder.download_item_tv_name.setText(PlatformUtils.getInstance(mContext).getPlatformName(apkEntity.getPlatform()));

                            //进度条
                            holder.download_item_progressbar.setProgressDrawable(createProgressDrawable(colorId));

                            // 下载进度条
                            holder.download_item_progressbar.setProgress((int) (downloadEntity.getProgress() * 10.0));

                            DownloadStatus status = downloadEntity.getStatus();
                            // Paused, timed-out, network-error, running, waiting and overflow
                            // tasks all share the downloading label, so tapping any of them opens
                            // the download manager.
                            if (status.equals(DownloadStatus.pause) || status.equals(DownloadStatus.timeout)
                                    || status.equals(DownloadStatus.neterror) || status.equals(DownloadStatus.downloading)
                                    || status.equals(DownloadStatus.waiting) || status.equals(DownloadStatus.overflow)) {
                                holder.download_item_tv_status.setText(R.string.downloading);
                            } else if (status.equals(DownloadStatus.done)) {
                                holder.download_item_tv_status.setText(R.string.install);
                            } else if (status.equals(DownloadStatus.subscribe)) {
                                holder.download_item_tv_status.setText(R.string.waiting);
                            }
                        }
                    }
                }
                // The pending platform is cleared before the dialog opens, so a later rebind of
                // this tile does not prompt a second time.
                if (!TextUtils.isEmpty(pendingPlatform) && pendingPlatform.equals(apkEntity.getPlatform())) {
                    pendingPlatform = null;
                    DialogUtils.checkDownloadPermission(mContext, apkEntity.getSize(), location, gameEntity.getName(), gameEntity.getId(),
                            downloadWithoutWifi -> downloadAfterConfirm(apkEntity, holder, downloadWithoutWifi));
                }
            } else {
                holder.download_item_iv_pic.setVisibility(View.VISIBLE);
                holder.download_item_tv_hint.setVisibility(View.VISIBLE);
                holder.download_item_tv_name.setVisibility(View.VISIBLE);
                holder.download_item_tv_status.setVisibility(View.GONE);
                holder.download_item_progressbar.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(0xffffffff);
                // A collection tile shows the collection's name and icon, and its toggle icons
                // show whether its contents are expanded.
                holder.download_item_tv_hint.setText(apkEntity.getApkCollection().getNameOrEmpty());

                ImageUtils.display(holder.download_item_iv_pic, apkEntity.getApkCollection().getNewIconOrEmpty());

                // The tile shows as open only when both its position and its page match the
                // recorded open collection, because every page numbers its positions from zero.
                if (collectionState.getPosition() == position && pageIndex == collectionState.getAdapterPosition()) {
                    holder.download_item_open_collection.setVisibility(View.GONE);
                    holder.download_item_colse_collection.setVisibility(View.VISIBLE);
                } else {
                    holder.download_item_open_collection.setVisibility(View.VISIBLE);
                    holder.download_item_colse_collection.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(view -> onCollectionClick(holder, apkEntity, view));
                GameCollectionEntity apkCollection = apkEntity.getApkCollection();
                // If the pending platform sits inside this collection, a simulated tap opens the
                // collection. The early return skips nothing else, as this is the last step of
                // binding.
                if (!TextUtils.isEmpty(pendingPlatform) && apkCollection != null && apkCollection.getSaveApkEntityList() != null) {
                    for (ApkEntity savedApk : apkCollection.getSaveApkEntityList()) {
                        if (pendingPlatform.equals(savedApk.getPlatform())) {
                            holder.itemView.performClick();
                            pendingPlatform = null;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the voting screen for this game, using its name and id.
     */
    private void startVoteActivity(View view) {
        Intent intent = VoteActivity.createIntent(mContext,
                gameEntity.getName(),
                gameEntity.getId());
        mContext.startActivity(intent);
    }

    /**
     * Picks an action from the tile's state: a link opens through GameRouter with the link name
     * added to the location; a hidden status means nothing is downloaded yet; any other case
     * dispatches on the visible status text.
     */
    private void onDownloadItemClick(ApkEntity apkEntity, PlatformViewHolder holder, View view) {
        ApkLink apkLink = apkEntity.getApkLink();
        if (apkLink != null) {
            String apkLocation = location + "(" + apkLink.getName() + ")";
            GameRouter.openLink(mContext, apkLink.toLinkEntity(), apkLocation, "下载多平台弹窗");
        } else {
            // In the not-downloaded state, the download dialog runs first, and its confirm
            // callback then runs the permission check before the download starts.
            if (holder.download_item_tv_status.getVisibility() == View.GONE) {
                GameDownloadDialogHelper.showDownloadDialog(mContext, gameEntity, apkEntity, () -> confirmDownloadWithDialog(apkEntity, holder));
                AnalyticsTracker.trackEvent("Download", "game_id", gameEntity.getId(), "game_name", gameEntity.getName(), "location", location);
            } else {
                // The switch compares the displayed text with literals, so the labels that
                // onBindViewHolder and downloadApk set, including those from string resources,
                // must read exactly like these cases for a tap to do anything.
                String code = holder.download_item_tv_status.getText().toString();
                switch (code) {
                    case "等待中":
                    case "更新下载中":
                    case "更新等待中":
                    case "插件化下载中":
                    case "插件化等待中":
                        // Only the part of downloadSource before its first colon is kept; for
                        // example, "detail:banner" adds "(detail)" to the location.
                        mContext.startActivity(DownloadManagerActivity.newUrlIntent(mContext, apkEntity.getUrl(), location + "(" + downloadSource.split(":")[0] + ")"));
                        break;
                    case "下载中":
                        mContext.startActivity(DownloadManagerActivity.newUrlIntent(mContext, apkEntity.getUrl(), location + "(" + downloadSource.split(":")[0] + ")"));
                        break;
                    case "安装更新":
                    case "安装":
                        // holder.getAdapterPosition() is passed so that a failed install can
                        // refresh this exact tile.
                        installDownloadedApk(apkEntity, holder.getAdapterPosition());
                        break;
                    case "已安装":
                    case "启动":
                        Map<String, Object> map = new HashMap<>();
                        map.put("版本", apkEntity.getPlatform());
                        DataUtils.onEvent(mContext, "游戏启动", gameEntity.getName(), map);

                        //launch app
                        PackageUtils.launchApplicationByPackageName(mContext, apkEntity.getPackageName());
                        break;
                    case "插件化":
                        // Plugin downloads also pass through the permission check, which reports
                        // whether the user chose to download without Wi-Fi.
                        DialogUtils.checkDownloadPermission(mContext, apkEntity.getSize(), location, gameEntity.getName(), gameEntity.getId(), downloadWithoutWifi -> startPluginDownload(apkEntity, holder, downloadWithoutWifi));
                        break;
                    case "安装插件":
                        installPlugin(apkEntity, this, holder.getAdapterPosition());
                        break;
                    case "更新":
                        DialogUtils.checkDownloadPermission(mContext, apkEntity.getSize(), location, gameEntity.getName(), gameEntity.getId(), downloadWithoutWifi -> startUpdate(apkEntity, downloadWithoutWifi));
                        break;
                }
            }
        }
    }

    /**
     * Second step after the download dialog: checks download permission, then starts a normal
     * download.
     */
    private void confirmDownloadWithDialog(ApkEntity apkEntity, PlatformViewHolder holder) {
        DialogUtils.checkDownloadPermission(mContext, apkEntity.getSize(), location, gameEntity.getName(), gameEntity.getId(), downloadWithoutWifi -> startDownload(apkEntity, holder, downloadWithoutWifi));
    }

    private void startDownload(ApkEntity apkEntity, PlatformViewHolder holder, boolean downloadWithoutWifi) {
        downloadApk(apkEntity, holder.download_item_tv_status, "下载", downloadWithoutWifi);
    }

    private void startPluginDownload(ApkEntity apkEntity, PlatformViewHolder holder, boolean downloadWithoutWifi) {
        downloadApk(apkEntity, holder.download_item_tv_status, "插件化", downloadWithoutWifi);
    }

    private void startUpdate(ApkEntity apkEntity, boolean downloadWithoutWifi) {
        updatePlugin(apkEntity, downloadWithoutWifi);
    }

    /**
     * Used by the pending-platform path in onBindViewHolder; like startDownload, it records the
     * download type as a normal download.
     */
    private void downloadAfterConfirm(ApkEntity apkEntity, PlatformViewHolder holder, boolean downloadWithoutWifi) {
        downloadApk(apkEntity, holder.download_item_tv_status, "下载", downloadWithoutWifi);
    }

    /**
     * Opening a collection tile records it as the open one, refreshes the tiles recorded earlier
     * and shows its close icon. Tapping again hides the collection and resets the state to -1.
     */
    private void onCollectionClick(PlatformViewHolder holder, ApkEntity apkEntity, View view) {
        if (holder.download_item_open_collection.getVisibility() == View.VISIBLE) {
            if (collectionListener != null) {
                collectionListener.showCollection(apkEntity.getApkCollection());
            }

            // Records position and page together, since onBindViewHolder needs both to recognise
            // the open tile.
            collectionState.setPosition(holder.getAdapterPosition());
            collectionState.setAdapterPosition(pageIndex);

            // The list holds [pageIndex, position] pairs of tiles marked open earlier, possibly on
            // other pages. It is keyed into adapters by page index. Each pair is passed to notifyItemChanged
            // before the list is reset to hold just this tile.
            for (int[] list : collectionState.getList()) {
                // This assumes the recorded page index has an adapter in the SparseArray; a
                // missing page would make get return null here.
                adapters.get(list[0]).notifyItemChanged(list[1]);
            }
            collectionState.getList().clear();
            int[] list = {pageIndex, holder.getAdapterPosition()};
            collectionState.getList().add(list);

            holder.download_item_open_collection.setVisibility(View.GONE);
            holder.download_item_colse_collection.setVisibility(View.VISIBLE);
        } else {
            if (collectionListener != null) {
                collectionListener.hideCollection();
            }

            collectionState.setPosition(-1);
            collectionState.setAdapterPosition(-1);

            holder.download_item_open_collection.setVisibility(View.VISIBLE);
            holder.download_item_colse_collection.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The value fixed in the constructor; it is not recalculated if the list changes later.
        return pageItemCount;
    }

    /**
     * Starts a download of the given type if FileUtils.isCanDownload returns no error message. On
     * an error, it shows that message as a toast and does nothing else.
     */
    public void downloadApk(ApkEntity apkEntity, TextView downloadItemTvStatus, String type, boolean downloadWithoutWifi) {
        String error = FileUtils.isCanDownload(mContext, apkEntity.getSize());

        // An empty or null error string means the download is allowed.
        if (TextUtils.isEmpty(error)) {
            // 游戏下载
            String gamePlatformName = PlatformUtils.getInstance(
                    HaloApp.getInstance().getApplication()).getPlatformName(apkEntity.getPlatform());

            Map<String, Object> map = new HashMap<>();
            map.put("游戏", gameEntity.getName() + ":" + gamePlatformName);
            map.put("用户机型", Build.MODEL);
            map.put("设备IMEI", Util_System_Phone_State.getDeviceId2(HaloApp.getInstance().getApplication()));
            map.put("网络状态", NetworkUtils.getNetworkType(HaloApp.getInstance().getApplication()));
            map.put("光环助手版本", "3.6.6");
            map.put("位置", this.location);
            map.put("类型", type);
            map.put("厂商", Build.MANUFACTURER);
            map.put("Android版本", Build.VERSION.RELEASE);

            // Logs three separate analytics events, one general, one for location and one for
            // plugins, before the task is queued, so they are sent even if queuing later fails.
            DataUtils.onEvent(mContext, "游戏下载", gameEntity.getName(), map);

            // 游戏下载位置
            Map<String, Object> locationMap = new HashMap<>();
            locationMap.put("版本", apkEntity.getPlatform() + "-开始");
            locationMap.put("状态", "下载开始");
            locationMap.put("位置", this.location + "-开始");
            locationMap.put("游戏分平台", gameEntity.getName() + ":" + gamePlatformName + "-开始");
            locationMap.put("光环助手版本", "3.6.6-开始");

            DataUtils.onEvent(mContext, "游戏下载位置", gameEntity.getName(), locationMap);

            // 插件化下载
            Map<String, Object> pluginMap = new HashMap<>();
            pluginMap.put("下载", "下载开始");
            pluginMap.put("版本", apkEntity.getPlatform());
            DataUtils.onEvent(mContext, "插件化", gameEntity.getName(), pluginMap);

            AnalyticsTracker.trackEvent("插件化_新", (Object[]) new String[]{"位置", this.location, "游戏", gameEntity.getName() + "-" + gamePlatformName, "操作", "下载开始", "网络状态", NetworkUtils.getNetworkType(HaloApp.getInstance().getApplication())});

            // The exposure event built here is always tagged as a plugin download, whatever the
            // type argument says.
            ExposureEvent event = ExposureUtils.buildDownloadEvent(gameEntity, apkEntity.getPlatform(), exposureEvent, ExposureUtils.DownloadType.PLUGIN_DOWNLOAD);

            DownloadManager.downloadApk(mContext, apkEntity, gameEntity, type, location, downloadSource, downloadWithoutWifi, event);
            // The status text is set straight away, without waiting for a rebind, so the next tap
            // finds the waiting or downloading label in the switch.
            if (downloadWithoutWifi) {
                downloadItemTvStatus.setText(R.string.waiting);
            } else {
                downloadItemTvStatus.setText(R.string.downloading);
            }
        } else {
            Utils.toast(mContext, error);
        }
    }

    /**
     * Installs a finished download from the shared map; it does nothing if the URL has no task.
     */
    private void installDownloadedApk(ApkEntity apkEntity, int itemPosition) {

        DownloadEntity downloadEntity = downloadEntities.get(apkEntity.getUrl());
        if (downloadEntity != null) {
            if (downloadEntity.isPlugin()) {
                Map<String, Object> map = new HashMap<>();
                map.put("操作", "点击安装完成");
                DataUtils.onEvent(mContext, "插件化", downloadEntity.getName(), map);
            }
            AnalyticsTracker.trackEvent("插件化_新", (Object[]) new String[]{"位置", this.location, "游戏", gameEntity.getName() + "-" + apkEntity.getPlatform(), "操作", "点击安装", "网络状态", NetworkUtils.getNetworkType(HaloApp.getInstance().getApplication())});

            String filePath = downloadEntity.getPath();
            // An empty file cannot be installed: the task is dropped from the map and cancelled
            // together with its file, and the tile is refreshed, so it returns to the
            // fresh-download state.
            if (FileUtils.isEmptyFile(filePath)) {
                Utils.toast(mContext, R.string.install_failure_hint);
                downloadEntities.remove(apkEntity.getUrl());
                DownloadManager.getInstance(mContext).cancelWithFile(apkEntity.getUrl());
                notifyItemChanged(itemPosition);
            } else {
                PackageUtils.launchSetup(mContext, filePath);
            }
        }
    }

    /**
     * Shows a confirmation dialog; only on confirm does it log, look up the task and install. The
     * adapter and position are passed so that an empty-file failure can refresh the tile.
     */
    private void installPlugin(ApkEntity apkEntity, PlatformAdapter mAdapter, int pos) {
        DialogUtils.showPluginDialog(mContext, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> map = new HashMap<>();
                map.put("操作", "点击插件化安装完成");
                DataUtils.onEvent(mContext, "插件化", gameEntity.getName(), map);

                AnalyticsTracker.trackEvent("插件化_新", (Object[]) new String[]{"位置", location, "游戏", gameEntity.getName() + "-" + apkEntity.getPlatform(), "操作", "点击插件化", "网络状态", NetworkUtils.getNetworkType(HaloApp.getInstance().getApplication())});

                DownloadEntity downloadEntity = downloadEntities.get(apkEntity.getUrl());
                // The task may have been removed while the dialog was open, so its absence is
                // checked only after the user confirms.
                if (downloadEntity == null) {
                    return;
                }
                String filePath = downloadEntity.getPath();
                if (FileUtils.isEmptyFile(filePath)) {
                    Utils.toast(mContext, R.string.install_failure_hint);
                    downloadEntities.remove(apkEntity.getUrl());
                    DownloadManager.getInstance(mContext).cancelWithFile(apkEntity.getUrl());
                    mAdapter.notifyItemChanged(pos);
                } else {
                    Intent intent = PackageUtils.getInstallIntent(filePath);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Handles the update label: logs an update event and queues a download of type "更新" with an
     * exposure event tagged as a plugin update; no status text is changed here.
     */
    private void updatePlugin(ApkEntity apkEntity, boolean downloadWithoutWifi) {
        Map<String, Object> map = new HashMap<>();
        map.put("版本", apkEntity.getPlatform());
        map.put("状态", "下载开始");
        DataUtils.onEvent(mContext, "游戏更新", gameEntity.getName(), map);

        ExposureEvent event = ExposureUtils.buildDownloadEvent(gameEntity, apkEntity.getPlatform(), exposureEvent, ExposureUtils.DownloadType.PLUGIN_UPDATE);
        DownloadManager.downloadApk(mContext, apkEntity, gameEntity, "更新", location, downloadSource, downloadWithoutWifi, event);
    }

    /**
     * White fill with a 1 dp border in the platform colour, used for tiles that show a progress
     * bar.
     */
    private GradientDrawable createStrokeDrawable(int colorId) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setStroke(DisplayUtils.dpToPx(mContext, 1.0F), colorId);
        return shape;
    }

    /**
     * Builds a two-layer progress bar drawable: a grey background and a platform-coloured fill.
     */
    private LayerDrawable createProgressDrawable(int colorId) {
        Drawable[] drawables = new Drawable[2];

        //背景
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffc7c7c7);
        drawables[0] = bg;

        //进度
        ColorDrawable color = new ColorDrawable(colorId);
        // ClipDrawable shows only part of the colour, based on its level, clipping from the left,
        // so the fill grows from left to right.
        ClipDrawable clip = new ClipDrawable(color, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        drawables[1] = clip;

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // The android background and progress ids let ProgressBar find the layer to clip as the
        // progress changes.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        return layerDrawable;
    }
}
