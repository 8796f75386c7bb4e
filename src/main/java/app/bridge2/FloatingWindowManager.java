/*
 * Fetches, shows, dismisses and restores a floating window tied to an Activity, or to a Fragment
 * and its RecyclerView, and reports events about it. The fetch methods return an RxJava
 * Disposable, which the caller holds and disposes to cancel the work. showFloatingWindowOnly takes
 * a list the caller already has instead of fetching one. DefaultImpls lets callers leave out the
 * trailing click handler.
 */
package app.bridge2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public interface FloatingWindowManager {
    void dismissFloatingWindow(@NonNull Activity activity);

    /**
     * The single callback receives the list and a Throwable as its two arguments, so it handles
     * both outcomes.
     */
    @NonNull
    Disposable fetchFloatingList(@NonNull Function2<? super ArrayList<?>, ? super Throwable, Unit> onSuccess);

    void reportFloatingEvent(@NonNull String title, @NonNull String button, @NonNull String originUrl, @NonNull String extra, @NonNull String result, @NonNull String extra2, @NonNull String id, @NonNull String cookie);

    void restoreFloatingWindow(@NonNull Activity activity);

    @NonNull
    Disposable getAndShowFloatingWindow(@NonNull String source, @NonNull String filterName, @NonNull String cornerPosition, @NonNull Fragment fragment, @NonNull RecyclerView recyclerView, @Nullable Function1<Object, Unit> onItemClick);

    // Fills in default arguments for callers that omit trailing parameters.
    final class DefaultImpls {
        /**
         * onItemClick is the sixth parameter, so bit 32 (1 << 5) marks it omitted and replaces it
         * with null. For example, mask 32 calls getAndShowFloatingWindow(source, filterName,
         * cornerPosition, fragment, recyclerView, null) and returns its Disposable. A non-null
         * marker throws UnsupportedOperationException.
         */
        public static Disposable getAndShowFloatingWindow$default(FloatingWindowManager manager, String source, String filterName, String cornerPosition, Fragment fragment, RecyclerView recyclerView, Function1 onItemClick, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAndShowFloatingWindow");
            } else {
                if ((mask & 32) != 0) {
                    onItemClick = null;
                }
                return manager.getAndShowFloatingWindow(source, filterName, cornerPosition, fragment, recyclerView, onItemClick);
            }
        }

        /**
         * onItemClick is the fourth parameter, so bit 8 (1 << 3) marks it omitted and nulls it
         * before forwarding. The items list is passed through as given.
         */
        public static void showFloatingWindowOnly$default(FloatingWindowManager manager, Fragment fragment, RecyclerView recyclerView, ArrayList items, Function1 onItemClick, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showFloatingWindowOnly");
            } else {
                if ((mask & 8) != 0) {
                    onItemClick = null;
                }
                manager.showFloatingWindowOnly(fragment, recyclerView, items, onItemClick);
            }
        }
    }

    void showFloatingWindowOnly(@NonNull Fragment fragment, @NonNull RecyclerView recyclerView, @NonNull ArrayList<?> items, @Nullable Function1<Object, Unit> onItemClick);
}
