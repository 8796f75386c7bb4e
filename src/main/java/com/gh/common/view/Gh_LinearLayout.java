/*
 * Animates the child row dm_item between a collapsed 66dp and an expanded 96dp in 3dp steps every
 * 10ms, using handler messages that repost themselves. The delete panel is shown before expanding
 * and hidden once fully collapsed. Both children are looked up in onAttachedToWindow, so
 * showDeleteView and hideDeleteView work only after the view is attached. isSliding is true from a
 * show or hide call until that animation ends.
 */
package com.gh.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;

public class Gh_LinearLayout extends LinearLayout {
	private LinearLayout dm_item;
	private int height = DisplayUtils.dip2px(getContext(), 66);
	private int total = DisplayUtils.dip2px(getContext(), 96);
	private int distance = DisplayUtils.dip2px(getContext(), 3);
	private boolean isSliding = false;
	public boolean isSliding(){
		return isSliding;
	}
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// Each expand step adds distance to the current measured height and clamps it at
			// total, e.g. 66dp rises to 69dp, 72dp and so on until it reaches 96dp.
			if(msg.what==291){
				LinearLayout.LayoutParams lparams = new LayoutParams(
						LayoutParams.MATCH_PARENT, height);
				lparams.height = dm_item.getHeight()+distance;
				if(lparams.height>total) lparams.height = total;
				dm_item.setLayoutParams(lparams);
				invalidate();
				if(dm_item.getHeight()<total){
					handler.sendEmptyMessageDelayed(291, 10);
				}
				else{
					isSliding = false;
				}
			}
			else if(msg.what==292){
				// Each collapse step subtracts distance and clamps at the collapsed height,
				// mirroring the expand branch.
				LinearLayout.LayoutParams lparams = new LayoutParams(
						LayoutParams.MATCH_PARENT, height);
				lparams.height = dm_item.getHeight() - distance;
				if(lparams.height<height) lparams.height = height;
				dm_item.setLayoutParams(lparams);
				invalidate();
				if(dm_item.getHeight()>height){
					handler.sendEmptyMessageDelayed(292, 10);
				}
				else{
					// The delete panel is hidden only after the row has fully shrunk, so it stays
					// visible throughout the collapse.
					dm_item_ll_delete.setVisibility(GONE);
					isSliding = false;
				}
			}
		};
	};
	
	public Gh_LinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	private LinearLayout dm_item_ll_delete;
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		dm_item = (LinearLayout) findViewById(R.id.dm_item);
		dm_item_ll_delete = (LinearLayout)findViewById(R.id.dm_item_ll_delete);
	}
	
	public void showDeleteView(){
		isSliding = true;
		dm_item_ll_delete.setVisibility(VISIBLE);
		// Dropping any pending collapse message stops the opposite loop, so two loops never fight
		// over the height.
		handler.removeMessages(292);
		handler.sendEmptyMessage(291);
	}
	public void hideDeleteView(){
		isSliding = true;
		handler.removeMessages(291);
		handler.sendEmptyMessage(292);
	}
}
