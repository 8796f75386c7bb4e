/*
 * Fragment base that inflates its layout once in onCreate, keeps it in mCachedView and returns
 * that same view from every onCreateView. It is registered with EventBus from onCreate to
 * onDestroy, reads an entrance label from the activity intent or the arguments, and tracks whether
 * it is paused. It calls onNightModeChanged when the system dark mode differs from the value last
 * recorded. Subclasses that opt in through addSyncPageObserver get adapter rows refreshed from
 * SyncPageRepository by sync id. Messages reach the overridable handleMessage through a handler
 * that holds the fragment only weakly.
 */
package com.gh.base.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.tracking.DarkModeManager;
import butterknife.ButterKnife;

import com.gh.base.OnListClickListener;
import com.gh.base.OnRequestCallBackListener;
import com.gh.common.syncpage.ISyncAdapterHandler;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.common.syncpage.SyncPageRepository;
import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.fenvifen.OnTitleClickListener;
import com.gh.common.util.RuntimeUtils;
import com.fenvifen.utils.Utils;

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

/**
 * 1. 加入EventBus支持
 * 2. ButterKnife支持
 *
 * @param <T> loadDone 回调的数据类型
 */

public abstract class BaseFragment<T> extends Fragment
        implements View.OnClickListener, OnListClickListener, OnRequestCallBackListener<T>, OnTitleClickListener {

    public static final int RESULT_REFRESH = 9528;

    /**
     * Created with the fragment; see BaseHandler for why it holds only a weak reference.
     */
    protected final Handler mBaseHandler = new BaseHandler(this);

    protected View mCachedView;

    protected String mEntrance = "";

    /**
     * True from onPause until the next onResume; reset to false in onCreate as well.
     */
    protected boolean isEverPause;

    @Override
    public void onClick(View v) {
        // The boolean from handleOnClick is dropped here; it only matters to overrides that chain
        // to super, as the tab base does.
        handleOnClick(v);
    }

    protected boolean handleOnClick(View v) {
        return true;
    }

    protected void postRunnable(Runnable runnable) {
        // Posts through the shared RuntimeUtils; onDestroy asks it to remove its callbacks.
        RuntimeUtils.getInstance().post(runnable);
    }

    protected void postDelayedRunnable(Runnable runnable, long delay) {
        RuntimeUtils.getInstance().postDelayed(runnable, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entrance is looked up in order: the activity intent extra, then the arguments, then
        // "(unknown)". An empty string counts as missing at each step, and an attached activity is
        // required.
        mEntrance = getActivity().getIntent().getStringExtra("entrance");
        if (TextUtils.isEmpty(mEntrance) && getArguments() != null) {
            mEntrance = getArguments().getString("entrance");
        }
        if (TextUtils.isEmpty(mEntrance)) {
            mEntrance = "(unknown)";
        }
        isEverPause = false;
        // Records the dark mode before any view is built, so later checks compare against the
        // state the page was drawn in.
        nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
        // Registration is undone in onDestroy; onDummyEvent gives every subclass the @Subscribe
        // method EventBus requires.
        EventBus.getDefault().register(this);
        // The view is built here rather than in onCreateView, so it outlives view destruction and
        // is reused. getInflatedLayout is called twice, so an override must return the same view
        // both times.
        if (getInflatedLayout() != null) {
            mCachedView = getInflatedLayout();
        } else {
            mCachedView = View.inflate(getContext(), this.getLayoutId(), null);
        }
        // Binding happens before initView, so bound fields are ready there.
        if (useButterKnife()) ButterKnife.bind(this, mCachedView);
        this.initView(mCachedView);

        if (addSyncPageObserver()) {
            initSyncPageObserver();
        }
    }

    private void initSyncPageObserver() {
        // The observer is tied to the fragment's lifecycle, not the view's, which matches the
        // cached view living as long as the fragment.
        SyncPageRepository.INSTANCE.getSyncPageLiveData().observe(this, syncDataList -> {
            try {
                Utils.log("SyncPageRepository initSyncPageObserver->" + syncDataList);
                List<SyncDataEntity> commitList = new ArrayList<>();

                if (syncDataList != null && !syncDataList.isEmpty()) {
                    RecyclerView.Adapter adapter = provideSyncAdapter();
                    // Without an adapter implementing ISyncAdapterHandler, nothing is applied and
                    // nothing is removed from the repository.
                    if (!(adapter instanceof ISyncAdapterHandler)) return;
                    // Each row offers a pair of sync id and data object, and every entity with
                    // that id is applied to it. For example, with rows A and B and one entity for
                    // B, only row 1 is redrawn.
                    for (int position = 0; position < adapter.getItemCount(); position++) {
                        Pair<String, Object> pair = ((ISyncAdapterHandler) adapter).getSyncData(position);
                        if (pair == null) continue;

                        for (SyncDataEntity data : syncDataList) {
                            if (data.getSyncId().equals(pair.getFirst())) {
                                boolean result = SyncPageRepository.INSTANCE.syncData(pair.getSecond(), data);
                                if (result) {
                                    adapter.notifyItemChanged(position);
                                    // An entity that matches several rows is added once per match.
                                    if (data.getRemove()) {
                                        // 待通知更新后，移除数据
                                        commitList.add(data);
                                    }
                                }
                            }
                        }
                    }

                    // Removals wait two seconds after the notifications; onDestroy clears
                    // mBaseHandler, so the removal is dropped if the fragment is destroyed first.
                    mBaseHandler.postDelayed(() -> {
                        SyncPageRepository.removeSyncData(commitList);
                    }, 2000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected void initView(View view) {

    }

    protected View getInflatedLayout() {
        return null;
    }

    protected boolean useButterKnife() {
        return true;
    }

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view may still sit in the container from the previous view creation; removing
        // it first keeps one view from having two parents.
        if (container != null) container.removeView(mCachedView);
        return mCachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isEverPause = false;
        onFragmentResume();
        // On resume the mode is rechecked only when following the system is disabled, whereas
        // onConfigurationChanged below always rechecks.
        if (!DarkModeManager.INSTANCE.isFollowSystemEnabled()) {
            if (nightMode != DarkModeManager.INSTANCE.isSystemDarkMode(requireContext())) {
                nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
                onNightModeChanged();
            }
        }
    }

    /** Whether the page was last drawn in dark mode; onNightModeChanged runs when this no longer holds. */
    public boolean nightMode;

    /** Runs when the dark mode changed since the page was drawn; subclasses recolour their views here. */
    public void onNightModeChanged() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (nightMode != DarkModeManager.INSTANCE.isSystemDarkMode(requireContext())) {
            nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
            onNightModeChanged();
        }
    }

    /** Runs each time the fragment resumes; subclasses refresh what they show here. */
    public void onFragmentResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        isEverPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages and posts, including a sync removal still waiting, then asks
        // RuntimeUtils to drop its callbacks.
        mBaseHandler.removeCallbacksAndMessages(null);
        RuntimeUtils.getInstance().removeCallbacks();
        EventBus.getDefault().unregister(this);
    }

    public void toast(@StringRes int resId) {
        toast(getString(resId));
    }

    public void toast(String strId) {
        Utils.toast(getContext(), strId);
    }

    public void toastLong(@StringRes int strRes) {
        toastLong(getString(strRes));
    }

    public void toastLong(String strInfo) {
        RuntimeUtils.getInstance().toastLong(getContext(), strInfo);
    }

    @Override
    public void loadDone() {
    }


    @Override
    public void loadDone(T entity) {

    }

    @Override
    public void loadEmpty() {
    }

    @Override
    public void loadError() {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDummyEvent(EBMiPush e) {
    }

    /**
     * @param v        被点中的View
     * @param position ListView.ListAdapter中被点中的项的position
     * @param obj      被点中的项代表的实体
     * @param <LIST>   被点中的项代表的实体的类型
     */
    @Override
    public <LIST> void onListClick(View v, int position, LIST obj) {
    }

    public void onParentActivityFinish() {
    }

    public boolean isEverPause() {
        return isEverPause;
    }

    protected <K> Observable<K> asyncCall(Observable<K> ob) {
        // Work runs on the IO scheduler and results arrive on the main thread; the caller still
        // subscribes and disposes.
        return ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected void handleMessage(Message msg) {
    }

    /**
     * The weak reference lets the fragment be collected while messages are still queued; those
     * messages are then dropped.
     */
    protected static class BaseHandler extends Handler {

        private final WeakReference<BaseFragment> fragmentRef;

        BaseHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            if (fragment != null) fragment.handleMessage(msg);
        }
    }

    /**
     * Only adds the hide operations; the caller commits the transaction.
     */
    protected void hideFragments(FragmentTransaction transaction) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for(Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    public void onTitleClick() {
        // Because each level passes the tap on, a tap on the activity title reaches nested
        // fragments at any depth.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof OnTitleClickListener) {
                ((OnTitleClickListener) f).onTitleClick();
            }
        }
    }

    /**
     * setArguments must be called before the fragment is added; returning this allows chaining
     * right after construction.
     */
    public BaseFragment with(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    /**
     * Both hooks go together: this one turns the observer on, and provideSyncAdapter supplies the
     * adapter it updates.
     */
    protected boolean addSyncPageObserver() {
        return false;
    }

    @Nullable
    protected RecyclerView.Adapter provideSyncAdapter() {
        return null;
    }
}
