/*
 * Fills eight view fields of a KaiFuActivity: a RecyclerView, a circular indeterminate progress
 * bar, a SwipeRefreshLayout and the game-name TextView. The other four are a popup background
 * view, a game-selection RelativeLayout and the shared no-connection and no-data panels. No
 * listeners are attached; unbind resets the eight fields and drops the target.
 */
package com.gh.gamecenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

public class KaiFuActivity_ViewBinding<T extends KaiFuActivity> implements Unbinder {
  protected T target;

  public KaiFuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.a(source, R.id.kaifu_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mPbLoading = Utils.a(source, R.id.kaifu_pb, "field 'mPbLoading'", ProgressBarCircularIndeterminate.class);
    target.mRefreshLayout = Utils.a(source, R.id.kaifu_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mGameName = Utils.a(source, R.id.kaifu_game_name, "field 'mGameName'", TextView.class);
    // mPopupBg is the only lookup here without a class argument, so its field takes the result of
    // this overload directly.
    target.mPopupBg = Utils.a(source, R.id.popup_bg, "field 'mPopupBg'");
    target.mSelectGameRl = Utils.a(source, R.id.kaifu_select_game_rl, "field 'mSelectGameRl'", RelativeLayout.class);
    target.mNoConnection = Utils.a(source, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    target.mNoData = Utils.a(source, R.id.reuse_none_data, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // There is no null check, so calling unbind twice throws NullPointerException on the first
    // field write.
    T target = this.target;

    target.mRecyclerView = null;
    target.mPbLoading = null;
    target.mRefreshLayout = null;
    target.mGameName = null;
    target.mPopupBg = null;
    target.mSelectGameRl = null;
    target.mNoConnection = null;
    target.mNoData = null;

    this.target = null;
  }
}
