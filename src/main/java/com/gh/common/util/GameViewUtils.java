/*
 * Builds small views and text for game list items: up to three tag labels in a LinearLayout, each
 * styled by its text, and a human-readable test time. setLabelList clears the layout and adds one
 * getGameTagView per tag. getGameTestDate converts a seconds timestamp into a relative-day label
 * with an hour, using the Asia/Shanghai time zone throughout.
 */
package com.gh.common.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GameViewUtils {
	
	public static void setLabelList(Context context, LinearLayout layout, List<String> tag) {
			layout.removeAllViews();
			
			// A null or empty tag list shows the single default tag "官方版".
			if( tag == null || tag.isEmpty()) {
				layout.addView(getGameTagView(context, "官方版", 0));
			}else {
				int size = 3;
				// At most three tags are shown. With five tags only the first three appear, with
				// right margins of 5dp, 5dp and 0.
				size = tag.size() > 3 ? 3 : tag.size();
				
				for(int i = 0; i < size; i++) {
					if(i == size - 1) {
						layout.addView(getGameTagView(context, tag.get(i), 0));
					} else {
						layout.addView(getGameTagView(context, tag.get(i), DisplayUtils.dip2px(context, 5)));
					}
				}
			}
	}

	/**
	 * <p>description：游戏标签样式
	 */
	public static TextView getGameTagView(Context context, String tagStr, int rightMargin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.rightMargin = rightMargin;

		TextView tag = new TextView(context);
		tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		tag.setSingleLine(true);
		tag.setText(tagStr);
		// "官方版" and "已关注" use the green border and color; every other tag uses the blue border and
		// theme color.
		if("官方版".equals(tagStr) || "已关注".equals(tagStr)) {
			tag.setBackgroundResource(R.drawable.border_green_bg);
			tag.setTextColor(context.getResources().getColor(R.color.tag_green));
		} else {
			tag.setBackgroundResource(R.drawable.border_blue_bg);
			tag.setTextColor(context.getResources().getColor(R.color.theme));
		}
		tag.setLayoutParams(params);
		// The padding is 3dp left and right and 1dp at the bottom.
		tag.setPadding(DisplayUtils.dip2px(context,3), 0,
				DisplayUtils.dip2px(context,3), DisplayUtils.dip2px(context,1));
		
		return tag;
	}
	
	/**
	 * <p>description：游戏测试时间
	 */
	public static String getGameTestDate(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

		String date;

		try {
			// Formatting today and parsing it back gives the millisecond time of today's midnight
			// in Asia/Shanghai.
			long systemTime = sdf.parse(sdf.format(new Date())).getTime();
			// time is in seconds; appending "000" to its digits multiplies it by 1000.
			long serverTime = Long.parseLong(time + "" + "000");

			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
			calendar.setTimeInMillis(serverTime);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);

			// 86400000 is one day in milliseconds. The label is today, tomorrow, the day after, or
			// yesterday relative to midnight, followed by the hour. Example: midnight plus 90000
			// seconds (25 hours) falls in the second bucket with hour 1, giving "明天1点".
			if(serverTime >= systemTime && serverTime < systemTime + 86400000L) {
				date = "今天" + hour + "点";
			} else if (serverTime >= systemTime + 86400000L && serverTime < systemTime + 86400000L * 2) {
				date = "明天" + hour + "点";
			} else if (serverTime >= systemTime + 86400000L * 2 && serverTime < systemTime +86400000L * 3) {
				date = "后天" + hour + "点";
			} else if (serverTime >= systemTime - 86400000L && serverTime < systemTime) {
				date = "昨天" + hour + "点";
			} else {
				// Times outside the yesterday-to-day-after range show as "MM-dd" plus the hour.
				SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd", Locale.CHINA);
				sdf2.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
				date = sdf2.format(serverTime) + " " + hour +"点";
			}
		} catch (ParseException e) {
			e.printStackTrace();

			// If the midnight parse fails, the same "MM-dd" plus hour label is built without any
			// relative-day wording.
			long serverTime = Long.parseLong(time + "" + "000");

			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
			calendar.setTimeInMillis(serverTime);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);

			SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd", Locale.CHINA);
			sdf2.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
			date = sdf2.format(serverTime) + " " + hour +"点";
		}

		return date;
	}

}
