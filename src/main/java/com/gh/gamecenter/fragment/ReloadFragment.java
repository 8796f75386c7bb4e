/*
 * Shows a loading screen that switches to a no-connection view with a retry button. The binding is
 * built lazily and its root becomes the fragment's view. In onCreate the loading view is made
 * visible, the retry button is wired, and the error LiveData of the activity-scoped view model is
 * observed. An error hides loading and shows the no-connection view. Retry asks the DownloadHelper
 * singleton to reload and swaps the views back. The status bar icons follow night mode once the
 * fragment is first visible, and on later night mode changes while it is shown.
 */
package com.gh.gamecenter.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.gh.gamecenter.common.base.fragment.BaseLazyFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentReloadBinding;
import com.gh.gamecenter.wrapper.MainWrapperViewModel;
import com.gh.gamecenter.wrapper.DownloadHelper;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

public final class ReloadFragment extends BaseLazyFragment {

    /**
     * Built on the first getBinding() call. That call happens in onCreate, so createCustomView
     * later returns the root of this same instance.
     */
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentReloadBinding>() {
        @Override
        @NotNull
        public final FragmentReloadBinding invoke() {
            return FragmentReloadBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE. If the reload fails again, the error
     * observer registered in onCreate flips the two views back.
     */
    public static final void onRetryClick(ReloadFragment reloadFragment, View view) {
        DownloadHelper.Companion.getInstance().reload();
        reloadFragment.getBinding().reuseNoConnection.getRoot().setVisibility(8);
        reloadFragment.getBinding().reuseLoading.getRoot().setVisibility(0);
    }

    public static final FragmentReloadBinding bindingOf(ReloadFragment reloadFragment) {
        return reloadFragment.getBinding();
    }

    /**
     * Light status bar icons are requested only when the inherited nightMode flag is false.
     */
    public static final void updateStatusBar(ReloadFragment reloadFragment) {
        DensityUtils.setLightStatusBar(reloadFragment.requireActivity(), !reloadFragment.nightMode);
    }

    public final FragmentReloadBinding getBinding() {
        return (FragmentReloadBinding) this.binding$delegate.getValue();
    }

    public final MainWrapperViewModel getViewModel() {
        return (MainWrapperViewModel) this.viewModel$delegate.getValue();
    }

    // The view model is shared with the hosting activity
    @NotNull
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<MainWrapperViewModel>() {
        @Override
        @NotNull
        public final MainWrapperViewModel invoke() {
            Fragment fragment = ReloadFragment.this;
            // The factory is built from the application instance. The view model is resolved
            // against requireActivity(), so it can only be reached once the fragment is attached,
            // as it is in onCreate.
            HaloApp app = HaloApp.getInstance();
            MainWrapperViewModel.Factory factory = new MainWrapperViewModel.Factory(app);
            // An empty key means the default view model key
            return (MainWrapperViewModel) ("".length() == 0
                    ? ViewModelProviders.of(fragment.requireActivity(), factory).get(MainWrapperViewModel.class)
                    : ViewModelProviders.of(fragment.requireActivity(), factory).get("", MainWrapperViewModel.class));
        }
    });

    @Override
    @NotNull
    public View createCustomView() {
        FrameLayout root = getBinding().getRoot();
        return root;
    }

    // The layout comes from createCustomView()
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // A fragment that is not shown leaves the status bar as it is.
        if (isShown()) {
            DensityUtils.setLightStatusBar(requireActivity(), !this.nightMode);
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Posting defers the status bar change until the handler's queue reaches it, instead of
        // running it inside onFirstVisible.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                ReloadFragment.updateStatusBar(ReloadFragment.this);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Loading is the starting state, and it stays until an error arrives or retry runs.
        getBinding().reuseLoading.getRoot().setVisibility(0);
        getBinding().reuseNoConnection.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReloadFragment.onRetryClick(ReloadFragment.this, view);
            }
        });
        // Show the error view when loading fails
        ExtensionsKt.observeNonNull(getViewModel().getErrorLiveData(), this, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(@NotNull Exception exc) {
                // The observer is bound to this fragment's lifecycle, so errors are delivered only
                // while the fragment is active.
                ReloadFragment.this.getBinding().reuseNoConnection.getRoot().setVisibility(0);
                ReloadFragment.this.getBinding().reuseLoading.getRoot().setVisibility(8);
                return Unit.INSTANCE;
            }
        });
    }
}
