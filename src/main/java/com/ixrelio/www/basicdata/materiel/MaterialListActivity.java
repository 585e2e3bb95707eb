/*
 * Lists the locally stored materials and lets the user search them, filter them from a right-hand
 * drawer of checkable dictionary values, add new ones and delete existing ones. onCreate loads
 * every StoneMaterial row, builds the views, builds the filter state that needs filterList, and
 * then attaches listeners. Filter state is kept in groupChecked and childChecked, index-aligned
 * with filterTapes and filterValues. applyFilter turns the checked children into a query that
 * replaces materials, and results from the add and edit screens come back through
 * onActivityResult.
 */
package com.ixrelio.www.basicdata.materiel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import com.ixrelio.www.api.AppSettings;

public class MaterialListActivity extends BasicActivity implements View.OnClickListener {

	private PullToRefreshListView materialListView;
	private ListView listView;
	/**
	 * Backs listView; the code here calls notifyDataSetChanged after each change it makes to
	 * materials.
	 */
	MaterialListAdapter materialAdapter;

	private EditText searchInput;
	ImageView clearButton;

	ExpandableListView filterList;
	MaterialGroupAdapter filterAdapter;

	private ImageView backButton;
	private ImageView addButton;

	/**
	 * Taken from the IS_INSTORE extra, false when the extra is absent.
	 */
	protected boolean inStore;
	
	/**
	 * Dictionary type names looked up in this order; the index decides which column a group
	 * filters in applyFilter: 0 materialTape, 1 color, 2 line.
	 */
	private static final String[] filterTitles = new String[] { "物料类型", "物料颜色", "物料纹理" };
	List<StoneDataDictionaryTape> filterTapes = new ArrayList<StoneDataDictionaryTape>();
	List<List<StoneDataDictionaryValue>> filterValues = new ArrayList<List<StoneDataDictionaryValue>>();

	boolean filterActive;

	/**
	 * onActivityResult compares the request code with these to tell an added material from an
	 * edited one.
	 */
	private final int requestEdit = 1;
	private final int requestAdd = 2;

	int selectedGroup;
	/**
	 * Index in materials of the row being edited; onActivityResult overwrites that element, so it
	 * must be set before the edit screen returns.
	 */
	int editPosition;

