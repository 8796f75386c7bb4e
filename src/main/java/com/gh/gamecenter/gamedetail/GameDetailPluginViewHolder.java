/*
 * Item holder for a plugin section, with a plugin list, title, openList and divider views plus the
 * controls of the older collapsible layout. Every view is found by findViewById in the
 * constructor, so any id absent from the inflated layout leaves its field null instead of failing.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class GameDetailPluginViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView pluginRv;
    /**
     * openList and lineTop are kept as plain View, so any widget type works under those ids.
     */
    public View openList;
    public View lineTop;
    public TextView pluginTitle;
    // The older detail list's plugin section (GameDetailAdapter): the expanded rows, the collapsed
    // hint and the toggle that switches between them.
    public LinearLayout gamedetail_ll_plugin;
    public LinearLayout gamedetail_ll_plugin_colse;
    public View open_plugin_detail_ll;
    public ImageView open_plugin_detail_img;
    public TextView open_plugin_detail_tv;

    public GameDetailPluginViewHolder(View itemView) {
        super(itemView);

        // The casts fail with ClassCastException if an id exists but names a different widget
        // type.
        pluginRv = (RecyclerView) itemView.findViewById(R.id.gamedetail_plugin_rv);
        openList = itemView.findViewById(R.id.gamedetail_plugin_open_list);
        lineTop = itemView.findViewById(R.id.gamedetail_plugin_line_top);
        pluginTitle = (TextView) itemView.findViewById(R.id.gamedetail_plugin_title);
        gamedetail_ll_plugin = (LinearLayout) itemView.findViewById(R.id.gamedetail_ll_plugin);
        gamedetail_ll_plugin_colse = (LinearLayout) itemView.findViewById(R.id.gamedetail_ll_plugin_colse);
        open_plugin_detail_ll = itemView.findViewById(R.id.open_plugin_detail_ll);
        open_plugin_detail_img = (ImageView) itemView.findViewById(R.id.open_plugin_detail_img);
        open_plugin_detail_tv = (TextView) itemView.findViewById(R.id.open_plugin_detail_tv);

    }

}
