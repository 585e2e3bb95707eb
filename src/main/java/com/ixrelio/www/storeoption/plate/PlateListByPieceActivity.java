/*
 * Lists every piece of one slab bundle received under "plate_tie_data", requested from the server
 * in a single call with page 0 and size Integer.MAX_VALUE, so pull-to-refresh is disabled. The
 * filters read from pieces and hand new lists to the adapter. The header search box matches only
 * the piece id through searchPieces, and the drawer button matches keyword, lock state and quality
 * through filterPieces. pieceIndex selects the piece that movePiece and openPieceDetail act on. A
 * single-item popup menu is built on first use and placed above or below the pressed view,
 * depending on which half of the screen that view is in.
 */
package com.ixrelio.www.storeoption.plate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

public class PlateListByPieceActivity extends BasicActivity {

	/**
	 * Source list for both filters; they build new result lists and leave this one untouched.
	 */
	ArrayList<StonePlateByPiece> pieces = new ArrayList<StonePlateByPiece>(); // 大板详情分片列表

	PlateByPieceAdapter pieceAdapter;

	/**
	 * -1 means no piece is selected. movePiece and openPieceDetail fetch the adapter piece at this
	 * index, so it must hold a valid position before either runs.
	 */
	int pieceIndex = -1; // 选中的大板序号

	private ListView listView; // 大板列表

	AutoCompleteTextView searchView;

	EditText keywordEdit;

	private RadioGroup lockGroup;

	private RadioGroup qualityGroup;

	private StonePlateByTie tie;

	/**
	 * Created by initPopup on the first showPopup call.
	 */
	PopupWindow popupWindow;

	private View popupView;

	private PieceDataChangeReceiver dataReceiver; // 数据同步接受者

