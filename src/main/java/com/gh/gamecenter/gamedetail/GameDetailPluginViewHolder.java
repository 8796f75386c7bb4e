package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class GameDetailPluginViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView pluginRv;
    public View openList;
    public View lineTop;
    public TextView pluginTitle;

    /**
     * openList and lineTop stay plain View so any widget fits. findViewById leaves a field null
     * when its id is absent from the layout.
     */
    public GameDetailPluginViewHolder(View itemView) {
        super(itemView);

        pluginRv = (RecyclerView) itemView.findViewById(R.id.gamedetail_plugin_rv);
        openList = itemView.findViewById(R.id.gamedetail_plugin_open_list);
        lineTop = itemView.findViewById(R.id.gamedetail_plugin_line_top);
        pluginTitle = (TextView) itemView.findViewById(R.id.gamedetail_plugin_title);

    }

}
