/*
 * Hands leftward swipes from this list to MyViewPager through static flags, so the pager rather
 * than the list scrolls once isCanMove is set.
 */
package com.gh.common.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {

	private float xDis;
	public static boolean isCanMove = false;

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flag = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDis = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isCanMove) {
				if (xDis - ev.getX() > 0) {// 左滑
					MyViewPager.isCanMove = true;
					return flag;
				} else if (xDis - ev.getX() < 0) {// 右滑
					isCanMove = false;
				}
			}
			// Tracks the last x so each move compares with the previous event; down at 100 then a
			// move to 90 gives 10, a left swipe.
			xDis = ev.getX();
			break;
		default:
			break;
		}
		flag = super.dispatchTouchEvent(ev);
		return flag;
	}
}