	private boolean receiverRegistered; // 数据同步接受者是否已注册标志位

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plate_list_by_piece);

		setTitle();

		// initViews assigns listView and the inputs, which initAdapter and bindListeners then use.
		initViews();

		initAdapter();

		loadPieces();

		bindListeners();
	}

	protected void movePiece() {
		// A locked piece first gets a confirmation dialog whose listener continues the move; an
		// unlocked piece opens PlateMoveActivity directly with move_type 1.
		if (pieceAdapter.getPiece(pieceIndex).isLock()) {
			DialogUtils.getInstance().showMessage(PlateListByPieceActivity.this, "提示",
					"该片大板已经被预订，是否继续进行移位操作？", new PieceMoveClickListener(PlateListByPieceActivity.this));
		} else {
			Intent intent = new Intent(this, PlateMoveActivity.class);
			intent.putExtra("move_type", 1);
			intent.putExtra("plate_piece_data", pieceAdapter.getPiece(pieceIndex));
			startActivity(intent);
		}
	}

	/** 设置标题 */
	private void setTitle() {
		((TextView) findViewById(R.id.tv_header_title)).setText(getIntent().getStringExtra(
				"PLATE_NAME")
				+ "库存(按片)");
		findViewById(R.id.ib_header_right).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.ib_header_search_close))
				.setImageResource(R.drawable.back);
	}

	/** 初始化视图 */
	private void initViews() {

		mDrawerLayout = (DrawerLayout) findViewById(R.id.ly_drawer_content);
		mDrawer = (LinearLayout) findViewById(R.id.ll_drawer_boards);

		searchView = (AutoCompleteTextView) findViewById(R.id.et_plate_list_material);
		searchView.setHint("请输入物料片号");

		PullToRefreshListView pullView = (PullToRefreshListView) findViewById(R.id.lv_plate_list);
		// All pieces arrive in one request, so there is nothing to page or pull for.
		pullView.setMode(Mode.DISABLED);
		listView = pullView.getRefreshableView();

		View searchClear = findViewById(R.id.ib_header_search_clear);
		View keywordClear = findViewById(R.id.iv_plate_list_piece_keyword_clear);
		keywordEdit = (EditText) findViewById(R.id.et_plate_list_piece_keyword);
		lockGroup = (RadioGroup) findViewById(R.id.rg_plate_list_piece_lock);
		qualityGroup = (RadioGroup) findViewById(R.id.rg_plate_list_piece_quality);

		InputFieldHelper.getInstance().bindClearButton(keywordEdit, keywordClear, false);
		InputFieldHelper.getInstance().bindClearButtonWithCallback(searchView, searchClear,
				new PieceSearchListener(this));

	}

	private void initAdapter() {

		// The shared layout's detail actions and grab panel are hidden, and the keyword and
		// lock/quality panels are shown for this screen.
		findViewById(R.id.ly_plate_detail_actions).setVisibility(View.GONE);
		findViewById(R.id.ff_plate_detail_actions).setVisibility(View.GONE);
		findViewById(R.id.ly_plate_list_grab).setVisibility(View.GONE);
		findViewById(R.id.ly_plate_list_piece_keyword).setVisibility(View.VISIBLE);
		findViewById(R.id.ly_plate_list_piece_options).setVisibility(View.VISIBLE);

		pieceAdapter = new PlateByPieceAdapter(this);
		listView.setAdapter(pieceAdapter);
	}

	private void loadPieces() {
		// With no bundle in the intent, no request is made and the list stays empty.
		tie = getIntent().getParcelableExtra("plate_tie_data");
		if (tie != null) {
			// 显示加载进度
			showProgressView();
			// 请求网络数据
			ServerApi.getInstance().getInvStorSls(tie.getMainListId(), tie.getSystemTieId(), 0,
					Integer.MAX_VALUE, new PieceResponseListener(this));
		}
	}

	/** 加载分片大板详情 */
	protected void loadPieceById(String id) {
		// PieceDataListener receives the fetched piece.
		AsyncLoader.fetch(id, new PieceDataListener(this), StonePlateByPiece.class);
	}

	private void bindListeners() {
		findViewById(R.id.ib_header_dropdown).setOnClickListener(new PieceDrawerToggleListener(this));

		listView.setOnItemClickListener(new PieceItemClickListener(this));

		listView.setOnItemLongClickListener(new PieceItemLongClickListener(this));

		findViewById(R.id.ib_header_search_close).setOnClickListener(new PieceFinishClickListener(this));

		((TextView) findViewById(R.id.tv_plate_list_filter_reset)).setText("开始筛选");
		// The drawer's reset control is relabelled and reused as the button that runs the filter.
		findViewById(R.id.tv_plate_list_filter_reset).setOnClickListener(
				new PieceDrawerResetListener(this));

		findViewById(R.id.ib_header_search).setVisibility(View.GONE);
	}

	protected void applyFilter() {
		// When the "yes" lock button is not checked, lock is treated as 0; when the "yes" quality
		// button is not checked, quality is treated as "不良品". This includes the case where no
		// button is checked, because getCheckedRadioButtonId then returns -1.
		String keyword = keywordEdit.getText().toString().trim();
		ArrayList<StonePlateByPiece> filter1 = filterPieces(keyword, lockGroup
				.getCheckedRadioButtonId() == R.id.rb_plate_list_piece_yes ? 1 : 0,
				qualityGroup.getCheckedRadioButtonId() == R.id.rb_plate_list_piece_quality_yes ? "良品"
						: "不良品");
		pieceAdapter.setPieces(filter1);
	}

	@SuppressLint("DefaultLocale")
	private ArrayList<StonePlateByPiece> filterPieces(String keyword, int isLock, String status) {
		ArrayList<StonePlateByPiece> result = new ArrayList<StonePlateByPiece>();
		for (int i = 0; i < pieces.size(); i++) {
			StonePlateByPiece piece = pieces.get(i);

			String found = piece.getUserPieceId();

			// A piece matches when its id contains the keyword case-insensitively and its lock
			// flag and status both equal the filter values. For example, "a1" matches "A12", and
			// an empty keyword matches every id. A piece with a null id can match only an empty
			// keyword.
			if (found != null) {
				if (found.toLowerCase().contains(keyword.toLowerCase())
						&& isLock == (piece.isLock() ? 1 : 0)
						&& piece.getMaterielStatus().equals(status)) {
					result.add(piece);
				}
			} else {
				if (keyword.equals("") && isLock == (piece.isLock() ? 1 : 0)
						&& piece.getMaterielStatus().equals(status)) {
					result.add(piece);
				}
			}
		}
		return result;
	}

	@SuppressLint("DefaultLocale")
	ArrayList<StonePlateByPiece> searchPieces(String keyword) {
		// Same id matching as filterPieces, without the lock and status conditions.
		ArrayList<StonePlateByPiece> result = new ArrayList<StonePlateByPiece>();
		for (int i = 0; i < pieces.size(); i++) {
			StonePlateByPiece piece = pieces.get(i);

			String found = piece.getUserPieceId();

			if (found != null) {
				if (found.toLowerCase().contains(keyword.toLowerCase())) {
					result.add(piece);
				}
			} else {
				if (keyword.equals("")) {
					result.add(piece);
				}
			}
		}
		return result;
	}

	protected void showPopup(View clickView) {

		if (popupWindow == null) {
			initPopup();
		}

		// 是否向上弹出
		boolean isUp = false;

		// 获取被点击图标的坐标
		int[] location = new int[2];
		clickView.getLocationOnScreen(location);

		int screenHeight = ScreenUtils.getScreenHeight(PlateListByPieceActivity.this);
		int screenWidth = ScreenUtils.getScreenWidth(PlateListByPieceActivity.this);

		// A view whose top is below mid-screen gets the popup above it. For example, on a
		// 1920-pixel screen a view at y=1200 places the popup at 1200 minus the popup height.
		if (location[1] > screenHeight / 2)
			isUp = true;
		else
			isUp = false;

		if (isUp) {
			popupWindow.setAnimationStyle(R.style.style_popupwindow_animation_scale_up);
			popupView.setBackgroundResource(R.drawable.up_arrow);
			popupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, screenWidth, location[1]
					- popupWindow.getHeight());
		} else {
			popupWindow.setAnimationStyle(R.style.style_popupwindow_animation_scale_down);
			// Otherwise the popup sits just under the view, at its top plus its height.
			popupView.setBackgroundResource(R.drawable.down_arrow);
			popupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, screenWidth, location[1]
					+ clickView.getHeight());
		}

	}

	/** 初始化弹出菜单 */
	@SuppressLint("InflateParams")
	private void initPopup() {
		// 实例化菜单View
		popupView = getLayoutInflater().inflate(R.layout.popup_contact_operate, null);
		// 实例化弹出菜单
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				DensityUtils.dp2px(PlateListByPieceActivity.this, 48), false);
		// 设置按钮监听
		popupView.findViewById(R.id.tv_menu_act1).setOnClickListener(
				new PieceDismissClickListener(this));
		// 菜单项
		((TextView) popupView.findViewById(R.id.tv_menu_act1)).setText(getResources().getString(R.string.move_piece));
		// 隐藏多余的按钮
		popupView.findViewById(R.id.tv_menu_act2).setVisibility(View.GONE);
		// Only the first menu item, labelled with the move_piece string, stays visible.
		popupView.findViewById(R.id.tv_menu_act3).setVisibility(View.GONE);
		popupView.findViewById(R.id.ib_message).setVisibility(View.GONE);
		popupView.findViewById(R.id.ib_phone).setVisibility(View.GONE);
		// 允许外部触摸
		popupWindow.setOutsideTouchable(true);
		// 设置聚焦显示
		popupWindow.setFocusable(true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The popup is outside-touchable and focusable, with a background drawable set, so a touch
		// outside it closes it.
		popupWindow.update();
	}

	protected void openPieceDetail(int pos) {
		// The piece comes from pieceIndex, not from the pos argument.
		StonePlateByPiece piece = pieceAdapter.getPiece(pieceIndex);
		Intent intent = new Intent(this, PlateByPieceDetailActivity.class);
		intent.putExtra("plate_piece_data", piece);
		startActivity(intent);
	}

	/** 格式化面积 */
	String formatArea(double areaMM2) {
		// Converts mm² to m², then formats with 2 as the digit argument; for example, 2,350,000
		// becomes 2.35.
		double areaM2 = areaMM2 / 1000000;
		return NumberFormatUtil.getInstance().formatNumber(areaM2, 2);
	}

	/** 能取整的取整 */
	public long roundArea(double areaMM2) {
		// Rounds half up to the nearest long; for example, 1234.5 becomes 1235.
		return Math.round(areaMM2);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The receiver is created once and reused across resumes.
		if (dataReceiver == null) {
			dataReceiver = new PieceDataChangeReceiver(this);
		}

		// The flag keeps repeated onResume calls from registering the receiver more than once.
		if (!receiverRegistered) {
			IntentFilter intentFilter = new IntentFilter("notification_plate_data_change");
			registerReceiver(dataReceiver, intentFilter);
			receiverRegistered = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops data-change broadcasts from reaching this activity once it is destroyed.
		unregisterReceiver(dataReceiver);
	}
}
