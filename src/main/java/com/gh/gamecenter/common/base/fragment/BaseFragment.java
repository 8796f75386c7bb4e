/*
 * A generic Fragment base builds its root view once in onCreate, from createCustomView or else
 * from getLayoutId2, and hands that same view back from every onCreateView. It resolves an
 * entrance label from the activity intent first, then from the arguments. It stays registered with
 * EventBus from onCreate until onDestroy, and it can observe SyncManager live data to rebind
 * matching adapter rows. It tracks paused state, the last resume time and the system night mode,
 * so subclasses can react through empty hooks such as onNightModeChanged and onMessage.
 */
package com.gh.gamecenter.common.base.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.gh.common.syncpage.SyncDataEntity;

import com.gh.gamecenter.listener.ItemClickListener;
import callback.ListCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.support.Refreshable;

import sync.SyncAdapter;
import sync.SyncManager;

import utils.HandlerUtils;
import toast.ToastUtils;

import app.tracking.DarkModeManager;

public abstract class BaseFragment<T> extends Fragment implements ListCallback<T>, View.OnClickListener, ItemClickListener, Refreshable {

    public static final int DEFAULT_REQUEST_CODE = 9528;

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment in
     * memory; after the fragment is collected, messages are dropped instead of delivered.
     */
    public static class FragmentHandler extends Handler {

        public final WeakReference<BaseFragment> fragmentRef;