	List<StoneMaterial> materials = new ArrayList<StoneMaterial>();
	/**
	 * One flag per filter group; childChecked holds one flag per dictionary value of each group.
	 */
	ArrayList<Boolean> groupChecked = new ArrayList<Boolean>();
	ArrayList<ArrayList<Boolean>> childChecked = new ArrayList<ArrayList<Boolean>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_materiallist);

		// 分享路径,相机照片路径
		AppSettings
				.getInstance()
				.showGuide(this,
						"app_setting_share_path",
						"materialImg",
						false,
						new int[] { R.drawable.bpop_menu_camera_hovered });

		// Order matters: loadFilterData calls filterList.setAdapter, and bindListeners uses the
		// views, so both must run after initViews.
		loadIntentData();
		initViews();
		loadFilterData();
		bindListeners();
	}

	/**
	 * Builds the filter state for the three groups from the local dictionary tables: each title is
	 * looked up as a tape, its values are loaded by the tape's code, and every group and child
	 * starts unchecked. The group adapter is then attached.
	 */
	private void loadFilterData() {
		groupChecked.clear();
		childChecked.clear();
		for (int i = 0; i < filterTitles.length; i++) {
			ArrayList<Boolean> childFlags = new ArrayList<Boolean>();
			// A null result means no tape carries this name.
			StoneDataDictionaryTape tape = ActiveRecordHelper.getInstance()
					.queryFirst(StoneDataDictionaryTape.class,
							"nameTape = ?", new Object[] { filterTitles[i] });
			List<StoneDataDictionaryValue> values;
			// A missing tape still gets a group flag, an empty child list, an empty entry in
			// filterValues and a stand-in tape of that name, so all four lists stay aligned.
			if (tape != null) {
				filterTapes.add(tape);
				// Values are matched where basCodeTypeCode equals the tape's code.
				values = ActiveRecordHelper.getInstance().queryByField(
						StoneDataDictionaryValue.class, "basCodeTypeCode",
						tape.getcodeTape());
				filterValues.add(values);
			}else {
				filterTapes.add(new StoneDataDictionaryTape(0, "", filterTitles[i], "", "", "", "", "", ""));
				values = new ArrayList<StoneDataDictionaryValue>();
				filterValues.add(values);
			}
			
			groupChecked.add(false);
			// One false per value keeps childChecked.get(i).size() equal to
			// filterValues.get(i).size(), which applyFilter relies on when indexing values.
			for(int j = 0; j < values.size(); j++){
				childFlags.add(false);
			}
			childChecked.add(childFlags);
		}

		// The adapter is created only after all lists are filled, so it sees the complete data.
		filterAdapter = new MaterialGroupAdapter(this);
		filterList.setAdapter(filterAdapter);

	}

	/**
	 * materials starts with all StoneMaterial rows, unfiltered.
	 */
	final void loadIntentData() {
		inStore = getIntent().getBooleanExtra("IS_INSTORE", false);
		materials = ActiveRecordHelper.getInstance().queryAll(
				StoneMaterial.class);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		bindItemClick();
		bindItemLongClick();
		bindSearchWatcher();

		findViewById(R.id.reset_button).setOnClickListener(this);
		findViewById(R.id.filter_button).setOnClickListener(this);
		searchInput.addTextChangedListener(new MaterialSearchWatcher(this));
		filterList.setOnChildClickListener(new MaterialChildClickListener(this));
	}

	private void bindItemLongClick() {
		listView.setOnItemLongClickListener(new MaterialLongClickListener(this));
	}

	/**
	 * The row position travels with the dialog's click listener, so the dialog result can act on
	 * that row.
	 */
	protected void confirmDelete(int position) {
		DialogUtils.getInstance().showMessage(this, "提示", "确定要删除该条物料信息?",
				new MaterialPositionClickListener(this, position));
	}

	/**
	 * Sends a delete for the material at position, using its code and version; position must be a
	 * valid index into materials when this runs. The callback receives both the code and the
	 * position.
	 */
	protected void deleteMaterial(int position) {
		showProgressView("正在请求,请稍等...");
		String materialCode = materials.get(position).getMaterialCode();
		String version = materials.get(position).getVersion();
		ServerApi.getInstance().deleteBi(materialCode, version,
				new MaterialDeleteCallback(this, materialCode, position));
	}

	private void bindSearchWatcher() {
		searchInput.addTextChangedListener(new MaterialSearchTextWatcher(this));
	}

	/**
	 * 加载View
	 */
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("物料列表");

		addButton = (ImageView) findViewById(R.id.right_button);
		addButton.setImageResource(R.drawable.icon_add);

		backButton = (ImageView) findViewById(R.id.left_button);
		backButton.setImageResource(R.drawable.icon_back);

		searchInput = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		searchInput.setHint("输入物料名");

		materialListView = (PullToRefreshListView) findViewById(R.id.materiallist);
		// Pull-to-refresh is switched off, and the inner ListView is used directly for the adapter
		// and click listeners.
		materialListView.setMode(Mode.DISABLED);
		listView = materialListView.getRefreshableView();
		materialAdapter = new MaterialListAdapter(this);
		listView.setAdapter(materialAdapter);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		mDrawer = (RelativeLayout) findViewById(R.id.right_drawer);
		filterList = (ExpandableListView) findViewById(R.id.listview);
		filterList.setGroupIndicator(null);
	}

	/**
	 * Sets every child flag of one group to check and leaves groupChecked unchanged; for example,
	 * a group with three values becomes true, true, true.
	 */
	final void setGroupChecked(int groupPosition, boolean check) {
		for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
			childChecked.get(groupPosition).set(i, check);
		}
	}

	/**
	 * Returns true only when every child is checked; a group with no values also returns true.
	 */
	final boolean isGroupAllChecked(int groupPosition) {
		for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
			if (!childChecked.get(groupPosition).get(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 绑定listview监听器
	 */
	private void bindItemClick() {
		listView.setOnItemClickListener(new MaterialItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results and results without data are ignored.
		if (data != null && resultCode == Activity.RESULT_OK) {
			if (requestCode == requestAdd) {
				// The new material arrives as the Parcelable extra newMaterial and is appended at
				// the end of the list.
				StoneMaterial material = data
						.getParcelableExtra("newMaterial");
				materials.add(material);
				materialAdapter.notifyDataSetChanged();
				listView.smoothScrollToPosition(materials.size());
			}
			// Both checks are separate ifs, but the two request codes differ, so at most one
			// branch runs.
			if (requestCode == requestEdit) {
				StoneMaterial material = data
						.getParcelableExtra("newMaterial");
				// The edited material replaces the element at editPosition in place.
				materials.set(editPosition, material);
				materialAdapter.notifyDataSetChanged();
				listView.smoothScrollToPosition(editPosition);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// Back first closes an open drawer, and leaves the screen only when the drawer is
			// closed.
			if (mDrawerLayout.isDrawerOpen(mDrawer)) {
				mDrawerLayout.closeDrawer(mDrawer);
			} else {
				finish();
			}
			break;
		case R.id.right_button:
			openAddMaterial();
			break;
		case R.id.filter_button:
			// The drawer closes before the query runs, so the result toast appears over the list.
			mDrawerLayout.closeDrawer(mDrawer);
			applyFilter();
			break;
		case R.id.clear_button:
			searchInput.setText("");
			break;
		case R.id.reset_button:
			// The keyboard is hidden before the filter drawer opens.
			AppSettings.getInstance().hideSoftInput(this);
			mDrawerLayout.openDrawer(mDrawer);
			break;
		default:
			break;
		}

	}

	/**
	 * Builds an OR of LIKE clauses from every checked child, mapping group 0 to materialTape, 1 to
	 * color and 2 to line; each pattern is the value's code wrapped in percent signs. For example,
	 * type code A and color code B checked give "materialTape like ? or color like ?" with
	 * arguments %A% and %B%, so a row matching any checked value is kept. With nothing checked,
	 * all rows are reloaded.
	 */
	private void applyFilter() {
		StringBuffer buffer = new StringBuffer();
		List<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < childChecked.size(); i++) {
			ArrayList<Boolean> childFlag = childChecked.get(i);
			for(int j = 0; j < childFlag.size(); j++){
				// Children of a group index above 2 add nothing.
				if (i == 0 && childFlag.get(j)) {
					buffer.append("materialTape like ? or ");
					arrayList.add("%"+filterValues.get(i).get(j).getCodeValue()+"%");
				} else if (i == 1 && childFlag.get(j)) {
					buffer.append("color like ? or ");
					arrayList.add("%"+filterValues.get(i).get(j).getCodeValue()+"%");
				} else if (i == 2 && childFlag.get(j)) {
					buffer.append("line like ? or ");
					arrayList.add("%"+filterValues.get(i).get(j).getCodeValue()+"%");
				}
			}
		}

		// An empty buffer means no child is checked.
		if("".equals(buffer.toString())){
			materials = ActiveRecordHelper.getInstance().queryAll(StoneMaterial.class);
		}else{
			// 去掉末尾多余的 " or "
			String where = buffer.toString().substring(0, buffer.toString().length() - 4).trim();
			// Arguments are added in the same order as their placeholders, so position k binds the
			// k-th ?.
			Object[] values = arrayList.toArray(new String[arrayList.size()]);
			materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, where, values);
		}
		
		// The count is taken from the new materials list before the adapter is refreshed.
		toast("找到"+materials.size()+"个结果");
		materialAdapter.notifyDataSetChanged();

	}

	private void openAddMaterial() {
		// The add screen reports back through onActivityResult under requestAdd.
		Intent i = new Intent(this, AddMaterialActivity.class);
		startActivityForResult(i, requestAdd);
	}

}
