/*
 * Shows one tie of a plate out-store order: a header with the tie's fields, followed by a list of
 * its pieces. onCreate creates the Handler, inflates the header and then starts a background
 * loader thread, which assigns tieList, pieceLists and imageUrl. populateHeader fills the header
 * from those fields, attaches it to the list and sets the adapter. initListeners needs the
 * listView that populateHeader assigns, so populateHeader must run first. Tapping a piece opens
 * PlateOutStoreFinishByPieceActivity with that piece's id.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 出库单匝明细，支持列表Item点击跳转到片明细
 */
public class PlateOutStoreFinishByTieActivity extends BasicActivity {

    private ListView listView;
    private View headerView;
    private PlateOutStoreFinishByTieAdapter adapter;

    //由子线程负责赋值，主线程负责显示
    ArrayList<StonePlateOutStorePieceList> pieceLists;
    StonePlateOutStoreTieList tieList;
    /**
     * Image address for the tie. It is assigned together with tieList, and populateHeader reads
     * it.
     */
    protected String imageUrl;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_outstore_finish_by_tie);
        // Created before startLoading, so it already exists once the background thread is running.
        handler = new PlateOutStoreFinishByTieHandler(this);
        initHeaderView();
        setHeaderTitle();
        startLoading();
    }

    private void startLoading() {
        Thread loader = new PlateOutStoreFinishByTieLoader(this);
        loader.start();
    }

    @SuppressLint("InflateParams")
    private void initHeaderView() {
        // Inflated without a parent; populateHeader attaches it to the list later through
        // addHeaderView.
        headerView = getLayoutInflater().inflate(R.layout.by_tie_header, null);
        TextView title = (TextView) headerView.findViewById(R.id.order_item_desc);
        title.setText("出库单号");
    }

    /**
     * Reads tieList and imageUrl and changes views, so it must run on the main thread after the
     * loader has assigned those fields.
     */
    final void populateHeader() {
        ImageView ivIcon = (ImageView) headerView.findViewById(R.id.plate_piece_image);
        // The thumbnail loads imageUrl directly, while the browse listener gets this address with
        // size parameters added.
        String tieImage = "http://appapi.example/img/getimg?url=" + imageUrl + "&width=126&height=126&type=2";
        ImageLoader.with(this)
                .setUrl(imageUrl)
                .size(84, 84)
                .placeholder(R.drawable.default2)
                .into(ivIcon);

        // Because this listener is set first, the hasOnClickListeners check in initListeners skips
        // the fallback image listener.
        ivIcon.setOnClickListener(new PlateOutStoreFinishByTieBrowseListener(this, tieImage));
        ((TextView) headerView.findViewById(R.id.plate_piece_item_name)).setText(tieList.getMaterielName());
        ((TextView) headerView.findViewById(R.id.plate_piece_classify)).setText(tieList.getMaterielTypeValue().equals("null") ? "未填写" : tieList.getMaterielTypeValue());
        ((TextView) headerView.findViewById(R.id.plate_piece_status)).setText(tieList.getMaterielStatus());
        ((TextView) headerView.findViewById(R.id.plate_piece_related_outorder_num)).setText(tieList.getMainLIstId());
        ((TextView) headerView.findViewById(R.id.plate_piece_warehouse_name)).setText(tieList.getStorageName().equals("null") ? "未填写" : tieList.getStorageName());
        ((TextView) headerView.findViewById(R.id.plate_small_item_id)).setText(tieList.getUserTieId().equals("null") ? "未填写" : tieList.getUserTieId());
        ((TextView) headerView.findViewById(R.id.plate_small_item_total_check)).setText(tieList.getPieceNum() + "片");
        ((TextView) headerView.findViewById(R.id.plate_small_item_total_check_no)).setText(tieList.getBlockId());

        listView = (ListView) findViewById(R.id.piece_listview);
        // addHeaderView comes before setAdapter, which older Android releases require for list
        // headers.
        listView.addHeaderView(headerView);
        adapter = new PlateOutStoreFinishByTieAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses listView and headerView, so populateHeader must have run before this is called.
     */
    final void initListeners() {
        findViewById(R.id.btn_titlebar_back).setOnClickListener(new PlateOutStoreFinishByTieCloseListener(this));
        View headerImage = headerView.findViewById(R.id.plate_piece_image);
        // Only adds the image listener when none is set, so the browse listener from
        // populateHeader is not replaced.
        if (!headerImage.hasOnClickListeners()) {
            headerImage.setOnClickListener(new PlateOutStoreFinishByTieImageListener(this));
        }
        listView.setOnItemClickListener(new PlateOutStoreFinishByTieItemClickListener(this));
    }

    /**
     * Sends the id of the piece at this index in pieceLists under piece_list_id, which is the key
     * the piece detail screen reads.
     */
    protected void openPieceDetail(int position) {
        Intent intent = new Intent(this, PlateOutStoreFinishByPieceActivity.class);
        intent.putExtra("piece_list_id", pieceLists.get(position).getPieceListId());
        startActivity(intent);
    }

    private void setHeaderTitle() {
        TextView title = (TextView) findViewById(R.id.btn_textTitle);
        title.setText("大板出库物料明细(匝)");

        findViewById(R.id.btn_text).setVisibility(View.GONE);
        ImageView back = (ImageView) findViewById(R.id.btn_titlebar_back);
        back.setImageResource(R.drawable.back_bg);
    }

}
