/*
 * Screen that searches stock records by a typed keyword and shows them in a list that loads more
 * rows when pulled up from its end. onCreate finds the views, starts a background load of input
 * history and attaches listeners. A submitted keyword reaches startSearch, which either starts a
 * fresh query or asks for the next 20 rows. Server replies come back through searchCallback as
 * JSON text for parseSearchResponse, which builds a summary row per record plus a block or plate
 * detail object. The rows join results and items only inside a Runnable posted to handler,
 * followed by a message carrying the reply's record count.
 */
package com.ixrelio.www.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneHomeSearchItem;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.adapter.SearchResultAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.InputFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索大宗.批次<br>
 */
public class SearchMaterialActivity extends BasicActivity
{

	/**
	 * Created in initViews before any request is made, since parseSearchResponse posts all list
	 * changes through it.
	 */
	Handler handler;
	private MaterialNameAdapter suggestionAdapter;
	/**
	 * Nothing in the shown setup assigns this list, so it can still be null when the screen
	 * closes.
	 */
	ArrayList<String> suggestions;
	AutoCompleteTextView searchInput;
	// 输入框清空
	private ImageView clearButton;
	PullToRefreshListView pullRefreshList;
	ListView resultListView;
	SearchResultAdapter resultAdapter;
	/**
	 * Backs resultAdapter directly, so its size also gives the start index of the next page.
	 */
	ArrayList<StoneHomeSearchItem> results = new ArrayList<StoneHomeSearchItem>();
	/**
	 * Block and plate detail objects, which need not line up one-to-one with results.
	 */
	ArrayList<Object> items = new ArrayList<Object>();
	/**
	 * Set when the keyword changes; parseSearchResponse copies it to decide whether earlier rows
	 * are cleared.
	 */
	boolean refreshing = false;
	boolean pageEnded = false;
	/**
	 * Last keyword sent; starting as an empty string means submitting empty input first goes down
	 * the paging branch.
	 */
	String keyword = "";
	/** 进度 */
	ProgressWheel progressWheel;
	View emptyView;
	
