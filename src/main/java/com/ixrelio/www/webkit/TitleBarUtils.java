/*
 * Builds and wires the title bars and popup menu of the web screens. bindTitleBar fills a title
 * bar from a TitleBarStyle, looking up drawables by name, and hooks its buttons to
 * BackClickListener, MenuClickListener and CompanyClickListener. bindCompatTitleBar does the same
 * for the compat style, where every right-side click runs a page script. createMenuPopup turns
 * semicolon-separated strings into one menu row per title, and each row calls its matching script
 * function through PopupItemClickListener. dpToPx converts density-independent sizes for the
 * popup's width, height and separators.
 */
package com.ixrelio.www.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.utils.ImageLoader;

public final class TitleBarUtils {

	//将标题栏的标题, 样式直接写到提供的视图中.
	public static void bindTitleBar(Activity owner, View view, 
			TitleBarStyle style, ClickHandler callback, WebHost host) {
		// The view must contain the text_title, text_right_action, web_bar_left_btn and right_btn
		// ids, since each lookup result is used without a null check.
		TextView titleText = (TextView) view.findViewById(R.id.text_title);
		TextView actionText = (TextView) view.findViewById(R.id.text_right_action);
		ImageView leftBtn = (ImageView) view.findViewById(R.id.web_bar_left_btn);
		ImageView rightBtn = (ImageView) view.findViewById(R.id.right_btn);
		if (style != null) {	
			if (style.title != null) {
				titleText.setText(style.title);
			}
			Resources res = owner.getResources();
			String packageName = owner.getApplicationInfo().packageName;
			if (style.backgroundImage != null) {
				// getIdentifier returns 0 when no drawable has that name, so an unknown name
				// leaves the current background; the same rule applies to both button images
				// below.
				int resId = res.getIdentifier(style.backgroundImage, "drawable", packageName);			
				if (resId != 0) {
					view.setBackgroundResource(resId);
				}
			}
			if (style.leftImage != null) {
				int resId = res.getIdentifier(style.leftImage, "drawable", packageName);
				if (resId != 0) {
					leftBtn.setImageResource(resId);
				}
			}
			if (style.menuImage != null) {
				int resId = res.getIdentifier(style.menuImage, "drawable", packageName);
				if (resId != 0) {
					rightBtn.setImageResource(resId);
				}
			}
			// The right button is shown when a click handler is given or the menu title string is
			// non-empty; nothing here hides it, so a button that is already visible stays visible.
			if (callback != null
					|| (style.menuTitles != null && !style.menuTitles
							.equals(""))) {
				rightBtn.setVisibility(View.VISIBLE);
			}
			if (style.rightText != null && !style.rightText.equals("")) {
				actionText.setVisibility(View.VISIBLE);
				actionText.setText(style.rightText);
				// The right text action always opens the company page, whatever its text says.
				actionText.setOnClickListener(new CompanyClickListener(owner));
			}
		} 
		// These two listeners are attached whatever the style, so back navigation still works when
		// style is null.
		leftBtn.setOnClickListener(new BackClickListener(owner));
		rightBtn.setOnClickListener(new MenuClickListener(callback, owner, style, host));
	}
	
	public static void bindCompatTitleBar(final HtmlParentActivity owner, View view,
			final TitleBarStyleCompat style) {
		TextView titleText = (TextView) view.findViewById(R.id.text_title);
		TextView rightText = (TextView) view.findViewById(R.id.text_right_action);
		TextView rightText2 = (TextView) view.findViewById(R.id.text_right_action2);
		ImageView leftBtn = (ImageView) view.findViewById(R.id.web_bar_left_btn);
		ImageView rightBtn = (ImageView) view.findViewById(R.id.right_btn);
		// Unlike in bindTitleBar, style must be non-null here, because its title is read without a
		// check.
		titleText.setText(style.title);
		if (style.rightImageUrl != null) {
			rightBtn.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			ImageLoader.with(owner).setUrl(style.rightImageUrl)
				.into(rightBtn);
		}
		// This runs after the image URL check, so when both are set the text wins: the image
		// button is hidden again and the text action is shown.
		if (style.rightText != null) {
			rightBtn.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			rightText.setText(style.rightText);
		}
		if (style.secondRightText != null) {
			rightText2.setVisibility(View.VISIBLE);		
			rightText2.setText(style.secondRightText);
		}
		// Listeners are attached to every right-side view even when it stays hidden; each one runs
		// the page function named in the style.
		leftBtn.setOnClickListener(new HtmlBackClickListener(owner));
		rightText.setOnClickListener(new RightJsClickListener(owner, style));
		rightText2.setOnClickListener(new SecondRightJsClickListener(owner, style));
		rightBtn.setOnClickListener(new RightBtnJsClickListener(owner, style));
	}
	
