package com.ixrelio.www.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

import java.util.ArrayList;

/**
 * Shows the pictures of the "image_urls" extra one per page, starting at "index".
 */
public class ShowImageActivity extends BasicActivity {

	ArrayList<String> imageUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_image);
		imageUrls = getIntent().getStringArrayListExtra("image_urls");
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_image);
		viewPager.setAdapter(new ShowImagePagerAdapter(this));
		viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
	}
}
