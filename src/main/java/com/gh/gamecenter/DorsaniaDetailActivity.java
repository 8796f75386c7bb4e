/*
 * Shows a gift-pack detail page and keeps the pack's receive status in step with the user's
 * receipts and the calendar day. The DorsaniaEntity comes either from the HaloApp map under
 * "DorsaniaEntity" or from a detail request by intent id. The linked game's digest is then
 * fetched, and both are handed to LibaoDetailAdapter. When the adapter calls loadDone, the status
 * is reconciled and handler messages may flip it again at the next midnight. Download buttons are
 * refreshed from event-bus events and from a DownloadManager observer that is registered in
 * onResume and removed in onPause.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import adapters.LibaoDetailAdapter;

import com.gh.gamecenter.common.view.SpacingItemDecoration;

import detail.DownloadParams;
import detail.LibaoDetailTopViewHolder;

import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import app.extensions.ExtensionsKt;

import filter.ApkFilterHelper;

import helper.CheckLoginHelper;
import helper.DownloadButtonHelper;
import helper.LibaoTipHelper;
import helper.LibaoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jt.h_2;

import listener.OnLoadListener;

import manager.DownloadManager;

import on.j_2;

import org.greenrobot.eventbus.ThreadMode;

import time.TimeUtils;

import utils.StringUtils;

import z1.d_2;

/**
 * 礼包详情页面
 */
@Route(path = "/app/dorsaniaDetailActivity")
public class DorsaniaDetailActivity extends ToolBarActivity implements LibaoDetailAdapter.OnAdapterListener, OnLoadListener {
    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;
    private LinearLayout retryLayout;
    private TextView tipText;
    private LinearLayout emptyLayout;
    private LinearLayout unavailableLayout;
    private DownloadButton downloadButton;
    private View anchorView;
    private View bottomBarView;
    private d_2 loadingView;
    private LibaoDetailAdapter adapter;
    /**
     * Shared with the adapter. It is null until either initView finds it in HaloApp or
     * loadDorsania's response arrives, so methods reached before that point check it.
     */
    private DorsaniaEntity dorsaniaEntity;
    /**
     * Read from the intent; when true, every promptClickReceive call runs a login check and then
     * clicks the receive button for the user.
     */
    private boolean clickReceive = false;
    private DownloadEntity downloadEntity;

    /**
     * Stays null until loadGameEntity succeeds, which is why each download-related handler checks
     * it first.
     */
    private GameEntity gameEntity;

    private String title;
    /**
     * Copied from the entity in updateDorsaniaState; together with title, it is passed into
     * DownloadParams as the source labels.
     */
    private String entrance;

    /**
     * Returned by the layout manager's canScrollVertically, so the adapter can freeze scrolling
     * through setScrollEnabled.
     */
    private boolean scrollEnabled;

    @NonNull
    public static Intent createIntent(Context context, DorsaniaEntity dorsaniaEntity, String pageEntrance) {
        // Same as createIntentWithFlag with no automatic receive click.
        return createIntentWithFlag(context, dorsaniaEntity, false, pageEntrance);
    }

    /**
     * The entity travels through the HaloApp map under "DorsaniaEntity" rather than as an intent
     * extra; initView reads it back under that key.
     */
    public static Intent createIntentWithFlag(Context context, DorsaniaEntity dorsaniaEntity, boolean clickReceive, String pageEntrance) {
        Intent intent = new Intent(context, DorsaniaDetailActivity.class);
        HaloApp.put("DorsaniaEntity", dorsaniaEntity);
        intent.putExtra("entrance", pageEntrance);
        intent.putExtra("is_click_receive_btn", clickReceive);
        return intent;
    }

    @NonNull
    public static Intent createIntentById(Context context, String dorsaniaId, String pageEntrance) {
        Intent intent = new Intent(context, DorsaniaDetailActivity.class);
        intent.putExtra("entrance", pageEntrance);
        intent.putExtra("id", dorsaniaId);
        return intent;
    }