	public static void setTitleAndBackground(Activity owner, View root, String title, String bg) {
		TextView titleView = (TextView) root.findViewById(R.id.text_title);	
		titleView.setText(title);
		// An unknown drawable name gives 0 and keeps the current background, while the title is
		// replaced in every case.
		int backgroundRes = owner.getResources().getIdentifier(bg, "drawable", owner.getApplicationInfo().packageName);
		if (backgroundRes != 0) {
			root.setBackgroundResource(backgroundRes);
		}
	}
	
	public static PopupWindow createMenuPopup(Activity owner, View clickView, 
			String title, String icons, String jsFunctions, WebHost provider) {
		Resources res = owner.getResources();
		String packageName = owner.getApplicationInfo().packageName;
		LinearLayout rootLayout = new LinearLayout(owner.getApplicationContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundResource(R.drawable.popup_bg);
		// Titles, icons and function names are split on semicolons and matched by position, so
		// icons and jsFunctions need at least as many entries as titles; for example, 'Share;Copy'
		// pairs with icons 'a;b' and functions 'share;copy'.
		final String[] titles = title.split(";");
		String[] tempIcons = icons.split(";");
		final String[] tempJs = jsFunctions.split(";");
		final int count = titles.length;
		final int maxWidth = dpToPx(owner, 160);
		// The width is fixed at 160 dp and the height grows by 60 dp per item; three items give
		// 180 dp, which is 360 px at density 2.
		final int maxHeight = dpToPx(owner, count * 60);		
		final PopupWindow popup = new PopupWindow(rootLayout, maxWidth, maxHeight, false);
		for (int i = 0; i < count; i++) {
			TextView item = new TextView(owner.getApplicationContext());
			item.setText(titles[i]);			
			int drawableRes = res.getIdentifier(tempIcons[i], "drawable", packageName);
			if (drawableRes != 0) {
				Drawable drawable = owner.getResources().getDrawable(drawableRes);			
				// Icons are drawn 100 by 100 px at the start of the row and are not scaled by
				// density.
				drawable.setBounds(0, 0, 100, 100);
				item.setCompoundDrawables(drawable, null, null, null);			
			}
			item.setGravity(Gravity.CENTER_VERTICAL);
			// Row backgrounds depend on position: a single item uses the odd background, the first
			// of several uses the first-item background, the last uses the plain item background,
			// and any rows between use the center background.
			if (count == 1) {
				item.setBackgroundResource(R.drawable.popup_item_bg_odd);
			} else if (count == 2) {				
				if (i == 0) {
					item.setBackgroundResource(R.drawable.popup_first_item_bg);
				} else {
					item.setBackgroundResource(R.drawable.popup_item_bg);
				}
			} else {
				if (i == 0) {
					item.setBackgroundResource(R.drawable.popup_first_item_bg);
				} else if (i == count - 1) {
					item.setBackgroundResource(R.drawable.popup_item_bg);
				} else {
					item.setBackgroundResource(R.drawable.popup_center_item_bg);
				}
			}
			final int index = i;
			item.setOnClickListener(new PopupItemClickListener(popup, provider, tempJs, index));
			// Match-parent height with a weight of 1 lets the rows share the popup's fixed height
			// equally.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0f);
			item.setLayoutParams(params);
			rootLayout.addView(item);
			//分隔线
			View line = new View(owner.getApplicationContext());
			line.setBackgroundColor(Color.parseColor("#a7a7a7"));
			ViewGroup.LayoutParams lP = new ViewGroup.LayoutParams(-1, dpToPx(owner, 0.5f));
			line.setLayoutParams(lP);
			rootLayout.addView(line);
		}
		// Each row is followed by a separator, so the trailing separator is removed; three items
		// leave five children.
		rootLayout.removeViewAt(rootLayout.getChildCount() - 1);
		// Restores window alpha on dismiss, pairing with the dimming that MenuClickListener
		// applies before showing the popup.
		popup.setOnDismissListener(new PopupDismissListener(owner));
		popup.setAnimationStyle(R.style.PopupAnimation);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.update();
		return popup;
	}
	
	public static int dpToPx(Context c, float value) {
	    final float scale = c.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before truncating rounds to the nearest pixel: 160 dp at density 1.5 gives
	    // 240.5, which becomes 240, and 0.5 dp gives 1.25, which becomes 1.
	    return (int)(value * scale + 0.5f);
	}
}
