/*
 * Binds in-store stone blocks into checkable rows showing name, id, type, volume, dimensions,
 * date, lock icon and image. Checked state lives in the checkedStates list passed in by the
 * caller, indexed by position, and StoneBlockCheckListener writes each toggle back into it. When a
 * block has no image URL, the image of the StoneMaterial record with the same material code is
 * used instead.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class StoneBlockAdapter extends ArrayAdapterBase<StoneBlockDetail> {
	
    public StoneBlockAdapter(Context context,
            List<StoneBlockDetail> datas,ArrayList<Boolean> checkedStates) {
        super(context, datas);
        this.checkedStates = checkedStates;
    }

    /**
     * Owned and shared by the caller. It needs an entry for every position shown, because getView
     * reads it with get(position).
     */
    ArrayList<Boolean> checkedStates;
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = getLayoutInflater().inflate(
                    R.layout.inhouse_stoneblock_item, null);
        }
        ImageView storeIv = ViewFinder.findCachedView(view, R.id.iv_product);
        ImageView flagIconIv = ViewFinder.findCachedView(view, R.id.flag_icon_iv);
        TextView productNameTv = ViewFinder.findCachedView(view, R.id.tv_productName);
        TextView numberTv = ViewFinder.findCachedView(view, R.id.tv_number);
        TextView typeTv = ViewFinder.findCachedView(view, R.id.tv_type);
        TextView volumeTv = ViewFinder.findCachedView(view, R.id.tv_volume);
        TextView lhwTv = ViewFinder.findCachedView(view, R.id.tv_LHW);
        TextView comefromTv = ViewFinder.findCachedView(view, R.id.tv_comefrom);
        TextView incomedateTv = ViewFinder.findCachedView(view, R.id.tv_incomedate);
        CheckBox checkBox = ViewFinder.findCachedView(view, R.id.check_box);
        
        StoneBlockDetail buildInfo = getItem(position);
        String remark = buildInfo.getRemark();
        // A missing remark may arrive as null, as an empty string, or as the text "null"; in all
        // three cases only the material name is shown.
        if(remark == null || remark.equals("") || remark.equals("null")){
            productNameTv.setText(buildInfo.getMaterialName());    
        }else{
            productNameTv.setText(buildInfo.getMaterialName() + "  (" + buildInfo.getRemark() + ")");
        }
        
        // A block id equal to the text "null" is replaced by a placeholder label.
        numberTv.setText("null".equals(buildInfo.getUserBlockId()) ? "未填写" : buildInfo.getUserBlockId());
        typeTv.setText(lastSegment(buildInfo.getMaterialTypeValue()));
        volumeTv.setText(formatVolume(buildInfo.getBlockVolume()) + "(m³)");
        lhwTv.setText(formatLength(buildInfo.getBlockLength()) + "*"
                + formatLength(buildInfo.getBlocklWidth()) + "*"
                + formatLength(buildInfo.getBlocklHeight())
                + "(m)");
        incomedateTv.setText(buildInfo.getInStoreDate());
        flagIconIv.setVisibility(buildInfo.getIsLock() ? View.VISIBLE : View.GONE);
        
        String url = buildInfo.getImgUrl();
        // Empty or "null" URLs fall back to the material's stored image; if no material record
        // matches, url stays as it was.
        if(url.equals("") || url.equals("null")){
            StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,
                    "materialCode=?", buildInfo.getMaterialCode());
            if(material != null){
                url = material.getImageUrl();
            }
        }
        
        ImageLoader.with(context).setUrl(url).placeholder(R.drawable.default_stone)
                .size(84, 84).into(storeIv);

        
        // Detach the old listener first: on a recycled row it still holds the earlier position, so
        // setChecked would write this row's state into that entry.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedStates.get(position));
        checkBox.setOnCheckedChangeListener(new StoneBlockCheckListener(this, position));
        return view;
    }
    
    /**
     * Returns the text after the last comma, so "a,b,c" gives "c"; with no comma, lastIndexOf
     * returns -1 and the whole string is returned.
     */
    public String lastSegment(String str){
    	return str.substring(str.lastIndexOf(",") + 1, str.length());
    }
    
    /**
     * Divides by 1,000,000,000 before formatting, so 3,000,000,000 becomes 3.
     */
    private String formatVolume(double v){
    	return NumberFormatUtil.getInstance().formatNumber(v / 1000000000, 3);
    }
    
    /**
     * Divides by 1000 before formatting, so 2500 becomes 2.5.
     */
    private String formatLength(double len){
    	return NumberFormatUtil.getInstance().formatNumber(len / 1000, 3);
    }
}
