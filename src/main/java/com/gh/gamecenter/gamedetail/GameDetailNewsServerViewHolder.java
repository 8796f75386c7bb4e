/*
 * Finds the views of a server section by id once at creation: two image views,
 * gamedetail_newsserver_left and gamedetail_newsserver_right, and the nested RecyclerView
 * gamedetail_newsserver_show, each cast to its type and exposed as a public field.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gh.gamecenter.R;

public class GameDetailNewsServerViewHolder extends RecyclerView.ViewHolder {

	public ImageView gamedetail_newsserver_left;

	public ImageView gamedetail_newsserver_right;

	public RecyclerView gamedetail_newsserver_show;

	public GameDetailNewsServerViewHolder(View itemView) {
		super(itemView);

		gamedetail_newsserver_left = (ImageView) itemView.findViewById(R.id.gamedetail_newsserver_left);
		gamedetail_newsserver_right = (ImageView) itemView.findViewById(R.id.gamedetail_newsserver_right);
		gamedetail_newsserver_show = (RecyclerView) itemView.findViewById(R.id.gamedetail_newsserver_show);
	}

}
