/*
 * Shows one stocktake check list's header fields and its item lines, which are requested from the
 * server in pages and then loaded through AsyncLoader. onCreate first builds the list and footer,
 * then reads the check list passed by the list screen and requests its first 20 items, and finally
 * fills the header and attaches the adapter. Editing a line uses a bottom-sheet dialog built on
 * first use. Its CheckNumConfirmListener is reloaded with the tapped row's count, remark, position
 * and target views each time the dialog opens.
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
import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.contentobj.StoneBlockCheckListItem;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.AsyncLoader;

import java.util.ArrayList;

import dortevo.framework.util.ScreenUtils;

/**
 * 荒料盘点单详情页面
 */
public class BlockCheckListDetailActivity extends BasicActivity {

	ProgressWheel footerProgress;
	TextView footerText;
	/**
	 * Starts false.
	 */
	boolean loading = false;
	ListView itemListView;
	BlockCheckItemAdapter itemAdapter;
	private StoneBlockCheckList checkList;
	private View footerView;
	Dialog editDialog;
	private LayoutAnimationController layoutAnimation;
	private CheckNumConfirmListener itemEditor;
	/**
	 * Item rows; showEditDialog reads the remark of the tapped row from here by position.
	 */
	ArrayList<StoneBlockCheckListItem> items = new ArrayList<StoneBlockCheckListItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.block_check_detail);
		initAnimation();
		initTitleBar();
		initListView();
		loadCheckList();
		
		bindHeader();
	}

	private void initAnimation() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_fall_down);
		// A delay of 1 starts each child's animation one full animation duration after the
		// previous child's.
		layoutAnimation = new LayoutAnimationController(animation, 1);
	}

	private void loadCheckList() {
		// The key must match the one BlockCheckListActivity.openDetail puts.
		checkList = (StoneBlockCheckList)getIntent().getParcelableExtra("block_check_list_data");
		showProgressView();
		// First page: start index 0, 20 items.
		requestItems(0, 20);
	}

	final void requestItems(int index, int count) {
		ServerApi.getInstance().getBlStocktake(checkList.getCheckListId(), index, count, new BlockCheckDetailCallback(this, this));
	}
	
	protected void loadItems(String url) {
		AsyncLoader.fetch(url, new BlockCheckItemResultHandler(this), 1, StoneBlockCheckListItem.class, "CHECK_ITEM");
	}

	/**
	 * Requires checkList from loadCheckList. Any field whose text is the string "null" is shown as
	 * 未选择 (not selected).
	 */
	private void bindHeader() {
		((TextView)findViewById(R.id.check_list_code)).setText(checkList.getCheckListId());
		((TextView)findViewById(R.id.storehouse_name)).setText(checkList.getStoreName().equals("null")?"未选择":checkList.getStoreName());
		((TextView)findViewById(R.id.block_check_owner)).setText(checkList.getOwnerName().equals("null")?"未选择":checkList.getOwnerName());
		((TextView)findViewById(R.id.block_check_storage)).setText(checkList.getStorageName().equals("null")?"未选择":checkList.getStorageName());
		
		// The animation is set before the adapter, so the first rows animate in.
		itemListView.setLayoutAnimation(layoutAnimation);
		itemAdapter = new BlockCheckItemAdapter(this);
		itemListView.setAdapter(itemAdapter);
	}

	@SuppressLint("InflateParams")
	private void initListView() {
		itemListView = (ListView)findViewById(R.id.pull_list_block_check);
		// The footer is added here, before bindHeader sets the adapter; older Android versions
		// require that order for addFooterView.
		footerView = getLayoutInflater().inflate(R.layout.layout_footer_progress, null);
		// Tapping the footer asks for the next page.
		footerView.setOnClickListener(new LoadMoreClickListener(this));
		footerProgress = (ProgressWheel)footerView.findViewById(R.id.progress_wheel);
		footerText = (TextView)footerView.findViewById(R.id.footer_text);
		itemListView.addFooterView(footerView);
	}
	
	private void initTitleBar() {
		((TextView)findViewById(R.id.header_title)).setText("盘点单明细");
		findViewById(R.id.mima).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.header_left)).setImageResource(R.drawable.ic_finish);
		findViewById(R.id.header_left).setOnClickListener(new BackClickListener(this));
	}

	long roundToLong(double number) {
		// Math.round rounds halves upward, e.g. 2.5 gives 3 and -2.5 gives -2.
		return Math.round(number);
	}

	protected void showEditDialog(int position, int bookNum, TextView numberText, TextView diffText) {
		// The dialog and its editor are built once and then reused for every row.
		if (editDialog == null) {
			createEditDialog();
		}
		
		// Each opening reloads the shared editor with this row's values and views, so a confirm
		// updates the tapped row only.
		itemEditor.setCountText(numberText.getText().toString());
		itemEditor.setRemarkText(items.get(position).getRemark());
		itemEditor.setPosition(position);
		itemEditor.setNumberView(numberText);
		itemEditor.setBookNum(bookNum);
		itemEditor.setDiffView(diffText);
		
		editDialog.show();
	}
	
	@SuppressLint("InflateParams")
	private void createEditDialog() {
		View editView = getLayoutInflater().inflate(R.layout.layout_dialog_edit_number, null);
		EditText numberInput = (EditText)editView.findViewById(R.id.edit_number);
		EditText remarkInput = (EditText)editView.findViewById(R.id.edit_remark);
		editView.findViewById(R.id.number_minus).setOnClickListener(new DecreaseOneClickListener(this, numberInput));
		editView.findViewById(R.id.number_minus_ten).setOnClickListener(new DecreaseTenClickListener(this, numberInput));
		editView.findViewById(R.id.number_plus).setOnClickListener(new IncreaseOneClickListener(this, numberInput));
		editView.findViewById(R.id.number_plus_ten).setOnClickListener(new IncreaseTenClickListener(this, numberInput));
		itemEditor = new CheckNumConfirmListener(this, numberInput, remarkInput);
		
		editDialog = new Dialog(this, R.style.BottomSheet);
		int screenWidth = ScreenUtils.getScreenWidth(this);
		// The dialog is 90% of the screen width; multiplying before dividing keeps integer
		// precision, e.g. 1080 gives 972.
		int dialogWidth = 90 * screenWidth / 100;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		editDialog.addContentView(editView, params);
		editDialog.setCanceledOnTouchOutside(true);
		
		editView.findViewById(R.id.close_dialog).setOnClickListener(new DialogDismissClickListener(this));
		// The reset_filters button in this layout serves as the confirm button, handled by
		// itemEditor.
		editView.findViewById(R.id.reset_filters).setOnClickListener(itemEditor);
	}
}
