/*
 * A TextSwitcher that flips lines of text vertically with FlipAnimation and rotates through a list
 * every ten seconds. setItems posts a TextRotator on the shared handler. The rotator reads and
 * advances currentIndex and checks running, which pause and resume toggle.
 */
package com.ixrelio.www.marquee.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixrelio.www.R;

import java.util.ArrayList;

public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

	private Context context;
	private FlipAnimation inAnimUp, outAnimUp, inAnimDown, outAnimDown;

	Handler handler = new Handler();

	private Runnable scrollTask;
	int currentIndex = 0;
	boolean running = true;
    @Override
    public View makeView() {
        return createTextView();
    }


    public VerticalTextView(Context context) {
		this(context, null);
	}

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.auto3d);
        typedArray.recycle();
		this.context = context;
		init();
	}

	private void init() {
		setFactory(this);
		// Entering text turns from -90 to 0 degrees while outgoing text turns from 0 to 90, so the
		// new line flips in as the old one flips away.
		inAnimUp = createAnimation(-90.0f, 0.0f, true, true);
		outAnimUp = createAnimation(0.0f, 90.0f, false, true);
		inAnimDown = createAnimation(90.0f, 0.0f, true, false);
		outAnimDown = createAnimation(0.0f, -90.0f, false, false);

		setInAnimation(inAnimUp);
		setOutAnimation(outAnimUp);
	}

	private FlipAnimation createAnimation(float start, float end, boolean turnIn, boolean turnUp) {
		FlipAnimation anim = new FlipAnimation(this, start, end, turnIn, turnUp);
		// Each flip lasts 800 ms on an accelerating curve, and the view ends untransformed because
		// fill-after is off.
		anim.setDuration(800);
		anim.setFillAfter(false);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	public TextView createTextView() {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		textView.setSingleLine();
		textView.setTextColor(Color.parseColor("#666666"));
		textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		textView.setFocusable(true);
		textView.setFocusableInTouchMode(true);
		return textView;
	}

	/**
	 * Reinstalls the upward pair before each rotator tick, replacing any other in or out animation
	 * set on the switcher.
	 */
	public void resetAnimations() {
		if (getInAnimation() != inAnimUp)
			setInAnimation(inAnimUp);
		if (getOutAnimation() != outAnimUp)
			setOutAnimation(outAnimUp);
	}

	public int getCount(){
		return  currentIndex;
	}

	/**
	 * A one-item list is shown directly with no rotation. An empty list stops any rotation and is
	 * otherwise ignored.
	 */
	public void setItems(ArrayList<String> noticeList) {
		if(noticeList.isEmpty()){
			stopRotation();
			return;
		}
		if(noticeList.size()==1){
			stopRotation();
			setText(noticeList.get(0));
			currentIndex=1;
		}else {
			// Replacing an active rotator cancels its pending tick and sets currentIndex to 1, so
			// the new list starts from its second item; on the first call the index keeps its
			// current value.
			if(scrollTask!=null) {
				currentIndex = 1;
				stopRotation();
			}
			scrollTask = new TextRotator(this,noticeList);
			// Runs the first tick on the next handler pass; the rotator then reposts itself every
			// ten seconds.
			handler.post(scrollTask);
		}


	}

	public void pause(){
		running = false;
	}

	public void resume(){
		running = true;
	}

	public void stopRotation(){
		if(handler!=null && scrollTask!=null){
			handler.removeCallbacks(scrollTask);
		}
	}

}
