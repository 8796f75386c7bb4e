/*
 * Base activity that gives subclasses lifecycle hooks: onCreate runs onPreCreate before the
 * framework setup, then initViews and initData after it. The final state overrides forward to
 * onSaveState and onRestoreState. Rx subscriptions made through subscribeEvent collect in one
 * lazily built CompositeDisposable, which onDestroy disposes. Back presses go to
 * popBackStackIfNeeded before the activity finishes, and getResources pins the font scale to 1.0.
 */
package com.lg.core.base;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import event.EventBus;
import event.RxEvent;

import app.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import app.ui.KeyboardHelper;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 999;
    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @NotNull
    public final Lazy<CompositeDisposable> disposables = LazyKt.lazy(DisposablesInitializer.INSTANCE);

    /**
     * Adapter for subscribeEvent: the event payload e is ignored and only the action runs.
     */
    public static final void runAction(Function0 action, Object e) {
        action.invoke();
    }

    @CallSuper
    public void onRestoreState(@NotNull Bundle savedInstanceState) {
    }

    @CallSuper
    public void onSaveState(@NotNull Bundle outState) {
    }


    /**
     * 初始化界面
     */
    @CallSuper
    public void initViews() {
    }

    /**
     * 初始化数据
     */
    @CallSuper
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        // Both hooks run after super.onCreate, so a subclass that sets its content view later, as
        // BaseBindingActivity does, reaches them before its layout is attached.
        initViews();
        initData();
    }

    @CallSuper
    public void onPreCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling getDisposables here creates the container if it was never used; once it is
        // disposed, anything added later is disposed at once.
        getDisposables().dispose();
    }

    @Override
    public final void onRestoreInstanceState(@NotNull Bundle inState) {
        super.onRestoreInstanceState(inState);
        onRestoreState(inState);
    }

    @Override
    public final void onSaveInstanceState(@NotNull Bundle outState) {
        onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    @NotNull
    public final CompositeDisposable getDisposables() {
        return disposables.getValue();
    }

    /**
     * 设置界面自定义字体大小不起作用
     */
    @Override
    @NotNull
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        // Mutates the shared Configuration in place. For example, a system scale of 1.3 is set
        // back to 1.0 and pushed with updateConfiguration, and later calls skip this branch while
        // the scale stays 1.0.
        if (config != null && config.fontScale != 1.0f) {
            config = resources.getConfiguration();
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        if (popBackStackIfNeeded()) {
            return;
        }
        KeyboardHelper.hideKeyboard(this);
        finish();
    }

    // Returns true when the back press was consumed by the current fragment or the back stack.
    public final boolean popBackStackIfNeeded() {
        BaseFragment fragment = getCurrentFragment();
        // A non-null cancelable fragment consumes the press with no pop. Otherwise the back stack
        // is popped if it has entries, and false tells onBackPressed to finish.
        if (!(fragment != null && fragment.isCancelable())) {
            if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                return false;
            }
            KeyboardHelper.hideKeyboard(this);
            getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    @SuppressLint({"CheckResult"})
    public final void subscribeEvent(@NotNull RxEvent.Type event, @NotNull Function0<Unit> action) {
        getDisposables().add(
                EventBus.INSTANCE.observe(event)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(o -> runAction(action, o))
        );
    }

    @Nullable
    public BaseFragment getCurrentFragment() {
        // By default there is no current fragment, so only the back stack decides; subclasses
        // override this to return one.
        return null;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
