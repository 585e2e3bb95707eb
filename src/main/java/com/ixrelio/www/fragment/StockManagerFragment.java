package com.ixrelio.www.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.MessageCenterActivity;
import com.ixrelio.www.adapter.StoneChannelAdapter;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.ChannelRefreshEvent;
import com.ixrelio.www.event.ChannelResetEvent;
import com.ixrelio.www.event.ReportRefreshEvent;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ActivityNavigator;
import com.ixrelio.www.utils.ChannelUpgradeHelper;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.VerifyUtils;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;
import dortevo.framework.util.StatusBarTintManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存管理
 */
public class StockManagerFragment extends BasiceFragment {
	
	/**
	 * Inflated once and reused across view recreations; onDestroyView detaches it from its old
	 * parent so it can be returned again.
	 */
	private View rootView;
	/**
	 * Shared with the adapter built in findViews, so it is cleared and refilled in place rather
	 * than replaced.
	 */
	private ArrayList<StoneChannel> channels = new ArrayList<StoneChannel>();
	private TextView badgeView;
	private GridView gridView;
	private StoneChannelAdapter adapter;
	/**
	 * Null until loadChannels runs from the first onCreateView; the channel refresh paths read it
	 * afterwards.
	 */
	private ArrayList<String> channelNames;
	
