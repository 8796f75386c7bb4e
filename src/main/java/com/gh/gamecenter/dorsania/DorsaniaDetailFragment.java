/*
 * Shows one dorsania entry and its game with a download button, and works out which receive state
 * the top item displays. The entity comes from the HaloApp store or, failing that, is fetched by
 * the "id" argument; loadGameInfo then fetches the game. updateDorsaniaStatus compares the user's
 * receive records with the receive limit and rewrites the entity status, and handler messages 0
 * and 1 move that status on at the next day boundary. When opened with is_click_receive_btn,
 * showReceiveDialog opens a dialog that later clicks the top view holder's copy button. Download
 * state follows EventBus events and a DownloadManager listener that is active only between
 * onResume and onPause.
 */
package com.gh.gamecenter.dorsania;

import static java.util.Arrays.asList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.DorsaniaDetailAdapter;
import com.gh.gamecenter.adapter.viewholder.DorsaniaDetailTopViewHolder;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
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

import app.analytics.DialogHelper;
import helper.DownloadStatusHelper;
import helper.LibaoStatusHelper;
import helper.LibaoTipHelper;

import game.GameHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.HttpException;

import download.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import source.GameFilterSource;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;

import toast.ToastUtils;

public class DorsaniaDetailFragment extends ToolbarFragment implements DorsaniaDetailAdapter.TouchCallback {

    public LinearLayout loadingLayout;
    public LinearLayout noConnectionLayout;

    public LinearLayout noneDataLayout;
    public TextView noneDataText;
    public LinearLayout exceptionLayout;
    public SkeletonScreen skeletonScreen;

    public String trackingId;
    public DownloadButton downloadButton;
    public RecyclerView recyclerView;
    public DorsaniaDetailAdapter adapter;
    public DorsaniaEntity dorsaniaEntity;
    public View bottomView;
    /**
     * Read by the layout manager's canScrollVertically; the adapter changes it through
     * setScrollable.
     */
    public boolean scrollable;
    public View skeletonView;
    public String title;
    public GameEntity gameEntity;
    /**
     * Copied from the "is_click_receive_btn" argument; showReceiveDialog does nothing while it is
     * false.
     */
    public boolean isClickReceive = false;

