/*
 * A picture strip that holds up to three uploaded image URLs, plus a trailing add slot while there
 * are fewer than three. The URL list is passed to each view holder and returned by getPics, and
 * the fragment reads it for the limit checks, the post body and the back-press draft check.
 */
package com.gh.gamecenter.ask;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.suggest.SuggestPicViewHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.fenvifen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsEditPicAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private OnListClickListener listener;
    private List<String> pics;

    public QuestionsEditPicAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
        pics = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.suggest_pic_item, parent, false);
        return new SuggestPicViewHolder(view, pics, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestPicViewHolder) {
            final SuggestPicViewHolder sph = (SuggestPicViewHolder) holder;
            // With two pictures the count is 3 and position 2 is the add slot. With three pictures
            // there is no add slot and every position shows a URL.
            if (position == getItemCount() - 1 && pics.size() < 3) {
                sph.delate.setVisibility(View.GONE);
                ImageUtils.INSTANCE.display(sph.icon, R.drawable.suggest_add_pic_icon);
            } else {
                sph.icon.setImageURI(pics.get(position));
                sph.delate.setVisibility(View.VISIBLE);
            }
            sph.delate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the holder's position at click time rather than the bound
                    // position, then refreshes everything so the add slot can reappear.
                    pics.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is reserved for the add slot until three pictures are held.
        if (pics.size() >= 3) {
            return pics.size();
        } else {
            return pics.size() + 1;
        }
    }

    /**
     * Refuses a URL equal to one already held, with a toast, so the same upload is not listed
     * twice.
     */
    public void addPic(String path) {
        for (String pa : pics) {
            if (pa.equals(path)) {
                Utils.toast(mContext, "图片已存在，无需重复添加");
                return;
            }
        }
        pics.add(path);
        notifyDataSetChanged();
    }

    public List<String> getPics() {
        return pics;
    }


}
