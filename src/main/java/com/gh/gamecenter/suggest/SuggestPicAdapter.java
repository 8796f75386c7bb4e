/*
 * Shows the selected picture paths plus one trailing add-photo placeholder cell while fewer than
 * maxCount are chosen. Paths come in through addPicture, which rejects an exact duplicate with a
 * toast. They leave through a cell's delete button, which tells deleteListener before removing the
 * path. getItemCount and onBindViewHolder share one rule: the extra cell exists only while
 * pictures.size() < maxCount.
 */
package com.gh.gamecenter.suggest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.fenvifen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SuggestPicAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private OnListClickListener clickListener;

    private OnItemDeleteListener deleteListener;

    private List<String> pictures;

    /**
     * The default of 5 applies with the two-argument constructor, which also leaves deleteListener
     * null, so deletions there notify no one.
     */
    private int maxCount = 5;

    private int itemLayoutId = R.layout.suggest_publish_picture_item;

    private int placeholderIconId = R.drawable.ic_selector_add_photo;

    public SuggestPicAdapter(Context context, int maxCount, OnListClickListener clickListener, OnItemDeleteListener deleteListener) {
        super(context);

        this.clickListener = clickListener;
        this.deleteListener = deleteListener;

        this.pictures = new ArrayList<>();
        this.maxCount = maxCount;
    }

    public SuggestPicAdapter(Context context, OnListClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.pictures = new ArrayList<>();
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setPlaceholderIconId(int placeholderIconId) {
        this.placeholderIconId = placeholderIconId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = mLayoutInflater.inflate(itemLayoutId, parent, false);
        return new SuggestPicViewHolder(contentView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SuggestPicViewHolder) {
            SuggestPicViewHolder entity = (SuggestPicViewHolder) holder;
            entity.setClickData(pictures);

            // With 2 pictures and maxCount 5 there are 3 cells and position 2 is the placeholder;
            // with 5 of 5 there are 5 cells and the last one shows a picture.
            if(position == this.getItemCount() - 1 && this.pictures.size() < this.maxCount) {
                entity.delete.setVisibility(View.GONE);
                ImageUtils.loadResourceImage(entity.icon, Integer.valueOf(placeholderIconId));
            }
            else {
                entity.icon.setImageURI("file:///" + pictures.get(position));
                entity.delete.setVisibility(View.VISIBLE);
            }
            // The listener is attached on every bind, placeholder included, where the delete
            // button is hidden.
            entity.delete.setOnClickListener(view -> onItemDeleteClick(holder, view));
        }

    }

    private void onItemDeleteClick(RecyclerView.ViewHolder holder, View view) {
        // The holder's current adapter position is read at click time, because positions shift
        // after earlier removals; NO_POSITION means the holder has no valid place in the list, so
        // the click is ignored.
        int position = holder.getAdapterPosition();
        if(position == RecyclerView.NO_POSITION) {
            return;
        }
        if(deleteListener != null) {
            // The listener receives the path before it is removed from the list.
            deleteListener.onItemDelete(pictures.get(position));
        }
        pictures.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra count for the placeholder; at or above maxCount the count equals the number of
        // pictures.
        return pictures.size() < maxCount ? pictures.size() + 1 : pictures.size();
    }

    public void addPicture(String path) {
        // Duplicates are found by exact string equality of paths.
        for (String picture : pictures) {
            if(picture.equals(path)) {
                Utils.toast(mContext, "图片已存在，无需重复添加");
                return;
            }
        }
        pictures.add(path);
        notifyDataSetChanged();
    }

    public List<String> getPictures() {
        // Returns the adapter's own list, so changes made by the caller alter what is shown
        // without any notify call.
        return pictures;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(String path);
    }
}
