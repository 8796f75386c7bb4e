/*
 * Looks up the four child views of one server row by id once, when the holder is created, so the
 * adapter can set text, backgrounds and time on each bind without searching the layout again.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;

public class GameDetailNewsServerItemViewHolder extends RecyclerView.ViewHolder {

	public TextView newsserver_item_name;

	public View newsserver_item_line;

	public ImageView newsserver_item_point;

	public TextView newsserver_item_time;

	public GameDetailNewsServerItemViewHolder(View itemView) {
		super(itemView);
		newsserver_item_name = (TextView) itemView.findViewById(R.id.newsserver_item_name);
		newsserver_item_line = itemView.findViewById(R.id.newsserver_item_line);
		newsserver_item_point = (ImageView) itemView.findViewById(R.id.newsserver_item_point);
		newsserver_item_time = (TextView) itemView.findViewById(R.id.newsserver_item_time);
	}

}
