/*
 * Lets the pager take over a gesture while the static isCanMove flag is true, a flag shared by all
 * instances and set by MyRecyclerView; while it is set, moves are intercepted from children and
 * moves and ups go straight to onTouchEvent.
 */
package com.gh.common.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	public static boolean isCanMove = false;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean flag = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (isCanMove) {
				flag = true;
			} else {
				flag = super.onInterceptTouchEvent(ev);
			}
			break;
		default:
			flag = super.onInterceptTouchEvent(ev);
		}

		return flag;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flag = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (isCanMove) {
				flag = onTouchEvent(ev);
			} else {
				flag = super.dispatchTouchEvent(ev);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// Clearing here makes each gesture start in normal dispatch, so a flag left from an
			// earlier swipe does not carry into a new touch.
			isCanMove = false;
			flag = super.dispatchTouchEvent(ev);
			break;
		case MotionEvent.ACTION_UP:
			if (isCanMove) {
				flag = onTouchEvent(ev);
			} else {
				flag = super.dispatchTouchEvent(ev);
			}
			break;
		default:
			flag = super.dispatchTouchEvent(ev);
			break;
		}

		return flag;

	}
}
