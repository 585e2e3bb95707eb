/*
 * Shows the result of matching a picture: the picture stored at a local file path, next to the
 * list of match results. newInstance packs the path and a copy of the results into the fragment
 * arguments, and onViewCreated reads them back, so the fragment must be built through newInstance.
 * With no results only the empty layout is shown. Otherwise a two-column staggered list is filled.
 * A first result whose sameRate is above 0.8 is taken out of the list and shown as its own header
 * above a title header.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.WrapRecyclerView;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.MapReaderActivity;
import com.ixrelio.www.model.MatchStoneResult;
import com.ixrelio.www.supply.AddSupplyOrPurchaseActivity;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.VerifyUtils;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MapReaderFragment extends BasiceFragment {

    /**
     * Entries left after the best match, if any, has been removed in onViewCreated;
     * package-visible, unlike the view fields.
     */
    ArrayList<MatchStoneResult.MatchStoneDataInfo> results;
    private WrapRecyclerView recyclerView;
    private MapStoneAdapter adapter;
    private int screenWidth;
    int itemWidth;
    int itemHeight;
    private String bitmapPath;

    /**
     * Copies the list into an ArrayList because putParcelableArrayList takes only that type; a
     * null list throws in addAll.
     */
    public static MapReaderFragment newInstance(String path, List<MatchStoneResult.MatchStoneDataInfo> results) {
        ArrayList<MatchStoneResult.MatchStoneDataInfo> result = new ArrayList<>();
        result.addAll(results);
        MapReaderFragment fragment = new MapReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BITMAP_PATH", path);
        bundle.putParcelableArrayList("RESULT", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Half the screen width after 24dp is set aside; at 1080px wide and density 3 (if dip2px
        // scales by density) this gives (1080 - 72) / 2 = 504px.
        itemWidth = (screenWidth - DensityUtils.dip2px(getActivity(), 24.0F)) / 2;
        // Three quarters of itemWidth plus 30dp; with the 504px example that is 378 + 90 = 468px.
        itemHeight = itemWidth * 3 / 4 + DensityUtils.dip2px(getActivity(), 30.0F);
        return inflater.inflate(R.layout.fragment_map_content, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments exist only when the fragment came from newInstance; otherwise bundle is null
        // and this line throws.
        bitmapPath = bundle.getString("BITMAP_PATH");
        // The list is copied out of the arguments, so removing the best match below leaves the
        // arguments whole for the next time the view is built.
        results = new ArrayList<>(bundle.<MatchStoneResult.MatchStoneDataInfo>getParcelableArrayList("RESULT"));
        ImageView imageView = (ImageView) view.findViewById(R.id.map_image);

        // The path is a local file, so the file scheme is put in front before loading, and
        // centerCrop fills the image view.
        ImageLoader.with(this)
                .setUrl("file://" + bitmapPath)
                .centerCrop()
                .into(imageView);

        // In the empty branch recyclerView and adapter are never set and stay null.
        if (results.isEmpty()) {
            showEmptyView(view);
        } else {
            recyclerView = (WrapRecyclerView) view.findViewById(R.id.result_recycler_view);
            // 判断是否有最佳匹配
            if (results.get(0).sameRate > 0.8) {
                // 有最佳匹配的话，显示
                MatchStoneResult.MatchStoneDataInfo info = results.remove(0);
                View bestView = LayoutInflater.from(getActivity()).inflate(R.layout.item_match_map, null);
                TextView stoneNameTextView = (TextView) bestView.findViewById(R.id.stone_name_text_view);
                TextView sameRateTextView = (TextView) bestView.findViewById(R.id.same_rate_text_view);
                ImageView thumbnail = (ImageView) bestView.findViewById(R.id.thumbnail_image_view);
                stoneNameTextView.setText(info.stoneName);
                ImageLoader.with(this).setUrl(info.imgUrl).into(thumbnail);
                sameRateTextView.setText(info.getRate());
                // The listener gets this fragment and the single best-match entry.
                bestView.setOnClickListener(new MapShareClickListener(this, info));
                // 添加最佳匹配 item
                recyclerView.addHeaderView(bestView);
            }

            // Added after the best-match header, so the title sits below it and above the grid.
            TextView resultTextView = new TextView(getActivity().getApplicationContext());
            resultTextView.setText("对比结果");
            int padding = DensityUtils.dip2px(getActivity(), 10.0F);
            resultTextView.setPadding(padding, padding, padding, padding);
            resultTextView.setTextColor(getResources().getColor(R.color.colorTextTitle));
            recyclerView.addHeaderView(resultTextView);

            adapter = new MapStoneAdapter(MapReaderFragment.this);
            // Two vertical columns, matching itemWidth being half of the usable width.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
        }

        // The three buttons are wired in both branches, so they work even when nothing matched.
        view.findViewById(R.id.map_reader_camera).setOnClickListener(new MapReaderActionListener(this));
        view.findViewById(R.id.map_reader_refresh).setOnClickListener(new MapReaderRefreshListener(this));
        view.findViewById(R.id.map_reader_finish).setOnClickListener(new MapReaderFinishListener(this));
    }

    private void showEmptyView(View view) {
        // 显示空页面
        view.findViewById(R.id.no_supply_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the host's picture panel, to match another picture.
     */
    final void refreshData() {
        ((MapReaderActivity) getActivity()).showPanel();
    }

    /**
     * Opens the add screen only when checkVerifyList passes for the full verify list, and passes
     * the picture path with is_supply false and from_match true.
     */
    final void onAddSupplyClick() {
        if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), getActivity())) {
            startActivity(
                    new Intent(getActivity(), AddSupplyOrPurchaseActivity.class)
                            .putExtra("PATH", bitmapPath)
                            .putExtra("is_supply", false)
                            .putExtra("from_match", true)
            );
        }
    }

}
