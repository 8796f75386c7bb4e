package app.discover;

import androidx.recyclerview.widget.RecyclerView;

import annotations3.l_2;
import annotations3.m_2;

public interface RecyclerVisibilityListener {
    void onRecyclerAttached(@m_2 RecyclerView recyclerView);

    void onRecyclerDetached(@m_2 RecyclerView recyclerView);

    /**
     * 默认的空实现
     */
    public final static class RecyclerVisibilityListenerDefaults{
        /**
         * Both helpers do nothing. They take the listener explicitly so an implementation can
         * forward its callbacks here when it needs no handling.
         */
        public static void onRecyclerAttached(@l_2 RecyclerVisibilityListener listener, @m_2 RecyclerView recyclerView) {
        }

        public static void onRecyclerDetached(@l_2 RecyclerVisibilityListener listener, @m_2 RecyclerView recyclerView) {
        }
    }
}
