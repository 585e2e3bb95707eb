/*
 * Animation target for a view attached to a window: each setAlpha sets the window's alpha, moves
 * it up in proportion, and pushes the new params to WindowManager.
 */
package com.ixrelio.www.utils;

import android.view.View;
import android.view.WindowManager;

/**
 * 
* @Package com.ixrelio.www.utils
* @Description: 窗口动画类
 */
public class WindowAnimatorObj{
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	View view;
	public WindowAnimatorObj(WindowManager windowManager,WindowManager.LayoutParams layoutParams,View view) {
		this.windowManager = windowManager;
		this.layoutParams = layoutParams;
		this.view = view;
	}
	public void setAlpha(float value){
		layoutParams.alpha = value;
		// The shift builds up over calls and the compound assignment truncates to int; for
		// example, values 0.5 then 1.0 raise y by 3 and then 6.
		layoutParams.y -= 6*value;
		windowManager.updateViewLayout(view, layoutParams);
	}
	public float getAlpha() {
		 return layoutParams.alpha;
	 }
}
