/*
 * Wires the twelve views of a GameDetailKaiFuViewHolder from one source view. These are a
 * RecyclerView, two month TextViews, an outer and a detail RelativeLayout, close, suggest, time
 * and description texts, a LinearLayout list inside a ScrollView, and a RelativeLayout hint. The
 * constructor assigns all of them or throws. unbind nulls all twelve and detaches the holder,
 * after which a second unbind throws.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailKaiFuViewHolder_ViewBinding implements Unbinder {
  private GameDetailKaiFuViewHolder target;

  @UiThread
  public GameDetailKaiFuViewHolder_ViewBinding(GameDetailKaiFuViewHolder target, View source) {
    this.target = target;

    // Every lookup here is typed; the first missing id or mismatched class throws
    // IllegalStateException with the quoted field name and leaves the later fields unassigned.
    target.kaifuRv = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_rv, "field 'kaifuRv'", RecyclerView.class);
    target.curMonth = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_cur_month, "field 'curMonth'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_next_month, "field 'nextMonth'", TextView.class);
    target.kaifuRl = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_rl, "field 'kaifuRl'", RelativeLayout.class);
    target.kaifuDetailRl = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail, "field 'kaifuDetailRl'", RelativeLayout.class);
    target.colseDetail = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_colse_detail, "field 'colseDetail'", TextView.class);
    target.kaifuSuggest = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_suggest, "field 'kaifuSuggest'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail_time, "field 'detailTime'", TextView.class);
    // detailList must be a LinearLayout and detailSv a ScrollView; changing either tag in the
    // layout makes these lookups throw.
    target.detailList = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail_list, "field 'detailList'", LinearLayout.class);
    target.detailSv = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail_sv, "field 'detailSv'", ScrollView.class);
    target.kaifuDes = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_des, "field 'kaifuDes'", TextView.class);
    target.calenderHint = Utils.findRequiredViewAsType(source, R.id.gamedetail_calender_hint, "field 'calenderHint'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameDetailKaiFuViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After all fields are cleared, holder code that touches these views gets a
    // NullPointerException.
    target.kaifuRv = null;
    target.curMonth = null;
    target.nextMonth = null;
    target.kaifuRl = null;
    target.kaifuDetailRl = null;
    target.colseDetail = null;
    target.kaifuSuggest = null;
    target.detailTime = null;
    target.detailList = null;
    target.detailSv = null;
    target.kaifuDes = null;
    target.calenderHint = null;
  }
}
