/*
 * Base screen for one game's detail page: it builds the shared layout, adds a hidden share icon to
 * the action bar, and keeps the bottom download button in step with the game's install and
 * download state. initDownload picks the button's label and style from gameEntity, downloadAddWord
 * and downloadOffText. When a single-APK game already has a download entry, initDownload swaps the
 * button for a progress bar and status text, which invalidate then draws. A DownloadManager
 * watcher (added in onResume, removed in onPause) and the delete and package event handlers call
 * back into these two methods. Clicks are routed by the visible label text to download(), a
 * multi-APK popup, the download manager screen or the installer.
 */
package com.gh.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.common.constant.Config;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.GameUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.ShareUtils;
import com.gh.common.view.DownloadDialog;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.PackageManager;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDetailActivity extends BaseActivity implements View.OnClickListener {

    protected LinearLayout reuse_no_connection;
    protected LinearLayout reuse_ll_loading;
    protected RecyclerView detail_rv_show;
    /**
     * detail_tv_per's text ("下载中" or "安装") is read back in onClick to decide what a tap on the
     * progress area does, so it acts as state as well as display.
     */
    protected TextView detail_tv_per, actionbar_tv_title, detail_tv_download;
    protected ProgressBar detail_pb_progressbar;
    public GameEntity gameEntity;
    protected Handler handler = new Handler();
    /**
     * name and title are joined as "name:title" for the download location passed to
     * DownloadDialog, DownloadManager and analytics; name alone is the page value in analytics.
     */
    protected String name;
    protected String title;
    /**
     * Read from the launching intent's "entrance" extra; may be null if the caller did not set it.
     */
    public String entrance;
    /**
     * Last download entry drawn for this game; invalidate dereferences it, so it must be set
     * before any call to invalidate.
     */
    protected DownloadEntity mDownloadEntity;
    protected LinearLayout detail_ll_bottom;
    protected ImageView iv_share;
    /**
     * Optional suffix appended after the 《name》 part of every button label; empty or null means no
     * suffix.
     */
    protected String downloadAddWord;
    /**
     * Replaces the default "暂无下载" label when the game has no APKs.
     */
    protected String downloadOffText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entrance = getIntent().getStringExtra("entrance");
        // The share icon is added to the inflated action bar before init(contentView); the lookups
        // that follow use the activity's findViewById, not contentView's, so they come after init.
        View contentView = View.inflate(this, R.layout.activity_detail, null);
        iv_share = new ImageView(this);
        iv_share.setImageResource(R.drawable.share_icon);
        iv_share.setOnClickListener(this);
        // Starts hidden; nothing in this class makes it visible.
        iv_share.setVisibility(View.GONE);
        // Uneven padding (13, 11, 11, 13 dp) inside a 48x48 dp box that is centred vertically and
        // aligned to the action bar's right edge.
        iv_share.setPadding(DisplayUtils.dip2px(this, 13), DisplayUtils.dip2px(this, 11),
                DisplayUtils.dip2px(this, 11), DisplayUtils.dip2px(this, 13));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 48),
                DisplayUtils.dip2px(this, 48));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout reuse_actionbar = (RelativeLayout) contentView.findViewById(R.id.reuse_actionbar);
        reuse_actionbar.addView(iv_share, params);
        init(contentView);
        actionbar_tv_title = (TextView) findViewById(R.id.actionbar_tv_title);
        detail_rv_show = (RecyclerView) findViewById(R.id.detail_rv_show);
        detail_ll_bottom = (LinearLayout) findViewById(R.id.detail_ll_bottom);
        detail_tv_download = (TextView) findViewById(R.id.detail_tv_download);
        detail_pb_progressbar = (ProgressBar) findViewById(R.id.detail_pb_progressbar);
        detail_tv_per = (TextView) findViewById(R.id.detail_tv_per);
        reuse_ll_loading = (LinearLayout) findViewById(R.id.reuse_ll_loading);
        reuse_no_connection = (LinearLayout) findViewById(R.id.reuse_no_connection);
        // All five views share this activity's onClick; the ones onClick does not test are ignored
        // there.
        detail_ll_bottom.setOnClickListener(this);
        detail_tv_download.setOnClickListener(this);
        detail_pb_progressbar.setOnClickListener(this);
        detail_tv_per.setOnClickListener(this);
        reuse_no_connection.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QZone share results
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.getInstance(this).uiListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only single-APK games are refreshed here; passing true lets an existing download entry
        // switch the button to the progress view.
        if (gameEntity != null && gameEntity.getApk() != null && gameEntity.getApk().size() == 1) {
            initDownload(true);
        }
        DownloadManager.getInstance(this).addWatcher(dataWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the watcher while paused stops progress callbacks from touching this activity's
        // views.
        DownloadManager.getInstance(this).removeWatcher(dataWatcher);
    }

    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity entity) {
            // Changes are applied only for a game with exactly one APK whose URL matches the
            // changed entry.
            if (gameEntity == null || gameEntity.getApk().size() != 1) {
                return;
            }
            String url = gameEntity.getApk().get(0).getUrl();
            if (url.equals(entity.getUrl())) {
                // While the manager reports "pause" for this URL, updates are dropped, so the last
                // drawn progress stays on screen.
                if (!"pause".equals(DownloadManager.getInstance(BaseDetailActivity.this)
                        .getStatus(entity.getUrl()))) {
                    mDownloadEntity = entity;
                    invalidate();
                }
            }
        }
    };

    protected void initDownload(boolean isCheck) {
        // When the bottom bar is shown, the list gets 44 dp of bottom padding so its last rows are
        // not covered by the bar.
        if (Config.isShow(this)) {
            detail_ll_bottom.setVisibility(View.VISIBLE);
            detail_rv_show.setPadding(0, 0, 0, DisplayUtils.dip2px(getApplicationContext(), 44));
        } else {
            detail_ll_bottom.setVisibility(View.GONE);
            detail_rv_show.setPadding(0, 0, 0, 0);
        }
        // A game with this exact name never shows the bottom bar, overriding the Config decision
        // above.
        if (gameEntity != null && "光环助手".equals(gameEntity.getName())) { //屏蔽光环助手
            detail_ll_bottom.setVisibility(View.GONE);
            detail_rv_show.setPadding(0, 0, 0, 0);
        } else {
            if (gameEntity != null && !gameEntity.getApk().isEmpty()) {
                detail_tv_download.setVisibility(View.VISIBLE);
                detail_pb_progressbar.setVisibility(View.GONE);
                detail_tv_per.setVisibility(View.GONE);
                // Installed state is checked only for single-APK games; a multi-APK game falls
                // through to the GameUtils label below.
                boolean isInstalled = false;
                if (gameEntity.getApk() != null && gameEntity.getApk().size() == 1) {
                    isInstalled = PackageManager.containsPackage(gameEntity.getApk().get(0).getPackageName());
                }
                if (isInstalled) {
                    // Installed with a non-pluggable update gives an update label. The label text
                    // matters: download() looks for "启动", "更新" and "插件化" in it to choose its
                    // action.
                    if (PackageManager.containsNonPluggableUpdate(gameEntity.getId(), gameEntity.getApk().get(0).getPackageName())) {
                        if (TextUtils.isEmpty(downloadAddWord)) {
                            detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_download_style);
                            detail_tv_download.setText(String.format("更新《%s》", gameEntity.getName()));
                        } else {
                            detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_download_style);
                            detail_tv_download.setText(String.format("更新《%s》%s", gameEntity.getName(), downloadAddWord));
                        }
                    } else {
                        // Installed with no such update: a non-empty tag, a non-empty gh version
                        // and a failed PackageUtils.isSignature check give the plugin label;
                        // otherwise the launch label.
                        if (gameEntity.getTag() != null
                                && gameEntity.getTag().length() != 0
                                && !TextUtils.isEmpty(gameEntity.getApk().get(0).getGhVersion())
                                && !PackageUtils.isSignature(this, gameEntity.getApk().get(0).getPackageName())) {
                            if (TextUtils.isEmpty(downloadAddWord)) {
                                detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                                detail_tv_download.setText(String.format("插件化《%s》", gameEntity.getName()));
                            } else {
                                detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                                detail_tv_download.setText(String.format("插件化《%s》%s", gameEntity.getName(), downloadAddWord));
                            }
                        } else {
                            if (TextUtils.isEmpty(downloadAddWord)) {
                                detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_launch_style);
                                detail_tv_download.setText(String.format("启动《%s》", gameEntity.getName()));
                            } else {
                                detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_launch_style);
                                detail_tv_download.setText(String.format("启动《%s》%s", gameEntity.getName(), downloadAddWord));
                            }
                        }
                    }
                } else {
                    // Not installed: GameUtils supplies the verb, and the background is picked
                    // from it. For example, a verb of "下载" with name "X" and no suffix gives
                    // "下载《X》".
                    String status = GameUtils.getDownloadBtnText(this, gameEntity);
                    if ("插件化".equals(status)) {
                        detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                    } else if ("打开".equals(status)) {
                        detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_launch_style);
                    } else {
                        detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_download_style);
                    }
                    if (TextUtils.isEmpty(downloadAddWord)) {
                        detail_tv_download.setText(String.format(status + "《%s》", gameEntity.getName()));
                    } else {
                        detail_tv_download.setText(String.format(status + "《%s》%s", gameEntity.getName(), downloadAddWord));
                    }
                }
            } else {
                // No APKs at all: a fallback text with the pause-style background, grey text, and
                // the button made unclickable.
                detail_tv_download.setVisibility(View.VISIBLE);
                detail_pb_progressbar.setVisibility(View.GONE);
                detail_tv_per.setVisibility(View.GONE);
                if (TextUtils.isEmpty(downloadOffText)) {
                    detail_tv_download.setText("暂无下载");
                } else {
                    detail_tv_download.setText(downloadOffText);
                }
                detail_tv_download.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                detail_tv_download.setTextColor(0xff999999);
                detail_tv_download.setClickable(false);
            }
            // With isCheck and an existing entry for the single APK, the button is swapped for the
            // progress bar and status text, and invalidate draws the entry's current state.
            if (isCheck && gameEntity != null && gameEntity.getApk() != null && gameEntity.getApk().size() == 1) {
                String url = gameEntity.getApk().get(0).getUrl();
                DownloadEntity downloadEntity = DownloadManager.getInstance(getApplicationContext()).findEntity(url);
                if (downloadEntity != null) {
                    mDownloadEntity = downloadEntity;
                    detail_tv_download.setVisibility(View.GONE);
                    detail_pb_progressbar.setVisibility(View.VISIBLE);
                    detail_tv_per.setVisibility(View.VISIBLE);
                    invalidate();
                }
            }
        }
    }

    /**
     * Draws mDownloadEntity onto the progress bar and status text. The percent is scaled by 10 and
     * truncated, so 45.67 becomes progress 456.
     */
    private void invalidate() {
        detail_pb_progressbar.setProgress((int) (mDownloadEntity.getPercent() * 10.0));
        detail_tv_per.setTextColor(0xffffffff);
        switch (mDownloadEntity.getStatus()) {
            // Every in-progress or interrupted status reads "下载中", which onClick treats as "open
            // the download manager".
            case downloading:
            case pause:
            case timeout:
            case neterror:
            case waiting:
                detail_tv_per.setText("下载中");
                break;
            // A finished download reads "安装" (tap to install). The plugin drawable is used only
            // when the entry is pluggable and its package is already installed.
            case done:
                detail_tv_per.setText("安装");
                if (mDownloadEntity.isPluggable() && PackageManager.containsPackage(mDownloadEntity.getPackageName())) {
                    detail_pb_progressbar.setProgressDrawable(getResources().getDrawable(
                            R.drawable.progressbar_plugin_radius_style));
                } else {
                    detail_pb_progressbar.setProgressDrawable(getResources().getDrawable(
                            R.drawable.progressbar_normal_radius_style));
                }
                break;
            // These statuses drop back to the plain button. initDownload(false) skips the entry
            // lookup, so it does not call back into invalidate.
            case hijack:
            case notfound:
            case cancel:
                initDownload(false);
                break;
            default:
                break;
        }
    }

    /**
     * A "delete" status for this game's APK URL rebuilds the button without checking for a
     * download entry, so the plain button returns.
     */
    public void onEvent(EBDownloadStatus busStatus) {
        if ("delete".equals(busStatus.getStatus())) {
            if (gameEntity == null || gameEntity.getApk() == null || gameEntity.getApk().size() != 1) {
                return;
            }
            String url = gameEntity.getApk().get(0).getUrl();
            if (url.equals(busStatus.getUrl())) {
                initDownload(false);
            }
        }
    }

    /**
     * A package event whose package name matches this game's single APK rebuilds the button, which
     * picks up install or removal.
     */
    public void onEventMainThread(EBPackage busFour) {
        if (gameEntity == null || gameEntity.getApk() == null || gameEntity.getApk().size() != 1) {
            return;
        }
        String packageName = gameEntity.getApk().get(0).getPackageName();
        if (packageName.equals(busFour.getPackageName())) {
            initDownload(false);
        }
    }

    @Override
    public void onClick(View v) {
        // One APK: download at once on Wi-Fi, otherwise only after the user confirms the dialog.
        // Several APKs: DownloadDialog's popup takes over. None: a "still uploading" toast.
        if (v == detail_tv_download) {
            if (gameEntity != null && !gameEntity.getApk().isEmpty()) {
                if (gameEntity.getApk().size() == 1) {
                    if (NetworkUtils.isWifiConnected(this)) {
                        download();
                    } else {
                        DialogUtils.showDownloadDialog(this, new DialogUtils.ConfirmListener() {

                            @Override
                            public void onConfirm() {
                                download();
                            }
                        });
                    }
                } else {
                    DownloadDialog.getInstance(this).showPopupWindow(v, gameEntity, entrance, name + ":" + title);
                }
            } else {
                toast("稍等片刻~！游戏正在上传中...");
            }
        } else if (v == detail_pb_progressbar || v == detail_tv_per) {
            // The action follows the status text that invalidate wrote: "下载中" opens the download
            // manager for this APK's URL, and "安装" starts setup from mDownloadEntity's path. Any
            // other text does nothing.
            String statusText = detail_tv_per.getText().toString();
            if ("下载中".equals(statusText)) {
                Intent intent = new Intent(this, DownloadManagerActivity.class);
                intent.putExtra("url", gameEntity.getApk().get(0).getUrl());
                startActivity(intent);
            } else if ("安装".equals(statusText)) {
                PackageUtils.launchSetup(this, mDownloadEntity.getPath());
            }
        }
    }

    /**
     * Acts on the single APK according to the current button label, so initDownload must have run
     * first.
     */
    private void download() {
        String label = detail_tv_download.getText().toString();
        // A launch label records a launch event with platform and page, then opens the installed
        // package instead of downloading.
        if (label.contains("启动")) {
            Map<String, Object> kv = new HashMap<>();
            kv.put("版本", gameEntity.getApk().get(0).getPlatform());
            kv.put("页面", name);
            DataUtils.onEvent(this, "游戏启动", gameEntity.getName(), kv);
            PackageUtils.launchApplicationByPackageName(this, gameEntity.getApk().get(0).getPackageName());
        } else {
            String method;
            // The label is checked for "更新" before "插件化", and anything else counts as a plain
            // download.
            if (label.contains("更新")) {
                method = "更新";
            } else if (label.contains("插件化")) {
                method = "插件化";
            } else {
                method = "下载";
            }
            ApkEntity apk = gameEntity.getApk().get(0);
            // An empty message from FileUtils.isCanDownload means the download may proceed; any
            // other message is shown as a toast and nothing starts.
            String msg = FileUtils.isCanDownload(this, apk.getSize());
            if (TextUtils.isEmpty(msg)) {
                Map<String, Object> kv = new HashMap<>();
                kv.put("版本", apk.getPlatform());
                kv.put("状态", "下载开始");
                DataUtils.onEvent(this, "游戏下载", gameEntity.getName(), kv);
                Map<String, Object> kv2 = new HashMap<>();
                kv2.put("版本", apk.getPlatform());
                kv2.put("状态", "下载开始");
                kv2.put("页面", name);
                kv2.put("位置", entrance);
                DataUtils.onEvent(this, "游戏下载位置", gameEntity.getName(), kv2);
                Map<String, Object> kv3 = new HashMap<>();
                kv3.put(entrance, "下载数");
                kv3.put(entrance, "下载开始");
                DataUtils.onEvent(this, "应用数据", gameEntity.getName(), kv3);
                Map<String, Object> map = new HashMap<>();
                map.put("game", gameEntity.getName());
                map.put("game_id", gameEntity.getId());
                // A plain download is reported with method "正常"; btn_status keeps the raw method.
                map.put("method", method.equals("下载") ? "正常" : method);
                map.put("platform",
                        PlatformUtils.getInstance(getApplicationContext())
                                .getPlatformName(gameEntity.getApk().get(0).getPlatform()));
                map.put("status", "开始");
                map.put("location", name + ":" + title);
                map.put("entrance", entrance);
                map.put("btn_status", method);
                map.put("network", NetworkUtils.getConnectedType(this));
                DataCollectionManager.onEvent(this, "download", map);
                // After the download is queued, the button is replaced by a zeroed progress view
                // showing "0.0%".
                DownloadManager.downloadApk(this, apk, gameEntity, method, entrance, name + ":" + title, false, null);
                detail_tv_download.setVisibility(View.GONE);
                detail_pb_progressbar.setVisibility(View.VISIBLE);
                detail_tv_per.setVisibility(View.VISIBLE);
                detail_pb_progressbar.setProgress(0);
                detail_tv_per.setText("0.0%");
                // Recording "downloading" for this URL means the watcher's pause filter lets the
                // coming progress updates through.
                DownloadManager.getInstance(this).putStatus(apk.getUrl(), "downloading");
            } else {
                toast(msg);
            }
        }
    }
}
