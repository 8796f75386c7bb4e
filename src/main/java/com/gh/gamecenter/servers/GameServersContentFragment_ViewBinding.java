/*
 * Connects a GameServersContentFragment to the views of its layout and later cuts that link. The
 * constructor finds each view by id and stores it in a fragment field. It keeps the no-connection
 * view in noConnView, whose click listener calls onRefreshPage, so that listener can be removed
 * later. The method at the bottom nulls every field the constructor set and works only once per
 * binding, because it clears the target on its first call.
 */
package com.gh.gamecenter.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameServersContentFragment_ViewBinding implements Unbinder {
  private GameServersContentFragment target;

  /**
   * Kept apart from target.mNoConn because unbinding nulls that field but still needs the view to
   * detach its click listener.
   */
  private View noConnView;

  /**
   * Finds existing views and uses each view's listening interfaces to call the given callback methods.
   * Unlabeled parent views can access their descendant views directly by their ID value.
   *
   * @param target Target class for View lookups and callbacks
   * @param source The view source, typically derived from an {@link android.app.Activity}.
   */
  public GameServersContentFragment_ViewBinding(GameServersContentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.b(source, R.id.server_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mKaifuItemTimeTv = Utils.b(source, R.id.kaifu_item_time_tv, "field 'mKaifuItemTimeTv'", TextView.class);
    target.mKaifuItemHeaderIv = Utils.b(source, R.id.kaifu_item_header_iv, "field 'mKaifuItemHeaderIv'", ImageView.class);
    target.mKaiFuTimeLl = Utils.b(source, R.id.kaifu_list_time_ll, "field 'mKaiFuTimeLl'", LinearLayout.class);
    target.mLoading = Utils.a(source, R.id.game_popular_loading, "field 'mLoading'");
    // One view serves two roles, the mNoConn field and the onRefreshPage click, which is why its
    // lookup text names both.
    View view = Utils.a(source, R.id.game_popular_no_connection, "field 'mNoConn' and method 'onRefreshPage'");
    target.mNoConn = Utils.c(view, R.id.game_popular_no_connection, "field 'mNoConn'", LinearLayout.class);
    noConnView = view;
    // The debouncing listener keeps a burst of quick taps from starting several refreshes at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onRefreshPage();
      }
    });
    target.mNoneData = Utils.b(source, R.id.game_popular_none_data, "field 'mNoneData'", LinearLayout.class);
    target.mRemoveFilter = Utils.a(source, R.id.subject_remove_filter, "field 'mRemoveFilter'");
  }

  @Override
  @CallSuper
  public void a() {
    GameServersContentFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mKaifuItemTimeTv = null;
    target.mKaifuItemHeaderIv = null;
    target.mKaiFuTimeLl = null;
    target.mLoading = null;
    target.mNoConn = null;
    target.mNoneData = null;
    target.mRemoveFilter = null;

    // The listener is removed so the retained view no longer refers to the fragment through
    // onRefreshPage.
    noConnView.setOnClickListener(null);
    noConnView = null;
  }
}
