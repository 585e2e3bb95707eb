/*
 * Hosts the stock-move screen, choosing its title and fragment from the intent's move_type. 0
 * means plates by tie, 1 plates by piece, 2 blocks. The back arrow closes it through
 * MoveFinishClickListener, and automatic Umeng activity duration tracking is turned off.
 */
package com.ixrelio.www.storeoption.plate;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.fragment.MoveBlockFragment;
import com.ixrelio.www.fragment.MovePiecePlateFragment;
import com.ixrelio.www.fragment.MoveTiePlateFragment;

/**
 * 大板库存移库（按匝、按片）及荒料库存移库
 * 
 */
public class PlateMoveActivity extends BasicActivity {
	private int moveType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_move);

		// moveType must be read before initView, which branches on it.
		readMoveType();
		initView();
		bindListeners();
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
	}

	private void bindListeners() {
		findViewById(R.id.top_left_arrow).setOnClickListener(new MoveFinishClickListener(this));
	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.top_menu).setVisibility(View.GONE);

		ImageView arrow = (ImageView) findViewById(R.id.top_left_arrow);
		arrow.setImageResource(R.drawable.arrow_left_white);

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Any move_type other than 0, 1 or 2 leaves the title unset and the fragment container
		// empty; PlateListByTieActivity sends 0.
		if (moveType == 0) {
			title.setText("大板库存移库(按匝)");
			// replace swaps out whatever fragment already occupies the container.
			transaction.replace(R.id.fragment_move, new MoveTiePlateFragment());
		} else if (moveType == 1) {
			title.setText("大板库存移库(按片)");
			transaction.replace(R.id.fragment_move, new MovePiecePlateFragment());
		} else if (moveType == 2) {
			title.setText("荒料库存移库");
			transaction.replace(R.id.fragment_move, new MoveBlockFragment());
		}

		transaction.commit();
	}

	private void readMoveType() {
		// A missing move_type defaults to 0, the by-tie plate move.
		moveType = getIntent().getIntExtra("move_type", 0);
	}
}
