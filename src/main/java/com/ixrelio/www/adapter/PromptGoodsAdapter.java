/*
 * Abstract list adapter for the goods entries of one office. Each row shows the goods image, name,
 * number, phone, location and creation time, plus a type icon chosen from the goods property. A
 * share icon appears only when the logged-in office is the one passed to the constructor. Taps on
 * it reach the subclass through PromptClickListener and onPromptClick.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.CircleImageView;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StonePromptGoodsInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public abstract class PromptGoodsAdapter extends ArrayAdapterBase<StonePromptGoodsInfo>
{
    private StoneOffice office;

    public PromptGoodsAdapter(Context context, List<StonePromptGoodsInfo> list, StoneOffice stoneoffice)
    {
        super(context, list);
        office = stoneoffice;
    }

    /**
     * Compares office codes against the office held by AppSettings. When that office is not logged
     * in, the result is false and no comparison is made.
     */
    private boolean isOwnOffice()
    {
        StoneOffice stoneoffice = AppSettings.getInstance().getStoneOffice(context);
        boolean flag;
        if(stoneoffice.isLogin())
        {
            flag = office.getOfficeCode().equals(stoneoffice.getOfficeCode());
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = getLayoutInflater().inflate(R.layout.stock_item_prompt_detail, null);
        StonePromptGoodsInfo stonepromptgoodsinfo = (StonePromptGoodsInfo)datas.get(i);
        CircleImageView circleImageView = (CircleImageView)ViewFinder.findCachedView(view, 2131625270);
        TextView nameView = (TextView)ViewFinder.findCachedView(view, 2131625748);
        TextView numberView = (TextView)ViewFinder.findCachedView(view, R.id.stoneNumber);
        TextView phoneView = (TextView)ViewFinder.findCachedView(view, R.id.stonePhone);
        TextView locationView = (TextView)ViewFinder.findCachedView(view, R.id.stoneLocation);
        TextView timeView = (TextView)ViewFinder.findCachedView(view, R.id.stoneTime);
        ImageView shareView = (ImageView)ViewFinder.findCachedView(view, R.id.stoneShare);
        ImageView typeView = (ImageView)ViewFinder.findCachedView(view, R.id.typeImage);

        ImageLoader.with(context).setUrl(stonepromptgoodsinfo.getImageUrl()).placeholder(R.drawable.default_block).size(40, 40).into(circleImageView);
        nameView.setText(stonepromptgoodsinfo.getMaterielName());
        String property = stonepromptgoodsinfo.getMaterielProperty();
        // Only the second property literal selects the other icon. The first literal and any
        // unlisted property share the same icon.
        boolean flag = property.equals("荒料");
        boolean flag1 = property.equals("大板");
        if(flag)
        {
            typeView.setImageResource(R.drawable.icon_ypcolor_split);
        } else
        {
            if(flag1)
            {
                typeView.setImageResource(R.drawable.icon_hlcolor_split);
            } else
            {
                typeView.setImageResource(R.drawable.icon_ypcolor_split);
            }
        }
        numberView.setText(stonepromptgoodsinfo.getNumber());
        String telephone = stonepromptgoodsinfo.getTelephone();
        // A telephone stored as the text "null" falls back to the office's own phone. A location
        // stored that way shows a fixed placeholder instead.
        phoneView.setText(telephone.equals("null") ? office.getOfficePhone() : telephone);
        locationView.setText(stonepromptgoodsinfo.getLocation().equals("null") ? "未填写" : stonepromptgoodsinfo.getLocation());
        timeView.setText(stonepromptgoodsinfo.getCreateTime());
        // Visibility is set on every bind because the row may be recycled from another entry. The
        // listener is attached even when the icon is hidden.
        shareView.setVisibility(isOwnOffice() ? View.VISIBLE : View.GONE);
        shareView.setOnClickListener(new PromptClickListener(this, i));
        return view;
    }

    protected abstract void onPromptClick(int i);
}
