/*
 * Binds a game's dorsania entries into recycler rows: each row gets the entry's name, its content
 * with "<br/>" turned into spaces, and, when the entry has a status, a styled button whose taps
 * are logged. The adapter keeps the caller's list and shows either all of it or at most its first
 * three entries, so getItemCount decides which positions are ever bound.
 */
package com.gh.gamecenter.gamedetail.fuli.dorsania;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DorsaniaUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.gamedetail.GameDorsaniaGalleryViewHolder;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Shows a game's dorsania items in a list; unless showAll is set, only the first three are shown.
 */
public class GameDorsaniaGalleryAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list, read on every bind and every count; changes to it show only after the
     * adapter is notified.
     */
    private List<DorsaniaEntity> libaos;
    private boolean showAll;
    /**
     * Prefix of the logged tap label, joined to the entry name as pageName->name.
     */
    private String pageName;
    private OnListClickListener clickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createDorsaniaViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((GameDorsaniaGalleryViewHolder) viewHolder, i);
    }

    public GameDorsaniaGalleryAdapter(Context context, List<DorsaniaEntity> dorsaniaEntityList, boolean showAll, String pageName, OnListClickListener clickListener) {
        super(context);
        this.showAll = showAll;
        this.clickListener = clickListener;
        this.libaos = dorsaniaEntityList;
        this.pageName = pageName;
    }

    public GameDorsaniaGalleryViewHolder createDorsaniaViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = mLayoutInflater.inflate(R.layout.gamedetail_item_dorsania, viewGroup, false);
        return new GameDorsaniaGalleryViewHolder(view, clickListener);
    }

    public void bindViewHolder(GameDorsaniaGalleryViewHolder holder, int pos) {
        DorsaniaEntity entity = libaos.get(pos);
        holder.setClickData(entity);
        holder.dorsaniaName.setText(entity.getName());

        String content = entity.getContent();
        // Each "<br/>" becomes one space, so "a<br/>b" shows as "a b"; a null content skips this
        // and is set as is.
        if (content != null && content.contains("<br/>")) {
            content = content.replaceAll("<br/>", " ");
        }
        holder.dorsaniaDes.setText(content);
        // Rows are reused, so the touch listener from an earlier binding is cleared here;
        // otherwise a tap on this row would log another entry's name.
        if (entity.getStatus() == null) {
            holder.dorsaniaBtn.setOnTouchListener(null);
            return;
        }

        DorsaniaUtils.setDorsaniaBtnStatus(holder.dorsaniaBtn, entity.getStatus(), mContext);
        holder.dorsaniaBtn.setOnTouchListener((v, event) -> trackDorsaniaClick(entity, v, event));
    }

    /**
     * Returning false leaves the touch unconsumed, so the button's own click handling still runs.
     * The event is logged once per tap, when the finger is lifted.
     */
    private boolean trackDorsaniaClick(DorsaniaEntity entity, View v, MotionEvent
            event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            DataUtils.onEvent(mContext, "游戏详情_新",
                    new String[]{"游戏礼包_领取", pageName + "->" + entity.getName()});
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (showAll) {
            return libaos.size();
        } else {
            // At most three rows: a list of five gives 3, a list of two gives 2.
            return libaos.size() > 3 ? 3 : libaos.size();
        }
    }
}
