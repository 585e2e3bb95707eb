/*
 * Exposes a view's layout height as a float getter and setter; setting truncates to int and
 * requests a relayout.
 */
package com.ixrelio.www.utils;

import android.view.View;

public class AnimatorObj{
	View view;
	public AnimatorObj(View view) {
		this.view = view;
	}
	public void setHeight(float value){
		view.getLayoutParams().height = (int)value;
		view.requestLayout();
	}
	public float getHeight() {
		 return view.getLayoutParams().height;
	 }
}
