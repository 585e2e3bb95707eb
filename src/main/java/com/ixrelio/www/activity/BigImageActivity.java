package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

/**
 * Shows one picture ("content_url") under a title bar with the "title" extra.
 */
public class BigImageActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_image);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.iv_back).setOnClickListener(new ShowImageCloseClickListener(this));
		ImageView imageView = (ImageView) findViewById(R.id.iv_show_image);
		ImageLoader.with(this).setUrl(getIntent().getStringExtra("content_url")).into(imageView);
	}
}