        public FragmentHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onMessage(msg);
            }
        }
    }

    /**
     * onDestroy clears every callback and message on this handler, which also cancels a pending
     * delayed removeSynced call.
     */
    public final Handler handler = new FragmentHandler(this);

    public boolean fromMainWrapper = false;

    public boolean fromTabWrapper = false;

    private static void removeSynced(List<SyncDataEntity> removedData) {
        SyncManager.remove(removedData);
    }

    /**
     * Subclasses return true to make onCreate call observeSyncData; the default false skips sync
     * observation entirely.
     */
    public boolean needsSyncObserver() {
        return false;
    }

    /**
     * handleSyncData acts only when the returned adapter also implements SyncAdapter; null or any
     * other adapter makes sync updates a no-op.
     */
    @Nullable
    public RecyclerView.Adapter getSyncAdapter() {
        return null;
    }

    /**
     * For each adapter position, compares its sync pair with every incoming entity by id and then
     * by SyncManager.isSameSyncData, and rebinds matching rows. Example: 3 rows where row 1
     * matches an entity flagged remove gives notifyItemChanged(1) and, 2 s later,
     * SyncManager.remove with that entity. An entity matching several rows is added once per
     * matching row, and any exception is printed and swallowed.
     */
    private void handleSyncData(List<SyncDataEntity> data) {
        try {
            List<SyncDataEntity> removedData = new ArrayList<>();
            if (data == null || data.isEmpty()) {
                return;
            }
            final RecyclerView.Adapter adapter = getSyncAdapter();
            if (!(adapter instanceof SyncAdapter)) {
                return;
            }

            for (int i = 0; i < adapter.getItemCount(); i++) {
                final Pair<String, Object> buildInSyncData = ((SyncAdapter) adapter).getSyncData(i);
                if (buildInSyncData == null) {
                    continue;
                }

                for (SyncDataEntity syncData : data) {
                    if (syncData.getSyncId().equals(buildInSyncData.getFirst())) {
                        if (SyncManager.INSTANCE.isSameSyncData(buildInSyncData.getSecond(), syncData)) {
                            adapter.notifyItemChanged(i);
                            if (syncData.getRemove()) {
                                removedData.add(syncData);
                            }
                        }
                    }
                }
            }

            // Removal is delayed and posted on this fragment's handler, so it runs after the
            // rebinds above and is cancelled if the fragment is destroyed first.
            handler.postDelayed(() -> removeSynced(removedData), 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void observeSyncData() {
        // The fragment is the lifecycle owner, so LiveData delivers only while it is at least
        // started and drops the observer when it is destroyed.
        SyncManager.INSTANCE.getSyncLiveData().observe(this, this::handleSyncData);
    }

    /**
     * Binds <code>backBtn</code> and <code>backContainer</code>, if both exist, to go back.
     *
     * @param view root view
     */
    public void bindBackButtons(@NonNull View view) {
        final View backBtn = view.findViewById(R.id.backBtn);
        final View backContainer = view.findViewById(R.id.backContainer);
        // Both views must exist; if either id is missing from the layout, neither gets a back
        // listener.
        if (backBtn == null || backContainer == null) {
            return;
        }

        backBtn.setOnClickListener(this::onBackBtnClick);
        backContainer.setOnClickListener(this::onBackContainerClick);
    }

    private void onBackBtnClick(View view) {
        requireActivity().onBackPressed();
    }

    private void onBackContainerClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * The default returns true, and onClick ignores the result; subclasses override this to route
     * clicks and can fall back to this default.
     */
    public boolean handleClick(View view) {
        return true;
    }

    /**
     * Cleared in onCreate and onResume and set in onPause, so it mirrors whether the fragment is
     * currently paused.
     */
    public boolean paused;

    public boolean isPaused() {
        return paused;
    }

    /**
     * Last seen system dark mode, compared in onConfigurationChanged and onResume so that
     * onNightModeChanged fires only on a real change.
     */
    public boolean nightMode;

    public void onNightModeChanged() {
    }

    // 供子类重写的空方法
    public void onCustomHook() {
    }

    public void onMessage(Message msg) {

    }

    /**
     * Never empty once onCreate has run, because it falls back to "其他"; it holds "" only before
     * that.
     */
    @NonNull
    public String entrance = "";

    //布局 View
    @Nullable
    public View rootView;

    /**
     * Inflated in onCreate when createCustomView returns null; returning 0 leaves rootView null,
     * and onCreateView then returns no view.
     */
    @LayoutRes
    public abstract int getLayoutId2();

    /**
     * 如需要动态加载 View ，可以重写此方法
     *
     * @return 不为空，则 <code>getLayoutId2</code> 失效，返回的 View 将会作为根布局
     */
    public View createCustomView() {
        return null;
    }

    public <K> Observable<K> applySchedulers(Observable<K> observable) {
        // Upstream work runs on the RxJava io scheduler, and results are delivered on the Android
        // main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void postDelayed2(Runnable runnable, long delay) {
        // Goes through the HandlerUtils singleton rather than this fragment's handler; onDestroy
        // calls removeAll on that singleton.
        HandlerUtils.getInstance().postDelayed(runnable, delay);
    }

    public void post2(Runnable runnable) {
        HandlerUtils.getInstance().post(runnable);
    }

    public void showToastRes(@StringRes int id) {
        showToast(getString(id));
    }

    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    public void showTipRes(@StringRes int id) {
        showTip(getString(id));
    }

    public void showTip(String message) {
        HandlerUtils.getInstance().showTip(getContext(), message);
    }

    public BaseFragment withArguments(Bundle arguments) {
        // setArguments throws once the fragment's state is saved, so in that case the bundle is
        // silently not applied; this is returned either way for chaining.
        if (!isStateSaved()) {
            setArguments(arguments);
        }

        return this;
    }

    /**
     * Only adds hide operations for every current child fragment; the caller still has to commit
     * the transaction.
     */
    public void hideChildFragments(FragmentTransaction transaction) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Compares with the stored value, so configuration changes that leave dark mode unchanged
        // do not call onNightModeChanged.
        if (nightMode != DarkModeManager.INSTANCE.isSystemDarkMode(requireContext())) {
            nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
            onNightModeChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra wins; arguments are read only when the intent gives null or an empty
        // string. getActivity is assumed non-null here.
        entrance = getActivity().getIntent().getStringExtra("entrance");
        if (getArguments() != null) {
            if (TextUtils.isEmpty(entrance)) {
                entrance = getArguments().getString("entrance");
            }
            fromMainWrapper = getArguments().getBoolean("is_from_main_wrapper", false);
            fromTabWrapper = getArguments().getBoolean("is_from_tab_wrapper", false);
        }
        if (TextUtils.isEmpty(entrance)) {
            entrance = "其他";
        }
        paused = false;
        // EventBus throws on register for a class with no @Subscribe method, which onDummyEvent
        // supplies; the registration lasts until onDestroy.
        EventBus.getDefault().register(this);
        // The root view is created once per fragment instance here, not in onCreateView, so the
        // same view survives view destruction and is shown again.
        rootView = createCustomView();
        if (rootView == null && getLayoutId2() != 0) {
            rootView = View.inflate(getContext(), getLayoutId2(), null);
        }
        if (rootView != null) {
            bindBackButtons(rootView);
        }
        if (needsSyncObserver()) {
            observeSyncData();
        }
        nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A view that still has a parent cannot be attached again, so rootView is detached from
        // the container and from any other old parent before it is returned.
        if (container != null) {
            container.removeView(rootView);
            if (rootView != null && rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDummyEvent(EBMiPush event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Also clears everything queued on the shared HandlerUtils instance, including work posted
        // through post2 and postDelayed2.
        HandlerUtils.getInstance().removeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Recorded on every resume for subclasses that measure time since the fragment was last
        // shown.
        resumeTime = System.currentTimeMillis();

        // Dark mode is re-checked on resume only while follow-system is disabled; otherwise only
        // onConfigurationChanged updates nightMode.
        if (!DarkModeManager.INSTANCE.isFollowSystemEnabled()) {
            if (nightMode != DarkModeManager.INSTANCE.isSystemDarkMode(requireContext())) {
                nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
                onNightModeChanged();
            }
        }
    }

    // 最近一次 onResume 的时间
    public long resumeTime = 0;

    @Override
    public <LIST> void onItemClick(View view, int position, LIST entity) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onItemSet(T data) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void refresh() {
        // Forwards refresh only to direct child fragments that implement Refreshable.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }
}
