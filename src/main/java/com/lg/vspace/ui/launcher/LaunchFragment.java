/*
 * Shows the loading screen for a game launch with the game's name and icon, then a hint text after
 * two seconds. onCreateView inflates the binding. onViewCreated then calls bindGameInfo and
 * chooses the hint container, using a routed suggestion view if one exists and the bottom hint
 * stub otherwise. bindGameInfo fills the name and icon from the arguments or from the installed
 * app, and later overrides them from the game config LiveData of an activity-scoped view model. It
 * also posts the hint runnable on the main handler, and onDestroyView removes that runnable again.
 */
package com.lg.vspace.ui.launcher;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.base.BaseFragment;
import app.extensions.ExtensionsKt;
import com.gh.gamecenter.R;
import app.suggestion.SuggestionViewFactory;

import com.lg.vspace.common.entity.ConfigEntity;
import com.lg.vspace.databinding.FragmentVspaceLoadingVaBinding;
import com.va.host.widget.GameIconView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.IApplicationManager;

import com.therouter.TheRouter;

import launcher.LaunchViewModel;

public final class LaunchFragment extends BaseFragment {
    /**
     * This is the same 2000 ms as the literal passed to postDelayed in bindGameInfo.
     */
    public static final long DELAY_MS = 2000L;
    public static final int STATE_DEFAULT = 0;
    @NotNull
    public static final LaunchFragmentCompanion Companion = new LaunchFragmentCompanion(null);
    /**
     * This field is set in onViewCreated to the suggestion view or to the inflated bottom stub.
     * showHintText looks up hintTv inside it.
     */
    public View hintContainer;
    /**
     * This field is assigned in onCreateView, so it is only usable from then on; bindGameInfo and
     * the callbacks depend on it.
     */
    public FragmentVspaceLoadingVaBinding viewBinding;
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    @NotNull
    public final Runnable hintRunnable;
    @NotNull
    public final Lazy viewModel;

    public static final class LaunchFragmentCompanion {
        public LaunchFragmentCompanion() {
        }

        public LaunchFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final LaunchFragment createInstance(@Nullable String gameName, @Nullable String gameIcon, @Nullable String packageName) {
            LaunchFragment launchFragment = new LaunchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("game_name", gameName);
            bundle.putString("game_icon", gameIcon);
            bundle.putString("extra_package_name", packageName);
            launchFragment.setArguments(bundle);
            return launchFragment;
        }
    }

    @JvmStatic
    @NotNull
    public static final LaunchFragment createInstance(@Nullable String gameName, @Nullable String gameIcon, @Nullable String packageName) {
        return Companion.createInstance(gameName, gameIcon, packageName);
    }

    public LaunchFragment() {
        super(0);
        // The runnable captures this fragment. bindGameInfo posts it and onDestroyView cancels it.
        this.hintRunnable = () -> showHintTextOf(this);
        ViewModelStoreProvider provider = new ViewModelStoreProvider(this);
        // Only the Lazy wrapper is built here. The activity lookups inside both providers run when
        // getValue is first called, which requires the fragment to be attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LaunchViewModel.class), provider, new ViewModelFactoryProvider(this));
    }

    /**
     * Gives the local callback classes access to viewBinding.
     */
    public static final FragmentVspaceLoadingVaBinding access$getViewBinding$p(LaunchFragment launchFragment) {
        return launchFragment.viewBinding;
    }