	/**
	 * One shared callback for both the fresh query and the paged requests.
	 */
	private VolleyResponseHandler searchCallback = new SearchMaterialApiCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_stone);

		// Views must exist before the history load and the listeners touch them.
		initViews();
		loadSuggestionHistory();// 输入框的历史记录加载
		setupListeners();
	}
	
	/**
	 * Package-visible so other classes can wire the dropdown once suggestions is ready.
	 */
	final void setupSuggestions() {
		suggestionAdapter = new MaterialNameAdapter(
				this, suggestions, 6, searchInput);
		//搜索页面 输入框 的 弹出历史记录框
		searchInput.setDropDownAnchor(R.id.layout_container_inner);
		// The history dropdown can open after a single typed character.
		searchInput.setThreshold(1);
		searchInput.setAdapter(suggestionAdapter);
		searchInput.setOnItemClickListener(new SearchItemClickListener(this));
		searchInput
				.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	protected void onDestroy() {
		if (suggestions != null) {
			suggestions.clear();
		}

		// Clears the list shared with resultAdapter.
		results.clear();
		super.onDestroy();
	}

	private void loadSuggestionHistory()
	{
		new SearchMaterialLoadThread(this).start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		showEmptyHint();
	}

	private void showEmptyHint()
	{
		// Shows the empty-state view with a 350 ms fade-in only while no rows are loaded.
		if (results.size() == 0)
		{
			emptyView.setVisibility(View.VISIBLE);
			ObjectAnimator.ofFloat(emptyView, "alpha", 0.0F, 1.0F).setDuration(350L).start();
		}
	}

	final void closeSearch()
	{
		this.emptyView.setVisibility(View.INVISIBLE);
		this.finish();
		this.overridePendingTransition(0, R.anim.activity_close);
	}

	@Override
	public void onBackPressed()
	{
        // The drawer fields come from BasicActivity; while the drawer is open, back just closes it
        // and the screen stays.
        if(mDrawerLayout!=null&&mDrawer!=null&&mDrawerLayout.isDrawerOpen(mDrawer))//菜单打开时先关闭菜单
        {
            mDrawerLayout.closeDrawer(mDrawer);
        }else
        {
		closeSearch();
	}
	}
	protected void requestSearch()
	{
		this.runOnUiThread(new SearchMaterialStartRunnable(this));
		// A fresh search sends only the keyword, with no row range.
		ServerApi.getInstance().getInvByCodeDefault(this.keyword, this.searchCallback);
	}

	protected void parseSearchResponse(String json)
	{
		int size = 0;
		boolean replace = false;
		final ArrayList<StoneHomeSearchItem> pageResults = new ArrayList<StoneHomeSearchItem>();
		final ArrayList<Object> pageItems = new ArrayList<Object>();
		// 速搜的结果
		try
		{
			JSONObject responseObj = new JSONObject(json);
			// 后台server的
			boolean result = responseObj.getBoolean("Result");

			// Returning here still runs finally: it posts empty lists without clearing and sends
			// message 0.
			if (!result)
			{
				return;
			}

			JSONArray array = responseObj.getJSONArray("Data");
			size = array.length();

			// Read only after a successful Result, so a failed reply never wipes the rows already
			// shown.
			replace = refreshing;

			// A missing key or wrong type throws and ends the loop; records parsed before that
			// still get posted.
			for (int index = 0; index < array.length(); index++)
			{
				JSONObject obj = array.getJSONObject(index);
				String id = obj.getString("ID");
				String whCode = obj.getString("WH_CODE");
				String whName = obj.getString("WH_NAME");
				String bpCode = obj.getString("BP_CODE");
				String bpName = obj.getString("BP_NAME");
				String inStorInNo = obj.getString("INBOUND_NO");
				String inStorInTime = obj.getString("INBOUND_DATE");
				String locCode = obj.getString("LOC_CODE");
				String locName = obj.getString("LOC_NAME");
				String itemCode = obj.getString("ITEM_CODE");
				String itemName = obj.getString("ITEM_NAME");
				String itemType = obj.getString("ITEM_TYPE");
				String itemPro = obj.getString("ITEM_PRO");
				String itemStatus = obj.getString("ITEM_STATUS");
				String batchCode = obj.getString("CODE");
				String custCode = obj.getString("CUST_CODE");
				double length = obj.getDouble("LENGHT");
				double width = obj.getDouble("WIDTH");
				double height = obj.getDouble("HEIGHT");
				int qty = obj.getInt("QTY");
				int pressedQty = obj.getInt("LOCK_QTY");
				int useQty = obj.getInt("USE_QTY");
				double weight = obj.getDouble("WEIGHT");
				double volume = obj.getDouble("VOLUME");
				double area = obj.getDouble("AREA");
				double deducLen = obj.getDouble("DEDUCTION_LENGHT");
				double deducWidth = obj.getDouble("DEDUCTION_WIDTH");

				String cargo = obj.getString("CARGO_VALUE");
				
				String color = obj.getString("COLOR");
				String line = obj.getString("LINE");

				String mining = obj.getString("MINING");
				String office = obj.getString("OFFICE_CODE");

			
				String createUser = obj.getString("CREATE_USER");
				String createTime = obj.getString("CREATE_TIME");
				String updateUser = obj.getString("UPDATE_USER");
				String updateTime = obj.getString("UPDATE_TIME");
				String rec = obj.getString("REC");
				String url = obj.getString("URL");

				String invItemCode = obj.getString("INV_ITEM_CODE");
				
				String type = obj.getString("TYPE");
				
				String cutBd = obj.getString("CUST_BLOCK_NO");
				
				double dedculengNd = obj.getDouble("DEDUCTION_LENGHT_ND");
				double dedcuWdthNd = obj.getDouble("DEDUCTION_WIDTH_ND");
				double dedculengRd = obj.getDouble("DEDUCTION_LENGHT_RD");
				double dedcuWdthRd = obj.getDouble("DEDUCTION_WIDTH_RD");
				
				StoneHomeSearchItem temp = new StoneHomeSearchItem(id, whCode,
						whName, bpCode, bpName, inStorInNo, inStorInTime,
						locCode, locName, itemCode, itemName, itemType,
						itemPro, itemStatus, batchCode, custCode, length,
						width, height, qty, pressedQty, useQty, weight,
						volume, area, deducLen, deducWidth, color, line,
						mining, cargo, office, createUser, createTime,
						updateUser, updateTime, rec, url,invItemCode,type);
				pageResults.add(temp);
				
				// One record can add zero, one or two detail objects, depending on isBlock and
				// isPlate.
				if(temp.isBlock())
				{
					// Fully locked means true, e.g. QTY 5 and LOCK_QTY 5.
					boolean pressed =qty==pressedQty?true:false;
					
					// REMARK is read only for blocks, so only block records fail when it is
					// absent.
					String remark = obj.getString("REMARK");
					StoneBlockDetail temp2 = new StoneBlockDetail(Integer.valueOf(id),
							whCode, whName, bpCode, bpName, inStorInNo,
							inStorInTime, locCode, locName, itemCode, itemName,
							itemType, itemPro, itemStatus, batchCode, custCode,
							pressed, qty, pressedQty, useQty, length, width,
							height, weight, volume, color, line, mining,
							cargo, office, createUser, createTime, updateUser,
							updateTime, rec, url, invItemCode, remark);
					pageItems.add(temp2);
					
				}
				
				if(temp.isPlate())
				{
					// Traced: QTY 10 and LOCK 10 give 0; QTY 10 and LOCK 0 give 1; QTY 10 and LOCK
					// 3 give 2; QTY 0 and LOCK 0 give 0 because the first test wins.
					int status = 2;
					if(qty == pressedQty)
					{
						status=0;
					}
					else if(pressedQty == 0)
					{
						status =1;
					}
					
					StonePlateByTie temp3 = new StonePlateByTie(
							id, whCode, whName, bpCode, bpName, inStorInNo,
							inStorInTime, locCode, locName, itemCode, itemName,
							itemType, itemPro, itemStatus, batchCode, custCode,
							length, width, height, qty, pressedQty,
							useQty, weight, volume, area, deducLen,
							deducWidth, color, line, mining, cargo, office,
							createUser, createTime, updateUser, updateTime,
							rec, url, invItemCode,status, cutBd,dedculengNd,dedcuWdthNd,dedculengRd,dedcuWdthRd
					);
					
					pageItems.add(temp3);
				}
				
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}finally
		{
			// The list's rows change on the UI thread only, together with the list's notify.
			final boolean clear = replace;
			// Posted before the message below, so on the same looper the rows are in place before
			// that message is handled.
			this.handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (clear)
					{
						results.clear();
						items.clear();
					}
					results.addAll(pageResults);
					items.addAll(pageItems);
					resultAdapter.notifyDataSetChanged();
				}
			});
			// Carries the record count of Data even if parsing stopped early; it is 0 when the
			// reply failed or did not parse.
			this.handler.sendEmptyMessage(size);
		}



	}

	/**
	 * Moves the count-based update onto the UI thread.
	 */
	final void updateProgress(int size) {
		runOnUiThread(new SearchMaterialResultRunnable(this, size));
	}

	private void setupListeners()
	{
		InputFieldHelper.getInstance().bindClearButton(searchInput, clearButton, true);
		emptyView.setOnTouchListener(new SearchMaterialTouchListener(this));
		resultListView.setOnItemClickListener(new SearchMaterialItemClickListener(this));

		pullRefreshList.setOnRefreshListener(new SearchMaterialRefreshListener(this));
	}

	protected void startSearch()
	{
		String keyword = this.searchInput.getText().toString();
		// A changed keyword starts over; the same keyword asks for the next page instead.
		if (!this.keyword.equals(keyword))
		{//关键字变了，重新搜索

			this.refreshing = true;
			this.pageEnded = false;
			this.keyword = keyword;
			this.resultAdapter.setKeyword(this.keyword);
			requestSearch();
		}
		else
		{
			this.resultAdapter.setKeyword(this.keyword);
			// With 20 rows loaded this requests rows 21 to 40; the server range is 1-based and
			// inclusive of 20 rows.
			requestPage(this.results.size() + 1, this.results.size() + 20);
		}
	}

	private void requestPage(int fromIndex, int toIndex)
	{
		ServerApi.getInstance().getInvByCode(this.keyword, fromIndex, toIndex, this.searchCallback);
	}

	private void initViews()
	{
		// Must come first, since the other views and the adapter are used only once requests can
		// come back.
		this.handler = new SearchMaterialHandler(this);
		this.emptyView = findViewById(R.id.top_include_row_three);
		this.progressWheel = ((ProgressWheel)findViewById(R.id.progress));
		this.searchInput = ((AutoCompleteTextView)findViewById(R.id.EditTextSearch));
		this.clearButton = ((ImageView)findViewById(R.id.image_view_clear));
		this.pullRefreshList = ((PullToRefreshListView)findViewById(R.id.listview));
		this.resultListView = this.pullRefreshList.getRefreshableView();
		// Only pulling up at the bottom of the list fires the refresh listener.
		this.pullRefreshList.setMode(Mode.PULL_FROM_END);
		// Given results itself, so changes to that list appear after notifyDataSetChanged.
		this.resultAdapter = new SearchResultAdapter(this, this.results);
		this.resultListView.setAdapter(this.resultAdapter);
	}
}
