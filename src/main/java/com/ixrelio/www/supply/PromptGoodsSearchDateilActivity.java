/*
 * Lets the user type a goods keyword and hands it back to the calling screen, while a grid shows
 * either stored past searches or a fixed hot-search list. The tabs rewrite modeText, and
 * loadHistory reads that label to choose which list to fill, so the label text is the mode state.
 * Submitting stores a new keyword once in the local record store and finishes with RESULT_OK.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePromptGoodsSearchHistory;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机报价搜索
 * 历史搜索
 * 热门搜索
 */
public class PromptGoodsSearchDateilActivity extends BasicActivity implements View.OnClickListener {

	private TextView allTab, recentTab;
	TextView modeText;

	private AutoCompleteTextView searchEdit;
	ImageView clearView;

	private GridView historyGrid;

	SearchHistoryAdapter historyAdapter;

	List<StonePromptGoodsSearchHistory> historyList = new ArrayList<StonePromptGoodsSearchHistory>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prompt_goods_search_detail);
		initViews();
		loadHistory();
		bindListeners();

	}

	private void loadHistory() {
		historyList.clear();
		// The branch depends on the label text. At startup that is whatever the layout gives
		// modeText; after that, the tab handlers set it. The recent branch replaces historyList
		// with the query result rather than filling the cleared list.
		if (modeText.getText().toString().equals("最近搜索过")) {
			historyList = ActiveRecordHelper.getInstance().queryAll(
					StonePromptGoodsSearchHistory.class);
			if(historyList.size()!=0){
				// The trailing clear-records entry is added only when at least one stored search
				// exists, so an empty history shows an empty grid.
				historyList.add(new StonePromptGoodsSearchHistory("清空记录"));
			}
		} else {
			String[] hotSearch = getResources().getStringArray(
					R.array.hot_search_array);
			for (int i = 0; i < hotSearch.length; i++) {
				historyList.add(new StonePromptGoodsSearchHistory(hotSearch[i]));
			}
		}
		// The adapter is built from the activity alone and is notified after each refill of
		// historyList.
		historyAdapter.notifyDataSetChanged();
	}

	private void bindListeners() {
		clearView.setOnClickListener(this);
		recentTab.setOnClickListener(this);
		allTab.setOnClickListener(this);

		findViewById(R.id.retry_button).setOnClickListener(this);

		searchEdit.addTextChangedListener(new PromptGoodsSearchTextWatcher(this));

		findViewById(R.id.back_img).setOnClickListener(this);
		historyGrid.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		searchEdit.setOnEditorActionListener(new PromptGoodsSearchEditorActionListener(this));

	}

	private void initViews() {
		searchEdit = (AutoCompleteTextView) findViewById(R.id.searchEdit);
		clearView = (ImageView) findViewById(R.id.clear_text_btn);

		recentTab = (TextView) findViewById(R.id.recent_tab);
		allTab = (TextView) findViewById(R.id.all_tab);

		modeText = (TextView) findViewById(R.id.mode_text);
		historyGrid = (GridView) findViewById(R.id.searchHistoryGrid);
		historyAdapter = new SearchHistoryAdapter(this);
		historyGrid.setAdapter(historyAdapter);
		// Runs 500 ms later through the search box's message queue, after onCreate has finished
		// loading history and binding listeners.
		searchEdit.postDelayed(new PromptSearchRunnable(this), 500);

	}

	@Override
	public void onBackPressed() {
		// Returns the launching Intent with RESULT_OK, keeping any extras it already holds.
		// Passing 0, 0 turns off the exit animation.
		setResult(RESULT_OK, getIntent());
		super.onBackPressed();
		this.overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.clear_text_btn:
				searchEdit.setText("");
				break;
			case R.id.recent_tab:
				recentTab.setEnabled(false);
				allTab.setEnabled(true);
				modeText.setText("最近搜索过");
				loadHistory();
				break;
			case R.id.all_tab:
				recentTab.setEnabled(true);
				allTab.setEnabled(false);
				modeText.setText("大家都在搜");
				loadHistory();
				break;
			case R.id.back_img:
				setResult(RESULT_OK, getIntent());
				// Calls the superclass directly, so this class's onBackPressed is skipped, but its
				// result and transition steps are repeated here.
				super.onBackPressed();
				this.overridePendingTransition(0, 0);
				break;
			case R.id.retry_button:
				submitSearch();
				break;
		}
	}

	/**
	 * 保存搜索记录并返回搜索关键字
	 */
	final void submitSearch() {
		Intent intent = getIntent();
		String promptGoodsSearch = searchEdit.getText().toString();
		intent.putExtra("promptGoodsSearch", promptGoodsSearch);
		// The existence check matches on stoneName, so entering "abc" twice stores it only once.
		// An empty keyword is never saved but is still returned to the caller.
		boolean isExists = ActiveRecordHelper.getInstance().exists(
				StonePromptGoodsSearchHistory.class,"stoneName", promptGoodsSearch);
		if (!promptGoodsSearch.equals("") && !isExists) {
			new StonePromptGoodsSearchHistory(promptGoodsSearch).save();
		}
		setResult(RESULT_OK, intent);
		finish();
		this.overridePendingTransition(0, 0);
	}


}