    @Override
    public int getLayoutId2() {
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
        bottomView = view.findViewById(R.id.detail_ll_bottom);
        setToolbarTitle(title = getString(R.string.dorsania_detail));

        // The entity is handed over through the HaloApp store under "DorsaniaEntity".
        // onSaveInstanceState writes it back under the same key.
        dorsaniaEntity = (DorsaniaEntity) HaloApp.get("DorsaniaEntity", false);
        isClickReceive = requireArguments().getBoolean("is_click_receive_btn", false);
        // Pushing the flag into the entity lets the adapter, which gets the same instance, read it
        // as well.
        if (dorsaniaEntity != null) dorsaniaEntity.setClickReceiveBtn(isClickReceive);
        scrollable = true;
        // The skeleton stays over the list until showContent, showEmpty, showNetworkError or
        // showException hides it.
        skeletonScreen = Skeleton.bind(skeletonView)
                .shimmer(false)
                .load(R.layout.activity_libaodetail_skeleton)
                .show();

        // The fragment fills both callback slots, and dorsaniaEntity may still be null here;
        // loadDorsaniaDetail supplies it later through setDorsania.
        adapter = new DorsaniaDetailAdapter(requireContext(),
                this,
                this,
                dorsaniaEntity,
                downloadButton,
                entrance);

        // Subclassed only so vertical scrolling follows the scrollable field.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return scrollable;
            }
        });
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);
        noConnectionLayout.setOnClickListener(this::retryLoad);
        // With no stored entity, the entity is fetched by id; with a stored one, the local status
        // check runs at once if it is not marked loaded, and then the game is fetched.
        if (dorsaniaEntity == null) {
            String id = requireArguments().getString("id");
            if (!TextUtils.isEmpty(id)) {
                loadDorsaniaDetail(id);
            }
        } else {
            if (!dorsaniaEntity.isLoaded()) {
                updateDorsaniaStatus();
            }
            loadGameInfo();
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        layoutParams.topMargin = 0;
        bottomView.setLayoutParams(layoutParams);
    }

    /**
     * The response is flagged as coming from the network. It is merged into an existing entity so
     * the instance the adapter holds stays the same; otherwise it replaces the null field. The
     * game fetch and the server status request both finish later, while updateDorsaniaStatus runs
     * at once on the merged data.
     */
    public final void loadDorsaniaDetail(String dorsaniaId) {
        RetrofitManager.getInstance().getApi().getDorsaniaDigest(dorsaniaId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<DorsaniaEntity>() {
                    @Override
                    public void onResponse(DorsaniaEntity response) {
                        response.setFromNetwork(true);
                        if (dorsaniaEntity != null) {
                            dorsaniaEntity.merge(response);
                        } else {
                            dorsaniaEntity = response;
                        }
                        adapter.setDorsania(dorsaniaEntity);
                        adapter.notifyDataSetChanged();
                        loadGameInfo();
                        loadDorsaniaStatus(dorsaniaId);
                        updateDorsaniaStatus();
                    }
                });
    }

    public final void loadDorsaniaStatus(String id) {
        LibaoStatusHelper.loadStatus(id, new LibaoStatusHelper.StatusCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only the first element is used, so this expects a non-empty list for the
                // requested id.
                LibaoStatusHelper.applyStatus(((List<DorsaniaStatusEntity>) data).get(0), dorsaniaEntity);
                adapter.notifyDataSetChanged();
            }

            // Failures are ignored and the entity keeps whatever status it had.
            @Override
            public void onError(Throwable t) {

            }
        });
    }


    /**
     * The rules: sum counts the records whose type equals the receive type. If 0 < sum < limit and
     * the status is "linged" or "taoed", an expired last record sends message 1 right away. A
     * fresh one sets "repeatLing" or "repeatTao", shows the tip and queues message 0 after 5 s.
     * Example: limit 3, type "ling", records [ling, tao, ling] give sum 2, so status "linged"
     * becomes "repeatLing". When sum is 0 and the type is "ling" or "tao", the status becomes the
     * type itself.
     */
    public final void updateDorsaniaStatus() {
        // Missing data or a non-positive limit skips the status logic; only the optional receive
        // dialog runs.
        if (dorsaniaEntity == null || dorsaniaEntity.getReceiveLimit() <= 0 || dorsaniaEntity.getMe() == null
                || dorsaniaEntity.getMe().getUserDataDorsaniaList() == null) {
            showReceiveDialog();
            return;
        }

        trackingId = dorsaniaEntity.getTrackingId();
        String dorsaniaState = dorsaniaEntity.getStatus();
        String receivedType = dorsaniaEntity.getReceiveType();
        List<UserDataDorsaniaEntity> list = dorsaniaEntity.getMe().getUserDataDorsaniaList();
        int count = dorsaniaEntity.getReceiveLimit();
        int sum = 0;
        for (UserDataDorsaniaEntity userDataDorsaniaEntity : list) {
            if (receivedType != null && receivedType.equals(userDataDorsaniaEntity.getType())) {
                sum++;
            }
        }

        if (count > sum && sum != 0) {
            if ((asList("linged", "taoed").contains(dorsaniaState)) && ("ling".equals(receivedType) || "tao".equals(receivedType))) {
                if (isReceiveExpired()) {
                    handler.sendEmptyMessage(1);
                } else {
                    if ("ling".equals(receivedType)) {
                        dorsaniaEntity.setStatus("repeatLing");
                    } else {
                        dorsaniaEntity.setStatus("repeatTao");
                    }
                    adapter.notifyItemChanged(0);
                    showReceiveDialog();

                    LibaoTipHelper.showTip(requireContext());

                    handler.sendEmptyMessageDelayed(0, 5000);
                }
            }
        } else if (sum == 0 && asList("ling", "tao").contains(receivedType)) {
            // The isEmpty check short-circuits first, so isReceiveExpired, which reads the last
            // record, only sees a non-empty list.
            if (list.isEmpty() || isReceiveExpired()) {
                dorsaniaEntity.setStatus(receivedType);
                adapter.notifyItemChanged(0);
                showReceiveDialog();
            }
        }
    }

    /**
     * Expects getMe() and a non-empty record list. The last record counts as expired when its
     * day-of-month differs from the server's, or when it is more than 24 h old. Example: a record
     * at 23:50 on the 5th, checked at 00:10 on the 6th, gives 5 versus 6 and is expired even
     * though only 20 minutes passed. The 24 h test catches the same day-of-month a month later.
     */
    public boolean isReceiveExpired() {
        List<UserDataDorsaniaEntity> list = dorsaniaEntity.getMe().getUserDataDorsaniaList();
        UserDataDorsaniaEntity userDataEntity = list.get(list.size() - 1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.CHINA);
        // Record and server times are in seconds here and are scaled to milliseconds for the
        // formatter.
        long receivedTime = userDataEntity.getTime() * 1000L;
        long currentTime = ToastUtils.getServerTime(requireContext()) * 1000L;

        return Integer.parseInt(sdf.format(currentTime)) != Integer.parseInt(sdf.format(receivedTime))
                || currentTime - receivedTime > 3600 * 24 * 1000;
    }

    /**
     * A new instance is built on each call, so onNightModeChanged can swap in a fresh decoration.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(requireContext(), 8F, false);
    }

    @Override
    public void setScrollable(boolean b) {
        scrollable = b;
    }

    private void retryLoad(View v) {
        skeletonScreen.show();
        noConnectionLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // After 1 s the retry reloads only the game info; the dorsania detail is not requested again.
        handler.postDelayed(this::loadGameInfo, 1000);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(rootView, 2131100675);
        bottomView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100675));
        // Clearing the pool stops recycled holders from keeping the old theme; the range notify
        // rebinds the holders on screen.
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (gameEntity != null) {
            DownloadStatusHelper.refresh(buildDownloadRequest());
        }
        // Only the decoration at index 0 is replaced; it is assumed to be the one added in
        // onViewCreated.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createItemDecoration());
        }

    }

    /**
     * Needs a non-null dorsaniaEntity. A game id filtered by the region settings shows the
     * exception view and sends no request. On success the game is saved, given to the adapter,
     * synced with the download button, and the detail is loaded with the game. A 404 still loads
     * the detail without it, and any other failure shows the no-connection view.
     */
    public final void loadGameInfo() {
        if (dorsaniaEntity.getGame() == null) {
            return;
        }
        String gameId = dorsaniaEntity.getGame().getId();
        if (RegionSettingHelper.isFilteredGameId(gameId)) {
            showException();
            return;
        }
        RetrofitManager.getInstance().getApi().getGameDigest(gameId)
                .y3(GameHelper.transformer)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
                    @Override
                    public void onResponse(GameEntity response) {
                        GameHelper.saveGame(response);
                        gameEntity = response;
                        adapter.setGame(gameEntity);

                        // Launch mode is switched on only when entrance has the quoted marker and
                        // at most one "+".
                        if (entrance.contains("(启动弹窗)") && ExtensionsKt.countOccurrences(entrance, "+") <= 1) {
                            gameEntity.enableLaunchMode();
                        }
                        DownloadStatusHelper.refresh(buildDownloadRequest());
                        adapter.loadDetail(requireContext(), true);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        if (exception != null && exception.code() == 404) {
                            adapter.loadDetail(requireContext(), false);
                        } else {
                            showNetworkError();
                        }
                    }
                });
    }

    @Override
    public void showNetworkError() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setPadding(0, 0, 0, 0);
        noConnectionLayout.setVisibility(View.VISIBLE);
        skeletonScreen.hide();
    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        noneDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        skeletonScreen.hide();
    }

    /**
     * The null check guards only the loading view; dorsaniaEntity is dereferenced unconditionally.
     */
    @Override
    public void showContent() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // For a loaded entity with user data, "ling" or "tao" is first turned into "linged" or
        // "taoed" from the type of the last record. updateDorsaniaStatus then re-evaluates that
        // status.
        if (!dorsaniaEntity.isLoaded() || dorsaniaEntity.getMe() == null) {
            showReceiveDialog();
        } else {
            if ("ling".equals(dorsaniaEntity.getStatus()) || "tao".equals(dorsaniaEntity.getStatus())) {
                List<UserDataDorsaniaEntity> userDataList = dorsaniaEntity.getMe().getUserDataDorsaniaList();
                if (userDataList != null && userDataList.size() > 0) {
                    if ("ling".equals(userDataList.get(userDataList.size() - 1).getType())) {
                        dorsaniaEntity.setStatus("linged");
                    } else {
                        dorsaniaEntity.setStatus("taoed");
                    }
                }
            }
            updateDorsaniaStatus();
        }
        skeletonScreen.hide();
    }

    @Override
    public void showException() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        skeletonScreen.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBDownloadStatus busEvent) {
        // Only deletions matter, and only for single-APK games whose one URL matches the event.
        if ("delete".equals(busEvent.getStatus())) {
            if (gameEntity != null && gameEntity.getApk().size() == 1
                    && gameEntity.getApk().get(0).getUrl().equals(busEvent.getUrl())) {
                DownloadStatusHelper.refresh(buildDownloadRequest());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage busEvent) {
        // The refresh runs once for each APK whose package name matches the installed or removed
        // package.
        if (gameEntity != null && gameEntity.getApk().size() > 0) {
            for (ApkEntity apkEntity : gameEntity.getApk()) {
                if (apkEntity.getPackageName().equals(busEvent.getPackageName())) {
                    GameHelper.saveGame(gameEntity);
                    DownloadStatusHelper.refresh(buildDownloadRequest());
                }
            }
        }
    }

    /**
     * Registered in onResume and removed in onPause, so changes are handled only while the page is
     * visible; paused downloads do not trigger a refresh.
     */
    public DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onChanged(DownloadEntity downloadEntity) {
            if (gameEntity != null && gameEntity.getApk().size() == 1
                    && gameEntity.getApk().get(0).getUrl().equals(downloadEntity.getUrl())
                    && !"pause".equals(DownloadManager.getInstance()
                    .getStatus(downloadEntity.getUrl()))) {
                DownloadStatusHelper.refresh(buildDownloadRequest());
            }
        }

        @Override
        public void onUpdated(@NonNull DownloadEntity entity) {
            onChanged(entity);
        }
    };

    /**
     * trackingId is filled by updateDorsaniaStatus and stays null until it has passed its data
     * checks.
     */
    public final GameFilterSource buildDownloadRequest() {
        return new GameFilterSource(rootView, null, gameEntity, false, entrance, title, trackingId, null, false, null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeListener(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the button is refreshed only for single-APK or special-download games; other
        // games wait for download events.
        if (gameEntity != null && (gameEntity.getApk().size() == 1 || gameEntity.isSpecialDownload())) {
            DownloadStatusHelper.refresh(buildDownloadRequest());
        }
        DownloadManager.getInstance().addListener(downloadListener);
    }

    @Override
    public void onMessage(@NonNull Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 0:
                // Schedule the status refresh for the start of the next day (server time)
                long currentTime = ToastUtils.getServerTime(requireContext()) - 5;
                Calendar calendar = Calendar.getInstance();
                Date currentDate = new Date(currentTime * 1000);
                calendar.setTime(currentDate);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MINUTE, 59);
                calendar.add(Calendar.SECOND, 1);
                long delay = calendar.getTimeInMillis() - currentTime * 1000;
                handler.sendEmptyMessageDelayed(1, delay);
                break;
            case 1:
                // Message 1 marks the day's claim as over: "repeatLinged" for the "ling" type,
                // otherwise "repeatTaoed". Only the top item is redrawn.
                if ("ling".equals(dorsaniaEntity.getReceiveType())) {
                    dorsaniaEntity.setStatus("repeatLinged");
                } else {
                    dorsaniaEntity.setStatus("repeatTaoed");
                }
                adapter.notifyItemChanged(0);

                showReceiveDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebSwitch) {
        if (Objects.equals("refreshDorsaNiaTime", ebSwitch.getFrom())) {
            // For this source the event's position is used as a delay in milliseconds before
            // message 1.
            handler.sendEmptyMessageDelayed(1, ebSwitch.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse ebReuse) {
        // After login the detail is fetched again by the current entity's id so the user's records
        // are merged in; with no entity yet nothing is fetched.
        if (ebReuse.getType().equals("login_tag")) {
            if (dorsaniaEntity != null) {
                loadDorsaniaDetail(dorsaniaEntity.getId());
            }
        }
    }

    /**
     * Does nothing while the top holder is not bound; an exception from the click is printed and
     * swallowed.
     */
    private void performReceiveClick() {
        DorsaniaDetailTopViewHolder topViewHolder = adapter.topViewHolder;
        if (topViewHolder != null) {
            try {
                topViewHolder.binding.libaodetailCopyBtn.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showReceiveDialog() {
        if (isClickReceive) {
            // The click is posted 200 ms after the dialog callback fires.
            DialogHelper.show(requireContext(), entrance, () -> recyclerView.postDelayed(() -> performReceiveClick(), 200));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter's entity is saved; setDorsania keeps it the same instance as dorsaniaEntity.
        HaloApp.put("DorsaniaEntity", adapter.getDorsania());
    }

    @Override
    public void showLoginPrompt(Object data) {
        // A non-null record is returned to the calling activity with RESULT_OK; null leaves the
        // activity result untouched.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("UserDataDorsaniaEntity", (UserDataDorsaniaEntity) data);
            requireActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    public DorsaniaEntity getDorsaniaEntity() {
        return dorsaniaEntity;
    }

}
