/*
 * Shows one tab of supply postings (type 0) or purchase postings (any other type) in a
 * swipe-to-load RecyclerView. Pages are requested from ServerApi and parsed into a shared post
 * list plus maps of pictures, comments and praises, which SupplyListAdapter reads by reference.
 * Server replies come back through callback objects into the on...Result methods; each checks the
 * "Result" flag and otherwise passes MSG_CODE to the host activity. EventBus is registered in
 * onCreateView and unregistered in onDestroy, so comment, praise, post and login changes made on
 * other screens are merged into the same collections and redrawn. Adapter click callbacks set
 * currentPosition, and the praise reply handlers read it later.
 */
package com.ixrelio.www.supply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.byl.testemoji.emoji.EmojiEditText;
import com.preference.stoneview.StoneDividerItemDecoration;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.contentobj.StonePicture;
import com.ixrelio.contentobj.StonePraiseInfo;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.CommentWrapper;
import com.ixrelio.www.event.ConfigWrapper;
import com.ixrelio.www.event.EmptyHolderZ;
import com.ixrelio.www.event.LabelWrapper;
import com.ixrelio.www.event.PraiseWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.plate.PublishInfo;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.FavorHelper;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.utils.RankUtils;
import com.ixrelio.www.utils.VerifyUtils;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyInfoFragment extends BasiceFragment implements OnSupplyActionListener {

	/**
	 * Set by a cast in initViews, so the host must be a SupplyAndPurchaseActivity; it supplies the
	 * cache, error display and search bar state.
	 */
	SupplyAndPurchaseActivity activity;

	public EmojiEditText replyInput;

	public RelativeLayout replyBar;
	RecyclerView recyclerView;
	SupplyListAdapter adapter;

	private boolean isLoadingMore;

	public PopupWindow praisePopup;

	public PopupWindow replyPopup;

	/**
	 * The adapter holds this same list, so every add or remove here must be followed by an adapter
	 * notify or resetAndRefresh call.
	 */
	List<PublishInfo> supplies = new ArrayList<PublishInfo>();
	/**
	 * Picture lists keyed by a post's comment key; sharePublish and the ConfigWrapper handler read
	 * and write them under that key.
	 */
	private Map<String, ArrayList<StonePicture>> supplyImages = new HashMap<>();
	Map<String, ArrayList<StoneCommentInfo>> commentMap = new HashMap<>();
	Map<String, ArrayList<StonePraiseInfo>> praiseMap = new HashMap<>();

	/**
	 * Keyed by the praising user's name, or by the user code when the name is the literal text
	 * "null".
	 */
	private Map<String, StonePraiseInfo> praiseByUser = new HashMap<>();

	private boolean isRefresh;
	/**
	 * Holds the value returned by SupplyJsonParser after each list reply; the ConfigWrapper
	 * handler inserts new posts at this index.
	 */
	private int lastPosition;
	private int selectedPosition;

	private PopupWindow detailPopup;

	View favorView;

	private View detailView;

	private TextView sendButton;

	StoneUser currentUser;

	/**
	 * Index into supplies of the post last touched; onPraiseResult and onCancelPraiseResult use it
	 * to find the praise list when the server answers.
	 */
	int currentPosition;

	int currentCommentPosition;

	boolean isReplying;

	/**
	 * Pixel height of the soft keyboard as stored in preferences; getKeyboardHeight reloads it.
	 */
	int keyboardHeight;

	SwipeToLoadLayout swipeLayout;

	View emptyView;

	View rankView;

	/**
	 * Position of the current user's praise in a post's list, written by hasUserPraised and used
	 * by onCancelPraiseResult to remove it.
	 */
	int praiseIndex = -1;

	private String searchText;
	/**
	 * 0 selects supply data and wording; any other value selects purchase data.
	 */
	int type = 0;

	/**
	 * Creates the fragment with its tab type and search text; onCreateView reads both back. A null
	 * search text means the normal list, which may show cached data first.
	 */
	public static SupplyInfoFragment newInstance(int pos, String searchText) {
		SupplyInfoFragment pager = new SupplyInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("TYPE", pos);
		bundle.putString("SEARCH_TEXT", searchText);
		pager.setArguments(bundle);
		return pager;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view can be created more than once for one fragment instance, while unregistering
		// happens only in onDestroy, and EventBus throws if the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		Bundle bundle = getArguments();
		type = bundle.getInt("TYPE");
		searchText = bundle.getString("SEARCH_TEXT");
		return inflater.inflate(R.layout.supply_info_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// currentUser must be set before initViews, because hasUserPraised and the adapter rely on
		// it.
		currentUser = AppSettings.getInstance().getLoginUser(getActivity());
		initViews(view);
		// Must run after initViews, since sendButton is only created inside initReplyPopup.
		bindListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void bindListeners() {
		recyclerView.setOnTouchListener(new FragmentTouchListener(SupplyInfoFragment.this));
		adapter.setItemViewListener(new SupplyItemCallback(this));
		sendButton.setOnClickListener(new SendCommentClickListener(this));
	}

	/**
	 * Does nothing if the verify check fails. Otherwise it hides the keyboard and opens the detail
	 * screen with the post id and tab type.
	 */
	public void openNoteDetail(int currentPos) {
		if (!VerifyUtils.checkVerify(getActivity())) {
			return;
		}
		if (com.ixrelio.www.api.AppSettings.getInstance()
				.isSoftInputShowing(getActivity())) {
			com.ixrelio.www.api.AppSettings.getInstance()
					.hideSoftInput(getActivity());
		}
		PublishInfo list = supplies.get(currentPos);
		Intent in = new Intent(activity, SupplyAndDemmandNoteItemActivity.class);
		in.putExtra("LIST_ID", list.getPublishId());
		in.putExtra("TYPE", type);
		// 点击列表主界面选项
		this.selectedPosition = currentPos;
		startActivity(in);
	}
	
	/**
	 * Handles the server reply after a comment is posted. It builds a StoneCommentInfo from the
	 * Data object and appends it to the list stored under its IDENTITY_ID. A list must already
	 * exist under that key; the ConfigWrapper handler creates an empty one for newly inserted
	 * posts.
	 */
	final void onCommentResult(String result) {

		try {
			JSONObject json = new JSONObject(result);
			boolean flag = json.getBoolean("Result");
			if (flag) {
				JSONObject obj = json.getJSONObject("Data");

				String commentId = obj.getString("COMMENT_ID");

				String identityId = obj.getString("IDENTITY_ID");

				String parentId = obj.getString("PARENT_ID");

				String officeName = obj.getString("OFFICE_NAME");

				String comment = obj.getString("COMMENT");

				boolean isDel = obj.getBoolean("IS_DEL");

				String officeCode = obj.getString("OFFICE_CODE");

				String createUser = obj.getString("CREATE_USER");

				String createTime = obj.getString("CREATE_TIME");

				String updateUser = obj.getString("UPDATE_USER");

				String updateTime = obj.getString("UPDATE_TIME");

				String rec = obj.getString("REC");

				String userPortrait = obj.getString("USER_PORTRAIT");

				String userName = obj.getString("USER_NAME");

				String parentUserName = obj.getString("PARENT_USER_NAME");

				String parentUserCode = obj.getString("PARENT_USER_CODE");

				String parentUserPortrait = obj
						.getString("PARENT_USER_PORTRAIT");

				StoneCommentInfo info = new StoneCommentInfo(commentId, comment,
						isDel, identityId, parentId, officeName, officeCode,
						createUser, createTime, updateUser, updateTime, rec,
						userPortrait, userName, parentUserName,
						parentUserCode, parentUserPortrait);

				List<StoneCommentInfo> list = commentMap.get(identityId);
				list.add(info);
				commentMap.put(identityId, (ArrayList<StoneCommentInfo>) list);
				adapter.resetAndRefresh();
			} else {
				String msg = json.getString("MSG_CODE");
				activity.onErrorResult(msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every request first clears the adapter's caches. firstRecord and maxRecordSize are passed
	 * through unchanged, and the reply goes to SupplyLoadCallback.
	 */
	public void loadSupplies(String text, String userType, String userCode,
			int firstRecord, int maxRecordSize) {
		adapter.clearCaches();
		ServerApi.getInstance().querySupplyOrPurchase(type, text, userType,
				userCode, firstRecord, maxRecordSize,
				new SupplyLoadCallback(this));
	}

	/**
	 * Replaces or extends the list, depending on isLoadingMore. When it is false (initial load,
	 * refresh or cache replay), the reply is cached and every collection is cleared before
	 * parsing. When it is true, the parser appends to what is already there.
	 */
	final void onSupplyListResult(String result) {
		
		try {
			
			JSONObject json = new JSONObject(result);

			boolean flag = json.getBoolean("Result");
			if (flag) {
				//懒加载, 如果是加载更多状态, 不删除前面的数据
				if(!isLoadingMore){
					// Only a first page is cached, and loadInitialData replays it before the next
					// network call.
					activity.saveCache(result, true ,type);
					lastPosition = 0;
					supplies.clear();
					supplyImages.clear();
					commentMap.clear();
					praiseMap.clear();
					praiseByUser.clear();
				}
				lastPosition = SupplyJsonParser.parseSupplyList(type, json, supplyImages, commentMap, praiseMap,
						praiseByUser, supplies);
			} else {
				activity.onErrorResult(json.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}finally{
			// Runs in finally, so the empty view matches the list even when the reply fails to
			// parse or reports an error.
			emptyView.setVisibility(supplies.size() != 0 ? View.GONE : View.VISIBLE);
		}
	}

	private void initViews(View view) {

		// Must be assigned first, because loadInitialData and the popup setup both use activity.
		activity = (SupplyAndPurchaseActivity) getActivity();
		swipeLayout = (SwipeToLoadLayout) view
				.findViewById(R.id.swipeToLoadLayout);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
		emptyView = view.findViewById(R.id.layout_empty);
		bindRefreshListeners();
		// The adapter gets the fragment's own collections rather than copies, so the parsers and
		// event handlers update what it draws.
		adapter = new SupplyListAdapter(getActivity(), praiseMap, supplies,
				praiseByUser, commentMap, supplyImages);
		adapter.setActionListener(SupplyInfoFragment.this);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(manager);

		Resources res = getActivity().getResources();
		StoneDividerItemDecoration decoration = new StoneDividerItemDecoration(
				res.getDrawable(R.drawable.divider_2dp));
		recyclerView.addItemDecoration(decoration);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);

		// Runs after the adapter is set up, because loadSupplies calls adapter.clearCaches.
		loadInitialData();

		initReplyPopup();
		initPraisePopup();

		rankView = view.findViewById(R.id.layout_rank);
		loadRank();
		rankView.findViewById(R.id.btn_find_rank).setOnClickListener(
				new HideRankClickListener(SupplyInfoFragment.this));
	}

	private void hideRankPrompt() {
		rankView.setVisibility(View.GONE);
		RankUtils.markRankShown(activity);
	}

	private void loadRank() {
		// The boolean passed here is true only for the supply tab.
		RankUtils.loadRank(activity, rankView, type == 0, new ReloadResponseListener(SupplyInfoFragment.this));
	}

	@SuppressLint("InflateParams")
	private void initPraisePopup() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View popupView = inflater.inflate(R.layout.view_praise_action, null);

		// Fixed 166 by 30 dp and not focusable, so the list keeps touch focus while the popup is
		// open.
		praisePopup = new PopupWindow(popupView,
				DensityUtils.dip2px(getActivity(), 166.0F), 
				DensityUtils.dip2px(getActivity(), 30.0F), false);
		// 设置进入退出动画
		praisePopup.setAnimationStyle(R.style.praise_popup_anim);
	}

	/**
	 * Search mode goes straight to the server. Otherwise any cached first page is drawn at once
	 * and then refreshed; each path asks for records from 0 with a size of 10.
	 */
	private void loadInitialData() {
		if(searchText != null){
			loadSupplies(searchText, "", "", 0, 10);
		}else {
			String cache = activity.readCache(type);
			if(cache == null){
				loadSupplies("", "", "", 0, 10);
			}else{
				onSupplyListResult(cache);
				loadSupplies("", "", "", 0, 10);
			}
		}
	}

	@SuppressLint("InflateParams")
	private void initReplyPopup() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View popupView = inflater.inflate(R.layout.view_square_reply, null);

		// Focusable so the emoji input can take the keyboard. On older platform versions a
		// PopupWindow only dismisses on an outside touch or Back if it has a background drawable.
		replyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		replyPopup.setFocusable(true);
		replyPopup.setBackgroundDrawable(new BitmapDrawable());
		// ADJUST_RESIZE lets the popup shift up above the keyboard instead of being covered by it.
		replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		replyInput = (EmojiEditText) popupView.findViewById(R.id.editView);
		sendButton = (TextView) popupView.findViewById(R.id.send);
		
		replyBar = (RelativeLayout) popupView.findViewById(R.id.delete_parent);
		
		RelativeLayout layout = (RelativeLayout) popupView.findViewById(R.id.smiley_panel);
		// The stored height is kept only if it is at least 100 and at most two thirds of the
		// screen. With a 1920 px screen the cap is 1920 / 3 * 2 = 1280, so 0, 50 or 1400 installs
		// the layout listener and 800 does not.
		keyboardHeight = getKeyboardHeight();
		// 保存的键盘高度不可用时, 监听布局变化重新获取
		if (keyboardHeight < 100
				|| keyboardHeight > (ScreenUtils.getScreenHeight(activity)
						/ 3 * 2) || keyboardHeight == 0) {
			layout.getViewTreeObserver().addOnGlobalLayoutListener(
					new KeyboardHeightListener(SupplyInfoFragment.this));
		}
		
		layout.setOnClickListener(new DismissClickListener(SupplyInfoFragment.this));
	}
	
	/**
	 * Reads preferences on every call and overwrites the field, so a height saved later by the
	 * layout listener is picked up in onCommentClick.
	 */
	public int getKeyboardHeight() {

		keyboardHeight = PreferencesHelper.getInstance().getInt(activity,
				"app_setting_share_path", "keyBoardHeight");
		return keyboardHeight; 
	}

	private void bindRefreshListeners() {
		swipeLayout.setOnRefreshListener(new LoadMoreListener(SupplyInfoFragment.this));
		swipeLayout.setOnLoadMoreListener(new RefreshListener(
				SupplyInfoFragment.this));
	}

	/**
	 * Clears isLoadingMore so the reply replaces the list. It reuses the trimmed search bar text
	 * while the bar is visible and reloads the rank prompt.
	 */
	protected void refresh() {
		this.isRefresh = true;
		isLoadingMore = false;
		// 当前搜索模式
		if (activity.searchBarVisible) {
			com.ixrelio.www.api.AppSettings.getInstance()
					.hideSoftInput(activity);
			// 得到关键词文本
			String searchText = activity.searchInput.getText().toString().trim();
			loadSupplies(searchText, "", "", 0, 10);
		} else {
			loadSupplies("", "", "", 0, 10);
		}
		loadRank();
	}

	/**
	 * Sets isLoadingMore so the reply is appended. With 10 posts loaded, it requests firstRecord
	 * 11 and maxRecordSize 20.
	 */
	protected void loadMore() {
		isRefresh = false;
		isLoadingMore = true;
		// 进入下拉到底之刷新模式
		// 当前搜索模式
		if (activity.searchBarVisible) {
			com.ixrelio.www.api.AppSettings.getInstance()
					.hideSoftInput(activity);
			// 得到关键词文本
			String searchText = activity.searchInput.getText().toString().trim();
			loadSupplies(searchText, "", "", supplies.size() + 1,
					supplies.size() + 10);
		} else {
			loadSupplies("", "", "", supplies.size() + 1,
					supplies.size() + 10);
		}
	}

	/**
	 * The reply from addPraise is handled through SupplyInfoCallback.
	 */
	final void sendPraise(String messageType, String identityId,
			String userCode) {
		ServerApi.getInstance().addPraise(messageType,
				identityId, userCode,
				new SupplyInfoCallback(this));
	}

	/**
	 * The dialog's listener gets the post and its position, so the delete can act on that row.
	 */
	private void confirmDelete(final PublishInfo publishInfo, final int position) {
		String title = "提示";
		String message = "是否删除该条信息?";

		DialogUtils.getInstance().showMessage(
				getActivity(), title, message, new DeleteClickListener(SupplyInfoFragment.this,
								publishInfo, position));
	}

	/**
	 * Builds a praise from the reply and puts it first in the list of the post at currentPosition,
	 * unless that user's code is already in the list. It also records the praise in praiseByUser.
	 * currentPosition must still point at the post that was praised.
	 */
	protected void onPraiseResult(String result) {
		try {
			JSONObject json = new JSONObject(result);

			boolean flag = json.getBoolean("Result");
			if (flag) {
				JSONObject obj = json.getJSONObject("Data");

				String messageId = obj.getString("MESSAGE_ID");

				String messageType = obj.getString("MESSAGE_TYPE");

				String identityId = obj.getString("IDENTITY_ID");

				String userCode = obj.getString("USER_CODE");

				String userName = obj.getString("USER_NAME");

				String userType = obj.getString("USER_TYPE");

				String userImg = obj.getString("USER_IMG");

				String createUser = obj.getString("CREATE_USER");

				String createTime = obj.getString("CREATE_TIME");

				String updateUser = obj.getString("UPDATE_USER");

				String updateTime = obj.getString("UPDATE_TIME");

				String rec = obj.getString("REC");

				StonePraiseInfo info = new StonePraiseInfo(messageId,
						messageType, identityId, userCode, userName, userType,
						userImg, createUser, createTime, updateUser,
						updateTime, rec);
				ArrayList<StonePraiseInfo> list = praiseMap.get(supplies
						.get(currentPosition).getPraiseKey());
				if (!containsPraise(list, info)) {
					list.add(0, info);
				}
				// For example, a USER_NAME of "null" with USER_CODE "U7" gives the key "U7", and
				// the same choice is used for both the lookup and the put.
				if (!praiseByUser.containsKey(userName.equals("null") ? userCode
						: userName)) {
					praiseByUser.put((!userName.equals("null")) ? userName
							: userCode, info);
				}
				adapter.resetAndRefresh();
			} else {
				String msg = json.getString("MSG_CODE");
				activity.onErrorResult(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Matches by praise user code only. A null list counts as not containing the praise.
	 */
	private boolean containsPraise(ArrayList<StonePraiseInfo> list, StonePraiseInfo info) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				StonePraiseInfo praise = list.get(i);
				if (praise.getPraiseUserCode().equals(info.getPraiseUserCode())) {
					return true;
				}
			}
			return false;
		}
		list = new ArrayList<>();
		return false;
	}

	/**
	 * Builds a share intent: the title and action words depend on type, and each picture URL is
	 * the server host plus the picture's path. The target URL is the host, a supply or purchase
	 * path, and the publish id.
	 */
	protected void sharePublish(PublishInfo info) {
		Intent intent = new Intent(getActivity(), AppShareActivity.class);
		intent.putExtra("share_type", 4);
		String head = type == 0 ? "【供应】" : "【求购】";
		String action = type == 0? "供应":"求购";
		intent.putExtra(
				"share_title",
				head + info.getPublishUser() + "发布了一条" + action + "信息!《汇商通》");

		// QQ分享参数
		ArrayList<String> imageList = new ArrayList<>();
		// Pictures are looked up by comment key, the same key the ConfigWrapper handler fills for
		// new posts.
		ArrayList<StonePicture> pictures = supplyImages.get(info.getCommentKey());
		if (pictures != null) {
			String prefix = "http://appapi.tradehub.example";
			for (int i = 0; i < pictures.size(); i++) {
				imageList.add(prefix + pictures.get(i).getPictureUrl());
			}
		}
		intent.putStringArrayListExtra("share_image_url_on_qq", imageList);

		// 描述
		String desc = "“" + info.getPublishMessage() + "”";
		intent.putExtra("share_summary", desc);
		String defaultImage = "http://appapi.tradehub.example/upload/img/share/shareimg.png";
		// With no pictures the list is empty, so the fixed default share image is used.
		intent.putExtra("share_image_url",
				imageList.size() > 0 ? imageList.get(0) : defaultImage);
		String urlHead = "http://appapi.tradehub.example";
		String tail = type == 0 ? "/home/supply?id=" : "/home/purchase?id=";
		intent.putExtra("share_target_url", urlHead + tail + info.getPublishId());
		startActivity(intent);
		getActivity().overridePendingTransition(
				R.anim.activity_enter_share_left_to_right, 0);
	}

	/**
	 * The reply from deletePraise is handled through SupplyListCallback.
	 */
	final void cancelPraise(String messageType, String identityId, String userCode) {

		ServerApi.getInstance()
				.deletePraise(messageType,
								identityId, userCode, new SupplyListCallback(this));

	}

	/**
	 * Removes the entry at praiseIndex from the praise list of the post at currentPosition. That
	 * index comes from hasUserPraised, which runs when onPraiseListClick opens the praise popup
	 * for the same position.
	 */
	protected void onCancelPraiseResult(String result) {
		try {
			JSONObject json = new JSONObject(result);

			boolean flag = json.getBoolean("Result");
			if (flag) {
				// 取消赞
				ArrayList<StonePraiseInfo> list = praiseMap.get(supplies
						.get(currentPosition).getPraiseKey());
				if (list != null) {
					if (list.size() != 0) {
						list.remove(praiseIndex);
					}
				}
				adapter.resetAndRefresh();
			} else {
				String msg = json.getString("MSG_CODE");
				activity.onErrorResult(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also records where the match was found. If the list's user codes are [A, B, C] and the
	 * current user is B, praiseIndex becomes 1 and the result is true. When there is no match,
	 * praiseIndex keeps its earlier value.
	 */
	final boolean hasUserPraised(ArrayList<StonePraiseInfo> list) {
		if (list != null && list.size() != 0) {
			String userCode = currentUser.getUserCode();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getPraiseUserCode().equals(userCode)) {
					praiseIndex = i;
					return true;
				}
			}
		}
		return false;
	}

	@SuppressLint("InflateParams")
	private void initDetailPopup() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View popupView = inflater.inflate(R.layout.view_note_detail_menu, null);

		int height = DensityUtils.dip2px(getActivity(), 108.0F);
		int width = DensityUtils.dip2px(getActivity(), 116.0F);
		detailPopup = new PopupWindow(popupView, width, height);
		detailPopup.setBackgroundDrawable(new BitmapDrawable());
		detailPopup.setFocusable(true);

		detailPopup.setAnimationStyle(R.style.praise_popup_anim2);
		detailPopup.setOutsideTouchable(true);

		favorView = popupView.findViewById(R.id.btn_favor);
		detailView = popupView.findViewById(R.id.btn_detail);

	}

	final void dismissDetailPopup() {
		if (detailPopup != null) {
			detailPopup.dismiss();
		}
		// Nulling the field makes showDetailPopup rebuild the popup and re-find favorView and
		// detailView next time.
		detailPopup = null;
	}

	/**
	 * Dims the window to 0.9 alpha, syncs the favor state, binds the two buttons to this post, and
	 * shows the popup below the anchor with right edges aligned.
	 */
	private void showDetailPopup(View selectView, final PublishInfo info) {

		if (detailPopup == null) {
			initDetailPopup();
		}
		// Cleared before FavorHelper syncs it, so a state left from a previous post does not show.
		favorView.setSelected(false);

		Window window = getActivity().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 0.9f;
		window.setAttributes(params);

		FavorHelper.syncFavorStatus(getActivity(), favorView,
				type == 0 ? "Supply" : "Purchase", info.getPublishId());

		detailView
				.setOnClickListener(new DetailClickListener(SupplyInfoFragment.this, info));

		favorView.setOnClickListener(new ContactClickListener(SupplyInfoFragment.this, info));

		detailPopup.setOnDismissListener(new PopupDismissListener(SupplyInfoFragment.this));

		int[] location = new int[2];
		selectView.getLocationOnScreen(location);

		int offsetX = 0;
		int popupWidth = detailPopup.getWidth();
		offsetX = popupWidth - selectView.getWidth();
		// If the anchor is at x 900 with width 60 and the popup is 348 wide, offsetX is 900 - (348
		// - 60) = 612. The popup then ends at 960, the anchor's right edge.
		offsetX = location[0] - offsetX;

		int offsetY = 0;
		// Holds the anchor view's height, so the popup's top sits at the anchor's bottom edge.
		int popupHeight = selectView.getHeight();

		offsetY = location[1] + popupHeight;
		detailPopup.showAtLocation(selectView, Gravity.NO_GRAVITY,
				offsetX, offsetY);

	}

	@Override
	public void onPublishClick(PublishInfo info, int position) {
		currentPosition = position;
		openNoteDetail(currentPosition);
	}

	@Override
	public void onPublishLongClick(final PublishInfo info, int position) {
		this.currentPosition = position;

		// The copy action sheet's listener receives this post.
		DialogUtils.getInstance().showCopyAction(
				getActivity(), new CopyPublishClickListener(SupplyInfoFragment.this, info));

	}

	/**
	 * Opens the praising user's supply or purchase notes, chosen by type; nothing happens for a
	 * null praise.
	 */
	@Override
	public void onPraiseLinkClick(StonePraiseInfo info, int position) {
		currentPosition = position;
		if (info != null) {
			Intent intent = new Intent(activity, type == 0 ? SupplyNotesActivity.class : PurchaseNotesActivity.class);

			intent.putExtra("userCode", info.getPraiseUserCode());

			intent.putExtra("userHead", info.getPraiseUserImg());

			intent.putExtra("userName", info.getPraiseUserName());

			startActivity(intent);
		}
	}

	

	@Override
	public void onPraiseClick(View view, PublishInfo info, int position) {
		currentPosition = position;
		showDetailPopup(view, info);
	}

	@Override
	public void onCommentClick(View view2, int position, StoneCommentInfo info, final int commentPosition) {
		currentPosition = position;
		this.currentCommentPosition = commentPosition;
		PublishInfo publishInfo = supplies.get(position);
		if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), getActivity())) {
			if (AppSettings.getInstance().getLoginUser(getActivity())
					.getUserCode().equalsIgnoreCase(info.getCreateUser())) {
				DialogUtils.getInstance().showActionSheet(
						getActivity(), new DeleteCommentClickListener(SupplyInfoFragment.this, info, publishInfo));

				// 同时关闭软键盘
				if (com.ixrelio.www.api.AppSettings.getInstance()
						.isSoftInputShowing(activity)) {
					com.ixrelio.www.api.AppSettings.getInstance()
							.hideSoftInput(getActivity());
				} else {
					replyInput.setText("");
					replyInput.setHint("");
				}

			} else {

				String userCode = info.getCreateUser();
				String userName = info.getUserName();
				// 回复状态
				isReplying = true;
				replyInput.setHint("回复"
						+ (userName.equals("null") ? userCode
								: userName) + ":");
				replyInput.setHintTextColor(getResources().getColor(
						R.color.font_grey));
				com.ixrelio.www.api.AppSettings.getInstance()
						.showKeyboard(getActivity());
				replyPopup.showAtLocation(getView(),
						Gravity.BOTTOM, 0, 0);

				View view = (View) view2.getParent();

				// The sum is a position in the RecyclerView only when the comment view's parent is
				// the item view itself.
				int top = view.getTop() + view2.getTop() + view2.getHeight();
				top += DensityUtils.dip2px(getActivity(), 14.0F);
				int remainHeight = recyclerView.getHeight() - getKeyboardHeight();
				// For example, a row top of 400, comment top 120, height 40 and a 42 px margin
				// give 602. A 1600 px list minus a 700 px keyboard leaves 900, so the offset is
				// 298 and the comment's bottom lands where the keyboard starts.
				int offset = remainHeight - top;
				((LinearLayoutManager) recyclerView.getLayoutManager())
						.scrollToPositionWithOffset(position, offset);
			}
		}
	}

	@Override
	public void onCommentLongClick(int position, StoneCommentInfo info, final int commentPosition) {
		currentPosition = position;
		this.currentCommentPosition = commentPosition;
		DialogUtils.getInstance().showCopyAction(
				getActivity(), new CopyCommentClickListener(SupplyInfoFragment.this, info));

	}

	@Override
	public void onPraiseListClick(View view, ArrayList<StonePraiseInfo> list,
			int position, final int praiseIndex) {
		currentPosition = position;

		if (praisePopup.isShowing()) {
			praisePopup.dismiss();
		} else {

			int[] coors = new int[2];
			view.getLocationOnScreen(coors);

			praisePopup.showAtLocation(view, Gravity.NO_GRAVITY,
					coors[0] - praisePopup.getWidth() - 10, coors[1]
							- (praisePopup.getHeight() - view.getHeight()) / 2);

			View inflateView = praisePopup.getContentView();
			TextView praiseText = (TextView) inflateView.findViewById(R.id.text_praise);
			// This call also sets praiseIndex, which onCancelPraiseResult uses if "取消" is chosen.
			if (hasUserPraised(list)) {
				praiseText.setText("取消");
			} else {
				praiseText.setText("赞");
			}

			inflateView.findViewById(R.id.layout_praise)
					.setOnClickListener(new PraiseToggleClickListener(SupplyInfoFragment.this, position));

			// The praiseIndex parameter, not the field, goes to ReplyClickListener.
			inflateView.findViewById(R.id.layout_reply)
					.setOnClickListener(new ReplyClickListener(SupplyInfoFragment.this, praiseIndex, position));
		}
	}

	@Override
	public void onPublishUserClick(PublishInfo the_match,
			int position) {
		confirmDelete(the_match, position);
	}

	@Subscribe
	public void onEventMainThread(EmptyHolderZ event) {
		currentUser = AppSettings.getInstance()
				.getLoginUser(getActivity());
		loadRank();
		if(adapter != null){
			adapter.setCurrentUser(currentUser);
		}

	}

	@Subscribe
	public void onEventMainThread(CommentWrapper event) {
		if(event.expanded){
			StoneCommentInfo info = event.comment;
			ArrayList<StoneCommentInfo> list = commentMap.get(info.getIdentityId());
			if(list == null){
				list = new ArrayList<StoneCommentInfo>();
			}
			list.add(info);
			commentMap.put(info.getIdentityId(), list);
			adapter.resetAndRefresh();
		}
		
		
		if(event.liked){
			final StoneCommentInfo comment = event.comment;
			ArrayList<StoneCommentInfo> commentList = commentMap.get(comment.getIdentityId());
			if(commentList != null){
				int commentIndex = findCommentIndex(commentList, comment);
				if(commentIndex != -1){
					commentList.remove(commentIndex);
					commentMap.put(comment.getIdentityId(), commentList);
					adapter.resetAndRefresh();
				}
			}
		}
		
	}
	
	/**
	 * Matches by comment id; returns -1 for a null list or no match.
	 */
	private int findCommentIndex(ArrayList<StoneCommentInfo> list, StoneCommentInfo info) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				StoneCommentInfo comment = list.get(i);
				if (info.getCommentId().equals(comment.getCommentId())) {
					return i;
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	@Subscribe
	public void onEventMainThread(PraiseWrapper event) {
		final StonePraiseInfo praise = event.praise;
		if(event.selected){
			ArrayList<StonePraiseInfo> list = praiseMap.get(event.text);
			if (list != null && !containsPraise(list, praise)) {
				list.add(0, praise);
			}
			// 更新最近点赞用户列表
			String key = praise.getPraiseUserName().equals("null") ? 
					praise.getPraiseUserCode() : praise.getPraiseUserName();
			if(!praiseByUser.containsKey(key)){
				praiseByUser.put(key, praise);
			}
			adapter.resetAndRefresh();
		}else{
			ArrayList<StonePraiseInfo> list = praiseMap.get(event.text);
			int index = findPraiseIndex(list, event.praise);
			if (list != null) {
				if (list.size() != 0 && index != -1) {
					list.remove(index);
				}
			}
			adapter.resetAndRefresh();
		}
	}
	
	/**
	 * Matches by praise user code; returns -1 for a null or empty list or no match.
	 */
	private int findPraiseIndex(ArrayList<StonePraiseInfo> list, StonePraiseInfo info) {
		if (list != null) {
			if (list.size() != 0) {
				for (int i = 0; i < list.size(); i++) {
					StonePraiseInfo praise = list.get(i);
					if (info.getPraiseUserCode().equals(praise.getPraiseUserCode())) {
						return i;
					}
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	@Subscribe
	public void onEventMainThread(ConfigWrapper event) {
		if((!event.enabled && type == 0) || (event.enabled && type != 0)){
			return;
		}
		if(event.count == 1){
			recyclerView.getLayoutManager().scrollToPosition(lastPosition);
			// Pictures for the new post are read from the local database by listId equal to its
			// comment key.
			ArrayList<StonePicture> pictures = ActiveRecordHelper.getInstance().queryList(StonePicture.class,
					"listId = ?", new Object[] {event.info.getCommentKey()});
			supplyImages.put(event.info.getCommentKey(), pictures);
			// Empty comment and praise lists are stored so the later reply handlers find a list
			// for this post.
			commentMap.put(event.info.getCommentKey(), new ArrayList<StoneCommentInfo>());
			praiseMap.put(event.info.getPraiseKey(), new ArrayList<StonePraiseInfo>());
			supplies.add(lastPosition, event.info);
			adapter.notifyItemInserted(lastPosition);
		}
		if(event.count == -1){
			int index = findSupplyIndex(event.info);
			recyclerView.getLayoutManager().scrollToPosition(index);
			if(index != -1){
				supplies.remove(index);
				adapter.notifyItemRemoved(index);
			}
		}
		if(event.count == 2){
			int index = findSupplyIndex(event.info);
			recyclerView.getLayoutManager().scrollToPosition(index);
			if(index != -1){
				adapter.notifyItemChanged(index);
			}
		}
	}
	
	/**
	 * Linear search by publish id; returns -1 when the post is not in the list.
	 */
	public int findSupplyIndex(PublishInfo info) {
		for (int i = 0; i < supplies.size(); i++) {
			if (info.getPublishId().equals(supplies.get(i).getPublishId())) {
				return i;
			}
		}
		return -1;
	}
	
	@Subscribe
	public void onEventMainThread(LabelWrapper event) {
		if (event.label.equals("hide_rank")) {
			hideRankPrompt();
		}
	}
}
