/*
 * Fragment that shows a loading view from creation, switches to a no-connection view whenever the
 * shared BottomTabViewModel reports a load error, and offers a refresh button that restarts
 * loading through the repository. Binding and view model are both built lazily, the latter scoped
 * to the host activity. The status bar is set light outside night mode.
 */
package app.reload;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.databinding.FragmentReloadBinding;
import com.fenrovio.assistant.HaloApp;

import app.fragment.tabs.LazyLoadFragment;
import app.tracking.ExtensionsKt;
import app.utils.DensityUtils;
import app.wrapper.BottomTabViewModel;
import app.wrapper.MainWrapperRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadFragment extends LazyLoadFragment {
    /**
     * The binding is inflated on the first getBinding call, which onCreate makes, so
     * createContentView later returns that same root rather than a new one.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentReloadBinding>() {
        @NotNull
        public final FragmentReloadBinding invoke() {
            return FragmentReloadBinding.inflate(ReloadFragment.this.getLayoutInflater());
        }
    });
    @NotNull
    public final Lazy viewModel$delegate;

    public final FragmentReloadBinding getBinding() {
        return (FragmentReloadBinding) binding$delegate.getValue();
    }

    public final BottomTabViewModel getViewModel() {
        return (BottomTabViewModel) viewModel$delegate.getValue();
    }

    public ReloadFragment() {

        // Uses requireActivity, so it must not run before the fragment is attached. The provider
        // returns the instance already stored for that activity if there is one, so fragments of
        // one activity share it.
        final class ViewModelFactory extends Lambda<BottomTabViewModel> implements Function0<BottomTabViewModel> {
            ViewModelFactory() {
                super(0);
            }

            @NotNull
            public final BottomTabViewModel invoke() {
                Fragment fragment = ReloadFragment.this;
                HaloApp instance = HaloApp.getInstance();
                BottomTabViewModel.Factory factory = new BottomTabViewModel.Factory(instance);
                return (BottomTabViewModel) (("".length() == 0 ? 1 : 0) != 0 ? ViewModelProviders.of(
                        fragment.requireActivity(),
                        factory
                ).get(BottomTabViewModel.class) : ViewModelProviders.of(
                        fragment.requireActivity(),
                        factory
                ).get(
                        "",
                        BottomTabViewModel.class
                ));
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelFactory());

    }

    @Override
    @NotNull
    public View createContentView() {
        FrameLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Only a fragment the user can see updates the status bar, so a hidden one does not
        // override the visible one's setting.
        if (isUserVisibleFlag()) {
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode);
        }
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Posted to uiHandler so the change runs on a later message rather than inside this
        // callback.
        uiHandler.post(() -> DensityUtils.setLightStatusBar(requireActivity(), !isNightMode));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().reuseLoading.getRoot().setVisibility(View.VISIBLE);
        // Retry requests a reload, then swaps back to the loading view; the next reported error
        // switches to the no-connection view again.
        getBinding().reuseNoConnection.btnRefresh.setOnClickListener(v -> {
            MainWrapperRepository.Companion.getInstance().refresh();
            getBinding().reuseNoConnection.getRoot().setVisibility(View.GONE);
            getBinding().reuseLoading.getRoot().setVisibility(View.VISIBLE);
        });
        // For each error the view model reports, this shows the no-connection view and hides the
        // loading one; the exception itself is not inspected.
        Function1<Exception, Unit> errorHandler = new Function1<Exception, Unit>() {

            public final Unit invoke(@NotNull Exception it) {
                getBinding().reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
                getBinding().reuseLoading.getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        };
        ExtensionsKt.observeLiveData(getViewModel().getLoadErrorLiveData(), this, errorHandler);
    }
}
