/*
 * Image view that passes every touch event through a gesture detector before normal dispatch, so a
 * listener set with setOnSingleTapListener hears each single tap. The view's own touch handling is
 * left unchanged.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class Gh_ImageView extends ImageView{

	private OnSingleTapListener listener;

	public void setOnSingleTapListener(OnSingleTapListener listener) {
		this.listener = listener;
	}
	
	private GestureDetector mGestureDetector;  
	public Gh_ImageView(Context context) {
		this(context,null);
	}
	public Gh_ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Without a registered listener a tap is detected but ignored.
				if(listener!=null){
					listener.onSingleTap();
				}
				return super.onSingleTapUp(e);
			}
		});
	}

	public interface OnSingleTapListener {  
		void onSingleTap();  
		  
		//可以自己写更多的回调接口，比如双击，拖动，长按等等  
	} 
	@Override  
	public boolean dispatchTouchEvent(MotionEvent event) {  
	    // The detector's return value is ignored and dispatch still goes to the superclass, so
	    // clicks and other touch handling keep working.
	    mGestureDetector.onTouchEvent(event);  
	    return super.dispatchTouchEvent(event);  
	}  
}