    /**
     * Has to run before any loading, because it creates the adapter and looks up every view that
     * the load callbacks touch. The adapter may be built with a null entity here.
     */
    private void initView() {
        setNavigationTitle(title = getString(R.string.dorsania_detail_title));
        dorsaniaEntity = (DorsaniaEntity) HaloApp.get("DorsaniaEntity", false);
        clickReceive = getIntent().getBooleanExtra("is_click_receive_btn", false);
        if (dorsaniaEntity != null) {
            dorsaniaEntity.setClickReceive(clickReceive);
        }
        recyclerView = findViewById(R.id.recycler_view);
        loadingLayout = findViewById(R.id.loadingLayout);
        retryLayout = findViewById(R.id.retryLayout);
        tipText = findViewById(R.id.tip_text);
        emptyLayout = findViewById(R.id.emptyLayout);
        unavailableLayout = findViewById(R.id.unavailableLayout);
        downloadButton = findViewById(R.id.download);
        bottomBarView = findViewById(R.id.bottom_bar);
        anchorView = findViewById(R.id.anchor);
        ExtensionsKt.setStatusBarColor(this, R.color.ke_statusbar, R.color.ke_statusbar);
        scrollEnabled = true;

        loadingView = z1.a_2.a(anchorView).o(false).m(R.layout.activity_detail_skeleton).p();
        // The activity is passed three times because it is also both listener types that the
        // adapter calls back: OnAdapterListener and OnLoadListener.
        adapter = new LibaoDetailAdapter(this, this, this, dorsaniaEntity, downloadButton, mEntrance);

        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        });
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);

        retryLayout.setOnClickListener(this::retryLoad);
    }

    private void clickReceiveButton() {
        // The top view holder stays null until the adapter binds it, and any exception from a
        // binding that is not ready is printed and ignored.
        LibaoDetailTopViewHolder viewHolder = adapter.viewHolder;
        if (viewHolder != null) {
            try {
                viewHolder.receiveBinding.receiveBtn.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Retries only the game digest request after a one-second delay; the pack detail is not
     * fetched again.
     */
    private void retryLoad(View v) {
        loadingView.show();
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        mBaseHandler.postDelayed(() -> loadGameEntity(), 1000);
    }

    /**
     * Counts the receipts whose type equals beforeStatus and compares that count with
     * receiveLimit. Example: limit 3, beforeStatus "ling", two "ling" receipts, status "linged".
     * On the same day the status becomes "repeatLing" and a midnight update is scheduled; on a
     * changed day the update fires at once. With 3 of 3 receipts neither branch changes anything.
     * When the limit or user data is missing, the method only prompts for the click.
     */
    private void updateDorsaniaState() {
        if (dorsaniaEntity == null || dorsaniaEntity.getReceiveLimit() <= 0 || dorsaniaEntity.getUserData() == null
                || dorsaniaEntity.getUserData().getDorsaniaList() == null) {
            promptClickReceive();
            return;
        }
        entrance = dorsaniaEntity.getEntrance();
        String gotStatus = dorsaniaEntity.getStatus();
        String posStatus = dorsaniaEntity.getBeforeStatus();
        List<UserDataDorsaniaEntity> list = dorsaniaEntity.getUserData().getDorsaniaList();
        int totalLimit = dorsaniaEntity.getReceiveLimit();
        int currentGot = 0;

        // A null beforeStatus matches nothing, so currentGot stays 0.
        for (UserDataDorsaniaEntity it : list) {
            if (posStatus != null && posStatus.equals(it.getType())) {
                currentGot++;
            }
        }

        // Applies only while receiving is still allowed and at least one receipt exists;
        // isDayChanged can read the last element safely because the list is not empty.
        if (totalLimit > currentGot && currentGot != 0) {
            if (("linged".equals(gotStatus) || "taoed".equals(gotStatus)) &&
                    ("ling".equals(posStatus) || "tao".equals(posStatus))) {
                if (isDayChanged()) {
                    mBaseHandler.sendEmptyMessage(MSG_UPDATE_DORSANIA_TIME);
                } else {
                    if ("ling".equals(posStatus)) {
                        dorsaniaEntity.setStatus("repeatLing");
                    } else {
                        dorsaniaEntity.setStatus("repeatTao");
                    }
                    adapter.notifyItemChanged(0);
                    promptClickReceive();
                    LibaoTipHelper.showRepeatTip(this);
                    // After five seconds, MSG_QUERY_DORSANIA_TIME schedules MSG_UPDATE_DORSANIA_TIME for
                    // the next midnight.
                    mBaseHandler.sendEmptyMessageDelayed(MSG_QUERY_DORSANIA_TIME, 5000);
                }
            }
        } else {
            if (currentGot == 0) {
                // With no matching receipts, an empty list or a day change restores the plain
                // "ling"/"tao" status.
                if (("ling".equals(posStatus) || "tao".equals(posStatus)) && (list.isEmpty() || isDayChanged())) {
                    dorsaniaEntity.setStatus(posStatus);
                    adapter.notifyItemChanged(0);
                    promptClickReceive();
                }
            }
        }
    }

    private void postClickReceive() {
        // Posted on the RecyclerView with a 200 ms delay instead of running at once, so the click
        // comes after the status change that was just notified to the adapter.
        recyclerView.postDelayed(() -> {
            clickReceiveButton();
        }, 200);
    }

    private void promptClickReceive() {
        if (clickReceive) {
            // The click is posted only through CheckLoginHelper's callback.
            CheckLoginHelper.checkLogin(this, mEntrance, () -> {
                postClickReceive();
            });
        }
    }

    /**
     * Compares the day of month of the last receipt with the current time; both are seconds scaled
     * to milliseconds. Example: a receipt on the 5th at 23:00 and now the 6th at 01:00 give
     * different days, so the result is true. Needs a non-empty receipt list.
     */
    boolean isDayChanged() {
        List<UserDataDorsaniaEntity> list = dorsaniaEntity.getUserData().getDorsaniaList();
        UserDataDorsaniaEntity data = list.get(list.size() - 1);
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.CHINA);
        long dataTime = data.getTime() * 1000L;
        long currentTime = TimeUtils.getTime(DorsaniaDetailActivity.this) * 1000L;
        int dataDayOfMonth = Integer.parseInt(format.format(dataTime));
        int currentDayOfMonth = Integer.parseInt(format.format(currentTime));
        if (currentDayOfMonth != dataDayOfMonth) {
            return true;
        } else {
            // Equal days of month can still be a month apart, for example the 5th of two different
            // months, so any gap over 24 hours also counts as a new day.
            return currentTime - dataTime > 24 * 60 * 60 * 1000;
        }
    }

    /**
     * Message codes for handleMessage. QUERY works out the delay to the next midnight; UPDATE
     * switches the status to its repeat-received form.
     */
    private static final int MSG_QUERY_DORSANIA_TIME = 0;
    private static final int MSG_UPDATE_DORSANIA_TIME = 1;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if (what == MSG_QUERY_DORSANIA_TIME) {
            // 延迟到次日零点后更新礼包状态
            long endTimeMills = (TimeUtils.getTime(DorsaniaDetailActivity.this) - 5L) * 1000L;
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(endTimeMills));
            now.set(Calendar.HOUR_OF_DAY, 23);
            now.set(Calendar.SECOND, 59);
            now.set(Calendar.MINUTE, 59);
            now.add(Calendar.SECOND, 1);
            long startTimeMills = now.getTimeInMillis();
            long delay = startTimeMills - endTimeMills;
            mBaseHandler.sendEmptyMessageDelayed(MSG_UPDATE_DORSANIA_TIME, delay);
        } else if (what == MSG_UPDATE_DORSANIA_TIME) {
            // Any beforeStatus other than "ling" falls through to "repeatTaoed".
            if ("ling".equals(dorsaniaEntity.getBeforeStatus())) {
                dorsaniaEntity.setStatus("repeatLinged");
            } else {
                dorsaniaEntity.setStatus("repeatTaoed");
            }
            adapter.notifyItemChanged(0);
            promptClickReceive();
        }
    }

    /**
     * Returns a new decoration on each call, so onDarkModeChanged can swap in a fresh one.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new SpacingItemDecoration(this, 8.0F, false);
    }

    /**
     * Fetches the detail by id and marks it detail-loaded, which lets loadDone reconcile the
     * status later. It merges the response into an existing entity through updateFrom so
     * references held elsewhere stay valid, and otherwise adopts the response. It then starts the
     * game and status requests and reconciles the state at once.
     */
    private void loadDorsania(String dorsaniaId) {
        RetrofitManager.getInstance().getApi().getDorsaniaDetail(dorsaniaId).
                V(jn.a_2.c()).
                L(qm.a_2.a()).
                a(new Response<DorsaniaEntity>() {
                    @Override
                    public void onResponse(DorsaniaEntity response) {
                        response.setDetailLoaded(true);
                        if (dorsaniaEntity != null) {
                            dorsaniaEntity.updateFrom(response);
                        } else {
                            dorsaniaEntity = response;
                        }
                        adapter.setDorsaniaEntity(dorsaniaEntity);
                        adapter.notifyDataSetChanged();
                        loadGameEntity();
                        loadDorsaniaStatus(dorsaniaId);
                        // Runs before loadDorsaniaStatus answers, so it sees the status from the
                        // detail response.
                        updateDorsaniaState();
                    }
                });
    }

    /**
     * Applies only the first status in the returned list to the current entity; a failure leaves
     * the entity unchanged.
     */
    private void loadDorsaniaStatus(String dorsaniaId) {
        LibaoUtils.getDorsaniaStatus(dorsaniaId, new LibaoUtils.PostDorsaniaListener() {
            @Override
            public void onSuccess(Object dorsaniaStatusList) {
                LibaoUtils.setDorsaniaStatus(((List<DorsaniaStatusEntity>) dorsaniaStatusList).get(0), dorsaniaEntity);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    /**
     * Needs a non-null dorsaniaEntity. It returns without a request when the entity has no game or
     * the game id is empty.
     */
    private void loadGameEntity() {
        if (dorsaniaEntity.getGame() == null) return;
        String gameId = dorsaniaEntity.getGame().getId();
        if (StringUtils.isEmpty(gameId)) return;
        RetrofitManager.getInstance().getApi().getGameDigest(gameId).
                H(ApkFilterHelper.filterFunction).
                V(jn.a_2.c()).
                L(qm.a_2.a()).
                a(new Response<GameEntity>() {
                    @Override
                    public void onResponse(GameEntity response) {
                        ApkFilterHelper.filter(response);
                        gameEntity = response;
                        adapter.setGameEntity(gameEntity);
                        // Example: "首页+(启动弹窗)" has one "+" and is marked, while "a+b+(启动弹窗)" has
                        // two and is not.
                        if (mEntrance.contains("(启动弹窗)") && ExtensionsKt.countOccurrences(mEntrance, "+") <= 1) {
                            gameEntity.markFromStartupDialog();
                        }
                        DownloadButtonHelper.refresh(buildParams());
                        // The true/false flag is what the adapter gets from here after a
                        // successful or a 404 response.
                        adapter.loadData(DorsaniaDetailActivity.this, true);
                    }

                    @Override
                    public void onFailure(h_2 error) {
                        // When error.a() returns 404, the adapter still loads the page without a
                        // game; any other failure, or a null error, shows the retry layout.
                        if (error != null && error.a() == 404) {
                            adapter.loadData(DorsaniaDetailActivity.this, false);
                        } else {
                            loadError();
                        }
                    }
                });
    }

    private DownloadParams buildParams() {
        // Built again on each refresh, so it always carries the current gameEntity and entrance.
        return new DownloadParams(mContext, gameEntity, false, mEntrance, title, entrance, null, false);
    }

    /**
     * The three load-failure callbacks share one pattern: hide the list and loading layout, zero
     * the list padding, and show their own layout.
     */
    @Override
    public void loadError() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setPadding(0, 0, 0, 0);
        retryLayout.setVisibility(View.VISIBLE);
        loadingView.a();
    }

    @Override
    public void loadUnavailable() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        unavailableLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        loadingView.a();
    }

    @Override
    public void loadEmpty() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        loadingView.a();
    }

    /**
     * Once the detail is loaded and user data exists, a plain "ling"/"tao" status is turned into a
     * received status that follows the last receipt's type. Example: status "ling" with a last
     * receipt of type "tao" becomes "taoed". updateDorsaniaState then decides whether a repeat
     * status applies.
     */
    @Override
    public void loadDone() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (dorsaniaEntity.isDetailLoaded() && dorsaniaEntity.getUserData() != null) {
            if ("ling".equals(dorsaniaEntity.getStatus()) || "tao".equals(dorsaniaEntity.getStatus())) {
                List<UserDataDorsaniaEntity> list = dorsaniaEntity.getUserData().getDorsaniaList();
                if (list != null && list.size() > 0) {
                    if ("ling".equals(list.get(list.size() - 1).getType())) {
                        dorsaniaEntity.setStatus("linged");
                    } else {
                        dorsaniaEntity.setStatus("taoed");
                    }
                }
            }
            updateDorsaniaState();
        } else {
            promptClickReceive();
        }
        loadingView.a();
    }

    @Override
    public void setScrollEnabled(boolean b) {
        this.scrollEnabled = b;
    }

    @Override
    public void onDorsaniaReceived(Object entity) {
        if (entity != null) {
            Intent intent = new Intent();
            intent.putExtra("UserDataDorsaniaEntity", (UserDataDorsaniaEntity) entity);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dorsania_detail;
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        ExtensionsKt.setNavigationBarColor(mContext, R.color.ke_background);
        bottomBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.ke_background));
        // Clears the recycled views so that items are bound again in the new theme's colors
        // instead of reused.
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (gameEntity != null) {
            DownloadButtonHelper.refresh(buildParams());
        }
        // Replaces the decoration at index 0, which is taken to be the one initView added.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createItemDecoration());
        }
        ExtensionsKt.setStatusBarColor(this, R.color.ke_statusbar, R.color.ke_statusbar);
    }

    /**
     * Without an entity, the detail is fetched only when an "id" extra is present. An entity
     * passed without a loaded detail is reconciled at once, and its game is loaded either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (dorsaniaEntity == null) {
            String dorsaniaId = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(dorsaniaId)) {
                loadDorsania(dorsaniaId);
            }
        } else {
            if (!dorsaniaEntity.isDetailLoaded()) {
                updateDorsaniaState();
            }
            loadGameEntity();
        }
        // The cast relies on the bottom bar sitting in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBarView.getLayoutParams();
        layoutParams.topMargin = 0;
        bottomBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the adapter's current entity back into HaloApp so that initView can read it when
        // the activity is recreated.
        HaloApp.put("DorsaniaEntity", adapter.getDorsaniaEntity());
    }

    @Override
    public j_2<String, String> getBusinessId() {
        // Prefers the loaded entity's id, then the intent's "id" extra, and only then the parent's
        // value.
        if (dorsaniaEntity != null) {
            return new j_2<>(dorsaniaEntity.getId(), "");
        }
        if (getIntent().getStringExtra("id") != null) {
            return new j_2<>(getIntent().getStringExtra("id"), "");
        }
        return super.getBusinessId();
    }

    @mq.j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage busFour) {
        if (gameEntity != null) {
            List<ApkEntity> apks = gameEntity.getApk();
            if (apks.size() > 0) {
                for (ApkEntity apk : apks) {
                    if (apk.getPackageName().equals(busFour.getPackageName())) {
                        ApkFilterHelper.filter(gameEntity);
                        DownloadButtonHelper.refresh(buildParams());
                    }
                }
            }
        }
    }

    @mq.j_2(threadMode = ThreadMode.MAIN)
    public void onEvent(EBDownloadStatus status) {
        // Reacts only to "delete" events for single-APK games whose URL matches.
        if ("delete".equals(status.getStatus())) {
            if (gameEntity != null && gameEntity.getApk().size() == 1) {
                if (gameEntity.getApk().get(0).getUrl().equals(status.getUrl())) {
                    DownloadButtonHelper.refresh(buildParams());
                }
            }
        }
    }

    @mq.j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse reuse) {
        // After a login event the detail is fetched again so the user-specific data is replaced;
        // nothing happens when no entity exists yet.
        if (reuse.getType().equals("login_tag")) {
            if (dorsaniaEntity != null) {
                loadDorsania(dorsaniaEntity.getId());
            }
        }
    }

    @mq.j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuis) {
        if ("refreshDorsaNiaTime".equals(ebuis.getFrom())) {
            // Uses the event's position as the delay in milliseconds before the status switches to
            // its repeat form.
            mBaseHandler.sendEmptyMessageDelayed(MSG_UPDATE_DORSANIA_TIME, ebuis.getPosition());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only for single-APK games or when the game asks for it. The observer
        // is then added, and onPause removes it again.
        if (gameEntity != null && (gameEntity.getApk().size() == 1 || gameEntity.shouldRefreshDownload())) {
            DownloadButtonHelper.refresh(buildParams());
        }
        DownloadManager.getInstance().addObserver(downloadListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeObserver(downloadListener);
    }

    /**
     * Refreshes only for a single-APK game whose URL matches the download and whose status is not
     * "pause".
     */
    private DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            if (gameEntity != null && gameEntity.getApk().size() == 1 && gameEntity.getApk().get(0).getUrl()
                    .equals(downloadEntity.getUrl()) && !"pause".equals(DownloadManager.getInstance()
                    .getStatus(downloadEntity.getUrl()))) {
                DorsaniaDetailActivity.this.downloadEntity = downloadEntity;
                DownloadButtonHelper.refresh(buildParams());
            }
        }

        @Override
        public void onDataInit(@NonNull DownloadEntity downloadEntity) {
            // The first report for a download is handled like any later change.
            onDataChanged(downloadEntity);
        }
    };
}
