/*
 * Shows one user's purchase requests in a pull-to-refresh list whose first header row is that
 * user's profile card. Requests go through ServerApi with PurchaseNotesCallback, raw responses go
 * to PurchaseNotesLoader via parseInBackground, and the adapter reads purchases and purchaseIds,
 * which must stay index-aligned. A TitleHolder event removes a purchase by ID from both list
 * pairs. During scrolling, updateScrollPosition estimates how far the content has moved and passes
 * it to updateAvatarScale to shrink the avatar.
 */
package com.ixrelio.www.supply;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StonePurchaseInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.adapter.PurchaseListAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.TitleHolder;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.PreferencesHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import dortevo.framework.util.DensityUtils;

/**
 * 用户的求购记录
 */
public class PurchaseNotesActivity extends BasicActivity {

	PurchaseListAdapter purchaseAdapter;
	PullToRefreshListView listView;
	boolean isLoadingMore;
	View emptyView;

	@SuppressLint("InflateParams")
	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.id_stickynavlayout_viewpager);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// 初始化头部信息
		headerLayout = getLayoutInflater().inflate(R.layout.user_profile2, null);
		chatButtonView = headerLayout.findViewById(R.id.chat_btn);
		addFriendView = headerLayout.findViewById(R.id.add_friend_btn);
		businessCardView = headerLayout.findViewById(R.id.business_card_view);
		headerContent = headerLayout.findViewById(R.id.header_content);
		innerListView = listView.getRefreshableView();
		innerListView.addHeaderView(headerLayout);
		avatarView = (ImageView) headerLayout.findViewById(R.id.iv_avatar);
		emptyView = findViewById(R.id.no_list_data_content);
		initPullView(listView);
		
		addLayoutListener();
	}

	/**
	 * AvatarView布局监听
	 */
	private void addLayoutListener() {
		avatarView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}
	

	ImageView avatarView;

	ArrayList<StonePurchaseInfo> purchaseList = new ArrayList<StonePurchaseInfo>();
	ArrayList<StonePurchaseInfo> purchases = new ArrayList<StonePurchaseInfo>();
	ArrayList<String> purchaseIds = new ArrayList<String>();
	ArrayList<String> purchaseLabels = new ArrayList<String>();
	boolean isRefresh = true;
	private String userCode;
	private String userName;
	String userHead;
	StoneUser user;
	private View headerLayout;

	private View headerContent, chatButtonView, businessCardView, addFriendView;

	boolean isLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_purchase_notes2);
		
		userCode = getIntent().getStringExtra("userCode");
		userHead = getIntent().getStringExtra("userHead");
		userName = getIntent().getStringExtra("userName");
		
		bindBackButton();
		// Must run before setupAdapter and bindListeners, which use the list, inner list and
		// avatar found here.
		initViews();

		setupAdapter();
		bindListeners();

		showProgressView();
		// 从接口中获取求购信息列表
		loadPurchases(ServerApi.defaultStartIndex, ServerApi.pageSize);

		// When the stored user code differs from the viewed one, the profile is fetched and the
		// avatar sits 20 dp from the top. On one's own page no profile is fetched and the margin
		// is 40 dp.
		if (!PreferencesHelper.getInstance().getUserCode(
				getApplicationContext()).equals(userCode)) {
			loadUserInfo();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
			params.topMargin = DensityUtils.dip2px(getApplicationContext(), 20.0F);
			avatarView.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
			params.topMargin = DensityUtils.dip2px(getApplicationContext(), 40.0F);
			avatarView.setLayoutParams(params);
		}
		
		// Paired with unregister in onDestroy, so TitleHolder events reach this activity only
		// while it exists.
		EventBus.getDefault().register(this);
	}

	
	
	@Subscribe
	public void onEventMainThread(TitleHolder entity) {
		// Removes the first entry of purchaseList whose ID equals entity.title. The matching label
		// is removed only if purchaseLabels is long enough to hold that index.
		for (int j = 0; j < purchaseList.size(); j++) {
			if (purchaseList.get(j).getPurchaseId().equals(entity.title)) {
				purchaseList.remove(j);
				if (j < purchaseLabels.size()) {
					purchaseLabels.remove(j);
				}
				break;
			}
		}
		// purchases and purchaseIds lose the same index so the adapter's two lists stay aligned.
		// Only this second removal triggers a redraw.
		for (int i = 0; i < purchases.size(); i++) {
			if(purchases.get(i).getPurchaseId().equals(entity.title)){
				purchases.remove(i);
				purchaseIds.remove(i);
				purchaseAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


	/**
	 * 获取用户相关信息
	 */
	private void loadUserInfo() {
		ServerApi.getInstance().getUserInfo(userCode, new UserInfoCallback(this));
	}

	/**
	 * 更新用户信息的显示
	 */
	protected void updateUserView() {
		// Needs user to be set. Add-friend is shown only when the user's chat ID is neither in the
		// contact list nor equal to the em_user_uid string resource.
		if ( ((User) StoneApplication.getInstance().getContactList().get(user.getEmUid()) == null) && !user.getEmUid().equals(getResources().getString(R.string.em_user_uid)) ) {
			headerLayout.findViewById(R.id.add_friend_text).setVisibility(View.VISIBLE);
			addFriendView.setVisibility(View.VISIBLE);
		} else {
			addFriendView.setVisibility(View.GONE);
			headerLayout.findViewById(R.id.add_friend_text).setVisibility(View.GONE);
		}
		// An empty card URL, or the literal text "null", hides both the card button and its
		// caption.
		if (TextUtils.isEmpty(user.businessCardUrl)|| user.businessCardUrl.equals("null")) {
			businessCardView.setVisibility(View.GONE);
			headerLayout.findViewById(R.id.business_card_text).setVisibility(View.GONE);
		} else {
			businessCardView.setVisibility(View.VISIBLE);
			headerLayout.findViewById(R.id.business_card_text).setVisibility(View.VISIBLE);
		}
		headerContent.setVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(headerContent, "alpha", 1).setDuration(500).start();
		// The three action listeners are attached here, so they exist only after a profile has
		// been shown.
		addFriendView.setOnClickListener(new SendFriendRequestListener(this));
		chatButtonView.setOnClickListener(new StartChatListener(this));
		businessCardView.setOnClickListener(new BusinessCardClickListener(this));
	}

	/**
	 * 是否为自己的个人信息
	 */
	public boolean isSelf() {
		StoneUser currUser = getCurrentLoginUser();
		return null != currUser && currUser.getUserCode().equals(userCode);
	}

	/**
	 * 获取求购信息,根据当前的编号来获取相应的数据
	 * @param startIndex
	 * @param pageSize
	 */
	private void loadPurchases(int startIndex, int pageSize) {
		// The empty view is hidden before every request. Only userCode is passed as a filter; the
		// first three arguments are empty.
		findViewById(R.id.no_list_data_content).setVisibility(View.GONE);
		ServerApi.getInstance().getPurchase("", "" , "",userCode,
				 startIndex, pageSize,
				 new PurchaseNotesCallback(this, this));
	}

	protected void parseInBackground(String json) {
		new PurchaseNotesLoader(this, json).start();

	}

	private void bindBackButton() {
		findViewById(R.id.back_img).setOnClickListener(new BackClickListener(this));
	}

	private 	ListView innerListView;
	
	private 	void bindListeners() {
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		innerListView.setOnScrollListener(scrollListener);
		avatarView.setOnClickListener(new ImageBrowseClickListener(this));
	}
	
	/**
	 * lastHeaderHeight is -1 until a first row is measured, and it is clamped to at least 0 after
	 * each update.
	 */
	private int lastFirstVisible, lastHeaderHeight = -1;
	/**
	 * ListView exposes no total scroll offset, so scrollY is built up from row heights as the
	 * first visible position changes.
	 */
	protected void updateScrollPosition(){
		if (innerListView.getChildCount() > 0) {
			int firstVisible = innerListView.getFirstVisiblePosition();
			int j = innerListView.getFirstVisiblePosition();
			// 记录可见项的高度
			for (int i = 0; j <= innerListView.getLastVisiblePosition(); j ++, i ++) {
				if (heightCache.indexOfKey(j) < 0 || innerListView.getChildAt(i).getHeight() != heightCache.get(j)) {
					heightCache.put(j, innerListView.getChildAt(i).getHeight());
				}
			}
			View v = innerListView.getChildAt(0);
			if (v != null) {
				// Moving forward adds the old first row's height (lastHeaderHeight) plus the rows
				// skipped in between. Each skipped row uses its heightCache value when the lookup
				// succeeds, otherwise v's height. A jump from 2 to 5 adds rows 4 and 3.
				if (lastFirstVisible < firstVisible) {// 移动距离
					int distance = 0;
					if(firstVisible - lastFirstVisible != 1){
					for (int i = firstVisible - 1; i > lastFirstVisible; i--){
						if (heightCache.indexOfKey(i) > 0){
							distance += heightCache.get(i);
						} else {
							distance += v.getHeight();
						}
					}}
					scrollY += lastHeaderHeight + distance;
					lastHeaderHeight = v.getHeight();
				} else if (firstVisible < lastFirstVisible) {
					int distance = 0;
					if(lastFirstVisible - firstVisible != 1){
					for (int i = lastFirstVisible - 1; i > firstVisible; i--){
						if (heightCache.indexOfKey(i) > 0){
							distance += heightCache.get(i);
						} else {
							distance += v.getHeight();
						}
					}}
					// Moving back subtracts the skipped rows plus the new first row. Going from 5
					// back to 3 takes off rows 4 and 3.
					scrollY -= distance + v.getHeight();
					lastHeaderHeight = v.getHeight();
				} else if (firstVisible == 0) {
					lastHeaderHeight = v.getHeight();
				}
				
				if(lastHeaderHeight < 0){
					lastHeaderHeight = 0;
				}

				// Adds how far the first row is cut off at the top: with scrollY at 300 and the
				// first row's top at -10, the result is 310.
				scrollDistance = scrollY - v.getTop();
				lastFirstVisible = firstVisible;
				
				if(justScrolled){
					justScrolled = false;
				}
				updateAvatarScale(scrollDistance, justScrolled);
			}
		}
	}
	
	private SparseIntArray heightCache = new SparseIntArray();
	private int scrollY;
	private int scrollDistance;
	private boolean justScrolled;
	
	/**
	 * 更新AvatarImageView缩放比例
	 */
	private void updateAvatarScale(int offset, boolean justScrolled){
		// Scale falls linearly from 1 to 0 as offset goes from scaleStart to scaleStart +
		// scaleRange. With 100 and 200, an offset of 200 gives 0.5, and anything past 300 gives 0.
		if (scaleEnabled) {
			if (offset > scaleStart + scaleRange) {
				avatarView.setScaleX(0);
				avatarView.setScaleY(0);
			} else if (offset > scaleStart) {
				int dis = offset - scaleStart;
				avatarView.setScaleX(1 - ((float) dis / scaleRange));
				avatarView.setScaleY(1 - ((float) dis / scaleRange));
			} else {
				avatarView.setScaleX(1);
				avatarView.setScaleY(1);
			}
		}
	}
	
	private AbsListView.OnScrollListener scrollListener = new PurchaseScrollListener(this);

	protected boolean isLoading, scaleEnabled;
	int scaleStart, scaleRange;

	protected void loadMore() {
		isRefresh = false;
		isLoading = true;
		isLoadingMore = true;
		// Asks for the next 20 positions: with 35 purchases loaded, it requests 36 to 55.
		loadPurchases(purchases.size() + 1, purchases.size() + 20);
	}

	protected void refresh() {
		isRefresh = true;
		isLoading = true;
		isLoadingMore = false;
		// Restarts from the first index and asks for as many rows as are shown now, or pageSize
		// when the list is empty, so a refresh keeps the visible count.
		loadPurchases(ServerApi.defaultStartIndex,
				purchases.size() == 0 ? ServerApi.pageSize : purchases.size());
	}

	
	protected void onNoData() {
	}

	private void setupAdapter() {

		purchaseAdapter = new PurchaseListAdapter(this, purchases, purchaseIds);
		listView.setAdapter(purchaseAdapter);

		// The personal title needs a DemoHXSDKHelper login and a matching user code. Otherwise a
		// userName holding the literal text "null" shows the bare userCode with no suffix.
		if (DemoHXSDKHelper.getInstance().isLogined() && userCode.equals(getCurrentLoginUser().getUserCode())) {
			((TextView) findViewById(R.id.name)).setText("个人求购记录");
		} else {
			((TextView) findViewById(R.id.name)).setText(userName
					.equals("null") ? userCode : userName + "的求购记录");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	
		// Reloads the avatar from userHead on every resume, and redraws the header once user has
		// been set.
		ImageLoader.with(this).setUrl(userHead)
				.size(80, 80).placeholder(R.drawable.morentouxiang).into(avatarView);

		if (user != null) {
			updateUserView();
		}
		
	}

}
