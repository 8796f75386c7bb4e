/*
 * Shows one game's detail screen: a header with name, version and size, icon and follow button; a
 * three-page pager for details, information and strategy; and a bottom bar that downloads or
 * launches the game. The game data comes from an HTTP request keyed by the "gameId" intent extra,
 * or from an object AppController holds under "GameInfoEntity". init() fills the views once entity
 * is set. For a game with exactly one APK, DownloadManager reports progress to dataWatcher, which
 * is attached only between onResume and onPause, and invalidate() turns that into the progress
 * label. onClick later reads that label's text to choose resume, install or pause, while EventBus
 * events for install, uninstall and network recovery update the bar or retry the request.
 */
package com.gh.gamecenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.base.BaseFragmentActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.view.DownloadDialog;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntry;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBRedDot;
import com.gh.gamecenter.eventbus.EBSlide;
import com.gh.gamecenter.gamedetails.GameDetailsFragment;
import com.gh.gamecenter.gamedetails.GameInformationFragment;
import com.gh.gamecenter.gamedetails.GameStrategyFragment;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.PackageManager;
import com.gh.gamecenter.personal.PersonalFragmentAdapter;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameDetailsActivity extends BaseFragmentActivity implements OnClickListener, OnPageChangeListener {

    /**
     * The label texts double as state. onClick checks whether the download label contains "启动"
     * (launch) to choose launch over download, and whether the follow label reads exactly "关注" to
     * choose follow over unfollow.
     */
    private TextView gamedetails_tv_details, gamedetails_tv_information, gamedetails_tv_strategy, gamedetails_tv_download, titlebar_tv_details, actionbar_tv_title, titlebar_tv_information, titlebar_tv_strategy, gamedetails_tv_per, gamedetails_tv_name, gamedetails_tv_info,
            gamedetails_tv_attention;
    /**
     * One third of the screen width, the width of one tab; onPageScrolled multiplies it by the
     * scroll position to place the slide lines.
     */
    private int width;
    private ImageView gamedetails_iv_icon, gamedetails_iv_share;
    private View gamedetails_slide_line, titlebar_slide_line;
    private LinearLayout gamedetails_ll_top, gamedetails_ll_topbar, gamedetails_ll_bottom, gamedetails_ll_loading, reuse_no_connection;
    private ViewPager gamedetails_vp_show;
    private ProgressBar gamedetails_progressbar;
    /**
     * One params object is shared by both slide lines, so changing leftMargin and reapplying it
     * moves the header line and the title-bar line together.
     */
    private android.widget.LinearLayout.LayoutParams lparams;
    private ConcernManager concernManager;
    /**
     * Download record whose URL matches this game's single APK; null until dataWatcher or onResume
     * finds one, and read by invalidate() and the progress-click branches.
     */
    private DownloadEntry downloadEntry;
    /**
     * Game data; stays null until the request succeeds when the screen is opened by id, and most
     * handlers dereference it.
     */
    private GameInfoEntity entity;
    /**
     * Non-null means the screen was opened with an id; this also enables the network-recovery
     * retry and makes finish() open MainActivity.
     */
    private String gameId;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private JsonObjectExtendedRequest objectRequest;
    /**
     * Index of the page selected last; onPageSelected sends it in the EBSlide event before
     * overwriting it.
     */
    private int previous = 0;
    /**
     * Main-thread handler used to delay a retry by one second; onDestroy removes the pending
     * runnable.
     */
    private Handler handler = new Handler();
    /**
     * Receives the map of active downloads but acts only when the game has exactly one APK,
     * matching entries by that APK's URL; games with several APKs are handled through
     * DownloadDialog instead.
     */
    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(HashMap<String, DownloadEntry> downloaddingEntries) {
            // 一个游戏一个apk的情况
            if (entity != null && entity.apk.size() == 1) {
                String url = entity.apk.get(0).url;
                // The first entry with a matching URL wins and the break ends the scan.
                for (Map.Entry<String, DownloadEntry> entry : downloaddingEntries.entrySet()) {
                    // 判断下载下来数据a是否属于本游戏
                    if (url.equals(entry.getValue().getUrl())) {
                        // 把下载属于自己的下载中的数据
                        downloadEntry = entry.getValue();
                        //讲属于自己的下载中的数据进行实时更新
                        invalidate();
                        break;
                    }
                }
            }
        }
    };

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gameId is read before init(View) gets the inflated layout, and every view lookup
        // below comes after that call.
        View contentView = View.inflate(this, R.layout.activity_gamedetails, null);
        gameId = getIntent().getStringExtra("gameId");
        init(contentView);

        actionbar_tv_title = (TextView) findViewById(R.id.actionbar_tv_title);
        // Two start modes. With an id, the loading and retry views are looked up and the retry
        // view becomes clickable. Without one, the entity is taken from the AppController store,
        // and the loading and retry views are never assigned.
        if (gameId != null) {
            gamedetails_ll_loading = (LinearLayout) findViewById(R.id.gamedetails_ll_loading);
            reuse_no_connection = (LinearLayout) findViewById(R.id.reuse_no_connection);
            reuse_no_connection.setOnClickListener(this);
        } else {
            entity = (GameInfoEntity) AppController.get("GameInfoEntity");
        }
        concernManager = new ConcernManager(getApplicationContext());
        gamedetails_ll_top = (LinearLayout) findViewById(R.id.gamedetails_ll_top);
        gamedetails_ll_topbar = (LinearLayout) findViewById(R.id.gamedetails_ll_topbar);
        gamedetails_ll_bottom = (LinearLayout) findViewById(R.id.gamedetails_ll_bottom);

        // Config.isShow decides whether the bottom bar appears at all; the response handler
        // applies the same rule again after loading.
        if (Config.isShow) {
            gamedetails_ll_bottom.setVisibility(View.VISIBLE);
        } else {
            gamedetails_ll_bottom.setVisibility(View.GONE);
        }

        gamedetails_tv_details = (TextView) findViewById(R.id.gamedetails_tv_details);
        gamedetails_tv_information = (TextView) findViewById(R.id.gamedetails_tv_information);
        gamedetails_tv_strategy = (TextView) findViewById(R.id.gamedetails_tv_strategy);

        titlebar_tv_details = (TextView) findViewById(R.id.titlebar_tv_details);
        titlebar_tv_information = (TextView) findViewById(R.id.titlebar_tv_information);
        titlebar_tv_strategy = (TextView) findViewById(R.id.titlebar_tv_strategy);

        gamedetails_tv_download = (TextView) findViewById(R.id.gamedetails_tv_download);
        gamedetails_tv_download.setOnClickListener(this);

        gamedetails_progressbar = (ProgressBar) findViewById(R.id.gamedetails_progressbar);
        gamedetails_progressbar.setOnClickListener(this);
        gamedetails_tv_per = (TextView) findViewById(R.id.gamedetails_tv_per);
        gamedetails_tv_per.setOnClickListener(this);
        gamedetails_iv_share = (ImageView) findViewById(R.id.gamedetails_iv_share);
        gamedetails_iv_share.setOnClickListener(this);
        gamedetails_slide_line = findViewById(R.id.gamedetails_slide_line);
        titlebar_slide_line = findViewById(R.id.titlebar_slide_line);

        gamedetails_tv_details.setOnClickListener(this);
        gamedetails_tv_information.setOnClickListener(this);
        gamedetails_tv_strategy.setOnClickListener(this);
        titlebar_tv_details.setOnClickListener(this);
        titlebar_tv_information.setOnClickListener(this);
        titlebar_tv_strategy.setOnClickListener(this);

        // The details page starts selected, so its two tabs start unclickable; onPageSelected
        // keeps this rule that the current page's header tab and title-bar tab cannot be clicked.
        titlebar_tv_details.setClickable(false);
        titlebar_tv_information.setClickable(true);
        titlebar_tv_strategy.setClickable(true);

        gamedetails_tv_details.setClickable(false);
        gamedetails_tv_information.setClickable(true);
        gamedetails_tv_strategy.setClickable(true);

        gamedetails_tv_name = (TextView) findViewById(R.id.top_tv_name);
        gamedetails_tv_info = (TextView) findViewById(R.id.top_tv_info);

        gamedetails_tv_attention = (TextView) findViewById(R.id.top_tv_attention);
        gamedetails_tv_attention.setOnClickListener(this);

        gamedetails_iv_icon = (ImageView) findViewById(R.id.top_iv_icon);
        // Slide-line geometry: on a 1080-px-wide screen, width is 360, each line is 180 px wide
        // and 2 dp high, and the starting margin is 1080/12 = 90, which centres the line under the
        // first tab.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels / 3;

        lparams = new LinearLayout.LayoutParams(width / 2, DisplayUtils.dip2px(getApplicationContext(), 2));
        lparams.leftMargin = outMetrics.widthPixels / 12;

        gamedetails_slide_line.setLayoutParams(lparams);
        titlebar_slide_line.setLayoutParams(lparams);

        gamedetails_vp_show = (ViewPager) findViewById(R.id.gamedetails_vp_show);

        // Registered before loading starts, so install, uninstall and network events reach the
        // onEventMainThread methods; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // With a cached entity the views fill now. Otherwise the content stays hidden behind the
        // loading view until getGameDetails() succeeds.
        if (entity != null) {
            init();
        } else {
            gamedetails_ll_loading.setVisibility(View.VISIBLE);
            gamedetails_vp_show.setVisibility(View.GONE);
            gamedetails_ll_top.setVisibility(View.GONE);
            gamedetails_ll_bottom.setVisibility(View.GONE);
            getGameDetails();
        }
    }

    private void getGameDetails() {
        // Sends a Volley JSON request for this game id, tagged with PersonalFragmentAdapter's
        // simple class name. On success, Gson maps the whole response onto GameInfoEntity, the
        // content views are shown, and init() fills them.
        objectRequest = new JsonObjectExtendedRequest("http://api.gamecenter.example/v2/game/" + gameId, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                entity = gson.fromJson(response.toString(), GameInfoEntity.class);
                gamedetails_ll_loading.setVisibility(View.GONE);
                gamedetails_vp_show.setVisibility(View.VISIBLE);
                gamedetails_ll_top.setVisibility(View.VISIBLE);
                gamedetails_ll_bottom.setVisibility(Config.isShow ? View.VISIBLE : View.GONE);
                init();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The class check is exact equality, so only these two exact error types show the
                // network toast. Every error, whatever its type, shows the retry view and hides
                // the loading view.
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    Toast.makeText(GameDetailsActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
                reuse_no_connection.setVisibility(View.VISIBLE);
                gamedetails_ll_loading.setVisibility(View.GONE);
            }
        });
        AppController.getInstance().addToRequestQueue(objectRequest, PersonalFragmentAdapter.class.getSimpleName());
    }

    private void init() {
        // Header version line: the loop prefers the APK whose platform is "9u" and otherwise falls
        // back to the last APK. For example, [official, 9u] shows the 9u entry, and [a, b] shows
        // b. With an empty list the loop never runs and the info text stays unchanged.
        actionbar_tv_title.setText(entity.name);
        gamedetails_tv_name.setText(entity.name);
        int size = entity.apk.size();
        //双版本适配，显示9u版本
        for (int i = 0; i < size; i++) {
            ApkEntity apkEntity = entity.apk.get(i);
            if ("9u".equals(apkEntity.platform)) {
                gamedetails_tv_info.setText("V" + apkEntity.version + " | " + apkEntity.size);
                break;
            } else {
                if (i == size - 1) {
                    gamedetails_tv_info.setText("V" + apkEntity.version + " | " + apkEntity.size);
                }
            }
        }

        // No APK at all gives a grey, unclickable "暂无下载" (no download) button.
        if (entity.apk == null || entity.apk.isEmpty()) {
            gamedetails_tv_download.setText("暂无下载");
            gamedetails_tv_download.setBackgroundResource(R.drawable.textview_gray_style);
            gamedetails_tv_download.setTextColor(0xff999999);
            gamedetails_tv_download.setClickable(false);
        } else {
            // The installed check runs only for a single APK; with several APKs, isInstalled stays
            // false and the label always offers download.
            boolean isInstalled = false;
            if (entity.apk != null && entity.apk.size() == 1) {
                isInstalled = PackageManager.isInstalled(entity.apk.get(0).package_name);
            }
            // Both branches hide the progress views. They differ only in whether downloadAddWords
            // is appended after the quoted game name.
            if (TextUtils.isEmpty(entity.downloadAddWords)) {
                gamedetails_tv_download.setVisibility(View.VISIBLE);
                gamedetails_progressbar.setVisibility(View.GONE);
                gamedetails_tv_per.setVisibility(View.GONE);
                if(isInstalled){
                    gamedetails_tv_download.setText("启动《" + entity.name + "》");
                }else {
                    gamedetails_tv_download.setText("下载《" + entity.name + "》");
                }
            } else {
                gamedetails_tv_download.setVisibility(View.VISIBLE);
                gamedetails_progressbar.setVisibility(View.GONE);
                gamedetails_tv_per.setVisibility(View.GONE);
                if(isInstalled){
                    gamedetails_tv_download.setText("启动《" + entity.name + "》" + entity.downloadAddWords);
                }else {
                    gamedetails_tv_download.setText("下载《" + entity.name + "》" + entity.downloadAddWords);
                }
            }
        }
        // The follow label comes from ConcernManager's stored state: "取消关注" (unfollow) on a red
        // border, or "关注" (follow) on a filled red background. onClick decides its action from
        // this exact text.
        if (concernManager.isConcern(entity._id)) {
            gamedetails_tv_attention.setText("取消关注");
            gamedetails_tv_attention.setBackgroundResource(R.drawable.border_red_bg);
            gamedetails_tv_attention.setTextColor(0xffbc2132);
        } else {
            gamedetails_tv_attention.setText("关注");
            gamedetails_tv_attention.setBackgroundResource(R.drawable.textview_red_style);
            gamedetails_tv_attention.setTextColor(0xffffffff);
        }

        ImageUtils.getInstance(this).display(entity.icon, gamedetails_iv_icon);
        // A new adapter is set on each call. An offscreen limit of 3 is at least the page count of
        // 3, so all three fragments are kept alive once created.
        gamedetails_vp_show.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        gamedetails_vp_show.setOffscreenPageLimit(3);
        gamedetails_vp_show.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the header tabs and the title-bar tabs share cases.
        switch (v.getId()) {
            case R.id.top_tv_attention:
                // Following is saved at once and then confirmed with a dialog. Unfollowing waits
                // for the confirm button in showCancelDialog, so the label and ConcernManager
                // change only there.
                if ("关注".equals(gamedetails_tv_attention.getText().toString())) {
                    Map<String, Object> kv1 = new HashMap<>();
                    kv1.put("状态", "关注");
                    TCAgent.onEvent(this, "游戏关注", entity.name, kv1);
                    concernManager.addByEntity(entity);
                    gamedetails_tv_attention.setText("取消关注");
                    gamedetails_tv_attention.setBackgroundResource(R.drawable.border_red_bg);
                    gamedetails_tv_attention.setTextColor(0xffbc2132);
                    showSuccessDialog();
                } else {
                    showCancelDialog();
                }
                break;
            case R.id.gamedetails_tv_details:
            case R.id.titlebar_tv_details:
                // Tab clicks only move the pager; onPageSelected then updates the tab colours and
                // which tabs can be clicked.
                gamedetails_vp_show.setCurrentItem(0);
                break;
            case R.id.gamedetails_tv_information:
            case R.id.titlebar_tv_information:
                gamedetails_vp_show.setCurrentItem(1);
                break;
            case R.id.gamedetails_tv_strategy:
            case R.id.titlebar_tv_strategy:
                gamedetails_vp_show.setCurrentItem(2);
                break;
            case R.id.gamedetails_tv_download:
                // 暂无apk
                if (entity.apk == null || entity.apk.isEmpty()) {
                    Toast.makeText(this, "稍等片刻~！游戏正在上传中...", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 一个游戏多个apk
                if (entity.apk.size() != 1) {
                    DownloadDialog.getInstance(getApplicationContext()).showPopupWindow(v, entity);
                    return;
                }

                // 一个游戏一个apk
                // 如果点击的是启动
                if (gamedetails_tv_download.getText().toString().contains("启动")) {
                    Map<String, Object> kv = new HashMap<>();
                    kv.put("版本", entity.apk.get(0).platform);
                    TCAgent.onEvent(this, "游戏启动", entity.name, kv);
                    PackageUtils.launchApplicationByPackageName(
                            getApplicationContext(),
                            entity.apk.get(0).package_name);
                    return;
                }

                // 校验apk的有效性
                ApkEntity apkEntity = entity.apk.get(0);
                // FileUtils.isCanDownload returns a non-empty message to block the download, for
                // example over the APK size. An empty result lets it proceed.
                String msg = FileUtils.isCanDownload(apkEntity.size);
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    return;
                }

                Map<String, Object> kv1 = new HashMap<>();
                kv1.put("版本", apkEntity.platform);
                kv1.put("状态", "下载开始");
                TCAgent.onEvent(this, "游戏下载", entity.name, kv1);

                // The entry is keyed by the APK URL, which is how dataWatcher and onResume later
                // find it. The file name is the sanitised game name plus "_", the current
                // milliseconds and ".apk", so a name "A/B" becomes "A_B_<millis>.apk".
                DownloadEntry entry = new DownloadEntry();
                entry.setUrl(apkEntity.url);
                entry.setName(entity.name);
                entry.setPath(FileUtils.getDownloadPath(toFileName(entity.name) + "_"
                        + System.currentTimeMillis() + ".apk"));
                //初始化info  icon platform gameId
                HashMap<String, String> informationMap = new HashMap<>();
                informationMap.put("icon", entity.icon);
                // An empty platform string is stored as "官方版" (official version) in the entry's
                // meta data.
                informationMap.put("platform", apkEntity.platform.equals("")?"官方版":apkEntity.platform);
                informationMap.put("gameId", entity._id);
                entry.setMeta(informationMap);

                DownloadManager.getInstance(getApplicationContext()).add(entry);

                // Posts EBRedDot(1) through EventBus so the bottom navigation can mark the new
                // download.
                EventBus.getDefault().post(new EBRedDot(1));     //通知底部按钮
                // 设置下载视图
                gamedetails_tv_download.setVisibility(View.GONE);
                gamedetails_progressbar.setVisibility(View.VISIBLE);
                gamedetails_tv_per.setVisibility(View.VISIBLE);
                gamedetails_progressbar.setProgress(0);
                gamedetails_tv_per.setText("0.0%");
                break;
            case R.id.gamedetails_progressbar:
            case R.id.gamedetails_tv_per:

                // The action is chosen by the percent label's text: "继续" (resume) resumes, "安装"
                // (install) installs, and any other text, normally a percentage, pauses.
                String str = gamedetails_tv_per.getText().toString();
                if ("继续".equals(str)) {
                    DownloadManager.getInstance(getApplicationContext()).resume(
                            downloadEntry.getUrl()
                    );

                    // The stored percent is shown straight away; the next watcher update replaces
                    // it.
                    gamedetails_tv_per.setText((downloadEntry.getPercent()) + "%");

                } else if ("安装".equals(str)) {
                    String file = downloadEntry.getPath();
                    PackageManager packageManager = new PackageManager(getApplicationContext());
                    // launchSetup decides whether to start the installer intent for the file or to
                    // show PackageUtils' dialog for it.
                    if (packageManager.launchSetup(file)) {
                        Intent intent = PackageUtils.getInstallIntent(file);
                        startActivity(intent);
                    } else {
                        PackageUtils.showDialog(getApplicationContext(), file);
                    }

                } else {
                    // The pause falls back to the APK URL while downloadEntry is still null, for
                    // example right after a download starts and before the first watcher callback.
                    DownloadManager.getInstance(getApplicationContext()).pause(
                            downloadEntry != null ? downloadEntry.getUrl() : entity.apk.get(0).url
                    );
                    gamedetails_tv_per.setText("继续");
                }

                break;
            case R.id.gamedetails_iv_share:
                // The share link is built from the game id and passed to showShare with the game's
                // name and icon.
                String url = "http://203.0.113.31/game_center/static/game_" + entity._id + ".html";
                showShare(url, entity.name, entity.icon);
                break;
            case R.id.actionbar_rl_back:
                finish();
                break;
            case R.id.reuse_no_connection:
                // Manual retry: the loading view replaces the retry view, and the request is sent
                // again after a one-second delay through runnable.
                gamedetails_ll_loading.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the manual retry and the network-recovery retry; onDestroy removes it so no
     * request starts after the screen is gone.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getGameDetails();
        }
    };

    /**
     * Replaces '/', '\' and NUL with '_' so the game name stays one file-name component, so
     * "A/B\C" becomes "A_B_C". A null name returns null.
     */
    private static String toFileName(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    private void showSuccessDialog() {
        // Uses the shared attention-dialog layout with its cancel row hidden, so only "我知道了" (got
        // it) dismisses it. It is shown after the follow has already been saved.
        final Dialog dialog = new Dialog(GameDetailsActivity.this);
        View v = View.inflate(GameDetailsActivity.this, R.layout.gamedetails_attention_dialog, null);
        TextView dialog_title = (TextView) v.findViewById(R.id.dialog_title);
        dialog_title.setText("关注成功");
        TextView dialog_confirm = (TextView) v.findViewById(R.id.dialog_confirm);
        dialog_confirm.setText("我知道了");
        dialog_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        TextView dialog_message = (TextView) v.findViewById(R.id.dialog_message);
        dialog_message.setText("游戏的最新动态消息会优先提醒您，包括攻略、资讯、开服信息、开测信息以及最新的插件。");
        v.findViewById(R.id.dialog_rl_cancel).setVisibility(View.GONE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.show();
    }

    private void showCancelDialog() {
        // Confirmation for unfollowing. Only the confirm button logs the event, deletes the follow
        // from ConcernManager and resets the label to "关注"; "取消" (cancel) just dismisses, so the
        // follow stays.
        final Dialog dialog = new Dialog(GameDetailsActivity.this);
        View v = View.inflate(GameDetailsActivity.this, R.layout.gamedetails_attention_dialog, null);
        TextView dialog_title = (TextView) v.findViewById(R.id.dialog_title);
        dialog_title.setText("取消关注");
        android.widget.TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        dialog_cancel.setText("取消");
        dialog_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        TextView dialog_message = (TextView) v.findViewById(R.id.dialog_message);
        // Html.fromHtml renders the two highlighted words in red inside the warning message.
        Spanned content = Html.fromHtml("取消关注游戏后，您将无法及时收到游戏的<font color='#ff0000'>攻略</font>、<font color='#ff0000'>资讯</font>等最新动态提醒，您确定取消吗？");
        dialog_message.setText(content);
        v.findViewById(R.id.dialog_rl_confirm).setVisibility(View.VISIBLE);
        v.findViewById(R.id.dialog_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Map<String, Object> kv = new HashMap<>();
                kv.put("状态", "取消关注");
                TCAgent.onEvent(GameDetailsActivity.this, "游戏关注", entity.name, kv);
                concernManager.deleteConcern(entity._id);
                dialog.dismiss();
                gamedetails_tv_attention.setText("关注");
                gamedetails_tv_attention.setBackgroundResource(R.drawable.textview_red_style);
                gamedetails_tv_attention.setTextColor(0xffffffff);
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Fixed three-page adapter. Every fragment gets the game id and the header and title-bar
     * layouts, page 0 also gets the pager, and pages 1 and 2 get the game name.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Any position other than 0 or 1 yields the strategy fragment.
            if (position == 0) {
                //TODO 优化 传递过多参数
                fragment = new GameDetailsFragment(entity._id, gamedetails_ll_top, gamedetails_ll_topbar, gamedetails_vp_show);
            } else if (position == 1) {
                fragment = new GameInformationFragment(entity._id, gamedetails_ll_top, gamedetails_ll_topbar, entity.name);
            } else {
                fragment = new GameStrategyFragment(entity._id, gamedetails_ll_top, gamedetails_ll_topbar, entity.name);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count stays fixed at three, matching the three tab pairs and the one-third tab
            // width.
            return 3;
        }
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Moves both lines while a drag or settle is in progress. For example, with width 360,
        // position 0 and offset 0.5, the margin is 0.5×360 + 90 = 270, which is halfway to the
        // second tab's 450. A zero offset leaves the lines where they were last placed.
        if (positionOffset != 0) {
            lparams.leftMargin = (int) ((position + positionOffset) * width) + width / 4;
            gamedetails_slide_line.setLayoutParams(lparams);
            titlebar_slide_line.setLayoutParams(lparams);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // For each page, EBSlide carries the page being left while the title bar is visible,
        // because previous is updated only after posting. The selected tab pair then gets the
        // theme colour and becomes unclickable, and the others turn grey (0xff333333) and
        // clickable.
        switch (position) {
            case 0:
                if (gamedetails_ll_topbar.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new EBSlide(0, previous, true));
                }
                previous = 0;
                titlebar_tv_details.setClickable(false);
                titlebar_tv_information.setClickable(true);
                titlebar_tv_strategy.setClickable(true);

                gamedetails_tv_details.setClickable(false);
                gamedetails_tv_information.setClickable(true);
                gamedetails_tv_strategy.setClickable(true);

                titlebar_tv_details.setTextColor(getResources().getColor(R.color.theme_colors));
                titlebar_tv_information.setTextColor(0xff333333);
                titlebar_tv_strategy.setTextColor(0xff333333);

                gamedetails_tv_details.setTextColor(getResources().getColor(R.color.theme_colors));
                gamedetails_tv_information.setTextColor(0xff333333);
                gamedetails_tv_strategy.setTextColor(0xff333333);
                break;
            case 1:
                if (gamedetails_ll_topbar.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new EBSlide(0, previous, true));
                }
                previous = 1;
                titlebar_tv_details.setClickable(true);
                titlebar_tv_information.setClickable(false);
                titlebar_tv_strategy.setClickable(true);

                gamedetails_tv_details.setClickable(true);
                gamedetails_tv_information.setClickable(false);
                gamedetails_tv_strategy.setClickable(true);

                titlebar_tv_details.setTextColor(0xff333333);
                titlebar_tv_information.setTextColor(getResources().getColor(R.color.theme_colors));
                titlebar_tv_strategy.setTextColor(0xff333333);

                gamedetails_tv_details.setTextColor(0xff333333);
                gamedetails_tv_information.setTextColor(getResources().getColor(R.color.theme_colors));
                gamedetails_tv_strategy.setTextColor(0xff333333);
                break;
            case 2:
                if (gamedetails_ll_topbar.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new EBSlide(0, previous, true));
                }
                previous = 2;
                titlebar_tv_details.setClickable(true);
                titlebar_tv_information.setClickable(true);
                titlebar_tv_strategy.setClickable(false);

                gamedetails_tv_details.setClickable(true);
                gamedetails_tv_information.setClickable(true);
                gamedetails_tv_strategy.setClickable(false);

                titlebar_tv_details.setTextColor(0xff333333);
                titlebar_tv_information.setTextColor(0xff333333);
                titlebar_tv_strategy.setTextColor(getResources().getColor(R.color.theme_colors));

                gamedetails_tv_details.setTextColor(0xff333333);
                gamedetails_tv_information.setTextColor(0xff333333);
                gamedetails_tv_strategy.setTextColor(getResources().getColor(R.color.theme_colors));
                break;
            case 3:
                titlebar_tv_details.setClickable(true);
                titlebar_tv_information.setClickable(true);
                titlebar_tv_strategy.setClickable(true);

                gamedetails_tv_details.setClickable(true);
                gamedetails_tv_information.setClickable(true);
                gamedetails_tv_strategy.setClickable(true);

                titlebar_tv_details.setTextColor(0xff333333);
                titlebar_tv_information.setTextColor(0xff333333);
                titlebar_tv_strategy.setTextColor(0xff333333);

                gamedetails_tv_details.setTextColor(0xff333333);
                gamedetails_tv_information.setTextColor(0xff333333);
                gamedetails_tv_strategy.setTextColor(0xff333333);
                break;

            default:

                break;

        }
    }

    private void invalidate() {
        // Progress is the percent times ten, so 45.3% becomes 453. This needs downloadEntry to be
        // non-null, and the done case reads the first APK's package name.
        gamedetails_progressbar.setProgress((int) (downloadEntry.getPercent() * 10));
        // "继续" (resume) and "安装" (install) written here are the exact texts onClick checks; other
        // statuses leave the label as it was.
        switch (downloadEntry.getStatus()) {
            case pause:
                gamedetails_tv_per.setText("继续");
                break;
            case downloading:
                gamedetails_tv_per.setText(downloadEntry.getPercent() + "%");
                break;

            case done:
                // Records package name to download URL in MainActivity's entryMap when the
                // download completes.
                MainActivity.entryMap.put(entity.apk.get(0).package_name, downloadEntry.getUrl());

                gamedetails_tv_per.setText("安装");
                break;
        }
    }

    @Override
    protected void onResume() {
        // The watcher is detached while the screen is paused, so state is rebuilt here for a
        // single-APK game. If the package is not installed, the first download entry with a
        // matching URL restores the progress view; if it is installed, the bar offers launch.
        super.onResume();
        // 可能会datawatcher里下载中 这里下载完成
        if (entity != null) {
            if (entity.apk.size() == 1) {
                if (!PackageManager.isInstalled(entity.apk.get(0).package_name)) {
                    String url = entity.apk.get(0).url;
                    for (DownloadEntry temp : DownloadManager.getInstance(getApplicationContext()).getAll()) {
                        // 判断下载下来数据a是否属于本游戏
                        if (url.equals(temp.getUrl())) {
                            // 把下载属于自己的下载中的数据
                            downloadEntry = temp;
                            gamedetails_tv_download.setVisibility(View.GONE);
                            gamedetails_progressbar.setVisibility(View.VISIBLE);
                            gamedetails_tv_per.setVisibility(View.VISIBLE);
                            invalidate();
                            break;
                        }
                    }
                } else {
                    gamedetails_tv_download.setVisibility(View.VISIBLE);
                    gamedetails_progressbar.setVisibility(View.GONE);
                    gamedetails_tv_per.setVisibility(View.GONE);

                    gamedetails_tv_download.setText("启动《" + entity.name + "》");
                    if (TextUtils.isEmpty(entity.downloadAddWords)) {
                        gamedetails_tv_download.setText("启动《" + entity.name + "》");
                    } else {
                        gamedetails_tv_download.setText("启动《" + entity.name + "》" + entity.downloadAddWords);
                    }
                }
            }

        }
        // Attached after the rebuild and removed in onPause, so progress callbacks only reach this
        // screen while it is in the foreground.
        DownloadManager.getInstance(getApplicationContext()).addObserver(dataWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance(getApplicationContext()).removeObserver(dataWatcher);
    }

    //接收安装卸载结果
    public void onEventMainThread(EBPackage busPackage) {
        // Reacts only for a single-APK game whose package matches. Install switches the bar to
        // launch and uninstall switches it to download; both labels here leave out
        // downloadAddWords.
        if (entity != null && entity.apk.size() == 1) {
            String packageName = entity.apk.get(0).package_name;
            if (packageName.equals(busPackage.getPackageName())) {
                if ("安装".equals(busPackage.getType())) {
                    gamedetails_tv_download.setVisibility(View.VISIBLE);
                    gamedetails_progressbar.setVisibility(View.GONE);
                    gamedetails_tv_per.setVisibility(View.GONE);
                    gamedetails_tv_download.setText("启动《" + entity.name + "》");
                } else if ("卸载".equals(busPackage.getType())) {
                    gamedetails_tv_download.setVisibility(View.VISIBLE);
                    gamedetails_progressbar.setVisibility(View.GONE);
                    gamedetails_tv_per.setVisibility(View.GONE);
                    gamedetails_tv_download.setText("下载《" + entity.name + "》");
                }
            }

        }
    }

    //从无网到有网情况
    public void onEventMainThread(EBNetworkState busNetworkState) {
        // Retries only in id mode and only while the retry view is showing, so a recovered network
        // doesn't reload a screen that already loaded. The retry uses the same one-second delayed
        // runnable as a manual retry.
        if (gameId != null) {
            if (busNetworkState.isNetworkConnected() && reuse_no_connection.getVisibility() == View.VISIBLE) {
                gamedetails_ll_loading.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    public void finish() {
        // In id mode, closing this screen also starts MainActivity after finishing.
        super.finish();
        if (gameId != null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering, removing the delayed retry and cancelling the request come before the
        // fields are nulled, so no late callback runs against the released views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        if (objectRequest != null) {
            objectRequest.cancel();
        }
        // Drops the references to views, managers and data so the destroyed screen's objects are
        // no longer held by these fields.
        gamedetails_tv_details = null;
        gamedetails_tv_information = null;
        gamedetails_tv_strategy = null;
        gamedetails_tv_download = null;
        gamedetails_tv_name = null;
        gamedetails_tv_info = null;
        gamedetails_tv_attention = null;
        titlebar_tv_details = null;
        titlebar_tv_information = null;
        titlebar_tv_strategy = null;
        gamedetails_tv_per = null;
        gamedetails_iv_icon = null;
        gamedetails_iv_share = null;
        gamedetails_slide_line = null;
        titlebar_slide_line = null;
        gamedetails_ll_top = null;
        gamedetails_ll_topbar = null;
        gamedetails_vp_show = null;
        gamedetails_progressbar = null;
        lparams = null;
        concernManager = null;
        downloadEntry = null;
        entity = null;
    }
}
