/*
 * Base for the app's list and tab fragments. onCreate resolves the entrance label, registers with
 * EventBus, builds the content view once from createContentView or getLayoutRes, wires the back
 * and close buttons and, if asked, subscribes to sync data. onCreateView hands out that cached
 * view and rebuilds it only after onDestroyView has cleared it. Sync updates are matched against
 * the adapter from createAdapter, and matching rows are redrawn. Night mode is kept in
 * isNightMode, and subclasses learn of a change through onNightModeChanged. The load-state, toast,
 * message and lifecycle hooks are empty or thin defaults for subclasses to override.
 */
package app.fragment.tabs;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import app.support.Refreshable;
import app.tracking.DarkModeManager;

import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.gh.common.syncpage.SyncDataEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sync.SyncAdapter;
import sync.SyncManager;

import utils.HandlerUtils;
import app.utils.ToastUtils2;

import ui.events.LegacyStateListener;
import ui.events.ViewEventCallback;

public abstract class BaseListFragment<T> extends Fragment implements LegacyStateListener<T>, View.OnClickListener, ViewEventCallback, Refreshable {

    public static final int REQUEST_CODE = 9528;


    /**
     * Built in onCreate and reused by onCreateView; onDestroyView sets it to null, so the next
     * onCreateView builds a fresh view.
     */
    public View contentView;
    /**
     * A WeakHandler bound to this fragment; its pending messages and runnables are dropped in
     * onDestroy.
     */
    public final Handler uiHandler;

    public boolean isPaused;
    public boolean isNightMode;
    @NonNull
    public String entrance = "";
    public boolean isFromMainWrapper = false;
    public boolean isFromTabWrapper = false;
    //只有resume后此值才有意义
    public long lastResumeTime = 0;


    /**
     * Holds the fragment only weakly, so a queued message does not keep a destroyed fragment
     * reachable; a message that arrives after the fragment was collected is ignored.
     */
    public static class WeakHandler extends Handler {
        public final WeakReference<BaseListFragment> reference;

        public WeakHandler(BaseListFragment baseListFragment) {
            reference = new WeakReference<>(baseListFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseListFragment baseListFragment = reference.get();
            if (baseListFragment != null) {
                baseListFragment.onHandleMessage(msg);
            }
        }
    }

    public BaseListFragment() {
        uiHandler = new WeakHandler(this);
    }

    public void onHandleMessage(Message msg) {

    }

    private void onBackButtonClick(View view) {
        requireActivity().onBackPressed();
    }


    private void onCloseButtonClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Default click hook; onClick ignores the returned value.
     */
    public boolean onViewClick(View v) {
        return true;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onNightModeChanged() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Compares the stored flag with the system setting, and only on a change updates it and
        // calls onNightModeChanged.
        if (isNightMode != DarkModeManager.INSTANCE.isSystemDarkMode(requireContext())) {
            isNightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
            onNightModeChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity intent is read first; the arguments are read only if that gives an empty
        // value, and "其他" is the last fallback. Example: no intent extra and an argument "home"
        // give "home".
        entrance = getActivity().getIntent().getStringExtra("entrance");

        if (getArguments() != null) {
            if (TextUtils.isEmpty(entrance)) {
                entrance = getArguments().getString("entrance");
            }
            isFromMainWrapper = getArguments().getBoolean("is_from_main_wrapper", false);
            isFromTabWrapper = getArguments().getBoolean("is_from_tab_wrapper", false);
        }
        if (TextUtils.isEmpty(entrance)) {
            entrance = "其他";
        }
        isPaused = false;
        // Paired with unregister in onDestroy; onDummyEvent gives the class a subscriber method,
        // which EventBus.register requires.
        EventBus.getDefault().register(this);

        contentView = createContentView();


        // A getLayoutRes() of 0 with no view from createContentView leaves contentView null, and
        // onCreateView then tries the same steps again.
        if (contentView == null && getLayoutRes() != 0) {
            contentView = View.inflate(getContext(), getLayoutRes(), null);
        }
        if (contentView != null) {
            bindNavButtons(contentView);
        }
        if (shouldSubscribeSync()) {
            subscribeSync();
        }
        isNightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
    }

    /**
     * override this method if not using getLayoutRes() to inflate view
     */
    public View createContentView() {
        return null;
    }


    public boolean shouldSubscribeSync() {
        return false;
    }


    @LayoutRes
    public abstract int getLayoutRes();

    @Nullable
    public RecyclerView.Adapter createAdapter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = createContentView();
            if (contentView == null && getLayoutRes() != 0) {
                contentView = View.inflate(getContext(), getLayoutRes(), null);
            }
            if (contentView != null) {
                bindNavButtons(contentView);
            }
        }
        // A view can have only one parent, so the cached view is taken out of the container and
        // out of any other parent before it is returned to be attached again.
        if (container != null) {
            container.removeView(contentView);
            if (contentView != null && contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }

        }

        return contentView;
    }



