/*
 * Shows a goods-sales ranking screen with a title bar, a back action and a list. onCreate fills
 * `items` with three fixed GoodsSoldItem entries, each with four share values, four names, a
 * period label and a figure, then binds a GoodsSoldListAdapter built from this activity. A request
 * also goes through ServerApi.doNothing with a GoodsSoldResponseHandler that is given this
 * activity twice. parseResponse acts only on a false Result flag, passing MSG_CODE to
 * onErrorResult.
 */
package com.ixrelio.www.listcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSoldListActivity extends BasicActivity {
	private ListView listView;
	private GoodsSoldListAdapter adapter;
	/**
	 * Filled once by loadData during onCreate and never cleared, so a second loadData call would
	 * append three more entries.
	 */
	ArrayList<GoodsSoldItem> items = new ArrayList<GoodsSoldItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_sold_list);
		initTitleBar();
        // Runs before the ListView and adapter exist, so `items` already holds its three entries
        // when the adapter is created.
        loadData();
        this.listView = (ListView) this.findViewById(R.id.groupList);
        this.adapter = new GoodsSoldListAdapter(this);
        this.listView.setAdapter(this.adapter);
	}
	
	private void initTitleBar() {
		((TextView) findViewById(R.id.simple_tv_title)).setText("商品销售排行");
		findViewById(R.id.simple_fly_right_content).setVisibility(View.GONE);
		ImageView back = (ImageView) findViewById(R.id.simple_fly_left_icon);
		back.setImageResource(R.drawable.icon_back);
		TextView close = (TextView) findViewById(R.id.simple_fly_left_text);
		close.setVisibility(View.VISIBLE);
		findViewById(R.id.simple_fly_left_icon).setOnClickListener(new GoodsSoldBackListener(this));
	}

	private void loadData() {
		ArrayList<Float> valsA = new ArrayList<Float>();
		// The four shares add up to 1.0 (0.45 + 0.35 + 0.15 + 0.05), and each value lines up by
		// index with the name at the same position in namesA.
		valsA.add(0.45f);
		valsA.add(0.35f);
		valsA.add(0.15f);
		valsA.add(0.05f);
		ArrayList<String> namesA = new ArrayList<String>();
		namesA.add("黄宝石");
		namesA.add("绿萤石");
		namesA.add("黑曜石");
		namesA.add("赤心石");
		items.add(new GoodsSoldItem(this, valsA, namesA, "2015.01.11", "8888"));
		
		ArrayList<Float> valsB = new ArrayList<Float>();
		// These also add up to 1.0 (0.4 + 0.3 + 0.2 + 0.1); the third entry below does too (0.35 +
		// 0.3 + 0.3 + 0.05).
		valsB.add(0.4f);
		valsB.add(0.3f);
		valsB.add(0.2f);
		valsB.add(0.1f);
		ArrayList<String> namesB = new ArrayList<String>();
		namesB.add("黄宝石");
		namesB.add("绿萤石");
		namesB.add("黑曜石");
		namesB.add("赤心石");
		items.add(new GoodsSoldItem(this, valsB, namesB, "2015.01.11-2015.01.11", "88888"));
		
		ArrayList<Float> valsC = new ArrayList<Float>();
		valsC.add(0.35f);
		valsC.add(0.3f);
		valsC.add(0.3f);
		valsC.add(0.05f);
		ArrayList<String> namesC = new ArrayList<String>();
		namesC.add("黄宝石");
		namesC.add("绿萤石");
		namesC.add("黑曜石");
		namesC.add("赤心石");
		items.add(new GoodsSoldItem(this, valsC, namesC, "2015.01.01-2015.01.31", "888888"));
		
		ServerApi.getInstance().doNothing(new GoodsSoldResponseHandler(this, this));
	}

	/**
	 * A body that is not valid JSON, or lacks Result or MSG_CODE, throws JSONException, which is
	 * only printed, so the screen keeps its fixed entries.
	 */
	protected void parseResponse(String json) {
		try {
			JSONObject result = new JSONObject(json);
			// A true Result leaves `items` and the adapter untouched.
			if (result.getBoolean("Result")) {
				
			} else {
				onErrorResult(result.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	
}
