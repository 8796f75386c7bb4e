/*
 * Callbacks for when a RecyclerView is attached or detached, with static no-op defaults that
 * implementers can delegate to.
 */
package app.discover;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecyclerVisibilityListener {
    void onRecyclerAttached(@Nullable RecyclerView recyclerView);

    void onRecyclerDetached(@Nullable RecyclerView recyclerView);

    /**
     * 默认的空实现
     */
    public final static class RecyclerVisibilityListenerDefaults{
        /**
         * Both defaults ignore their arguments, so delegating to them does nothing for either
         * event.
         */
        public static void onRecyclerAttached(@NotNull RecyclerVisibilityListener listener, @Nullable RecyclerView recyclerView) {
        }

        public static void onRecyclerDetached(@NotNull RecyclerVisibilityListener listener, @Nullable RecyclerView recyclerView) {
        }
    }
}
