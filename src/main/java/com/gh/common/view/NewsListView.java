/*
 * Builds a vertical list of news rows from the list passed to setNewsList; initView only appends
 * children and never removes existing ones. When asked, the first item becomes an image row and
 * every other item a text row with a coloured type badge. Each row is preceded by a 1dp empty
 * separator. Tapping any row starts EssayDetailsActivity with an EssayEntity carrying the item's
 * id, title and publish time under the "entity" extra.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.EssayDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.EssayEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;

import java.util.List;

public class NewsListView extends LinearLayout {
	private LayoutInflater layoutInflater;
	private Context context;
	private List<NewsEntity> newsList = null;

	public NewsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		this.layoutInflater = LayoutInflater.from(context);

	}

	public List<NewsEntity> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<NewsEntity> newsList) {
		this.newsList = newsList;
	}

	/**
	 * With isImg true the list must be non-empty because item 0 is read directly, and starting the
	 * loop at 1 stops that item from also appearing as a text row.
	 */
	public void initView(boolean isImg) {
		// A null list adds nothing; an empty list with isImg false also adds nothing.
		if (newsList != null) {

			Log.v("bug_test", newsList.size() + "---------------");

			int cindex = 0;
			if (isImg) {
				addImgViewItem(newsList.get(0));
				cindex = 1;
			}

			for (int i = cindex; i < newsList.size(); i++) {
				addTextViewItem(newsList.get(i));
			}

		}
	}

	private void addImgViewItem(final NewsEntity newsEntity) {

		String imgUrl = newsEntity.thumb;
		String title = newsEntity.title;

		// Inflating with a null root means the layout's root layout attributes are not applied,
		// and the row gets default params from addView.
		LinearLayout itemLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.home_list_item_newsimage_type2, null);

		ImageView tempImageView = (ImageView) itemLayout
				.findViewById(R.id.news_thumb);

		TextView tempTextView = (TextView) itemLayout
				.findViewById(R.id.news_title);

		ImageUtils.getInstance(context).display(imgUrl, tempImageView);
		tempTextView.setText(title);

		itemLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The new-task flag lets startActivity work even when the stored context is not an
				// Activity.
				Intent intent = new Intent(context, EssayDetailsActivity.class);
				EssayEntity se = new EssayEntity();
				se.setNews_id(newsEntity._id);
				se.setTitle(newsEntity.title);
				se.setTime(newsEntity.publishOn);
				intent.putExtra("entity", se);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});

		// The separator is added before the row, so the list also begins with one.
		addView(getUnderline());
		addView(itemLayout);
	}

	/**
	 * Returns an empty TextView 1dp tall as a row separator; LinearLayout converts the
	 * RelativeLayout params to its own when the view is added, keeping the match-parent width and
	 * height.
	 */
	private TextView getUnderline() {

		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dip2px(context, 1));

		TextView tv = new TextView(context);
		tv.setLayoutParams(layoutparams);

		return tv;
	}

	private void addTextViewItem(final NewsEntity newsEntity) {

		String type = newsEntity.type;
		String title = newsEntity.title;

		LinearLayout itemLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.home_list_item_newsnormal_type1, null);

		TextView tempTypeView = (TextView) itemLayout
				.findViewById(R.id.news_type);

		TextView tempTextView = (TextView) itemLayout
				.findViewById(R.id.news_title);

		tempTypeView.setText(type);
		tempTextView.setText(title);
		// Badge colours: 活动 and 高阶 red, 公告 and 中期 orange, 新游 green, 新手 and any other value,
		// including null, blue; the text is always white.
		if ("活动".equals(type)) {
			tempTypeView.setBackgroundResource(R.drawable.textview_red_up);
		} else if ("公告".equals(type)) {
			tempTypeView.setBackgroundResource(R.drawable.textview_orange_up);
		} else if ("新游".equals(type)) {
			tempTypeView.setBackgroundResource(R.drawable.textview_green_up);
		} else if ("新手".equals(type)) {
			tempTypeView.setBackgroundResource(R.drawable.textview_blue_up);
		} else if ("中期".equals(type)) {
			tempTypeView.setBackgroundResource(R.drawable.textview_orange_up);
		} else if ("高阶".equals(type)) {
			tempTypeView.setBackgroundResource(R.drawable.textview_red_up);
		} else{
			tempTypeView.setBackgroundResource(R.drawable.textview_blue_up);
		}
		tempTypeView.setTextColor(Color.WHITE);

		// Same navigation as the image row, built from the same three fields.
		itemLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, EssayDetailsActivity.class);
				EssayEntity se = new EssayEntity();
				se.setNews_id(newsEntity._id);
				se.setTitle(newsEntity.title);
				se.setTime(newsEntity.publishOn);
				intent.putExtra("entity", se);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		addView(getUnderline());
		addView(itemLayout);

	}

}
