/*
 * Reservation list built on BaseListFragment. It lazily inflates FragmentListBaseBinding, gets its
 * own MyReservationViewModel plus a MyGameViewModel scoped to the host activity, and creates a
 * MyReservationAdapter with an exposure tracker on the first getAdapter call. UiState flows both
 * ways: UI-state events from the list view model are forwarded to the activity view model, and the
 * activity's state sets the adapter's mode. A DataWatcher, registered from onResume to onPause,
 * copies download entries into matching games and refreshes their rows. EventBus handlers react to
 * login, delete and package events, and onStart picks the empty-view text from the login status.
 */
package com.gh.gamecenter.mygame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.ui.widget.DividerDecoration;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import app.event.EventObserver;

import app.exposure.ExposureListener;

import app.tracking.ExtensionsKt;

import game.GameAndPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.download4.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BaseListAdapter;

public final class MyReservationFragment extends BaseListFragment<GameEntity, MyReservationViewModel> {

    /**
     * Created by getAdapter and null until then; every other use checks for null first.
     */
    @Nullable
    public MyReservationAdapter adapter;

    /**
     * Assigned in createViewModel and read without a check by getAdapter and onViewCreated, which
     * rely on createViewModel having run earlier.
     */
    public MyReservationViewModel mViewModel;

    /**
     * Built together with the adapter in getAdapter. onViewCreated throws through checkNotNull if
     * it is still null, so the adapter must exist before the view is set up.
     */
    @Nullable
    public ExposureListener exposureTracker;

    /**
     * Inflated on first access with the fragment's layout inflater; later accesses reuse the same
     * binding.
     */
    @NotNull
    public final Lazy binding = LazyKt.lazy(new Function0<FragmentListBaseBinding>() {
        @Override
        public final FragmentListBaseBinding invoke() {
            return FragmentListBaseBinding.inflate(MyReservationFragment.this.getLayoutInflater());
        }
    });

    /**
     * Store and factory both come from requireActivity(), so every fragment of the activity that
     * obtains MyGameViewModel this way gets the same instance.
     */
    @NotNull
    public final Lazy activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyGameViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

