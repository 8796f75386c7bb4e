/*
 * Shows a game's screenshots from a list of image URLs and opens a full-screen image viewer when
 * one is tapped. Each tap first records two analytics events, one of which carries the 1-based
 * position. It then starts the viewer with the whole URL list, the tapped position and the source
 * name, so the viewer can open at that image.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.DataUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.adapter.viewholder.GameGalleryViewHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class GameGalleryAdapter extends BaseRecyclerAdapter {

    private ArrayList<String> imageUrls;
    private String sourceName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGalleryViewHolder always returns a GameGalleryViewHolder.
        bindItem((GameGalleryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }


    GameGalleryAdapter(Context context, ArrayList<String> imageUrls, String sourceName) {
        super(context);
        this.imageUrls = imageUrls;
        this.sourceName = sourceName;
    }


    public GameGalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.gamedetail_screenshot_item, parent, false);

        return new GameGalleryViewHolder(view);
    }

    public void bindItem(final GameGalleryViewHolder holder, int position) {

        ImageUtils.INSTANCE.display(holder.screenshotIv, imageUrls.get(position));

        // The listener reads the position from the holder when the tap happens, not from the
        // bind-time argument, so it follows the row if items have moved since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //data Collect
                Map<String, Object> params = new HashMap<>();
                // Logged 1-based, so the third screenshot is recorded as "3".
                params.put("位置", String.valueOf(holder.getPosition() + 1));
                DataUtils.trackEventWithParams(mContext, "点击", "游戏详情-游戏介绍", params);

                DataCollectionUtils.uploadClick(mContext, new String[]{"游戏介绍", "游戏详情"});

                // The whole list goes to the viewer with a 0-based index, unlike the 1-based value
                // logged above.
                Intent intent = ImageViewerActivity.createIntent(mContext, imageUrls, holder.getAdapterPosition(), sourceName);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

}