	/**
	 * Request code used for the add-channel screen; onActivityResult rebuilds channels only for
	 * this code.
	 */
	private int addChannelRequestCode = 5;
	/**
	 * When true, the next onResume slides the title bar back to translationY 0 and then clears the
	 * flag.
	 */
	boolean translateOnResume = false;
	/** Failed report loads in a row; StockManagerCallback gives up after five. */
	int retryCount;
	private TextView blOutValue;
	private TextView slOutValue;
	private TextView clOutValue;
	private TextView blInValue;
	private TextView slInValue;
	private TextView clInValue;
	private TextView outSection;
	private View inSection;
	private View hotSection;
	private View blOutView;
	private View slOutView;
	private View clOutView;
	private View blInView;
	private View slInView;
	private View clInView;
	private View blHotView;
	private View slHotView;
	private View clHotView;
	private TextView blHot1;
	private TextView blHot2;
	private TextView blHot3;
	private TextView slHot1;
	private TextView slHot2;
	private TextView slHot3;
	private TextView clHot1;
	private TextView clHot2;
	private TextView clHot3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Guarded so a second onCreate on the same instance does not register twice with the bus.
		if(!EventBus.getDefault().isRegistered(this))
        {
        	EventBus.getDefault().register(this);
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views, channels and listeners are set up only on the first call; later calls reuse the
		// cached tree.
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_stonemanager, container,false);
			findViews();
			loadChannels();
			setupListeners();
		}
		// 并需要判断一下用户是否已经登陆
		if(isLoggedIn()) {
			// 登录用户则需要显示库存信息
			loadIndexReport();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Detaches the cached root so the next onCreateView can attach it to a new container.
		super.onDestroyView();
		((ViewGroup)rootView.getParent()).removeView(rootView);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * The response comes back through StockManagerCallback, which holds this fragment.
	 */
	final void loadIndexReport() {
		ServerApi api = ServerApi.getInstance();
		api.getIndexReport(new StockManagerCallback(this));
	}
	
	/**
	 * Parses the report JSON and fills the nine value and hot-item views. A missing key or a hot
	 * array with fewer items than the fixed indices read below ends in the catch, which blanks the
	 * report.
	 */
	protected void applyReport(String data) {
		try {
			JSONObject object = new JSONObject(data);
			// One list collects all three hot arrays in order, so each group is read at a fixed
			// offset: 0-2, 3-5, 6-8.
			ArrayList<String> hotList = new ArrayList<String>();
			boolean result = object.getBoolean("Result");
			if (result) {
				JSONObject json = object.getJSONObject("Data");
				double BL_QTY_IN = json.getDouble("BL_QTY_IN");
				double SL_AREA_IN = json.getDouble("SL_AREA_IN");
				double CL_AREA_IN = json.getDouble("CL_AREA_IN");
				double BL_QTY_OUT = json.getDouble("BL_QTY_OUT");
				double SL_AREA_OUT = json.getDouble("SL_AREA_OUT");

				double CL_AREA_OUT = json.getDouble("CL_AREA_OUT");
				// Example: BL_QTY_OUT of 2500000000 is shown as 2.5; the areas are divided by one
				// million instead.
				blOutValue.setText(formatValue(BL_QTY_OUT / 1000000000));// 以十亿为单位
				slOutValue.setText(formatValue(SL_AREA_OUT / 1000000));// 以百万为单位
				clOutValue.setText(formatValue(CL_AREA_OUT / 1000000));// 以百万为单位

				blInValue.setText(formatValue(BL_QTY_IN / 1000000000));
				slInValue.setText(formatValue(SL_AREA_IN / 1000000));
				clInValue.setText(formatValue(CL_AREA_IN / 1000000));
				JSONArray BL_HOT = json.getJSONArray("BL_HOT");// 毛料热门品类
				for (int i = 0; i < BL_HOT.length(); i++) {
					String temp = BL_HOT.getString(i);
					hotList.add(temp);
				}
				// Reads the first three entries; fewer than three throws
				// IndexOutOfBoundsException, which the JSONException catch does not handle.
				String blHot1 = hotList.get(0);
				String blHot2 = hotList.get(1);
				String blHot3 = hotList.get(2);
				this.blHot1.setText(blHot1);
				this.blHot2.setText(blHot2);
				this.blHot3.setText(blHot3);

				JSONArray SL_HOT = json.getJSONArray("SL_HOT");
				for (int i = 0; i < SL_HOT.length(); i++) {
					String temp = SL_HOT.getString(i);
					hotList.add(temp);
				}
				// Offsets 3-5 hold the SL items only when BL_HOT had exactly three entries; a
				// longer BL_HOT shifts these reads.
				String slHot1 = hotList.get(3);
				String slHot2 = hotList.get(4);
				String slHot3 = hotList.get(5);
				this.slHot1.setText(slHot1);
				this.slHot2.setText(slHot2);
				this.slHot3.setText(slHot3);

				JSONArray CL_HOT = json.getJSONArray("CL_HOT"); // 成料
				for (int i = 0; i < CL_HOT.length(); i++) {
					String temp = CL_HOT.getString(i);
					hotList.add(temp);
				}
				// Offsets 6-8 likewise depend on the BL_HOT and SL_HOT arrays each having exactly
				// three entries.
				String clHot1 = hotList.get(6);
				String clHot2 = hotList.get(7);
				String clHot3 = hotList.get(8);
				this.clHot1.setText(clHot1);
				this.clHot2.setText(clHot2);
				this.clHot3.setText(clHot3);
				
				// A zero total hides its row; an exact double comparison, so only a value of
				// exactly 0 hides it.
				blOutView.setVisibility(BL_QTY_OUT == 0 ? View.GONE : View.VISIBLE);
				blInView.setVisibility(BL_QTY_IN == 0 ? View.GONE : View.VISIBLE);
				// The hot row is hidden only when all three of its items equal the placeholder
				// text.
				blHotView.setVisibility(hotList.get(0).equals("暂无") && hotList.get(1).equals("暂无") && hotList.get(2).equals("暂无") ? View.GONE : View.VISIBLE);

				slOutView.setVisibility(SL_AREA_OUT == 0 ? View.GONE : View.VISIBLE);
				slInView.setVisibility(SL_AREA_IN == 0 ? View.GONE : View.VISIBLE);
				slHotView.setVisibility(hotList.get(3).equals("暂无") && hotList.get(4).equals("暂无") && hotList.get(5).equals("暂无") ? View.GONE : View.VISIBLE);

				clOutView.setVisibility(CL_AREA_OUT == 0 ? View.GONE : View.VISIBLE);
				clInView.setVisibility(CL_AREA_IN == 0 ? View.GONE : View.VISIBLE);
				clHotView.setVisibility(hotList.get(6).equals("暂无") && hotList.get(7).equals("暂无") && hotList.get(8).equals("暂无") ? View.GONE : View.VISIBLE);

				// Each section view is shown only when all three of its rows are hidden, so it
				// acts as the empty state for that section.
				outSection.setVisibility(blOutView.getVisibility() == View.GONE && slOutView.getVisibility() == View.GONE && clOutView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
				inSection.setVisibility(blInView.getVisibility() == View.GONE && slInView.getVisibility() == View.GONE && clInView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
				hotSection.setVisibility(clHotView.getVisibility() == View.GONE && slHotView.getVisibility() == View.GONE && blHotView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
				
			}else {
				// 直接提示错误信息
				HomeActivity activity = (HomeActivity) getActivity();
				if (activity != null) {
					// When the result flag is false, the server's MSG_CODE is handed to the host
					// activity; nothing is shown if the fragment is detached.
					activity.onErrorResult(object.getString("MSG_CODE"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure falls back to the same empty layout used after a channel reset.
			showEmptyReport();
		}
	}

	/**
	 * Rounds to two decimals and prints the float, e.g. 2.456 becomes "2.46"; trailing zeros are
	 * not padded, so 2.5 stays "2.5".
	 */
	private String formatValue(double data) {
		NumberFormatUtil nfu = NumberFormatUtil.getInstance();
		float roundToFloat = nfu.roundToFloat(data, 2);
		return ""+roundToFloat;
	}

	/**
	 * Hides every row and shows the three section views, the same state applyReport reaches when
	 * every value is zero.
	 */
	protected void showEmptyReport() {
		blOutView.setVisibility(View.GONE);
		blInView.setVisibility(View.GONE);
		blHotView.setVisibility(View.GONE);

		slOutView.setVisibility(View.GONE);
		slInView.setVisibility(View.GONE);
		slHotView.setVisibility(View.GONE);

		clOutView.setVisibility(View.GONE);
		clInView.setVisibility(View.GONE);
		clHotView.setVisibility(View.GONE);

		outSection.setVisibility(View.VISIBLE);
		inSection.setVisibility(View.VISIBLE);
		hotSection.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (translateOnResume) {
			ObjectAnimator animator = ObjectAnimator
					.ofFloat(
							rootView
									.findViewById(R.id.home_manager_titlebar_layout),
							"translationY", 0);
			animator.setDuration(200).start();
			translateOnResume = false;
		}
		// hasUnread is set by setBadgeCount, which may run before the view exists; this reapplies
		// it once the badge is available.
		badgeView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
		badgeView.setText(unreadText());
	}
	
	/**
	 * Casts to HomeActivity and reads its count; totals above 9 are shown as "9+".
	 */
	private String unreadText() {
		HomeActivity activity = (HomeActivity) getActivity();
		int total = activity.getUnreadTotal();
		String text = total > 9 ? "9+" : String.valueOf(total);
		return text;
	}
	
	/**
	 * Chooses the channel source by login state; only the logged-in path honours the user's stored
	 * ordering and hobbies.
	 */
	private void loadChannels() {
    	if (isLoggedIn()) { // 已经登录, 加载登录后排序的频道
    		loadUserChannels();
    	} else { // 否则, 加载默认排序的频道
    		loadDefaultChannels();
    	}
	}
	
	/**
	 * Slides the title bar up by 50dp only when VerifyUtils.checkVerify passes; the listener
	 * reacts when the animation ends.
	 */
	final void slideOutTitleBar() {
		boolean verified = VerifyUtils.checkVerify(getActivity());
		if (verified) {
			// 隐藏标题
			int dip = DensityUtils.dip2px(getActivity(), 50);
			ObjectAnimator animator = ObjectAnimator
					.ofFloat(
							rootView
									.findViewById(R.id.home_manager_titlebar_layout),
							"translationY", -dip);
			animator.setDuration(200).start();
			animator.addListener(new StockManagerAnimationListener(this));
		}
	}

	/**
	 * Rebuilds both the name list and the channel list from the application's main module names.
	 */
	private void loadDefaultChannels() {
		channelNames = new ArrayList<String>();
		String[] array = StoneApplication.mainModuleNames;
		channels.clear();
		for(String temp: array)
		{
			channelNames.add(temp);
			channels.add(StoneChannel.ChannelFactory.createChannel(temp, false));
		}
	}
	
	/**
	 * Permitted channel names come from stored authorities; refreshChannels then filters and
	 * orders them.
	 */
	private void loadUserChannels() {
		channelNames = AppSettings.getInstance().getAuthorities(getActivity());
		refreshChannels();
	}
	
	private void findViews() {
		badgeView = (TextView) rootView.findViewById(R.id.home_manager_libadge);
		
		gridView = (GridView) rootView.findViewById(R.id.home_manager_gridview);
		// The adapter holds the same list instance as channels, so notifyDataSetChanged reflects
		// in-place edits.
		adapter = new StoneChannelAdapter(getActivity(),channels);
		gridView.setAdapter(adapter);
		blOutValue = (TextView) rootView.findViewById(R.id.bl_out_value);
		slOutValue = (TextView) rootView.findViewById(R.id.sl_out_value);
		clOutValue = (TextView) rootView.findViewById(R.id.cl_out_value);

		blInValue = (TextView) rootView.findViewById(R.id.bl_in_value);
		slInValue = (TextView) rootView.findViewById(R.id.sl_in_value);
		clInValue = (TextView) rootView.findViewById(R.id.cl_in_value);

		outSection = (TextView) rootView.findViewById(R.id.out_section);
		inSection = rootView.findViewById(R.id.in_section);
		hotSection = rootView.findViewById(R.id.hot_section);
		
		blOutView = rootView.findViewById(R.id.bl_out_view);
		slOutView = rootView.findViewById(R.id.sl_out_view);
		clOutView = rootView.findViewById(R.id.cl_out_view);

		blInView = rootView.findViewById(R.id.bl_in_view);
		slInView = rootView.findViewById(R.id.sl_in_view);
		clInView = rootView.findViewById(R.id.cl_in_view);

		blHotView = rootView.findViewById(R.id.bl_instock_below);
		slHotView = rootView.findViewById(R.id.sl_instock_below);
		clHotView = rootView.findViewById(R.id.cl_instock_below);
		
		int dip = DensityUtils.dip2px(getActivity(), 150);
		int screenWidth = ScreenUtils.getScreenWidth(getActivity());
		// Each hot item gets a third of the width left after 150dp, e.g. 1080px screen minus 450px
		// at 3x density gives 210px.
		int width = (screenWidth - dip)/3;
		
		blHot1 = (TextView) rootView.findViewById(R.id.bl_hot_1);
		blHot2 = (TextView) rootView.findViewById(R.id.bl_hot_2);
		blHot3 = (TextView) rootView.findViewById(R.id.bl_hot_3);
		slHot1 = (TextView) rootView.findViewById(R.id.sl_hot_1);
		slHot2 = (TextView) rootView.findViewById(R.id.sl_hot_2);
		slHot3 = (TextView) rootView.findViewById(R.id.sl_hot_3);

		clHot1 = (TextView) rootView.findViewById(R.id.cl_hot_1);
		clHot2 = (TextView) rootView.findViewById(R.id.cl_hot_2);
		clHot3 = (TextView) rootView.findViewById(R.id.cl_hot_3);
		
		blHot1.setMaxWidth(width);
		blHot2.setMaxWidth(width);
		blHot3.setMaxWidth(width);
		
		slHot1.setMaxWidth(width);
		slHot2.setMaxWidth(width);
		slHot3.setMaxWidth(width);
		
		clHot1.setMaxWidth(width);
		clHot2.setMaxWidth(width);
		clHot3.setMaxWidth(width);
	}

	private void setupListeners() {
		gridView.setOnItemClickListener(new StockManagerItemClickListener(this));
		rootView.findViewById(R.id.home_titlebar_message).setOnClickListener(new StockManagerRefreshClickListener(this));
		//当版本为4.4及以上时  标题栏需要增加高度
		if (Build.VERSION.SDK_INT >= 19) {
			StatusBarTintManager tintManager = new StatusBarTintManager(getActivity());
			int  statusBarHeight = tintManager.getConfig().getStatusBarHeight();
			int dip = DensityUtils.dip2px(getActivity(), 50);
			View titleBar = rootView.findViewById(2131624612);
			titleBar.getLayoutParams().height = dip + statusBarHeight;
			titleBar.setPadding(0, statusBarHeight, 0, 0);
			titleBar.requestLayout();
		}
		rootView.findViewById(R.id.home_manager_title).setOnClickListener(new StockManagerActionClickListener(this));
	}
	
	final void openMessageCenter() {
		startActivity(new Intent(getActivity(),
				MessageCenterActivity.class));
	}
	
	/**
	 * Child channels open only after verification; top-level channels always open.
	 */
	protected void openChannel(int position) {
		StoneChannel channel = channels.get(position);
		boolean verified = VerifyUtils.checkVerify(getActivity());
		if (verified || !channel.isChild()) {
			Intent intent = ActivityNavigator.createIntentForChannel(getActivity(), channel);
			intent.putExtra("stonechannel", channel);
			intent.putExtra("where", 2);
			// The add channel is started for a result so the grid can be rebuilt when it returns.
			if (channel.isAddChannel()) {
				startActivityForResult(intent, addChannelRequestCode );
				getActivity().overridePendingTransition(R.anim.home_controller_animation_in, 0);
			} else {
				startActivity(intent);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requires a non-null data intent as well as RESULT_OK before rebuilding.
		if (data != null && addChannelRequestCode  == requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				refreshChannels();
			}
		}
	}
	
	// 刷新专属频道
	public void refreshChannels() {
    	channels.clear();
    	StoneUser user = AppSettings.getInstance().getLoginUser(getActivity());
	    boolean hasHobby = hasHobbies(user);
		int size = channelNames.size();
    	if (hasHobby)//有用户设置
    	{
    	    // With stored hobbies, only names whose hobby record has the value "true" are kept;
    	    // names without a record are dropped.
    	    for (int i = 0; i <size; i++) {
    	        //所有的主频道
    	        StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class, "hobbyType=? and hobbyCode=? and userName=?", new Object[]{"user_menu_hobby", channelNames.get(i),user.getUserCode()});
    	        if (hobby != null)
    	        {
    	        	String hobbyCode = hobby.getHobbyCode();
    	        	boolean bool = hobby.getHobbyValue().equals("true");
    	        	if (bool)
    	        	channels.add(StoneChannel.ChannelFactory.createChannel(hobbyCode, false));
    	        }
    	    }
    	}
    	else
    	{
    		//所有的主频道
    		String[] array = StoneApplication.mainModuleNames;
    		// Without hobbies, the order follows the main module names, filtered to the user's
    		// authorities.
    		for (String channelName : array)
    		{
    			if(channelNames.contains(channelName))
    			channels.add(StoneChannel.ChannelFactory.createChannel(channelName, false));
    		}
    	}
    	if (user.hasRole())
    	{
    		ChannelUpgradeHelper.addUpgradeChannels(StoneApplication.context, channels);
    	}
		// Sorting happens before the add tile is appended, so "添加" always stays last in the grid.
		Collections.sort(channels);
		channels.add(StoneChannel.creatChildChannel(R.drawable.btn_add, "添加", 1, 2457));
		adapter.notifyDataSetChanged();
	}

   
    /**
     * True when the user has at least one stored menu hobby record; null and empty queries both
     * count as none.
     */
    private boolean hasHobbies(StoneUser user) {
    	String sl = "user_menu_hobby";
    	
    	ArrayList<StoneUserHobby> queryList = ActiveRecordHelper.getInstance().queryList(StoneUserHobby.class,"hobbyType=? and userName=?",new Object[]{sl, user.getUserCode()});
    	if (queryList == null || queryList.size() == 0) return false;
		return true;
	}
    
    private boolean isLoggedIn() {
    	HomeActivity act = (HomeActivity) getActivity();
    	return act.isUserLogin();
    }
    
    
    /**
     * 接受频道刷新事件
     */ 
    @Subscribe 
    public void onEventMainThread(ChannelRefreshEvent event) { 
    	// Clears the old list before replacing it with freshly loaded authorities.
    	channelNames.clear();
    	channelNames = AppSettings.getInstance().getAuthorities(getActivity());
    	refreshChannels();
    } 
    
    /**
     * 恢复默认频道并清空报告
     */ 
    @Subscribe 
    public void onEventMainThread(ChannelResetEvent event) 
    { 
    	loadDefaultChannels();
    	showEmptyReport();
    } 
    
    /**
     * 重新加载报告信息
     */ 
    @Subscribe 
    public void onEventMainThread(ReportRefreshEvent event) 
    { 
    	loadIndexReport();
    } 
    
    private boolean hasUnread = false;
    /**
     * 设置未读消息角标.
     * 
     * @param total
     */
    public void setBadgeCount(int total) {
    	// Recorded even when the badge view is absent, so onResume can apply it later.
    	hasUnread = total != 0;
    	if (badgeView != null) {
    		if  (total == 0) {
        		badgeView.setVisibility(View.GONE);
        	} else {
        		badgeView.setVisibility(View.VISIBLE);
        		// Counts above 9 collapse to "9+", matching unreadText.
        		String ntitle = total > 9 ? "9+" : String.valueOf(total);
        		badgeView.setText(ntitle);
        	}
    	}
    }
}