    /**
     * Receives download changes while registered (between onResume and onPause) and copies them
     * into matching games on screen.
     */
    @NotNull
    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            List list;
            MyReservationAdapter myReservationAdapter = MyReservationFragment.this.adapter;
            // A missing adapter or a null lookup gives an empty list, so the loop does nothing.
            if (myReservationAdapter == null || (list = myReservationAdapter.getPackageEntries(downloadEntity.getPackageName())) == null) {
                list = new ArrayList();
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                GameAndPosition gameAndPosition = (GameAndPosition) it.next();
                // The entity is stored under its platform key only for entries whose game name
                // equals the download's name.
                if (gameAndPosition.getGame() != null && Intrinsics.areEqual(gameAndPosition.getGame().getName(), downloadEntity.getName())) {
                    gameAndPosition.getGame().getEntryMap().put(downloadEntity.getPlatform(), downloadEntity);
                }
                // Every returned entry's row is refreshed at its position, whether or not its game
                // matched.
                RecyclerView.Adapter<?> adapter = MyReservationFragment.this.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(gameAndPosition.getPosition());
                }
            }
        }
    };

    // Display states shared with the hosting activity and applied to the adapter
    public abstract static class UiState {
        public UiState() {
        }

        /**
         * The marker is ignored; each nested state passes null here to reach the no-arg
         * constructor.
         */
        public UiState(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Field-free singleton states. Because equals is not overridden, a newly created object of
         * the same kind would count as a change in MyGameViewModel.updateState.
         */
        public static final class MyGameStateIdle extends UiState {
            @NotNull
            public static final MyGameStateIdle INSTANCE = new MyGameStateIdle();

            public MyGameStateIdle() {
                super(null);
            }
        }

        public static final class MyGameStateBatchCancel extends UiState {
            @NotNull
            public static final MyGameStateBatchCancel INSTANCE = new MyGameStateBatchCancel();

            public MyGameStateBatchCancel() {
                super(null);
            }
        }

        public static final class MyGameStateAutoDownload extends UiState {
            @NotNull
            public static final MyGameStateAutoDownload INSTANCE = new MyGameStateAutoDownload();

            public MyGameStateAutoDownload() {
                super(null);
            }
        }
    }

    public final FragmentListBaseBinding getBinding() {
        return (FragmentListBaseBinding) this.binding.getValue();
    }

    public final MyGameViewModel getActivityViewModel() {
        return (MyGameViewModel) this.activityViewModel.getValue();
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context contextRequireContext = requireContext();
        // The same decoration is stored in itemDecoration below as well as returned.
        DividerItemDecoration dividerDecoration = new DividerDecoration((Context) contextRequireContext, false, false, true, false, false, false, 96, (DefaultConstructorMarker) null);
        Context contextRequireContext2 = requireContext();
        Drawable drawableWithContext = ExtensionsKt.getDrawableWithContext(R.drawable.divider_my_game, contextRequireContext2);
        // Throws if the divider drawable cannot be resolved, so setDrawable never receives null.
        Intrinsics.checkNotNull(drawableWithContext);
        dividerDecoration.setDrawable(drawableWithContext);
        this.itemDecoration = dividerDecoration;
        return dividerDecoration;
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    @NotNull
    public MyReservationViewModel createViewModel() {
        // Scoped to this fragment, unlike the activity-wide MyGameViewModel. The instance is kept
        // in mViewModel for the adapter and the observers.
        MyReservationViewModel viewModel = ViewModelProviders.of(this, null).get(MyReservationViewModel.class);
        this.mViewModel = viewModel;
        return viewModel;
    }

    @Override
    @NotNull
    public BaseListAdapter<GameEntity> getAdapter() {
        // The adapter and its ExposureListener are created together once; later calls return the
        // same adapter.
        if (this.adapter == null) {
            Context requireContext = requireContext();
            MyReservationViewModel myReservationViewModel = this.mViewModel;
            MyReservationAdapter myReservationAdapter = new MyReservationAdapter(requireContext, myReservationViewModel);
            this.adapter = myReservationAdapter;
            this.exposureTracker = new ExposureListener(this, myReservationAdapter);
        }
        return this.adapter;
    }

    @Override
    public int getLayoutRes() {
        // Returns 0; the content view is supplied by createContentView from the binding.
        return 0;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RecyclerView list = this.recyclerView;
        Context requireContext = requireContext();
        // The list background is re-read for the new mode, because a colour resolved earlier does
        // not change by itself.
        list.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
        MyReservationAdapter myReservationAdapter = this.adapter;
        if (myReservationAdapter != null) {
            // All rows are rebound so their views are drawn again after the mode change.
            myReservationAdapter.notifyItemRangeChanged(0, myReservationAdapter.getItemCount());
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-data text also acts as a button, handled in onClick.
        getBinding().noneDataView.tvEmptyData.setOnClickListener(this);
        RecyclerView list = this.recyclerView;
        ExposureListener mExposureListener = this.exposureTracker;
        // Fails here if getAdapter has not yet created the tracker.
        Intrinsics.checkNotNull(mExposureListener);
        list.addOnScrollListener(mExposureListener);
        RecyclerView list2 = this.recyclerView;
        Context requireContext = requireContext();
        list2.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
        LiveData<UiState> state = getActivityViewModel().getState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Applies each shared state to the adapter
        final class AdapterModeUpdater extends Lambda implements Function1 {
            AdapterModeUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UiState) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UiState uiState) {
                MyReservationAdapter myReservationAdapter = MyReservationFragment.this.adapter;
                if (myReservationAdapter != null) {
                    // Throws if a null state is ever published; the adapter's setMode only
                    // receives non-null states.
                    Intrinsics.checkNotNull(uiState);
                    myReservationAdapter.setMode(uiState);
                }
            }
        }
        Function1 function1 = new AdapterModeUpdater();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. The
        // current value, if any, is delivered on subscription, so the adapter's mode matches the
        // shared state straight away.
        state.observe(viewLifecycleOwner, value -> function1.invoke(value));
        MyReservationViewModel viewModel = this.mViewModel;
        // The payload of this event reaches AutoDownloadToastCallback, so it has to be a Boolean.
        viewModel.getAutoDownloadEvent().observe(getViewLifecycleOwner(), new EventObserver<>(AutoDownloadToastCallback.INSTANCE));
        // Forwards state changes from this list to the shared activity view model
        final class UiStateForwarder extends Lambda implements Function1 {
            UiStateForwarder() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UiState) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull UiState it) {
                getActivityViewModel().updateState(it);
            }
        }
        // The activity view model re-publishes only a state that differs from its current one, and
        // its observer above then sets it on the adapter.
        viewModel.getUiStateEvent().observe(getViewLifecycleOwner(), new EventObserver<>(new UiStateForwarder()));
    }

    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        // The login flow starts only if the empty view is showing the login hint; comparing the
        // text is how the two empty states set in onStart are told apart.
        if (v.getId() == R.id.reuseNoneDataTv) {
            String string = getString(R.string.login_hint);
            if (Intrinsics.areEqual(string, getBinding().noneDataView.tvEmptyData.getText().toString())) {
                com.gh.gamecenter.common.utils.ExtensionsKt.ifLogin(this, "(我的预约)", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse changed) {
        // A login_tag reuse event puts the list back into its loading state.
        if (Intrinsics.areEqual("login_tag", changed.getType())) {
            showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        // Only "delete" statuses are passed on to the adapter; other statuses are ignored here.
        if (Intrinsics.areEqual("delete", status.getStatus())) {
            MyReservationAdapter myReservationAdapter = this.adapter;
            if (myReservationAdapter != null) {
                myReservationAdapter.onDownloadStatusChanged(status);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so download updates reach the list only while it
        // is resumed.
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        // Any install or uninstall rebinds every row, not only the affected ones.
        if (busFour.isInstalledOrUninstalled()) {
            RecyclerView.Adapter<?> adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and removed in onPause, so the same listener is never left
        // registered twice.
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // TextUtils.isEmpty treats a null user id as empty, which means the user is logged out. In
        // that case the empty view shows the login hint in the theme colour, which onClick
        // recognises; otherwise it shows the empty-games text in the primary colour.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            getBinding().noneDataView.tvEmptyData.setText(getString(R.string.login_hint));
            getBinding().noneDataView.tvEmptyData.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme));
        } else {
            getBinding().noneDataView.tvEmptyData.setText(getString(R.string.game_empty));
            getBinding().noneDataView.tvEmptyData.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary));
        }
    }
}
