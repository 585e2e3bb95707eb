/*
 * Shows the items of one stone plate check list that arrives through the intent, and loads them
 * from the server in pages of 20 into a list with a footer for loading more. requestItems sends
 * each request with a CheckListDetailCallback. parseCheckItems hands reply text to AsyncLoader,
 * which reads it as StonePlateCheckListItem objects. showEditDialog opens one dialog, built on
 * first use and reused afterwards, after refilling its ItemCheckSubmitListener with the row's
 * position, views and counts.
 */
package com.ixrelio.www.checkstore;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StonePlateCheckList;
import com.ixrelio.contentobj.StonePlateCheckListItem;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.AsyncLoader;
import dortevo.framework.util.ScreenUtils;

import java.util.ArrayList;

public class PlateCheckListDetailActivity extends BasicActivity
{

	// 明细项
	ListView listView;

	CheckListDetailAdapter adapter;

	// 明细项集合
	ArrayList<StonePlateCheckListItem> items = new ArrayList<StonePlateCheckListItem>();

	// 列表Footer
	private View footerView;

	// 是否加载完毕标志
	boolean noMore = false;

	// 列表Footer提示
	TextView footerText;

	// 列表Footer进度条
	ProgressWheel progressWheel;

	// 编辑弹出框
	Dialog dialog;

	// 编辑控制器
	private ItemCheckSubmitListener dialogController;

	// 盘点单
	private StonePlateCheckList checkList;

	// 布局动画
	private LayoutAnimationController layoutAnimation;

	// Static access to roundToLong for other classes in this package
	static long roundToLong(PlateCheckListDetailActivity activity, double num)
	{
		// Delegates to the private Math.round helper, so 12.5 gives 13 and 12.4 gives 12.
		return activity.roundToLong(num);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block_check_detail);
		// The order matters: initFooter assigns listView and loadInitialData assigns checkList,
		// and bindHeader uses both, so bindHeader runs last.
		initLayoutAnimation();
		initTitleBar();
		initFooter();
		loadInitialData();
		bindHeader();
	}

	private void initLayoutAnimation()
	{
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.layout_slide_animation);
		// A delay of 1f starts each row's animation one full animation duration after the previous
		// row's.
		layoutAnimation = new LayoutAnimationController(anim, 1f);
	}

	private void loadInitialData()
	{
		// The intent must carry this extra, because requestItems and bindHeader both dereference
		// checkList.
		checkList = getIntent().getParcelableExtra("plate_check_list_data");
		showProgressView();
		requestItems(0, 20);
	}

	final void requestItems(int start, int count)
	{
		ServerApi.getInstance().getSlStocktake(checkList.getCheckListId(), start, count, new CheckListDetailCallback(this, this));
	}

	protected void parseCheckItems(String data)
	{
		AsyncLoader.fetch(data, new CheckListDetailLoadCallback(this), 1, StonePlateCheckListItem.class, "CHECK_ITEM");
	}

	/**
	 * 初始化列表头信息
	 */
	private void bindHeader()
	{
		((TextView) findViewById(R.id.check_list_no)).setText(checkList.getCheckListId());
		((TextView) findViewById(R.id.store_name)).setText(checkList.getStoreName().equals("null")?"未选择":checkList.getStoreName());
		((TextView) findViewById(R.id.owner_name)).setText(checkList.getOwnerName().equals("null")?"未选择":checkList.getOwnerName());
		((TextView) findViewById(R.id.storage_name)).setText(checkList.getStorageName().equals("null")?"未选择":checkList.getStorageName());
		listView.setLayoutAnimation(layoutAnimation);
		// The adapter is created only here, after the list has received its row animation.
		adapter = new CheckListDetailAdapter(this);
		listView.setAdapter(adapter);
		
	}

	@SuppressLint("InflateParams")
	private void initFooter()
	{
		listView = (ListView) findViewById(R.id.list);
		footerView = getLayoutInflater().inflate(R.layout.list_footer_item, null);
		footerView.setOnClickListener(new CheckListDetailLoadMoreListener(this));
		progressWheel = (ProgressWheel) footerView.findViewById(R.id.progress_bar);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		// The footer is added here, before bindHeader calls setAdapter; older Android versions
		// accept footers only before an adapter is set.
		listView.addFooterView(footerView);
	}

	private void initTitleBar()
	{
		((TextView) findViewById(R.id.title)).setText("盘点单明细");
		findViewById(R.id.next).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.lr_reduce_selector);
		findViewById(R.id.back).setOnClickListener(new CheckListDetailCloseListener(this));
	}

	private long roundToLong(double num)
	{
		return Math.round(num);
	}

	protected void showEditDialog(int position, int originalCount, TextView countView, TextView resultView)
	{
		// The dialog and its controller are built once, and later calls only refill the
		// controller's state.
		if (dialog == null)
			createEditDialog();
		// The editor starts from the row's displayed count text, not from a stored quantity, and
		// from the item's stored remark.
		dialogController.setQuantityText(countView.getText().toString());
		dialogController.setRemarkText(items.get(position).getRemark());
		dialogController.setPosition(position);
		dialogController.setCountView(countView);
		dialogController.setOriginalCount(originalCount);
		dialogController.setDiffView(resultView);
		dialog.show();
	}

	@SuppressLint("InflateParams")
	private void createEditDialog()
	{
		View view = getLayoutInflater().inflate(R.layout.dailog_edit_reduce_lr, null);
		EditText quantityEditor = (EditText) view.findViewById(R.id.diaog_editor);
		EditText remarkEditor = (EditText) view.findViewById(R.id.et_remark);
		view.findViewById(R.id.bulk_reduce).setOnClickListener(new QuantityDecreaseOneListener(this, quantityEditor));
		view.findViewById(R.id.reduce).setOnClickListener(new QuantityDecreaseTenListener(this, quantityEditor));
		view.findViewById(R.id.bulk_plus).setOnClickListener(new QuantityIncreaseOneListener(this, quantityEditor));
		view.findViewById(R.id.plus).setOnClickListener(new QuantityIncreaseTenListener(this, quantityEditor));
		// The controller holds both editors and also serves as the submit button's listener, so
		// the setters in showEditDialog determine what a submit acts on.
		dialogController = new ItemCheckSubmitListener(this, quantityEditor, remarkEditor);
		dialog = new Dialog(this, R.style.TransparentDialog);
		// The width is 90% of the screen width in integer math, e.g. 1080 px gives 972.
		int width = ScreenUtils.getScreenWidth(this) * 90 / 100;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.addContentView(view, params);
		dialog.setCanceledOnTouchOutside(true);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this));
		view.findViewById(R.id.btn_submit).setOnClickListener(dialogController);
	}
}