    @SuppressLint("CheckResult")
    public final void bindGameInfo() {
        Bundle arguments = getArguments();
        String packageName = arguments != null ? arguments.getString("extra_package_name") : null;
        if (packageName == null) {
            packageName = "";
        }
        Bundle arguments2 = getArguments();
        String gameName = arguments2 != null ? arguments2.getString("game_name") : null;
        if (gameName == null) {
            gameName = IApplicationManager.get().getAppName(packageName);
        }
        Bundle arguments3 = getArguments();
        String gameIcon = arguments3 != null ? arguments3.getString("game_icon") : null;
        if (gameIcon == null) {
            gameIcon = "";
        }
        // Both a null and an empty icon argument lead to the installed app's bitmap being loaded
        // instead of an image URL.
        boolean noIcon = gameIcon.length() == 0;
        if (noIcon) {
            // Without an icon URL, load the installed app's icon off the main thread
            final String iconPackageName = packageName;
            // fromCallable runs loadAppIcon on the io scheduler and delivers the result on the
            // main thread, so setImageBitmap runs on the UI thread.
            Single iconSingle = Single.fromCallable(() -> loadAppIcon(iconPackageName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            final class IconLoadCallback extends Lambda<Unit> implements Function2<Bitmap, Throwable, Unit> {
                IconLoadCallback() {
                    super(2);
                }

                @Override
                public Unit invoke(Bitmap bitmap, Throwable error) {
                    // A null bitmap, including the error case, leaves the icon view unchanged; the
                    // error itself is ignored.
                    if (bitmap != null) {
                        access$getViewBinding$p(LaunchFragment.this).gameIconIv.setImageBitmap(bitmap);
                    }
                    return Unit.INSTANCE;
                }
            }

            final IconLoadCallback iconLoadCallback = new IconLoadCallback();
            // Under RxJava's BiConsumer form, exactly one of the value and the error is non-null
            // on each delivery.
            iconSingle.subscribe((o, o1) -> onIconLoaded(iconLoadCallback, o, o1));
        } else {
            FragmentVspaceLoadingVaBinding fragmentVspaceLoadingVaBinding = this.viewBinding;
            GameIconView gameIconView = fragmentVspaceLoadingVaBinding.gameIconIv;
            ExtensionsKt.loadImage(gameIconView, gameIcon);
        }
        FragmentVspaceLoadingVaBinding fragmentVspaceLoadingVaBinding2 = this.viewBinding;
        TextView textView = fragmentVspaceLoadingVaBinding2.nameTv;
        // The name shown here is provisional and may be replaced by the config observer.
        textView.setText(gameName);
        LaunchViewModel viewModel = getViewModel();
        LiveData<ConfigEntity> gameConfigLiveData = viewModel.getGameConfigLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        final class GameConfigObserver extends Lambda<Unit> implements Function1<ConfigEntity, Unit> {
            GameConfigObserver() {
                super(1);
            }

            @Override
            public Unit invoke(@Nullable ConfigEntity entity) {
                // The config overrides only non-empty values. For example, a config icon of ""
                // keeps the icon loaded above, while a non-empty config name replaces the argument
                // name.
                if (entity != null) {
                    ConfigEntity.Game game = entity.getGame();
                    if (game != null) {
                        String icon = game.getIcon();
                        if (icon != null && icon.length() > 0) {
                            GameIconView gameIconView = access$getViewBinding$p(LaunchFragment.this).gameIconIv;
                            ExtensionsKt.loadImage(gameIconView, icon);
                        }
                        CharSequence name = game.getName();
                        if (name != null && name.length() > 0) {
                            access$getViewBinding$p(LaunchFragment.this).nameTv.setText(name);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        final GameConfigObserver gameConfigObserver = new GameConfigObserver();
        // Observing with the view lifecycle owner stops updates after the view is destroyed. If
        // the LiveData already holds a value, it is delivered right away.
        gameConfigLiveData.observe(viewLifecycleOwner, obj -> onGameConfigChanged(gameConfigObserver, obj));
        // This post runs before onViewCreated assigns hintContainer. The assignment follows
        // synchronously on the main thread, so the container is set long before the 2000 ms delay
        // ends.
        this.handler.postDelayed(this.hintRunnable, 2000L);
    }

    public final LaunchViewModel getViewModel() {
        return (LaunchViewModel) this.viewModel.getValue();
    }

    /**
     * Runs on an io thread inside the Single. It returns whatever the application manager gives
     * for the package.
     */
    public static final Bitmap loadAppIcon(String packageName) {
        return IApplicationManager.get().getAppIcon(packageName);
    }

    /**
     * Adapts the subscribe lambda's untyped arguments to the typed icon callback.
     */
    public static final void onIconLoaded(Function2 callback, Object bitmap, Object error) {
        callback.invoke(bitmap, error);
    }

    /**
     * Adapts the LiveData observer lambda to the typed config callback.
     */
    public static final void onGameConfigChanged(Function1 observer, Object config) {
        observer.invoke(config);
    }

    public final void showHintText() {
        View view = this.hintContainer;
        // Requires the chosen container to contain a view with id hintTv, whether it is the
        // suggestion view or the inflated stub.
        TextView textView = (TextView) view.findViewById(R.id.hintTv);
        textView.setText(getString(R.string.launchHint));
    }

    public static final void showHintTextOf(LaunchFragment launchFragment) {
        launchFragment.showHintText();
    }

    @JvmStatic
    @NotNull
    public static final LaunchFragment newInstance(@Nullable String gameName, @Nullable String gameIcon, @Nullable String packageName) {
        return Companion.createInstance(gameName, gameIcon, packageName);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        FragmentVspaceLoadingVaBinding inflate = FragmentVspaceLoadingVaBinding.inflate(inflater, viewGroup, false);
        this.viewBinding = inflate;
        ConstraintLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending hint so that it cannot run against the destroyed view's container.
        this.handler.removeCallbacks(this.hintRunnable);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindGameInfo();
        // When the router has no factory, this returns null and the stub fallback below is used.
        SuggestionViewFactory suggestionViewFactory = TheRouter.get(SuggestionViewFactory.class);
        // The factory receives the ad container, the mask and both hint stubs, and may inflate
        // either stub itself.
        View suggestionView = suggestionViewFactory != null ? suggestionViewFactory.createSuggestionView(this, this.viewBinding.adContainerFl, this.viewBinding.maskView, this.viewBinding.topHintVs, this.viewBinding.bottomHintVs) : null;
        if (suggestionView != null) {
            this.hintContainer = suggestionView;
            return;
        }
        // Fall back to the default bottom hint when no suggestion view is provided
        View inflated = this.viewBinding.bottomHintVs.inflate();
        this.hintContainer = inflated;
    }
}
