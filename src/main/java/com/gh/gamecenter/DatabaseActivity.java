/*
 * Shows a fixed four-row list under a custom action bar whose back control finishes the activity.
 * The adapter uses each row's position as its view type, so rows 0 and 2 inflate a header layout
 * and rows 1 and 3 inflate a game card layout. The view type is stored in the item view's tag, so
 * the view holder constructor can look up only the child views that its layout contains.
 * onBindViewHolder then fills each row with hardcoded images, text and labels, so the screen never
 * shows loaded data.
 */
package com.gh.gamecenter;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.base.BaseActivity;
import com.gh.common.util.GameViewUtils;

import java.util.Arrays;

public class DatabaseActivity extends BaseActivity implements View.OnClickListener {

	private EditText database_et_search;
	private TextView database_tv_search;
	private LinearLayout database_ll_loading;
	private RecyclerView database_rv_show;

	private LinearLayoutManager linearLayoutManager;
	private DatabaseAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_database);

		ActionBar mActionBar = getSupportActionBar();
		// Only DISPLAY_SHOW_CUSTOM is set, so the inflated view below takes the place of the
		// default title and home elements.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		View mCustomView = View.inflate(this, R.layout.resue_actionbar, null);
		mCustomView.findViewById(R.id.actionbar_rl_back).setOnClickListener(this);
		
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.actionbar_tv_title);
		mTitleTextView.setText("数据库");
		
		// MATCH_PARENT in both directions makes the custom view fill the whole action bar.
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		mActionBar.setCustomView(mCustomView, layout);

		database_et_search = (EditText) findViewById(R.id.database_et_search);
		database_tv_search = (TextView) findViewById(R.id.database_tv_search);
		database_tv_search.setOnClickListener(this);
		database_ll_loading = (LinearLayout) findViewById(R.id.database_ll_loading);
		database_rv_show = (RecyclerView) findViewById(R.id.database_rv_show);

		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		database_rv_show.setLayoutManager(linearLayoutManager);
		database_rv_show.setHasFixedSize(true);

		adapter = new DatabaseAdapter();
		database_rv_show.setAdapter(adapter);

	}

	private class DatabaseAdapter extends
			RecyclerView.Adapter<DatabaseViewHolder> {

		@Override
		public DatabaseViewHolder onCreateViewHolder(ViewGroup viewGroup,
				int viewType) {
			View itemView;
			// Types 0 and 2 get the header layout and every other type gets the card layout; the
			// holder constructor repeats this same test to decide which fields to look up.
			if (viewType == 0 || viewType == 2) {
				itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.news_list_item_category, viewGroup, false);
			} else {
				itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.datebase_item, viewGroup, false);
			}
			// This tag must be set before the holder is built, because its constructor reads it
			// back and unboxes it to an int; a missing tag would fail there.
			itemView.setTag(viewType);
			DatabaseViewHolder vh = new DatabaseViewHolder(itemView);
			return vh;
		}

		@Override
		public void onBindViewHolder(DatabaseViewHolder viewHolder, int position) {
			// These position branches line up with the view types, because getItemViewType returns
			// the position. Rows 0 and 2 touch only tv_label, which is set only for header
			// holders, and rows 1 and 3 touch only card fields, which are null in header holders.
			if (position == 0) {
				viewHolder.tv_label.setText("我的游戏");
				viewHolder.tv_label.setBackgroundResource(R.drawable.title_blue);
			} else if (position == 1) {

				viewHolder.home1_game_thumb.setImageResource(R.drawable.logo);
				viewHolder.home1_game_nameAndsize.setText("少年三国志");
				// Splitting on the comma yields two label strings, and setLabelList receives them
				// as a list.
				GameViewUtils.setLabelList(getApplicationContext(), viewHolder.home1_label_list,
								Arrays.asList("已关注,已安装".split(",")));

				// Row 1 hides the download button and description, while row 3 shows them; setting
				// visibility both ways keeps each bind independent of what the view held before.
				viewHolder.home1_download_btn.setVisibility(View.GONE);
				viewHolder.home1_game_des.setVisibility(View.GONE);
				viewHolder.database_item1.setText("阵容模拟器");
				viewHolder.database_item2.setText("阵容推荐");
				viewHolder.database_item3.setText("装备资料");
				viewHolder.database_item4.setText("武将资料");
			} else if (position == 2) {
				viewHolder.tv_label.setText("其他游戏");
				viewHolder.tv_label
						.setBackgroundResource(R.drawable.border_scarlet_bg);
			}else{
				viewHolder.home1_game_thumb.setImageResource(R.drawable.logo);
				viewHolder.home1_game_nameAndsize.setText("全民卡牌  |  121M");
				GameViewUtils.setLabelList(getApplicationContext(), viewHolder.home1_label_list,
						Arrays.asList("加速,跳过".split(",")));

				viewHolder.home1_download_btn.setVisibility(View.VISIBLE);
				viewHolder.home1_download_btn.setText("查看");
				viewHolder.home1_game_des.setVisibility(View.VISIBLE);
				viewHolder.home1_game_des
						.setText("2015最萌即时战斗手游，无处不在的指尖争锋呼唤真正的魔兽情怀。");
				viewHolder.database_item1.setText("阵容模拟器");
				viewHolder.database_item2.setText("阵容推荐");
				viewHolder.database_item3.setText("装备资料");
				viewHolder.database_item4.setText("武将资料");
			}

		}

		@Override
		public int getItemViewType(int position) {
			// Returning the position gives each of the four rows its own view type (0 to 3), so a
			// recycled holder is only ever rebound to the same row.
			return position;
		}

		@Override
		public int getItemCount() {
			// The count is fixed at four to match the four branches in onBindViewHolder.
			return 4;
		}
	}

	private class DatabaseViewHolder extends RecyclerView.ViewHolder {
		private TextView tv_label;
		private ImageView home1_game_thumb;
		private TextView home1_game_nameAndsize;
		private LinearLayout home1_label_list;
		private TextView home1_game_des;
		private TextView home1_download_btn;
		private TextView database_item1;
		private TextView database_item2;
		private TextView database_item3;
		private TextView database_item4;

		public DatabaseViewHolder(View convertView) {
			super(convertView);
			// Fields that belong to the other layout stay null for this holder.
			int type = (Integer) convertView.getTag();
			if (type == 0 || type == 2) {
				tv_label = (TextView) convertView.findViewById(R.id.tv_label);
			} else {
				home1_game_thumb = (ImageView) convertView
						.findViewById(R.id.home1_game_thumb);
				home1_game_nameAndsize = (TextView) convertView
						.findViewById(R.id.home1_game_nameAndsize);
				home1_game_des = (TextView) convertView
						.findViewById(R.id.home1_game_des);
				home1_label_list = (LinearLayout) convertView
						.findViewById(R.id.home1_label_list);
				home1_download_btn = (TextView) convertView
						.findViewById(R.id.home1_download_btn);
				database_item1 = (TextView) convertView
						.findViewById(R.id.database_item1);
				database_item2 = (TextView) convertView
						.findViewById(R.id.database_item2);
				database_item3 = (TextView) convertView
						.findViewById(R.id.database_item3);
				database_item4 = (TextView) convertView
						.findViewById(R.id.database_item4);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back control in the action bar is handled; any other id falls through to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.actionbar_rl_back:
			finish();
			break;

		default:
			break;
		}
	}

}