    public void bindNavButtons(View rootView) {
        View backBtn = rootView.findViewById(R.id.btn_back);
        View closeBtn = rootView.findViewById(R.id.btn_close);

        // Both buttons must be in the layout; with only one of them, neither gets a listener. Both
        // lead to the activity's onBackPressed.
        if (backBtn != null && closeBtn != null) {
            backBtn.setOnClickListener(v -> onBackButtonClick(v));
            closeBtn.setOnClickListener(v -> onCloseButtonClick(v));
        }
    }

    public void onClear() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and runnable of uiHandler, so none of them
        // runs after destruction, the delayed sync removal included.
        uiHandler.removeCallbacksAndMessages(null);
        HandlerUtils.getInstance().removeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onStop2() {
    }

    public void onReset2() {
    }

    /**
     * Runs when the hosting activity is finishing (BaseActivity.onPause), before the fragment goes.
     */
    public void onLoadData() {
    }

    @Override
    public void onRelease() {
    }


    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;

    }

    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        lastResumeTime = System.currentTimeMillis();
        if (DarkModeManager.INSTANCE.isFollowSystemEnabled()
                && isNightMode != DarkModeManager.INSTANCE.isSystemDarkMode(requireContext())) {
            onNightModeChanged();
        }
    }

    public void postDelayed2(Runnable runnable, long delay) {
        HandlerUtils.getInstance().postDelayed(runnable, delay);
    }

    public void post2(Runnable runnable) {
        HandlerUtils.getInstance().post(runnable);
    }

    /*
     * Toast
     */
    public void showToastRes(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToast(String message) {
        ToastUtils2.showToast(getContext(), message);
    }

    /*
     * Message
     */
    public void showMessageRes(@StringRes int resId) {
        showMessage(getString(resId));
    }

    public void showMessage(String message) {
        HandlerUtils.getInstance().showTip(getContext(), message);
    }

    /*
     * Load states: this base keeps no loading, empty or failure views of its own, so these do
     * nothing here; a subclass whose layout has such views shows them in its overrides.
     */
    public void showLoadFailed() {
    }

    public void showEmpty() {
    }

    public void showContent() {
    }


    public BaseListFragment withArguments(Bundle bundle) {
        // Fragment.setArguments throws once state is saved, so in that case the bundle is skipped;
        // returns this so calls can be chained.
        if (!isStateSaved()) {
            setArguments(bundle);
        }
        return this;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDummyEvent(EBMiPush event) {
    }
    @Override
    public <LIST> void onViewEvent(View view, int position, LIST data) {
    }


    @Override
    public void onBind(T value) {

    }

    @Override
    public void refresh() {
        // Reaches only direct children; a Refreshable child passes the call further down itself if
        // it needs to.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        }
    }

    public final void subscribeSync() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        SyncManager.INSTANCE.getSyncLiveData().observe(this, values -> {
            applySyncData(values);
        });
    }

    /**
     * For each adapter position whose sync id matches an entity, updates its data. When isSameSyncData
     * returns true, position i is passed to the adapter. Entities flagged remove are cleared 2000
     * ms later through uiHandler. Null or empty input, or an adapter that isn't a SyncAdapter,
     * does nothing.
     */
    private void applySyncData(List<SyncDataEntity> syncDataEntities) {
        try {
            List<SyncDataEntity> removeList = new ArrayList<>();
            if (syncDataEntities == null || syncDataEntities.isEmpty()) {
                return;
            }

            // The adapter is whatever createAdapter returns at this moment; notifyItemChanged
            // reaches the visible list only if this is the same instance the list uses.
            RecyclerView.Adapter adapter = createAdapter();
            if (!(adapter instanceof SyncAdapter)) {
                return;
            }

            for (int i = 0; i < adapter.getItemCount(); i++) {
                Pair<String, Object> dataPair = ((SyncAdapter) adapter).getSyncData(i);

                if (dataPair == null) {
                    continue;
                }

                // One position can match several entities and one entity several positions; an
                // entity flagged remove is added to removeList once for each match.
                for (SyncDataEntity syncDataEntity : syncDataEntities) {
                    if (syncDataEntity.getSyncId().equals(dataPair.getFirst())) {
                        if (SyncManager.INSTANCE.isSameSyncData(dataPair.getSecond(), syncDataEntity)) {
                            adapter.notifyItemChanged(i);
                            if (syncDataEntity.getRemove()) {
                                removeList.add(syncDataEntity);
                            }
                        }
                    }
                }
            }
            // Posted even when removeList is empty; uiHandler drops it if the fragment is
            // destroyed within the 2000 ms.
            uiHandler.postDelayed(() -> removeEntities(removeList), 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeEntities(List<SyncDataEntity> removeList) {
        SyncManager.remove(removeList);
    }

    /**
     * Subscription work runs on the io scheduler, and results are delivered on the Android main
     * thread.
     */
    public <K> Observable<K> applySchedulers(Observable<K> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Only queues a remove for each current child in the given transaction; the caller commits it.
     */
    public void removeChildFragments(FragmentTransaction childFragmentTranscation) {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            childFragmentTranscation.remove(fragment);
        }
    }


}
