/*
 * Binds a list of ServerEntity records to RecyclerView rows, one row per entry. Each row shows the
 * server name, a badge and dot whose colors come from the entry's tag, and a time prefixed by that
 * tag.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ServerEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class GameDetailNewsServerAdapter extends RecyclerView.Adapter<GameDetailNewsServerItemViewHolder> {

	private Context context;

	/**
	 * Held as passed and read directly by onBindViewHolder and getItemCount.
	 */
	private ArrayList<ServerEntity> serverInfo;

	public GameDetailNewsServerAdapter(Context context, ArrayList<ServerEntity> serverInfo) {
		this.context = context;
		this.serverInfo = serverInfo;
	}

	@Override
	public GameDetailNewsServerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamedetail_newservice_item, parent,
			false);
		// Sizes the divider line to a third of the screen width minus 90dp, 1dp tall and centered:
		// on a 1080-pixel screen where 90dp is 270 pixels, it is 270 pixels wide.
		int width = context.getResources().getDisplayMetrics().widthPixels;// 屏幕的宽度
		width = width - DisplayUtils.dip2px(context, 90);
		RelativeLayout.LayoutParams rparams
			= new RelativeLayout.LayoutParams(width / 3, DisplayUtils.dip2px(context, 1));
		rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.findViewById(R.id.newsserver_item_line).setLayoutParams(rparams);
		return new GameDetailNewsServerItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(GameDetailNewsServerItemViewHolder holder, int position) {
		ServerEntity server = serverInfo.get(position);

		holder.newsserver_item_name.setText(server.getServer());
		String tag = server.getTag();
		// The two known tags select gray or red styles; any other tag, including null, falls back
		// to orange.
		if ("昨天".equals(tag)) {
			holder.newsserver_item_name.setBackgroundResource(R.drawable.newserver_gray);
			holder.newsserver_item_point.setBackgroundResource(R.drawable.oval_gray_bg);
		} else if ("今天".equals(tag)) {
			holder.newsserver_item_name.setBackgroundResource(R.drawable.newserver_red);
			holder.newsserver_item_point.setBackgroundResource(R.drawable.oval_scarlet_bg);
		} else {
			holder.newsserver_item_name.setBackgroundResource(R.drawable.newserver_orange);
			holder.newsserver_item_point.setBackgroundResource(R.drawable.oval_orange_bg);
		}

		// The tag becomes a literal prefix of the pattern and kk prints hours 1 to 24, so tag 今天
		// at 14:05 shows 今天14:05 and a null tag shows just 14:05; ASCII letters in a tag would be
		// read as pattern letters.
		SimpleDateFormat format = new SimpleDateFormat((tag == null ? "" : tag) + "kk:mm", Locale.getDefault());
		holder.newsserver_item_time.setText(format.format(server.getTime()));
	}

	@Override
	public int getItemCount() {
		return serverInfo.size();
	}

}
