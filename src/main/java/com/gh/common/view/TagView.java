/*
 * Singleton factory for small tag labels: each call to getGameTagView builds a new wrap-content
 * TextView with a 5dp right margin and 4dp horizontal, 2dp vertical padding. The exact text 官方版
 * gets a red border and red text, and every other tag gets the green style.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;

public class TagView {

	private static WeakReference<Context> context;
	private static TagView instance = null;

	private TagView() {
	}

	/**
	 * Each call replaces the static context, so tags are built with the latest caller's context,
	 * which is only weakly referenced afterwards.
	 */
	public static TagView getInstance(Context con) {
		context = new WeakReference<Context>(con);
		if (instance == null) {
			instance = new TagView();

		}
		return instance;
	}

	public TextView getGameTagView(String tagStr) {
		Context context = TagView.context.get();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The right margin spaces out tags laid side by side in a horizontal LinearLayout.
		layoutParams.setMargins(0, 0, DisplayUtils.dip2px(context, 5), 0);

		TextView tvTag = new TextView(context);
		tvTag.setText(tagStr);

		// Calling equals on the literal keeps a null tagStr from throwing here; it simply takes
		// the green branch.
		if ("官方版".equals(tagStr)) {
			tvTag.setBackgroundResource(R.drawable.border_red_bg);
			tvTag.setTextColor(Color.rgb(0xbc, 0x21, 0x32));
		} else {
			tvTag.setBackgroundResource(R.drawable.border_green_bg);
			tvTag.setTextColor(Color.rgb(0x2e, 0xc9, 0x91));
		}

		tvTag.setLayoutParams(layoutParams);

		// Padding is converted from dp per call, so tags keep the same size across screen
		// densities.
		tvTag.setPadding(DisplayUtils.dip2px(context, 4), DisplayUtils.dip2px(
				context, 2), DisplayUtils.dip2px(context, 4),
				DisplayUtils.dip2px(context, 2));

		return tvTag;
	}

}
