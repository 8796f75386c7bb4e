/*
 * Shows one gift entity and its linked game in a RecyclerView, with a download button, a skeleton
 * and loading, no-data, exception and no-connection layouts. onViewCreated takes the entity from
 * the app cache or fetches it by id through fetchDorsania; fetchGame then loads the game, hands it
 * to the adapter and refreshes the download button. checkReceiveState compares the entity's status
 * and beforeStatus with the user's claim records and, through uiHandler messages 0 and 1, can
 * switch the status at the next midnight. Download, package, login and EventBus callbacks refresh
 * the button or refetch the entity, and onSaveInstanceState writes the adapter's entity back to
 * the cache.
 */
package dorsania;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.DorsaniaDetailAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.fragment.tabs.ToolbarHostFragment;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.R;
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

import app.download4.DownloadManager;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import org.greenrobot.eventbus.Subscribe;

import app.tracking.ExtensionsKt;

import gamehelper.GameEntityFilter;

import app.analytics.AppLaunchHelper;
import app.analytics.DownloadButtonUtils;
import app.analytics.DorsaniaUtils;
import app.analytics.LoginChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import app.utils.ToastUtils2;

import viewholder.DetailViewHolder;
import viewholder.DorsaniaDetailTopHolder;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

/**
 * Gift detail screen. The entity comes from the app cache under "dorsania_entity", or is fetched by
 * the "dorsania_id" argument; the game is then loaded from the entity's game id.
 */
public class DorsaniaDetailFragment extends ToolbarHostFragment implements DorsaniaDetailAdapter.PressStateListener {
    /**
     * Shared with the adapter; fetchDorsania either copies a fetched response into this object or
     * adopts the response when it is still null.
     */
    public DorsaniaEntity dorsania;
    public GameEntity gameEntity;
    public SkeletonScreen skeletonScreen;
    public DorsaniaDetailAdapter adapter;
    public String title, extraInfo;

    public LinearLayout loadingLayout, exceptionLayout, noneDataLayout, noConnectionLayout;
    public RecyclerView recyclerView;
    public View bottomLayout, skeletonView;
    public TextView noneDataText; // 空白数据提示
    public DownloadButton downloadButton;

