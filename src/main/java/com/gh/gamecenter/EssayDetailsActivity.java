/*
 * Shows a news article and lets the reader download, install or launch the game it links to.
 * onCreate reads the EssayEntity extra and calls getContent. Its response replaces entity and
 * refreshes the list, then getGameDetails fetches the game and initGameDetails sets the bottom
 * button label. Download progress reaches the screen through dataWatcher, which is registered in
 * onResume and removed in onPause. EventBus package and network events are registered in onCreate
 * and unregistered in onDestroy. The isDestroy flag, set in onDestroy, stops network callbacks
 * that arrive after teardown from touching views that have been nulled.
 */
package com.gh.gamecenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.base.BaseActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.view.DownloadDialog;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntry;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.EssayEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBRedDot;
import com.gh.gamecenter.manager.PackageManager;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class EssayDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout essaydetails_ll_loading;
    /**
     * Starts as the intent extra and is replaced by the parsed detail response in getContent,
     * which copies the title, time and news id over from the previous instance.
     */
    private EssayEntity entity;
    private TextView actionbar_tv_title;
    private TextView essaydetails_tv_download;
    private TextView essaydetails_tv_per;
    private ImageView essaydetails_iv_share;
    private ProgressBar essaydetails_progressbar;
    /**
     * Stays null until the game request succeeds; click handling, sharing, onResume, the EventBus
     * handlers and dataWatcher all check it before use.
     */
    private GameInfoEntity gameInfoEntity;
    /**
     * Set only when a DownloadManager entry's url equals the single APK's url, in onResume or
     * dataWatcher; the progress click branch does nothing while it is null.
     */
    private DownloadEntry downloadEntry;
    private ListView essaydetails_lv_show;
    private ListViewAdapter adapter;
    private LinearLayout reuse_no_connection;
    /**
     * Millisecond timestamps: start is taken in onCreate and end on the first onPause, to measure
     * reading time.
     */
    private long start = 0, end = 0;
    /**
     * Makes the reading-time event fire only on the first onPause of this instance.
     */
    private boolean isSentReport = false;
    private LinearLayout essaydetails_ll_bottom;
    /**
     * Set in onDestroy; the response listeners check it before touching views or fields, which
     * onDestroy nulls.
     */
    private boolean isDestroy = false;

    /**
     * Re-runs getContent after a retry delay; onDestroy removes any pending run so it cannot fire
     * on a destroyed screen.
     */
    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getContent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View currentView = View.inflate(this, R.layout.activity_essaydetails, null);
        init(currentView);

        actionbar_tv_title = (TextView) findViewById(R.id.actionbar_tv_title);

        // The caller must pass an EssayEntity under the key "entity"; every request URL and label
        // below dereferences it.
        entity = (EssayEntity) getIntent().getExtras().get("entity");

        WebView essaydetails_webView = (WebView) findViewById(R.id.essaydetails_webView);
        // The page preview loads only on Wi-Fi; on other connections the WebView is hidden and
        // only the list content is shown.
        if (NetworkUtils.isWifiConnected(EssayDetailsActivity.this)) {
            essaydetails_webView.loadUrl("http://news.gamecenter.example/" + entity.getNews_id() + ".html");
        } else {
            essaydetails_webView.setVisibility(View.GONE);
        }

        essaydetails_ll_loading = (LinearLayout) findViewById(R.id.essaydetails_ll_loading);
        essaydetails_ll_bottom = (LinearLayout) findViewById(R.id.essaydetails_ll_bottom);
        reuse_no_connection = (LinearLayout) findViewById(R.id.reuse_no_connection);
        reuse_no_connection.setOnClickListener(this);
        essaydetails_tv_download = (TextView) findViewById(R.id.essaydetails_tv_download);
        essaydetails_tv_download.setOnClickListener(this);
        essaydetails_iv_share = (ImageView) findViewById(R.id.essaydetails_iv_share);
        essaydetails_iv_share.setOnClickListener(this);
        essaydetails_progressbar = (ProgressBar) findViewById(R.id.essaydetails_progressbar);
        essaydetails_progressbar.setOnClickListener(this);
        essaydetails_tv_per = (TextView) findViewById(R.id.essaydetails_tv_per);
        essaydetails_tv_per.setOnClickListener(this);
        essaydetails_lv_show = (ListView) findViewById(R.id.essaydetails_lv_show);
        adapter = new ListViewAdapter();
        essaydetails_lv_show.setAdapter(adapter);
        essaydetails_lv_show.setDividerHeight(0);

        // The detail request is queued before start is taken, so the reading time begins at
        // roughly the moment loading starts.
        getContent();

        start = Calendar.getInstance().getTimeInMillis();

        // Registration lets the onEventMainThread overloads receive package install/uninstall and
        // network state events until onDestroy.
        EventBus.getDefault().register(this);

        // The same Config.isShow flag also sets the height of the spacer row in ListViewAdapter.
        if (Config.isShow) {
            essaydetails_ll_bottom.setVisibility(View.VISIBLE);
        } else {
            essaydetails_ll_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no game data or an empty APK list a wait toast is shown, and with several APKs the
        // choice goes to DownloadDialog. With exactly one APK, a label containing "启动" (set when
        // the package is installed) launches it, and any other label starts a download.
        if (v == essaydetails_tv_download) {
            if (gameInfoEntity != null && !gameInfoEntity.apk.isEmpty()) {
                if (gameInfoEntity.apk.size() == 1) {
                    if (essaydetails_tv_download.getText().toString().contains("启动")) {
                        Map<String, Object> kv = new HashMap<String, Object>();
                        kv.put("版本", gameInfoEntity.apk.get(0).platform);
                        TCAgent.onEvent(EssayDetailsActivity.this, "游戏启动", gameInfoEntity.name, kv);

                        PackageUtils.launchApplicationByPackageName(getApplicationContext(), gameInfoEntity.apk.get(0).package_name);
                    } else {
                        ApkEntity apkEntity = gameInfoEntity.apk.get(0);
                        // An empty message means the download may proceed; any other message is
                        // shown as a toast instead.
                        String msg = FileUtils.isCanDownload(apkEntity.size);
                        if (TextUtils.isEmpty(msg)) {
                            Map<String, Object> kv = new HashMap<String, Object>();
                            kv.put("版本", apkEntity.platform);
                            kv.put("状态", "下载开始");
                            TCAgent.onEvent(EssayDetailsActivity.this, "游戏下载", gameInfoEntity.name, kv);

                            DownloadEntry entry = new DownloadEntry();
                            entry.setUrl(apkEntity.url);
                            entry.setName(gameInfoEntity.name);
                            // The timestamp in the file name gives repeated downloads of the same
                            // game separate paths.
                            entry.setPath(FileUtils.getDownloadPath(gameInfoEntity.name + "_" + System.currentTimeMillis() + ".apk"));
                            HashMap<String, String> meta = new HashMap<>();
                            meta.put("icon", gameInfoEntity.icon);
                            // An empty platform string is recorded as "官方版" in the entry metadata.
                            meta.put("platform", apkEntity.platform.equals("") ? "官方版" : apkEntity.platform);
                            meta.put("gameId", gameInfoEntity._id);
                            entry.setMeta(meta);

                            DownloadManager.getInstance(getApplicationContext()).add(entry);

                            EventBus.getDefault().post(new EBRedDot(1));

                            // Switches the bar to progress mode at 0.0% straight away.
                            // downloadEntry is still null here, so progress clicks do nothing
                            // until dataWatcher matches the new entry's url.
                            essaydetails_tv_download.setVisibility(View.GONE);
                            essaydetails_progressbar.setVisibility(View.VISIBLE);
                            essaydetails_tv_per.setVisibility(View.VISIBLE);
                            essaydetails_progressbar.setProgress(0);
                            essaydetails_tv_per.setText("0.0%");
                        } else {
                            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    DownloadDialog.getInstance(getApplicationContext()).showPopupWindow(v, gameInfoEntity);
                }
            } else {
                Toast.makeText(EssayDetailsActivity.this, "稍等片刻~！游戏正在上传中...", Toast.LENGTH_SHORT).show();
            }
        }

        // Sharing is offered only after game details have loaded, because the shared image is the
        // game icon; the link is built from the entity's _id.
        if (v == essaydetails_iv_share && gameInfoEntity != null) {
            String url = "http://news.gamecenter.example/" + entity.get_id() + ".html";
            showShare(url, entity.getTitle(), gameInfoEntity.icon);
        }

        // The text of essaydetails_tv_per acts as the download state. "继续" means paused, so the
        // download resumes and the percent is shown. "安装" means done, so the installer is started.
        // Any other text, such as "42.5%", means running, so the download is paused and the label
        // becomes "继续".
        if ((v == essaydetails_progressbar || v == essaydetails_tv_per) && downloadEntry != null) {
            String str = essaydetails_tv_per.getText().toString();
            if ("继续".equals(str)) {
                DownloadManager.getInstance(getApplicationContext()).resume(downloadEntry.getUrl());
                essaydetails_tv_per.setText(downloadEntry.getPercent() + "%");
            } else if ("安装".equals(str)) {
                String path = downloadEntry.getPath();
                PackageManager packageManager = new PackageManager(getApplicationContext());
                // When launchSetup returns true the install intent is started directly; otherwise
                // PackageUtils shows a dialog for the same path.
                if (packageManager.launchSetup(path)) {
                    startActivity(PackageUtils.getInstallIntent(path));
                } else {
                    PackageUtils.showDialog(getApplicationContext(), path);
                }
            } else {
                DownloadManager.getInstance(getApplicationContext()).pause(downloadEntry.getUrl());
                essaydetails_tv_per.setText("继续");
            }
        }

        // Retry restores the list, loading overlay and bottom bar, hides the error view, and
        // re-requests the content after one second.
        if (v == reuse_no_connection) {
            essaydetails_lv_show.setVisibility(View.VISIBLE);
            essaydetails_ll_loading.setVisibility(View.VISIBLE);
            essaydetails_ll_bottom.setVisibility(View.VISIBLE);
            reuse_no_connection.setVisibility(View.GONE);

            handler.postDelayed(runnable, 1000L);
        }
    }


    //	获取文章内容
    private void getContent() {
        // On success the response is parsed into a new EssayEntity, keeping the title, time and
        // news id of the current one. The list is redrawn, since getCount depends on the author,
        // and the game request is chained. On failure the list, overlay and bottom bar are hidden
        // and the no-connection view is shown.
        String url = "https://api.gamecenter.example/v2/news/" + entity.getNews_id() + "/detail";

        JsonObjectExtendedRequest request = new JsonObjectExtendedRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!isDestroy) {
                    //解析json
                    Gson gson = new Gson();
                    EssayEntity essayEntity = gson.fromJson(response.toString(), EssayEntity.class);
                    essayEntity.setTitle(entity.getTitle());
                    essayEntity.setTime(entity.getTime());
                    essayEntity.setNews_id(entity.getNews_id());
                    entity = essayEntity;

                    actionbar_tv_title.setText(entity.getGameName());
                    essaydetails_tv_download.setText("下载《" + entity.getGameName() + "》");

                    adapter.notifyDataSetChanged();

                    getGameDetails(essayEntity.getGame());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroy) {
                    essaydetails_lv_show.setVisibility(View.GONE);
                    essaydetails_ll_loading.setVisibility(View.GONE);
                    essaydetails_ll_bottom.setVisibility(View.GONE);
                    reuse_no_connection.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tagging with the class's simple name lets onDestroy cancel every pending request of this
        // screen in one call.
        AppController.getInstance().addToRequestQueue(request, EssayDetailsActivity.class.getSimpleName());
    }

    //	获取游戏详情
    private void getGameDetails(final String id) {
        // Errors are ignored here, so the button keeps the "下载《…》" label that getContent set.
        String url = "https://api.gamecenter.example/v2/game/" + id;

        JsonObjectExtendedRequest gameRequest = new JsonObjectExtendedRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!isDestroy) {
                    initGameDetails(response.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        AppController.getInstance().addToRequestQueue(gameRequest, EssayDetailsActivity.class.getSimpleName());
    }

    /**
     * Installation is checked only when there is exactly one APK, so games with several APKs
     * always get the download label. A non-empty downloadAddWords is appended after the title, for
     * example "下载《Name》" followed by those words. The bar is reset to button mode; a running
     * download shows progress again once onResume or dataWatcher finds its entry.
     */
    private void initGameDetails(String result) {
        //解析json
        Gson gson = new Gson();
        gameInfoEntity = gson.fromJson(result, GameInfoEntity.class);

        //判断是否安装
        boolean isAppInstalled = false;
        if (gameInfoEntity.apk != null && gameInfoEntity.apk.size() == 1) {
            isAppInstalled = PackageManager.isInstalled(gameInfoEntity.apk.get(0).package_name);
        }

        //设置下载text值
        if (TextUtils.isEmpty(gameInfoEntity.downloadAddWords)) {
            essaydetails_tv_download.setVisibility(View.VISIBLE);
            essaydetails_progressbar.setVisibility(View.GONE);
            essaydetails_tv_per.setVisibility(View.GONE);

            if (isAppInstalled) {
                essaydetails_tv_download.setText("启动《" + entity.getGameName() + "》");
            } else {
                essaydetails_tv_download.setText("下载《" + entity.getGameName() + "》");
            }

        } else {
            essaydetails_tv_download.setVisibility(View.VISIBLE);
            essaydetails_progressbar.setVisibility(View.GONE);
            essaydetails_tv_per.setVisibility(View.GONE);

            if (isAppInstalled) {
                essaydetails_tv_download.setText("启动《" + entity.getGameName() + "》" + gameInfoEntity.downloadAddWords);
            } else {
                essaydetails_tv_download.setText("下载《" + entity.getGameName() + "》" + gameInfoEntity.downloadAddWords);
            }
        }
    }

    /**
     * Only a single-APK game whose package name matches the event reacts. An "安装" event switches
     * the button to the launch label and "卸载" switches it back to the download label, in both
     * cases without downloadAddWords.
     */
    public void onEventMainThread(EBPackage busPackage) {
        if (gameInfoEntity != null && gameInfoEntity.apk.size() == 1) {
            String packageString = gameInfoEntity.apk.get(0).package_name;
            if (packageString.equals(busPackage.getPackageName())) {
                if ("安装".equals(busPackage.getType())) {
                    essaydetails_tv_download.setVisibility(View.VISIBLE);
                    essaydetails_progressbar.setVisibility(View.GONE);
                    essaydetails_tv_per.setVisibility(View.GONE);

                    essaydetails_tv_download.setText("启动《" + entity.getGameName() + "》");
                } else if ("卸载".equals(busPackage.getType())) {
                    essaydetails_tv_download.setVisibility(View.VISIBLE);
                    essaydetails_progressbar.setVisibility(View.GONE);
                    essaydetails_tv_per.setVisibility(View.GONE);

                    essaydetails_tv_download.setText("下载《" + entity.getGameName() + "》");
                }
            }
        }
    }

    //    网络状态监听 EventBus回调方法
    @SuppressWarnings("unused")
    public void onEventMainThread(EBNetworkState busNetworkState) {
        if (busNetworkState.isNetworkConnected()) {
            if (reuse_no_connection.getVisibility() == View.VISIBLE) {
                essaydetails_lv_show.setVisibility(View.VISIBLE);
                essaydetails_ll_loading.setVisibility(View.VISIBLE);
                essaydetails_ll_bottom.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000L);
            }
        }
    }

    /**
     * The flag is set before anything else, so listeners that run afterwards skip their work
     * instead of dereferencing the fields nulled below.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        isDestroy = true;

        handler.removeCallbacks(runnable);

        AppController.getInstance().canclePendingRequests(EssayDetailsActivity.class.getSimpleName());

        EventBus.getDefault().unregister(this);

        essaydetails_ll_loading = null;
        entity = null;
        actionbar_tv_title = null;
        essaydetails_tv_download = null;
        essaydetails_tv_per = null;
        essaydetails_iv_share = null;
        essaydetails_progressbar = null;
        gameInfoEntity = null;
        downloadEntry = null;
        essaydetails_lv_show = null;
        adapter = null;
    }

    /**
     * The bar gets the percent times ten, for example 45.3 becomes 453. The label text written
     * here ("继续", "安装" or a percentage) is what onClick reads as the state. A finished download
     * records its url in MainActivity.entryMap under the package name; other statuses leave the
     * label unchanged.
     */
    private void invalidate() {
        essaydetails_progressbar.setProgress((int) (downloadEntry.getPercent() * 10));

        switch (downloadEntry.getStatus()) {
            case downloading:
                essaydetails_tv_per.setText(downloadEntry.getPercent() + "%");
                break;
            case pause:
                essaydetails_tv_per.setText("继续");
                break;
            case done:
                MainActivity.entryMap.put(gameInfoEntity.apk.get(0).package_name, downloadEntry.getUrl());
                essaydetails_tv_per.setText("安装");
                break;
            default:
                break;
        }
    }

    /**
     * For an uninstalled single-APK game, the first DownloadManager entry with the same url is
     * taken and the bar switches to progress mode. An installed game shows the launch label
     * instead. The observer is added on every resume and removed on every pause, so progress
     * updates only while the screen is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 查找downloadEntry
        if (gameInfoEntity != null && gameInfoEntity.apk.size() == 1) {
            boolean isAppInstalled = PackageManager.isInstalled(gameInfoEntity.apk.get(0).package_name);
            if (!isAppInstalled) {
                String url = gameInfoEntity.apk.get(0).url;
                List<DownloadEntry> downloadingEntries = DownloadManager.getInstance(getApplicationContext()).getAll();
                for (DownloadEntry entry : downloadingEntries) {
                    if (url.equals(entry.getUrl())) {
                        downloadEntry = entry;

                        essaydetails_tv_download.setVisibility(View.GONE);
                        essaydetails_progressbar.setVisibility(View.VISIBLE);
                        essaydetails_tv_per.setVisibility(View.VISIBLE);

                        invalidate();

                        break;
                    }
                }
            } else {
                essaydetails_tv_download.setVisibility(View.VISIBLE);
                essaydetails_progressbar.setVisibility(View.GONE);
                essaydetails_tv_per.setVisibility(View.GONE);

                if (TextUtils.isEmpty(gameInfoEntity.downloadAddWords)) {
                    essaydetails_tv_download.setText("启动" + "《" + entity.getGameName() + "》");
                } else {
                    essaydetails_tv_download.setText("启动" + "《" + entity.getGameName() + "》" + gameInfoEntity.downloadAddWords);
                }
            }
        }

        // 监听downloadManager数据变化
        DownloadManager.getInstance(this).addObserver(dataWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();

        DownloadManager.getInstance(this).removeObserver(dataWatcher);

        if (!isSentReport) {
            end = Calendar.getInstance().getTimeInMillis();

            // Whole seconds, truncated. For example 29,999 ms gives 29, which falls in "5秒－30秒",
            // and 60,000 ms gives 60, which falls in "大于60秒".
            int length = (int) ((end - start) / 1000);
            String text = "";
            if (length < 5) {
                text = "小于5秒";
            } else if (5 <= length && length < 30) {
                text = "5秒－30秒";
            } else if (30 <= length && length < 60) {
                text = "30秒－60秒";
            } else {
                text = "大于60秒";
            }
            Map<String, Object> kv = new HashMap<String, Object>();
            kv.put("用时", text);
            TCAgent.onEvent(EssayDetailsActivity.this, "阅读文章", entity.getTitle(), kv);
            isSentReport = true;
        }
    }

    /**
     * Map keys are ignored; the first value whose url matches the single APK's url becomes
     * downloadEntry and redraws the bar.
     */
    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(HashMap<String, DownloadEntry> apps) {
            if (gameInfoEntity != null && gameInfoEntity.apk.size() == 1) {
                String url = gameInfoEntity.apk.get(0).url;
                Iterator<Map.Entry<String, DownloadEntry>> iterator = apps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, DownloadEntry> entry = iterator.next();
                    if (url.equals(entry.getValue().getUrl())) {
                        downloadEntry = entry.getValue();
                        invalidate();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Always three rows: the header with title, time and author, the HTML content in a WebView,
     * and a spacer. getCount returns 0 while the current entity has no author, so the rows appear
     * only once an entity with an author is set.
     */
    private class ListViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (entity != null && entity.getAuthor() == null) {
                return 0;
            }
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (position == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.essaydetails_item_top, parent, false);

                TextView essaydetails_title = (TextView) view.findViewById(R.id.essaydetails_title);
                TextView essaydetails_time = (TextView) view.findViewById(R.id.essaydetails_time);
                TextView essaydetails_author = (TextView) view.findViewById(R.id.essaydetails_author);

                essaydetails_title.setText(entity.getTitle());

                // getTime() is taken as seconds, and appending "000" turns it into milliseconds,
                // for example "1700000000" becomes 1700000000000. Days are compared as yyyyMMdd
                // integers: today's date gives "今天 HH:mm", yesterday's gives "昨天 HH:mm", and
                // anything else gives the full date and time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                int now = Integer.valueOf(formatter.format(new Date()));
                int nowTime = Integer.valueOf(formatter.format(Long.valueOf(entity.getTime() + "000")));
                Calendar yesterdayCal = Calendar.getInstance();
                yesterdayCal.add(Calendar.DATE, -1);
                int yesterday = Integer.valueOf(formatter.format(yesterdayCal.getTime()));
                if (nowTime == now) {
                    formatter.applyPattern("HH:mm");
                    essaydetails_time.setText("今天 " + formatter.format(Long.valueOf(entity.getTime() + "000")));
                } else if (nowTime == yesterday) {
                    formatter.applyPattern("HH:mm");
                    essaydetails_time.setText("昨天 " + formatter.format(Long.valueOf(entity.getTime() + "000")));
                } else {
                    formatter.applyPattern("yyyy年MM月dd日 HH:mm");
                    essaydetails_time.setText(formatter.format(Long.valueOf(entity.getTime() + "000")));
                }

                if (entity.getAuthor() != null) {
                    essaydetails_author.setText(entity.getAuthor());
                }
            } else if (position == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.essaydetails_item_content, parent, false);

                WebView essaydetails_content = (WebView) view.findViewById(R.id.essaydetails_content);
                // The article HTML is loaded with no base URL. When the page finishes, the loading
                // overlay is hidden; the null check covers a finish after onDestroy has cleared
                // the field.
                essaydetails_content.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
                essaydetails_content.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        if (essaydetails_ll_loading != null) {
                            essaydetails_ll_loading.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // A blank row 44dp high, collapsed to zero height when Config.isShow is false, the
                // same flag that hides the bottom bar in onCreate.
                RelativeLayout rl = new RelativeLayout(getApplicationContext());
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getApplicationContext(), 44));
                if (!Config.isShow) {
                    lp.height = 0;
                }
                rl.setLayoutParams(lp);
                view = rl;
            }

            return view;
        }
    }
}
