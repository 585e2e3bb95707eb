/*
 * Supplies the rows of the piece list screen. It keeps its own list of plate pieces, which
 * setPieces replaces and which getView turns into rows. Each row shows an image, piece number,
 * area, size, reservation flag, quality status and plate type. Formatting of area and size is
 * delegated to the activity's formatArea and roundArea methods. Material images come from a local
 * StoneMaterial query whenever a piece has no image url of its own.
 */
package com.ixrelio.www.storeoption.plate;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;

class PlateByPieceAdapter extends BaseAdapter {

    final PlateListByPieceActivity activity;

    /**
     * Owned by the adapter and never replaced, only refilled, so getCount and getPiece always read
     * this same instance.
     */
    private ArrayList<StonePlateByPiece> pieces = new ArrayList<>();

    PlateByPieceAdapter(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return getPiece(position);
    }

    @Override
    public int getCount() {
        return pieces == null ? 0 : pieces.size();
    }

    /**
     * Copies the given elements into the adapter's own list and redraws, so later changes to the
     * caller's list do not show until setPieces is called again; a null argument makes addAll
     * throw after the list was cleared.
     */
    public void setPieces(ArrayList<StonePlateByPiece> pieces) {
        this.pieces.clear();
        this.pieces.addAll(pieces);
        notifyDataSetChanged();
    }

    public StonePlateByPiece getPiece(int position) {
        return pieces.get(position);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A status that is null or the text "null" is overwritten on the data object itself with
        // the good-quality label, so the status text and colour below always have a value.
        StonePlateByPiece data = getPiece(position);
        String status = data.getMaterielStatus();
        if (status == null || status.equals("null")) {
            data.setMaterielStatus("良品");
        }
        // A recycled row view is reused as is, which is why every text, colour and image below is
        // set on every call rather than only when the view is new.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.plate_by_piece_item, null);
        }
        final ImageView imgv = ViewFinder.findCachedView(view, R.id.plate_image);
        imgv.setVisibility(View.VISIBLE);
        final TextView pieceNo = ViewFinder.findCachedView(view, R.id.plate_id);
        final TextView squareText = ViewFinder.findCachedView(view, R.id.plate_square);
        final TextView sizeText = ViewFinder.findCachedView(view, R.id.plate_size);
        final TextView orderText = ViewFinder.findCachedView(view, R.id.plate_order);
        TextView materialStatusText = ViewFinder.findCachedView(view, R.id.plate_quality);
        TextView plateTypeText = ViewFinder.findCachedView(view, R.id.plate_classify);

        // Fall back to the material's image when the plate has no own url
        if (data.getUrl().equals("") || data.getUrl().equals("null")) {
            // The material is looked up by the piece's material code; when none is found the image
            // gets no url and shows the placeholder drawable.
            StoneMaterial mate = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", data.getMaterielCode());
            if (mate != null)
                ImageLoader.with(activity)
                        .setUrl(mate.getImageUrl())
                        .size(84, 84)
                        .placeholder(R.drawable.default_no_icon)
                        .into(imgv);
            else
                ImageLoader.with(activity)
                        .setUrl("")
                        .size(84, 84)
                        .placeholder(R.drawable.default_no_icon)
                        .into(imgv);
        } else {
            ImageLoader.with(activity)
                    .setUrl(data.getUrl())
                    .size(84, 84)
                    .placeholder(R.drawable.default_no_icon)
                    .into(imgv);
        }


        // A user piece id stored as the text "null" is shown as the not-filled label instead.
        pieceNo.setText("片号:" + (data.getUserPieceId().equals("null") ? "未填写" : data.getUserPieceId()));
        // Area goes through the activity's formatArea and length and width through roundArea, with
        // units appended here.
        squareText.setText("面积:" + activity.formatArea(data.getMaterielArea()) + "m\u00B2");
        sizeText.setText("长宽:" + activity.roundArea(data.getMaterielLength()) + "×" + activity.roundArea(data.getMaterielWidth()) + "mm");
        orderText.setText("是否被预订:" + (data.isLock() ? "是" : "否"));
        // Both branches set a colour so a recycled row never keeps the red of a previously
        // reserved piece.
        if (data.isLock()) {
            orderText.setTextColor(activity.getResources().getColor(R.color.theme_red));
        } else {
            orderText.setTextColor(activity.getResources().getColor(R.color.text_deep_gray));
        }

        materialStatusText.setText(data.getMaterielStatus());
        // Only the exact good-quality label is orange; any other status, including an unknown one,
        // is shown in red.
        if (data.getMaterielStatus().equals("良品")) {
            materialStatusText.setTextColor(activity.getResources().getColor(R.color.theme_orange));
        } else {
            materialStatusText.setTextColor(activity.getResources().getColor(R.color.theme_red));
        }

        // A plate type stored as the text "null" shows the not-filled label.
        plateTypeText.setText(data.getMaterielTypeValue().equals("null") ? "未填写" : data.getMaterielTypeValue());
        return view;
    }
}
