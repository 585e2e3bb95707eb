/*
 * Shows one office's quoted goods in a bottom-pull list under a header with logo, name, address
 * and an optional web icon. Pages are requested through ServerApi with a NotesRequestCallback, and
 * parseNotes turns a response into entries of goodsList, which the adapter displays. The fromCache
 * and loadingMore flags steer parseNotes. A cached first page is shown at once for the logged-in
 * user's own office. A fresh first page replaces the list and refreshes that cache, and a
 * load-more result is appended. The header views must be found before setupViews and bindEvents
 * use them.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StonePromptGoodsInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.NewsActivity;
import com.ixrelio.www.adapter.PromptGoodsAdapter;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "手机报价"
 * 该页面内的加载的数据
 */
public class PromptNotesActivity extends BasicActivity {

	TextView chatButton;
	StoneOffice office;
	View emptyView;
	PullToRefreshListView pullList;

	boolean fromCache;// 是否从缓存加载数据

	PromptGoodsAdapter adapter;
	private ImageView logoView;
	private TextView nameText;
	private TextView addressText;
	ArrayList<StonePromptGoodsInfo> goodsList = new ArrayList<StonePromptGoodsInfo>();// 商品信息
	private ListView notesListView;
	
	boolean refreshing = false;// 是否正在刷新
	boolean loadingMore = false;// 是否正在加载更多

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_prompt_notes);

		office = getIntent().getParcelableExtra("OFFICE");
		initHeaderViews();
		setupViews();
		bindEvents();

		// 当前用户使用的是自己的手机报价时,才使用缓存数据
		if (isOwnOffice()) {// 登录了并且是自己的公司
			// Cache slot 0 holds the last first page saved by parseNotes. fromCache is true only
			// during this parse, so it neither writes the cache back, nor hides the spinning
			// wheel, nor shows load-more toasts.
			String cacheJson = readCache(0);
			if (null != cacheJson) {// 使用缓存信息来加载数据
				fromCache = true;
				ProgressWheel progressWheel = (ProgressWheel) findViewById(R.id.no_data_img);
				progressWheel.setVisibility(View.VISIBLE);
				progressWheel.setMultipleColors(false);
				progressWheel.spin();
				dismissProgressView();
				parseNotes(cacheJson);
				fromCache = false;
			} else {
				showProgressView();
			}
		}
		// 加载第一页数据
		loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	/**
	 * 是否为当前登录用户所在的公司
	 */
	public boolean isOwnOffice() {
		StoneOffice office = AppSettings.getInstance().getStoneOffice(
				getApplicationContext());
		// The local office is the logged-in one and shadows the field; this.office is the office
		// being viewed.
		return office.isLogin()
				&& office.getOfficeCode().equals(this.office.getOfficeCode());
	}

	/**
	 * 调用接口,根据开始和结束的条数来加载
	 * @param start
	 * @param end
	 */
	final void loadPage(int start, int end) {
		// loadingMore is left as the caller set it, so loadMore sets it before calling here, and
		// parseNotes then appends instead of replacing.
		refreshing = false;
		showProgressView();
		ServerApi.getInstance().getPromptNotes(office.getOfficeCode(), start,
				end, new NotesRequestCallback(this, this));
	}

	/**
	 * 解析数据
	 * @param json
	 */
	protected void parseNotes(String json) {
		try {
			JSONObject resJson = new JSONObject(json);
			if (resJson.getBoolean("Result")) {
				// Without loadingMore the response is a first page. Old entries are dropped, and a
				// network result for the user's own office is written to cache slot 0.
				if (!loadingMore) {
					goodsList.clear();
					if (!fromCache && isOwnOffice()) {
						saveCache(json, false, 0);// 缓存数据
					}
				}
				JSONArray notesArray = resJson.getJSONArray("Data");
				int notesLength = notesArray.length();
				if (!fromCache) {
					findViewById(R.id.no_data_img).setVisibility(View.GONE);

					// Toasts report only load-more results: zero items means no more pages, and
					// any items means success.
					if (loadingMore && notesLength == 0)
						toast("没有更多了");
					if (loadingMore && notesLength != 0)
						toast("加载成功");
				}

				for (int i = 0; i < notesLength; i++) {
					StonePromptGoodsInfo notesInfo = StonePromptGoodsInfo.Builder
							.build(notesArray.getJSONObject(i));
					goodsList.add(notesInfo);
				}
				adapter.notifyDataSetChanged();
			} else {
				// A false Result leaves goodsList unchanged and passes the server's MSG_CODE to
				// onErrorResult.
				onErrorResult(resJson.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// The finally block runs after success, server error or bad JSON alike, so the empty
			// view, the pull indicator and loadingMore are reset every time.
			emptyView.setVisibility(goodsList.size() == 0 ? View.VISIBLE : View.GONE);
			pullList.onRefreshComplete();
			loadingMore = false;
		}
	}
	
	
	
	
	/**
	 * 设置信息的显示
	 */
	private void setupViews() {
		adapter = new NotesAdapter(this,this, goodsList, office);
		notesListView.setAdapter(adapter);

		// 根据后台的信息来填充显示
		ImageLoader.with(this).setUrl(office.getOfficeLogo()).size(72, 72)
				.placeholder(R.drawable.ic_default_logo).into(logoView);
		nameText.setText(office.getOfficeName());
		String address = office.getAddress();
		// An address holding the literal text "null" is treated the same as a blank one.
		if (address.equals("null") || address.equals("")) {
			addressText.setText("公司地址:"+ "暂未填写\n(提示:从PC端登录示例平台可编辑企业微网站信息)");
		} else {
			addressText.setText("公司地址:" + address);
		}
		
		// Only the text "false", in any letter case, hides the web icon; any other value shows it.
		if(office.isHasWeChatWeb().equalsIgnoreCase("false")){
			findViewById(R.id.web_icon).setVisibility(View.GONE);
		}else{
			findViewById(R.id.web_icon).setVisibility(View.VISIBLE);
		}
		
		initPullView(pullList);
	}

	/**
	 * 设置事件监听
	 */
	private void bindEvents() {
		pullList.setOnRefreshListener(new NotesRefreshListener(this));
		findViewById(R.id.back_img).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.web_icon).setOnClickListener(new SearchClickListener(this));
		chatButton.setOnClickListener(new RetryClickListener(this));
		notesListView.setOnItemClickListener(new NoteItemClickListener(this));
		logoView.setOnClickListener(new LogoClickListener(this));
	}

	protected void onNoData() {

	}

	/**
	 * 加载更多
	 */
	protected void loadMore() {
		loadingMore = true;
		// Asks for the 20 positions after those held: with 20 entries loaded, it requests 21 to
		// 40.
		loadPage(goodsList.size() + 1, goodsList.size() + 20);
	}

	/**
	 * 打开"企业微网站"的信息到网页上去显示
	 */
	protected void openCompanyNews() {
		final String officeAccount = office.getOfficeAccount();
		Intent intent = new Intent(this,NewsActivity.class);
		
		// The page address is the fixed prefix followed by the office account, opened with the
		// office name as title.
		intent.putExtra("URL","http://api.supplier.example/company/index/"+officeAccount);
		intent.putExtra("TITLE", office.getOfficeName());
		startActivity(intent);
	}

	
	/**
	 * 初始化相应的view的头部 
	 */
	private void initHeaderViews() {
		chatButton = (TextView) findViewById(R.id.chat_button);
		emptyView = findViewById(R.id.no_data_content);
		logoView = (ImageView) findViewById(R.id.company_logo);
		nameText = (TextView) findViewById(R.id.tv_medianame);
		addressText = (TextView) findViewById(R.id.tv_address);
		pullList = (PullToRefreshListView) findViewById(R.id.id_stickynavlayout_viewpager);// 辅助下拉刷新操作
		// PULL_FROM_END allows pulling only at the bottom of the list.
		pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 从底部开始刷新
		notesListView = pullList.getRefreshableView();
	}

}
