/*
 * Fills the eleven views of the KaiFu holder from the item view when it is bound and releases them
 * on unbind. Each lookup is required: a missing id or a view of another widget type throws at bind
 * time, naming the field from the quoted description. The assignments reach package-access fields,
 * so this class has to stay in the holder's package.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailKaiFuViewHolder_ViewBinding<T extends GameDetailKaiFuViewHolder> implements Unbinder {
  protected T target;

  public GameDetailKaiFuViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.kaifuRv = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_rv, "field 'kaifuRv'", RecyclerView.class);
    target.curMonth = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_cur_month, "field 'curMonth'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_next_month, "field 'nextMonth'", TextView.class);
    target.kaifuRl = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_rl, "field 'kaifuRl'", RelativeLayout.class);
    target.kaifuDetailRl = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail, "field 'kaifuDetailRl'", RelativeLayout.class);
    target.colseDetail = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_colse_detail, "field 'colseDetail'", TextView.class);
    target.kaifuSuggest = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_suggest, "field 'kaifuSuggest'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail_time, "field 'detailTime'", TextView.class);
    // Lookup order does not matter here; each call searches the whole item view independently.
    target.detailList = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail_list, "field 'detailList'", LinearLayout.class);
    target.detailSv = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_detail_sv, "field 'detailSv'", ScrollView.class);
    target.kaifuDes = Utils.findRequiredViewAsType(source, R.id.gamedetail_kaifu_des, "field 'kaifuDes'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind gets past this check; the target is nulled at the end, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // After this the binding holds no reference to the holder and all of the holder's view fields
    // are null, so any later use of them fails with a null pointer.
    this.target = null;
  }
}
