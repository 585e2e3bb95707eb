package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.adapter.StoneBlockAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 荒料查询: searches the blocks of every storehouse by material, a page of 20 at a time; a tapped
 * block opens BlockOutStoreDetailActivity and, when that returns, is submitted to the server.
 */
public class BlockSearchActivity extends BasicActivity implements View.OnClickListener {

    PullToRefreshListView refreshListView;
    AutoCompleteTextView searchInput;
    ImageView clearButton;
    View emptyView;
    String keyword = "";
    ArrayList<StoneBlockDetail> blockList = new ArrayList<StoneBlockDetail>();
    // one check state per row of blockList, as StoneBlockAdapter needs
    private ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
    private StoneBlockAdapter adapter;
    // set by a pull-down: the next result replaces the list
    boolean refreshing;
    // set by a pull-up: the next result is added to the list
    boolean loadingMore;
    StoneBlockDetail selectedBlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_search);
        initViews();
        initSearchInput();
        showProgressView();
        requestSearch("", keyword, "", "", "", "", 1, 20);
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title_text)).setText("荒料查询");
        findViewById(R.id.right_button_image_id).setVisibility(View.GONE);
        ImageView backButton = (ImageView) findViewById(R.id.left_button);
        backButton.setImageResource(R.drawable.back_button_selector);
        backButton.setOnClickListener(this);
        searchInput = (AutoCompleteTextView) findViewById(R.id.input_id);
        searchInput.addTextChangedListener(new SearchClearTextWatcher(this));
        clearButton = (ImageView) findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);
        emptyView = findViewById(R.id.ll_block_nodata);
        emptyView.setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.tv_block_nodata).setOnClickListener(new OpenInStoreClickListener(this));
        refreshListView = (PullToRefreshListView) findViewById(R.id.refresh_list);
        refreshListView.setMode(Mode.BOTH);
        refreshListView.setOnRefreshListener(new SearchPullRefreshListener(this));
        initPullView(refreshListView);
        ListView listView = refreshListView.getRefreshableView();
        adapter = new StoneBlockAdapter(this, blockList, checkedStates);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    private void initSearchInput() {
        List<StoneMaterial> beans = ActiveRecordHelper.getInstance().queryAll(StoneMaterial.class);
        ArrayList<String> materialNames = new ArrayList<String>();
        ArrayList<StoneMaterial> materialBeans = new ArrayList<StoneMaterial>();
        for (int index = 0; index < beans.size(); index++) {
            materialNames.add(beans.get(index).getMaterialName());
            materialBeans.add(beans.get(index));
        }
        searchInput.setThreshold(1);
        searchInput.setAdapter(new MaterialNameAdapter(this, materialNames, 10));
        searchInput.setOnItemClickListener(new MaterialSuggestionClickListener(this, materialNames, materialBeans));
    }

    /**
     * Parameters as ServerApi.getInvStorBls: search text, material code, storehouse, storage,
     * supplier, block code, first and last row.
     */
    final void requestSearch(String searchText, String materialCode, String storeCode, String storageCode,
            String supplierCode, String blockCode, int startIndex, int stopIndex) {
        ServerApi.getInstance().getInvStorBls(searchText, materialCode, storeCode, storageCode, supplierCode,
                blockCode, startIndex, stopIndex, new BlockSearchResponseListener(this, this));
    }

    /**
     * Pull-down: a blank search field drops the chosen material, then the first page is asked again.
     */
    final void searchByKeyword() {
        if ("".equals(searchInput.getText().toString().trim())) {
            keyword = "";
        }
        loadingMore = false;
        requestSearch("", keyword, "", "", "", "", 1, 20);
    }

    /**
     * Pull-up: the 20 rows after those already shown.
     */
    final void loadNextPage() {
        int size = blockList.size();
        requestSearch("", keyword, "", "", "", "", size + 1, size + 20);
    }

    protected void parseSearchResult(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getBoolean("Result")) {
                String rows = result.getJSONObject("Data").getJSONArray("Value").toString();
                StoneBlockDetail[] blocks = GsonHolder.getGson().fromJson(rows, StoneBlockDetail[].class);
                if (refreshing || !loadingMore) {
                    blockList.clear();
                    checkedStates.clear();
                }
                blockList.addAll(Arrays.asList(blocks));
                for (int i = 0; i < blocks.length; i++) {
                    checkedStates.add(false);
                }
                if (loadingMore) {
                    toast(blocks.length == 0 ? "已经没有更多荒料了" : "新加载了" + blocks.length + "颗荒料");
                } else {
                    toast(blocks.length == 0 ? "没有搜索到荒料" : "找到了" + blocks.length + "颗荒料");
                }
                adapter.notifyDataSetChanged();
            } else {
                onErrorResult(result.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            refreshing = false;
            loadingMore = false;
            refreshListView.onRefreshComplete();
            emptyView.setVisibility(blockList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3: BlockOutStoreDetailActivity confirmed the block chosen in the list
        if (requestCode == 3 && resultCode == RESULT_OK && selectedBlock != null) {
            showProgressView();
            ServerApi.getInstance().submitBlockDetail(selectedBlock, new BlockSearchErrorResponseListener(this));
        }
    }

    protected void parseSubmitResult(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getBoolean("Result")) {
                toast("提交成功");
            } else {
                onErrorResult(result.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_button) {
            finish();
        } else if (v.getId() == R.id.clear_button) {
            searchInput.setText("");
        }
    }
}
