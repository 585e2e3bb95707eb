/*
 * Shows spot-goods entries for the stored office in a paged list. initAdapter reads the office
 * from AppSettings and binds an adapter over goodsList. loadData and refreshData both request a
 * page through onPageScrolled, which sends the office code to the server with a response handler
 * given this fragment. The JSON reply reaches onGoodsResult. On success it adds the parsed goods,
 * clearing the list first when refreshing, then notifies the adapter and reports the page size. On
 * failure it passes the message code to the activity. initAdapter must run before any page
 * request, because that is where office gets its value.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StonePromptGoodsInfo;
import com.ixrelio.www.adapter.PromptGoodsAdapter;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 展示现货的内容控件
* */
public class PromptNotesFragment extends NotesFragment {

    PromptGoodsAdapter goodsAdapter;
    private ArrayList<StonePromptGoodsInfo> goodsList = new ArrayList<>();
    private StoneOffice office;


    /**
     * Nothing needs to be paused or released when this page is hidden.
     */
    @Override
    protected void onInvisible() {

    }

    @Override
    public void initAdapter() {
        emptyView.setText("还没有发布现货信息，赶快去发布吧");
        office = AppSettings.getInstance().getStoneOffice(getActivity());
        goodsAdapter = new PromptNotesAdapter(this, getActivity(), goodsList, office);
        refreshableListView.setAdapter(goodsAdapter);
    }

    @Override
    protected void onPageScrolled(int pageIndex, int pageSize) {
        // office is set only in initAdapter, so it must not still be null here.
        ServerApi.getInstance().getPromptNotes(office.getOfficeCode(), pageIndex, pageSize, new PromptNotesResponseHandler(this));
    }

    protected void onGoodsResult(String result) {
        try {
            JSONObject storeGoods = new JSONObject(result);
            if (storeGoods.getBoolean("Result")) {
                // A refresh replaces the list contents instead of appending to them.
                if (refreshing) {
                    goodsList.clear();
                }
                JSONArray dataArray = storeGoods.getJSONArray("Data");
                int length = dataArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    StonePromptGoodsInfo goods = StonePromptGoodsInfo.Builder.build(dataObject);
                    goodsList.add(goods);
                }

                goodsAdapter.notifyDataSetChanged();
                // Passes the number of items in this reply, not the list total.
                onDataLoaded(length);
            } else {
                String errorMsg = storeGoods.getString("MSG_CODE");
                getBasicActivity().onErrorResult(errorMsg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void refreshData() {
        // Both values grow with the list. With 20 items loaded, start is 20 + defaultStartIndex
        // and count is 20 + pageSize.
        int startIndex = goodsList.size() + ServerApi.defaultStartIndex;
        int count = goodsList.size() + ServerApi.pageSize;
        onPageScrolled(startIndex, count);
    }

    @Override
    protected void loadData() {
        // Starts again from the first page with the default page size.
        int startIndex = ServerApi.defaultStartIndex;
        int count = ServerApi.pageSize;
        onPageScrolled(startIndex, count);
    }


}
