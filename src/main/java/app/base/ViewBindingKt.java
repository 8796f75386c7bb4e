/*
 * Static helpers that create view bindings. fragmentViewBinding wraps the fragment and a
 * View-to-binding factory in a FragmentViewBindingDelegate; activityViewBinding returns a Kotlin
 * Lazy that inflates the binding from the activity's LayoutInflater on first access and caches it.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lg.core.base.FragmentViewBindingDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * View Binding 辅助方法
 */
public final class ViewBindingKt {

    /**
     * 获取 Fragment 的 View Binding，由 viewBindingFactory 根据 View 创建
     */
    @NotNull
    public static <T extends ViewBinding> FragmentViewBindingDelegate<T> fragmentViewBinding(
            @NotNull Fragment fragment,
            @NotNull Function1<? super View, ? extends T> viewBindingFactory) {
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }

    /**
     * 获取 Activity 的 View Binding，首次访问时使用 Activity 的 LayoutInflater 创建（非线程安全的懒加载）
     */
    @NotNull
    public static <T extends ViewBinding> Lazy<T> activityViewBinding(
            @NotNull AppCompatActivity activity, @NotNull Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        // LazyThreadSafetyMode.NONE does no locking, so the first read must not race across
        // threads.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new InflateBindingLazy<>(bindingInflater, activity));
    }

    private static class InflateBindingLazy<T extends ViewBinding> implements Function0<T> {

        private final Function1<LayoutInflater, T> bindingInflater;
        private final AppCompatActivity activity;

        /**
         * The wildcard-typed factory is cast to an exact Function1 so invoke can return T; the
         * cast is unchecked.
         */
        public InflateBindingLazy(Function1<? super LayoutInflater, ? extends T> bindingInflater,
                                  AppCompatActivity activity) {
            //noinspection unchecked
            this.bindingInflater = (Function1<LayoutInflater, T>) bindingInflater;
            this.activity = activity;
        }

        @Override
        @NotNull
        public T invoke() {
            // Runs once, on the Lazy's first read; the returned binding is cached for later reads.
            return bindingInflater.invoke(activity.getLayoutInflater());
        }
    }
}
