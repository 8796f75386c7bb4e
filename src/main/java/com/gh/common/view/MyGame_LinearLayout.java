/*
 * Animates the child mygame_ll between a collapsed 66dp and an expanded 136dp in 5dp steps every
 * 10ms, using handler messages 296 (grow) and 297 (shrink) that repost themselves. The
 * RecyclerView is made visible before growing and hidden once fully collapsed. Both children are
 * found in onAttachedToWindow, so the show and hide methods work only after attach.
 */
package com.gh.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;

public class MyGame_LinearLayout extends LinearLayout {
	private LinearLayout mygame_ll;
	private RecyclerView mygame_rv_show;
	private int height = DisplayUtils.dip2px(getContext(), 66);
	private int distance = DisplayUtils.dip2px(getContext(), 5);
	private int total = DisplayUtils.dip2px(getContext(), 136);

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 296) {
				LinearLayout.LayoutParams lparams = new LayoutParams(
						LayoutParams.MATCH_PARENT, height);
				// Growth example: 66dp plus 5dp per step reaches the 136dp cap after 14 steps,
				// about 140ms.
				lparams.height = mygame_ll.getHeight() + distance;
				if (lparams.height > total)
					lparams.height = total;
				mygame_ll.setLayoutParams(lparams);
				invalidate();
				if (mygame_ll.getHeight() < total) {
					handler.sendEmptyMessageDelayed(296, 10);
				}
			} else if (msg.what == 297) {
				LinearLayout.LayoutParams lparams = new LayoutParams(
						LayoutParams.MATCH_PARENT, height);
				lparams.height = mygame_ll.getHeight() - distance;
				if (lparams.height < height)
					lparams.height = height;
				mygame_ll.setLayoutParams(lparams);
				invalidate();
				if (mygame_ll.getHeight() > height) {
					handler.sendEmptyMessageDelayed(297, 10);
				} else {
					// Hiding the list only at full collapse keeps it on screen while the container
					// shrinks.
					mygame_rv_show.setVisibility(GONE);
				}
			}
		};
	};

	public MyGame_LinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mygame_rv_show = (RecyclerView) findViewById(R.id.mygame_rv_show);
		mygame_ll = (LinearLayout) findViewById(R.id.mygame_ll);
	}

	public void showRecyclerView() {
		mygame_rv_show.setVisibility(VISIBLE);
		// Removing the pending shrink message cancels a collapse in progress before growing
		// starts.
		handler.removeMessages(297);
		handler.sendEmptyMessage(296);
	}

	public void hideRecyclerView() {
		// Cancels any pending growth so the shrink loop alone controls the height.
		handler.removeMessages(296);
		handler.sendEmptyMessage(297);
	}

}