    /**
     * canScroll is read by the layout manager and set by onPressChanged; isClickReceive comes from
     * the "is_click_receive_btn" argument and makes showGuideDialog press the receive button.
     */
    public boolean canScroll, isClickReceive = false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dorsania_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.libaodetail_rv_show);
        loadingLayout = view.findViewById(R.id.reuse_ll_loading);
        noConnectionLayout = view.findViewById(R.id.reuse_no_connection);
        noneDataText = view.findViewById(R.id.reuseNoneDataTv);
        noneDataLayout = view.findViewById(R.id.reuse_none_data);
        exceptionLayout = view.findViewById(R.id.reuse_data_exception);
        downloadButton = view.findViewById(R.id.detail_progressbar);
        skeletonView = view.findViewById(R.id.list_skeleton);
        bottomLayout = view.findViewById(R.id.detail_ll_bottom);
        title = getString(R.string.dorsania_detail);
        setSubtitle(title);

        dorsania = (DorsaniaEntity) HaloApp.getCache("dorsania_entity", false);

        // The flag is stored on the entity only when it came from the cache; an entity fetched
        // later doesn't get it here.
        isClickReceive = requireArguments().getBoolean("is_click_receive_btn", false);
        if (dorsania != null) {
            dorsania.setClickReceiveBtnIn(isClickReceive);
        }

        canScroll = true;
        // The skeleton stays up until onClear, onStart2, onStop2 or onRelease hides it.
        skeletonScreen = Skeleton.bind(skeletonView)
                .shimmer(false)
                .load(R.layout.activity_libaodetail_skeleton)
                .show();

        // The entity may still be null here; fetchDorsania passes it in later through
        // setDorsaniaEntity.
        adapter = new DorsaniaDetailAdapter(requireContext(), this, this, dorsania, downloadButton, entrance);

        // Vertical scrolling follows canScroll, so a press reported through onPressChanged can
        // lock the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        });

        // This is the first decoration added, and onNightModeChanged replaces the decoration at
        // index 0 on that basis.
        recyclerView.addItemDecoration(createItemDecoration());

        recyclerView.setAdapter(adapter);

        noConnectionLayout.setOnClickListener(this::onRetryClick);

        // If there is neither a cached entity nor a non-empty "dorsania_id", nothing is fetched
        // and the skeleton stays shown.
        if (dorsania == null) {
            String dorsaniaId = requireArguments().getString("dorsania_id");
            if (!TextUtils.isEmpty(dorsaniaId)) {
                fetchDorsania(dorsaniaId);
            }
        } else {
            // An inactive cached entity is checked at once; fetched entities are marked active and
            // checked in the fetchDorsania callback.
            if (!dorsania.isActive()) {
                checkReceiveState();
            }
            // fetchGame dereferences dorsania, so it is only reached once the entity is non-null.
            fetchGame();
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        layoutParams.topMargin = 0;
        bottomLayout.setLayoutParams(layoutParams);
    }

    /**
     * Applies only the first element of the returned status list to the current entity and rebinds
     * every row; errors are ignored.
     */
    public final void checkDorsaniaStatus(String dorsaniaId) {
        DorsaniaUtils.requestGiftStatuses(dorsaniaId, new DorsaniaUtils.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                DorsaniaUtils.applyGiftStatus((DorsaniaStatusEntity) ((List) response).get(0), DorsaniaDetailFragment.this.dorsania);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    // 检查礼包是否领取、淘号
    public final void checkReceiveState() {
        // The full check runs only for a repeatable entity (repeat above 0) with a list of user
        // records; any other case goes straight to showGuideDialog.
        if (dorsania != null && dorsania.getRepeat() > 0 && dorsania.getMe() != null && dorsania.getMe().getUserDataDorsaniaList() != null) {
            extraInfo = dorsania.getTitle();
            String status = dorsania.getStatus();
            String beforeStatus = dorsania.getBeforeStatus();
            List<UserDataDorsaniaEntity> uploadData = dorsania.getMe().getUserDataDorsaniaList();
            int repeat = dorsania.getRepeat();
            int repeatTime = 0;
            // repeatTime counts records whose type equals beforeStatus; with beforeStatus "ling"
            // and record types ling, tao, ling it becomes 2.
            for (UserDataDorsaniaEntity userDataDorsaniaEntity1 : uploadData) {
                if (beforeStatus != null && beforeStatus.equals(userDataDorsaniaEntity1.getType())) {
                    repeatTime += 1;
                }
            }
            // Entered when more claims are allowed than made and at least one was made: repeat 3
            // with repeatTime 2 enters, while repeat 2 with repeatTime 2 falls to the else branch
            // and changes nothing there.
            if (repeat > repeatTime && repeatTime != 0) {
                if (("linged".equals(status) || "taoed".equals(status)) && ("ling".equals(beforeStatus) || "tao".equals(beforeStatus))) {
                    // An expired last record sends message 1 at once, which sets "repeatLinged" or
                    // "repeatTaoed"; otherwise the status becomes "repeatLing" or "repeatTao" and
                    // message 0 later schedules that switch for midnight.
                    if (isRecordExpired()) {
                        uiHandler.sendEmptyMessage(1);
                    } else {
                        if ("ling".equals(beforeStatus)) {
                            dorsania.setStatus("repeatLing");
                        } else {
                            dorsania.setStatus("repeatTao");
                        }
                        adapter.notifyItemChanged(0);
                        showGuideDialog();
                        AppLaunchHelper.syncServerTime(requireContext());
                        // Message 0 runs after 5000 ms, and onHandleMessage subtracts 5 seconds
                        // from the server time it reads.
                        uiHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                }
            } else {
                // With no claim of this kind yet, no record or a stale one restores beforeStatus.
                if (repeatTime == 0 && ("ling".equals(beforeStatus) || "tao".equals(beforeStatus)) && (uploadData.isEmpty() || isRecordExpired())) {
                    dorsania.setStatus(beforeStatus);
                    adapter.notifyItemChanged(0);
                    showGuideDialog();
                }
            }
        } else {
            showGuideDialog();
        }
    }

    /**
     * Expects a non-empty record list; both callers in checkReceiveState only reach this with at
     * least one record.
     */
    public boolean isRecordExpired() {
        List<UserDataDorsaniaEntity> uploadData = dorsania.getMe().getUserDataDorsaniaList();
        UserDataDorsaniaEntity userDataDorsaniaEntity = uploadData.get(uploadData.size() - 1);
        SimpleDateFormat formatter = new SimpleDateFormat("dd", Locale.CHINA);
        // 比较今天是否是领取之后的第二天，如果是，则询问，如否，则不询问
        long receivedDorsaniaTime = userDataDorsaniaEntity.getTime() * 1000L;
        long nowTime = com.gh.common.util.Utils.getServerTime(requireContext()) * 1000L;
        // Only the day of month is compared, so two times with the same day number a month apart
        // are caught by the 24-hour test; a record at 23:00 on the 31st and now at 01:00 on the
        // 1st give different days and count as expired.
        int lastDay = Integer.parseInt(formatter.format(receivedDorsaniaTime));
        int nowDay = Integer.parseInt(formatter.format(nowTime));
        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int before it is compared with the
        // long difference.
        return nowDay != lastDay || (nowTime - receivedDorsaniaTime) > 24 * 3600 * 1000;
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Message 0 computes the milliseconds until the next midnight in the device's default time
        // zone and schedules message 1 then.
        if (msg.what == 0) {
            // 获取服务器当前时间
            long serverTime = com.gh.common.util.Utils.getServerTime(requireContext()) - 5;
            // 获取当天结束（次日零点）的时刻
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(serverTime * 1000));
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            // 23:59:59 plus one second rolls over to 00:00:00 of the next day; server time is in
            // whole seconds, so the millisecond field is already 0.
            calendar.add(Calendar.SECOND, 1);

            // With the server time at 22:30:00 the delay is 5,400,000 ms, an hour and a half.
            long deltaTime = calendar.getTimeInMillis() - serverTime * 1000;

            uiHandler.sendEmptyMessageDelayed(1, deltaTime);
        } else if (msg.what == 1) {
            // Message 1 also arrives from the "refreshDorsaNiaTime" EBUISwitch event; any
            // beforeStatus other than "ling" gives "repeatTaoed".
            if ("ling".equals(dorsania.getBeforeStatus())) {
                dorsania.setStatus("repeatLinged");
            } else {
                dorsania.setStatus("repeatTaoed");
            }
            adapter.notifyItemChanged(0);
            showGuideDialog();
        }
    }

    /**
     * Retries only the game request, after 1000 ms; the entity is not refetched, so it must
     * already be non-null.
     */
    private void onRetryClick(View view) {
        skeletonScreen.show();
        noConnectionLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        uiHandler.postDelayed(this::fetchGame, 1000);
    }

    /**
     * Marks the response active before storing it, so onClear and onViewCreated treat it as a
     * fetched entity; copying into an existing object keeps the adapter's reference valid.
     */
    public final void fetchDorsania(String dorsaniaId) {
        RetrofitManager.getInstance().getApi().getDorsaniaDigest(dorsaniaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<DorsaniaEntity>() {
                    @Override
                    public void onResponse(DorsaniaEntity response) {
                        response.setActive(true);
                        if (dorsania != null) {
                            dorsania.copyFrom(response);
                        } else {
                            dorsania = response;
                        }
                        adapter.setDorsaniaEntity(dorsania);
                        adapter.notifyDataSetChanged();
                        fetchGame();
                        // The status check is asynchronous, so checkReceiveState below runs on the
                        // entity as fetched, before that status is applied.
                        checkDorsaniaStatus(dorsaniaId);

                        checkReceiveState();
                    }
                });
    }

    public DorsaniaEntity getDorsaniaEntity() {
        return dorsania;
    }

    public final void fetchGame() {
        // With no game on the entity, the method returns and the loading views stay as they are.
        if (this.dorsania.getGame() == null) {
            return;
        }
        final String gameId = this.dorsania.getGame().getId();
        // A game id filtered for the region shows the exception layout instead of loading.
        if (RegionSettingHelper.isFilteredGameId(gameId)) {
            onRelease();
            return;
        }
        RetrofitManager.getInstance().getApi().getGameDigest(gameId).map(GameEntityFilter.filterEntityFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onResponse(GameEntity gameEntity) {
                        GameEntityFilter.filterApks(gameEntity);
                        DorsaniaDetailFragment.this.gameEntity = gameEntity;
                        adapter.setGame(gameEntity);
                        // Welcome dialog info is added only when the entrance contains "(启动弹窗)"
                        // and has at most one "+".
                        if (entrance.contains("(启动弹窗)") && app.extensions.ExtensionsKt.countOccurrences(entrance, "+") <= 1) {
                            gameEntity.setWelcomeDialogInfoIfAvailable();
                        }
                        DownloadButtonUtils.showDefaultButton(createDownloadParams());
                        adapter.loadDetail(requireContext(), true);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // A 404 still loads the detail without the game; any other failure, or a
                        // null exception, shows the no-connection layout.
                        if (exception != null && exception.code() == 404) {
                            adapter.loadDetail(requireContext(), false);
                        } else {
                            DorsaniaDetailFragment.this.onStart2();
                        }
                    }
                });
    }

    /**
     * Bundles the content view, game, entrance, title and extraInfo for DownloadButtonUtils;
     * extraInfo stays null until checkReceiveState passes its guard.
     */
    public final DetailViewHolder createDownloadParams() {
        return new DetailViewHolder(this.contentView, null, this.gameEntity, false, this.entrance, title, extraInfo, null, false, null, null);
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(requireContext(), 8f, false);
    }

    @Override
    public void onPressChanged(boolean pressState) {
        canScroll = pressState;
    }

    /**
     * Registered in onResume and unregistered in onPause; it refreshes the button only for a
     * single-APK game whose URL matches and whose download isn't paused.
     */
    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity entity) {
            if (gameEntity != null && gameEntity.getApk().size() == 1 && gameEntity.getApk().get(0).getUrlValue().equals(entity.getUrl())) {
                if (!"pause".equals(DownloadManager.getManager().getStatusOf(entity.getUrl()))) {
                    DownloadButtonUtils.showDefaultButton(createDownloadParams());
                }
            }
        }

        @Override
        public void onDataInit(@NonNull DownloadEntity entity) {
            onDataChanged(entity);
        }
    };

    /**
     * No-connection state; onStop2 and onRelease below follow the same steps for the no-data and
     * exception layouts, each hiding the list, loading view and skeleton and zeroing the list
     * padding.
     */
    @Override
    public void onStart2() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setPadding(0, 0, 0, 0);

        noConnectionLayout.setVisibility(View.VISIBLE);
        skeletonScreen.hide();
    }

    @Override
    public void onStop2() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        noneDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        skeletonScreen.hide();
    }

    @Override
    public void onRelease() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        skeletonScreen.hide();
    }

    /**
     * Loaded state. This expects dorsania to be set.
     */
    @Override
    public void onClear() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // For an active entity with user data, "ling" or "tao" is upgraded by the type of the last
        // record: status "ling" with a last record of type "tao" becomes "taoed".
        if (dorsania.isActive() && dorsania.getMe() != null) {
            if ("ling".equals(dorsania.getStatus()) || "tao".equals(dorsania.getStatus())) {
                List<UserDataDorsaniaEntity> uploadData = dorsania.getMe().getUserDataDorsaniaList();
                if (uploadData != null && uploadData.size() > 0) {
                    UserDataDorsaniaEntity userDataDorsaniaEntity = uploadData.get(uploadData.size() - 1);
                    if ("ling".equals(userDataDorsaniaEntity.getType())) {
                        dorsania.setStatus("linged");
                    } else {
                        dorsania.setStatus("taoed");
                    }
                }
            }
            checkReceiveState();
        } else {
            showGuideDialog();
        }

        // The skeleton is hidden here whichever branch ran above.
        skeletonScreen.hide(); // 无论显示骨架屏还是数据完成都要执行
    }

    /**
     * 是否显示引导去完成领取、激活号登录的 Dialog
     */
    public final void showGuideDialog() {
        // Only when the screen was opened with the receive flag; after the login check succeeds
        // the receive button is pressed.
        if (isClickReceive) {
            LoginChecker.requireLoginWithoutCallback(requireContext(), entrance, () -> postClickReceive());
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        com.gh.gamecenter.common.utils.ExtensionsKt.setBackgroundColorRes(this.contentView, R.color.ui_background);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_background));
        // Clearing the pool and rebinding every item makes rows pick up the new theme colours.
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (gameEntity != null) {
            DownloadButtonUtils.showDefaultButton(createDownloadParams());
        }
        // Replaces the decoration at index 0 with a fresh one so its colours follow the theme.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createItemDecoration());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBDownloadStatus event) {
        // Only a "delete" for the single APK of the loaded game refreshes the button.
        if ("delete".equals(event.getStatus())) {
            if (gameEntity != null && gameEntity.getApk().size() == 1 && gameEntity.getApk().get(0).getUrlValue().equals(event.getUrl())) {
                DownloadButtonUtils.showDefaultButton(createDownloadParams());
            }
        }
    }

    private void postClickReceive() {
        // 延迟触发领取按钮的点击
        recyclerView.postDelayed(this::clickReceiveButton, 200);
    }

    /**
     * Presses the copy button in the adapter's top holder if it is bound; any exception from the
     * click is printed and swallowed.
     */
    private void clickReceiveButton() {
        DorsaniaDetailTopHolder holder = adapter.topHolder;
        if (holder != null) {
            try {
                holder.binding.libaodetailCopyBtn.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage eventBusEntity) {
        // The button is refreshed once for each APK whose package name matches the event.
        if (gameEntity != null && gameEntity.getApk().size() > 0) {
            for (ApkEntity apkEntity : gameEntity.getApk()) {
                if (apkEntity.getPackageNameText().equals(eventBusEntity.getPackageName())) {
                    GameEntityFilter.filterApks(gameEntity);
                    DownloadButtonUtils.showDefaultButton(createDownloadParams());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse old) {
        // After a "login_tag" event the entity is refetched by its id, which reruns fetchGame and
        // checkReceiveState.
        if (old.getType().equals("login_tag")) {
            if (dorsania != null) {
                fetchDorsania(dorsania.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuiSwitch) {
        if ("refreshDorsaNiaTime".equals(ebuiSwitch.getFrom())) {
            // The event's position is used as the delay in milliseconds before message 1.
            uiHandler.sendEmptyMessageDelayed(1, ebuiSwitch.getPosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameEntity != null) {
            // On resume the button is redrawn for single-APK or special-download games before the
            // download listener is registered again.
            if (gameEntity.getApk().size() == 1 || gameEntity.isSpecialDownload()) {
                DownloadButtonUtils.showDefaultButton(createDownloadParams());
            }
        }

        DownloadManager.getManager().registerCallback(downloadListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter's entity is cached under the same key that onViewCreated reads when the
        // fragment is recreated.
        HaloApp.putCache("dorsania_entity", adapter.getDorsaniaEntity());
    }

    /**
     * Sets RESULT_OK on the host activity with the record as the "UserDataDorsaniaEntity" extra; a
     * null argument leaves the result unchanged.
     */
    public void setResultData(Object object) {
        if (object != null) {
            Intent intent = new Intent();
            intent.putExtra("UserDataDorsaniaEntity", (UserDataDorsaniaEntity) object);
            requireActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
