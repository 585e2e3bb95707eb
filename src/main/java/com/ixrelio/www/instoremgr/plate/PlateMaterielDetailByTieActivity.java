/*
 * Shows one tie record as a list whose header carries its image and basic fields, with
 * PlateDetailListAdapter rows below. onCreate sets the layout, creates the handler, looks up the
 * title bar, inflates the header and starts TieDetailLoadThread. showDetail then fills the header
 * from tieItem and imageUrl, showing placeholder text where a field holds the string "null", and
 * attaches header and adapter to the list. bindListeners must follow showDetail because listView
 * is first assigned there, and openPieceDetail reads pieceList, which this class never fills.
 */
package com.ixrelio.www.instoremgr.plate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateInStoreByPieceList;
import com.ixrelio.contentobj.StonePlateInStoreByTieList;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

public class PlateMaterielDetailByTieActivity extends BasicActivity {


	Handler handler;
	ArrayList<StonePlateInStoreByPieceList> pieceList;
	private ListView listView;
	String imageUrl;
	/**
	 * Never assigned in this class; it must be non-null before showDetail, which reads every
	 * header field from it.
	 */
	StonePlateInStoreByTieList tieItem;
	private TextView titleView;
	private View headerView;
	private PlateDetailListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.materiel_platedetail);
		handler = new PlateDetailHandler(this);

		// initViews and inflateHeader run before loading starts, so titleView and headerView
		// already exist for showDetail.
		initViews();
		inflateHeader();
		loadDetail();
	}

	@SuppressLint("InflateParams")
	private void inflateHeader() {
		LayoutInflater inflater = getLayoutInflater();
		// A null parent lets the view be added later as a list header; its root layout params from
		// the XML are not applied here, hence the lint suppression.
		headerView = inflater.inflate(R.layout.plate_detail_header, null);
	}

	private void loadDetail() {
		new TieDetailLoadThread(this).start();
	}

	final void showDetail() {
		titleView.setText(tieItem.getMaterielName() + "(匝)");
		ImageView imageView = (ImageView) headerView.findViewById(R.id.picture);
		// The thumbnail loads imageUrl directly at 84x84, while this longer preview address with
		// 126x126 size parameters is only passed to the click listener.
		String detailImage = "http://api.platestore.example/img/getimg?url="
				+ imageUrl + "&width=126&height=126&type=2";
		ImageLoader.with(PlateMaterielDetailByTieActivity.this)
				.setUrl(imageUrl).size(84, 84).placeholder(R.drawable.noimg).into(imageView);
		
		imageView.setOnClickListener(new TieImageClickListener(this, detailImage));

		// 基本信息
		((TextView) headerView.findViewById(R.id.name)).setText(tieItem
				.getMaterielName());
		((TextView) headerView.findViewById(R.id.type)).setText(tieItem
				.getMaterielTypeValue().equals("null") ? "未填写" : tieItem
				.getMaterielTypeValue());
		((TextView) headerView.findViewById(R.id.tile_quality)).setText(tieItem
				.getMaterielStatus());
		((TextView) headerView.findViewById(R.id.tile_no)).setText(tieItem
				.getMainListId());
		((TextView) headerView.findViewById(R.id.tile_place)).setText(tieItem
				.getStorageName());
		((TextView) headerView.findViewById(R.id.tie_no))
				.setText(tieItem.getUserTieId().equals("null") ? "未填写"
						: tieItem.getUserTieId());
		((TextView) headerView.findViewById(R.id.piece_count)).setText(tieItem
				.getPieceNum() + "片");
		((TextView) headerView.findViewById(R.id.block_no))
				.setText(tieItem.getBlockId().equals("null") ? "未填写"
						: tieItem.getBlockId());
		// The header is added before setAdapter; on older Android versions addHeaderView after
		// setAdapter throws.
		listView = (ListView) findViewById(R.id.listview);
		listView.addHeaderView(headerView);
		adapter=new PlateDetailListAdapter(this);
		listView.setAdapter(adapter);
	}

	final void bindListeners() {
		findViewById(R.id.left_button).setOnClickListener(new TieDetailFinishClickListener(this));

		listView.setOnItemClickListener(new PlateDetailItemClickListener(this));
	}

	protected void openPieceDetail(int index) {
		Intent intent = new Intent(this, PlateMaterielDetailByPieceActivity.class);
		// index is used directly on pieceList, so the caller must pass a position already aligned
		// with that list.
		intent.putExtra("piece_list_id", pieceList.get(index).getPieceListId());
		startActivity(intent);
	}


	private void initViews() {
		// top title
		titleView = (TextView) findViewById(R.id.center_title);

		// hide right button
		findViewById(R.id.right_button).setVisibility(View.GONE);

		// left button
		((ImageView) findViewById(R.id.left_button))
				.setImageResource(R.drawable.arrowback);
	}

}
