/*
 * Binds each DorsaniaEntity to a row with its name, its content with <br/> tags turned into
 * spaces, and a button. bindItem first maps the status string to a code from 0 to 8, then uses
 * that code to choose the button's text and background, and for two codes a colour-state-list text
 * colour. Any other string gets code -1 and a fallback label. Every view holder is created with
 * the same list and listener, and getItemCount reports the full list size.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.gamedetail.GameDorsaniaGalleryViewHolder;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Lists a game's dorsania entries, each with a button whose label and style follow the entry's status
 * string.
 */
class GameDorsaniaGalleryAdapter extends BaseRecyclerAdapter {

    /**
     * The same list is handed to every view holder made by createDorsaniaViewHolder.
     */
    private List<DorsaniaEntity> dorsaniaList;
    private String gameName;
    private OnListClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns
        // GameDorsaniaGalleryViewHolder.
        bindItem((GameDorsaniaGalleryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDorsaniaViewHolder(parent, viewType);
    }

    GameDorsaniaGalleryAdapter(Context context, List<DorsaniaEntity> dorsaniaList, String gameName, OnListClickListener lsn) {
        super(context);
        this.listener = lsn;
        this.dorsaniaList = dorsaniaList;
        this.gameName = gameName;
    }


    public GameDorsaniaGalleryViewHolder createDorsaniaViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.gamedetail_item_dorsania, parent, false);
        return new GameDorsaniaGalleryViewHolder(view, dorsaniaList, listener);
    }

    public void bindItem(GameDorsaniaGalleryViewHolder holder, int position) {

        // Position must be below dorsaniaList.size(), which getItemCount guarantees.
        DorsaniaEntity dorsaniaEntity = dorsaniaList.get(position);

        holder.dorsaniaName.setText(dorsaniaEntity.getName());

        String content = dorsaniaEntity.getContent();
        // Null content skips the replacement and goes to setText unchanged; for example "a<br/>b"
        // becomes "a b".
        if (content != null && content.contains("<br/>")) {
            content = content.replaceAll("<br/>", " ");
        }
        holder.dorsaniaDes.setText(content);

        // A null status is handled like an unknown string, so a reused holder keeps nothing from a
        // previously bound item.

        int status = -1;
        // White is set again on every bind, so a recycled holder that had a selector colour from
        // codes 5 or 6 goes back to white; only those two cases then override it.
        holder.dorsaniaBtn.setTextColor(Color.WHITE);
        // Matching is exact and case-sensitive, so "tao" gives 2 while "Tao" matches nothing and
        // leaves -1.
        switch (dorsaniaEntity.getStatus() == null ? "" : dorsaniaEntity.getStatus()) {
            case "linged":
                status = 5;
                break;
            case "ling":
                status = 1;
                break;
            case "taoed":
                status = 6;
                break;
            case "tao":
                status = 2;
                break;
            case "copy":
                status = 7;
                break;
            case "unshelve":
                status = 8;
                break;
            case "coming":
                status = 0;
                break;
            case "finish":
                status = 4;
                break;
            case "used_up":
                status = 3;
                break;
        }

        // Every branch, the default included, sets both text and background, so nothing from an
        // earlier row's button survives.
        switch (status) {
            case 8:
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_cancel_style);
                holder.dorsaniaBtn.setText(R.string.dorsania_unshelve);
                break;
            case 7:
                holder.dorsaniaBtn.setText(R.string.dorsania_copy);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_blue_style);
                break;
            case 6:
                holder.dorsaniaBtn.setText(R.string.dorsania_taoed);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.dorsania_taoed_style);
                // Codes 6 and 5 are the only ones whose text colour changes with the button's
                // state.
                holder.dorsaniaBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.dorsania_taoed_selector));
                break;
            case 5:
                holder.dorsaniaBtn.setText(R.string.dorsania_linged);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.dorsania_linged_style);
                holder.dorsaniaBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.dorsania_linged_selector));
                break;
            case 4:
                holder.dorsaniaBtn.setText(R.string.dorsania_finish);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_cancel_up);
                break;
            case 3:
                holder.dorsaniaBtn.setText(R.string.dorsania_used_up);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_cancel_up);
                break;
            case 2:
                holder.dorsaniaBtn.setText(R.string.dorsania_tao);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_orange_style);
                break;
            case 1:
                holder.dorsaniaBtn.setText(R.string.dorsania_ling);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_green_style);
                break;
            case 0:
                holder.dorsaniaBtn.setText(R.string.dorsania_coming);
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_blue_style);
                break;
            // Reached for -1, that is, a null, empty or unrecognised status string.
            default:
                holder.dorsaniaBtn.setBackgroundResource(R.drawable.textview_cancel_style);
                holder.dorsaniaBtn.setText("异常");
        }
    }

    @Override
    public int getItemCount() {
        // Rows match the list one to one, which keeps every position valid for dorsaniaList.get.
        return dorsaniaList.size();
    }

}
